/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox.reactive;

/** A source of data for observers; param tells a publisher what the observer asked for. */
public interface DataPublisher<T> {
    void subscribe(DataObserver<T> observer, Object param);

    /** Sends the current data to this one observer. */
    void publishSingle(DataObserver<T> observer, Object param);

    void unsubscribe(DataObserver<T> observer, Object param);
}
