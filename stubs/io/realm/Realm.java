package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm (its Android library has no JVM build): one process-wide in-memory store,
 * rows per class keyed by the @PrimaryKey field, in insertion order.
 */
public class Realm {
    private static final Map<Class<?>, Map<Object, RealmObject>> STORE = new HashMap<>();

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    static synchronized Map<Object, RealmObject> rows(Class<?> clazz) {
        Map<Object, RealmObject> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    /**
     * This stub does nothing here, so writes outside a transaction succeed, unlike Realm, which
     * throws IllegalStateException.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> void delete(Class<E> clazz) {
        rows(clazz).clear();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        Object key = object;
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    key = field.get(object);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Map<Object, RealmObject> rows = rows(object.getClass());
        if (rows.containsKey(key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        rows.put(key, object);
        // The stub returns the very object it was given, unlike Realm, which returns a managed
        // copy.
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void close() {
    }
}
