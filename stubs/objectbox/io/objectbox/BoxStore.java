/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

/**
 * The store. Its data lives in memory, kept per store directory for the life of the process: a
 * store opened again on the same directory sees the same data until deleteAllFiles. One store may
 * be open per directory at a time. Observers of an entity class are told, on a thread of the
 * store, after each committed transaction that put or removed objects of that class.
 */
public class BoxStore implements Closeable {
    private static final Map<String, Data> DATA = new HashMap<>();
    private static final Set<String> OPEN = new HashSet<>();

    private final File directory;
    private final String path;
    final Data data;
    private final Map<Class<?>, EntityModel<?>> models = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new ConcurrentHashMap<>();
    private final ThreadLocal<Transaction> activeTx = new ThreadLocal<>();
    /** While observers hear of a commit, reads on their thread see the data as that commit left it. */
    private final ThreadLocal<Map<Integer, Transaction.Table>> committed = new ThreadLocal<>();
    private final Map<Class<?>, Set<DataObserver<Class<?>>>> observers = new ConcurrentHashMap<>();
    private final ExecutorService observerThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ObjectBox stand-in observers");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        directory.mkdirs();
        path = directory.getAbsoluteFile().toPath().normalize().toString();
        Map<String, EntityInfo<?>> infos = new HashMap<>();
        for (EntityInfo<?> info : builder.entityInfoList) {
            infos.put(info.getDbName(), info);
        }
        try (DataInputStream model = new DataInputStream(new ByteArrayInputStream(builder.model))) {
            while (model.available() > 0) {
                String name = model.readUTF();
                EntityInfo<?> info = infos.get(name);
                if (info == null) {
                    throw new DbException("No EntityInfo given for entity " + name + " of the model");
                }
                models.put(info.getEntityClass(), new EntityModel<>(info, model));
            }
        } catch (IOException e) {
            throw new DbException("Bad model", e);
        }
        synchronized (DATA) {
            if (!OPEN.add(path)) {
                throw new DbException("Another BoxStore is still open for this directory: " + path + ". Hint:"
                        + " for most apps it's recommended to keep a BoxStore for the app's life time.");
            }
            data = DATA.computeIfAbsent(path, key -> new Data());
        }
        Map<Integer, Transaction.Table> tables = new HashMap<>(data.tables);
        for (EntityModel<?> model : models.values()) {
            tables.putIfAbsent(model.entityId, new Transaction.Table());
        }
        data.tables = tables;
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass, key -> new Box<>(this, model(entityClass)));
    }

    /** Runs in one write transaction, or in the one active on this thread. */
    public void runInTx(Runnable runnable) {
        try {
            inTx(false, () -> {
                runnable.run();
                return null;
            });
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public <R> R callInTx(Callable<R> callable) throws Exception {
        return inTx(false, callable);
    }

    /** Runs in one read transaction, or in the transaction active on this thread. */
    public <R> R callInReadTx(Callable<R> callable) {
        try {
            return inTx(true, callable);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            observerThread.shutdownNow();
            synchronized (DATA) {
                OPEN.remove(path);
            }
        }
    }

    /** Deletes the closed store's data and directory; true if the directory is gone. */
    public boolean deleteAllFiles() {
        if (!closed) {
            throw new IllegalStateException("Store must be closed");
        }
        synchronized (DATA) {
            if (OPEN.contains(path)) {
                throw new IllegalStateException("Cannot delete files: store is still open");
            }
            DATA.remove(path);
        }
        return delete(directory);
    }

    /** Observers of this entity class; each gets the class after every commit that changed it. */
    @SuppressWarnings("unchecked")
    public <T> SubscriptionBuilder<Class<T>> subscribe(Class<T> forClass) {
        DataPublisher<Class<?>> publisher = new DataPublisher<Class<?>>() {
            @Override
            public void subscribe(DataObserver<Class<?>> observer, Object param) {
                observers.computeIfAbsent((Class<?>) param, key -> new CopyOnWriteArraySet<>()).add(observer);
            }

            @Override
            public void publishSingle(DataObserver<Class<?>> observer, Object param) {
                internalScheduleThread(() -> observer.onData((Class<?>) param));
            }

            @Override
            public void unsubscribe(DataObserver<Class<?>> observer, Object param) {
                observers.getOrDefault((Class<?>) param, new HashSet<>()).remove(observer);
            }
        };
        return new SubscriptionBuilder<>((DataPublisher<Class<T>>) (DataPublisher<?>) publisher, forClass,
                observerThread);
    }

    /** Runs on the store's observer thread, after what was scheduled before. */
    public Future<?> internalScheduleThread(Runnable runnable) {
        return observerThread.submit(() -> {
            try {
                runnable.run();
            } catch (RuntimeException | Error e) {
                e.printStackTrace();
                throw e;
            }
        });
    }

    @SuppressWarnings("unchecked")
    <T> EntityModel<T> model(Class<T> entityClass) {
        EntityModel<T> model = (EntityModel<T>) models.get(entityClass);
        if (model == null) {
            throw new IllegalArgumentException(
                    entityClass + " is not a known entity. Please add it and trigger generation again.");
        }
        return model;
    }

    <R> R read(Function<Transaction, R> operation) {
        Transaction tx = activeTx.get();
        return operation.apply(tx != null ? tx : begin(true));
    }

    <R> R write(Function<Transaction, R> operation) {
        try {
            return inTx(false, () -> operation.apply(activeTx.get()));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void txCommitted(Set<Class<?>> changed) {
        if (!changed.isEmpty() && !closed) {
            Map<Integer, Transaction.Table> tables = data.tables;
            internalScheduleThread(() -> {
                for (Class<?> entityClass : changed) {
                    for (DataObserver<Class<?>> observer : observers.getOrDefault(entityClass, Set.of())) {
                        committed.set(tables);
                        try {
                            observer.onData(entityClass);
                        } finally {
                            committed.remove();
                        }
                    }
                }
            });
        }
    }

    private <R> R inTx(boolean readOnly, Callable<R> callable) throws Exception {
        Transaction active = activeTx.get();
        if (active != null) {
            if (active.readOnly && !readOnly) {
                throw new IllegalStateException("Cannot write in a read transaction");
            }
            return callable.call();
        }
        Transaction tx = begin(readOnly);
        activeTx.set(tx);
        try {
            R result = callable.call();
            if (!readOnly) {
                tx.commit();
            }
            return result;
        } finally {
            activeTx.remove();
            tx.close();
        }
    }

    private Transaction begin(boolean readOnly) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        if (readOnly && committed.get() != null) {
            return new Transaction(this, true, committed.get());
        }
        if (!readOnly) {
            committed.remove();
            data.lock.lock();
        }
        return new Transaction(this, readOnly, data.tables);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** The committed tables of one store directory, by entity id. */
    static final class Data {
        final ReentrantLock lock = new ReentrantLock();
        volatile Map<Integer, Transaction.Table> tables = new HashMap<>();
    }
}
