/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox.reactive;

import java.util.concurrent.ExecutorService;

/**
 * Subscribes an observer to a publisher. Unless onlyChanges() is called, the observer first gets
 * the current data. A canceled subscription gets nothing more, including data already scheduled.
 */
public class SubscriptionBuilder<T> {
    private final DataPublisher<T> publisher;
    private final Object param;
    private boolean onlyChanges;

    /** threadPool is not used: publishers deliver on their store's thread. */
    public SubscriptionBuilder(DataPublisher<T> publisher, Object param, ExecutorService threadPool) {
        this.publisher = publisher;
        this.param = param;
    }

    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Subscription subscription = new Subscription();
        subscription.observer = data -> {
            if (!subscription.canceled) {
                observer.onData(data);
            }
        };
        publisher.subscribe(subscription.observer, param);
        if (!onlyChanges) {
            publisher.publishSingle(subscription.observer, param);
        }
        return subscription;
    }

    private final class Subscription implements DataSubscription {
        DataObserver<T> observer;
        volatile boolean canceled;

        @Override
        public void cancel() {
            canceled = true;
            publisher.unsubscribe(observer, param);
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
