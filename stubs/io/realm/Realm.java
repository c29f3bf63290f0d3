// Stand-in for Realm Java's io.realm.Realm (its native library does not load here): the tables live in memory,
// one store per process, started by init. Stored objects are the copies copyToRealm makes; copyFromRealm hands
// out detached copies. Writes need a transaction, and one thread writes at a time.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static volatile Realm instance;
    private final List<RealmObject> objects = new ArrayList<>();
    private final ReentrantLock writeLock = new ReentrantLock();

    public static synchronized void init(Context context) {
        // Each call starts a new empty in-memory store and drops stored objects, while real Realm
        // keeps its data on disk.
        instance = new Realm();
    }

    public static Realm getDefaultInstance() {
        return store();
    }

    static Realm store() {
        Realm realm = instance;
        if (realm == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        // The lock is reentrant, so a nested begin on the same thread passes here, where Realm
        // throws.
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // This only unlocks, so a transaction that throws keeps its writes, while Realm
            // cancels them.
            writeLock.unlock();
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        synchronized (objects) {
            if (key != null) {
                for (RealmObject o : all(object.getClass())) {
                    if (Objects.equals(get(o, key.getName()), get(object, key.getName()))) {
                        throw new IllegalArgumentException("Primary key value already exists: " + get(object, key.getName()));
                    }
                }
            }
            E stored = copy(object);
            objects.add(stored);
            return stored;
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        // Fields are copied one level deep and unmanaged objects are accepted, while Realm copies
        // linked objects too and rejects unmanaged ones.
        for (E o : realmObjects) copies.add(copy(o));
        return copies;
    }

    /**
     * This does nothing and the shared store stays open, while Realm counts instances and frees
     * them on close.
     */
    @Override
    public void close() {
    }

    void delete(RealmObject object) {
        checkInTransaction();
        synchronized (objects) {
            objects.removeIf(o -> o == object);
        }
    }

    @SuppressWarnings("unchecked")
    <E> List<E> all(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (objects) {
            for (RealmObject o : objects) if (o.getClass() == clazz) found.add((E) o);
        }
        return found;
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static Object get(Object object, String fieldName) {
        try {
            return field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.isAnnotationPresent(PrimaryKey.class)) return field(clazz, f.getName());
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> ctor = object.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            E copy = (E) ctor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(copy, f.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
