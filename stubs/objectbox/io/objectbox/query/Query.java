/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.exception.NonUniqueResultException;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/** A built query; it can run any number of times and always sees the store as it is then. */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> filter;
    private final Comparator<Map<Integer, Object>> order;
    private final List<DataObserver<List<T>>> observers = new CopyOnWriteArrayList<>();
    private DataSubscription changes;

    Query(Box<T> box, Predicate<Map<Integer, Object>> filter, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        return box.getStore().callInReadTx(() -> {
            List<T> found = new ArrayList<>();
            for (long id : ids()) {
                found.add(box.get(id));
            }
            return found;
        });
    }

    public T findFirst() {
        return box.getStore().callInReadTx(() -> {
            long[] ids = ids();
            return ids.length == 0 ? null : box.get(ids[0]);
        });
    }

    /** The only match, or null; more than one match throws NonUniqueResultException. */
    public T findUnique() {
        return box.getStore().callInReadTx(() -> {
            long[] ids = ids();
            if (ids.length > 1) {
                throw new NonUniqueResultException(
                        "Query does not have a unique result (more than one result): " + ids.length);
            }
            return ids.length == 0 ? null : box.get(ids[0]);
        });
    }

    public long count() {
        return ids().length;
    }

    /** Removes the matches in one transaction and returns how many there were. */
    public long remove() {
        long[] removed = {0};
        box.getStore().runInTx(() -> {
            for (long id : ids()) {
                if (box.remove(id)) {
                    removed[0]++;
                }
            }
        });
        return removed[0];
    }

    /** Gives each match to the consumer within one read transaction (or the active transaction). */
    public void forEach(QueryConsumer<T> consumer) {
        box.getStore().callInReadTx(() -> {
            for (T entity : find()) {
                consumer.accept(entity);
            }
            return null;
        });
    }

    /** Observers get the result when they subscribe and after each commit that changed the box. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(publisher, null, null);
    }

    private long[] ids() {
        return box.internalFindIds(filter, order);
    }

    private final DataPublisher<List<T>> publisher = new DataPublisher<List<T>>() {
        @Override
        public synchronized void subscribe(DataObserver<List<T>> observer, Object param) {
            observers.add(observer);
            if (changes == null) {
                changes = box.getStore().subscribe(box.getEntityClass()).onlyChanges().observer(changed -> {
                    List<T> result = find();
                    for (DataObserver<List<T>> each : observers) {
                        each.onData(result);
                    }
                });
            }
        }

        @Override
        public void publishSingle(DataObserver<List<T>> observer, Object param) {
            box.getStore().internalScheduleThread(() -> observer.onData(find()));
        }

        @Override
        public synchronized void unsubscribe(DataObserver<List<T>> observer, Object param) {
            observers.remove(observer);
            if (observers.isEmpty() && changes != null) {
                changes.cancel();
                changes = null;
            }
        }
    };
}
