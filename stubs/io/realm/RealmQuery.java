package io.realm;

/**
 * Stand-in for Realm's RealmQuery (Realm's Android library has no JVM build).
 */
public class RealmQuery<E> {
    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        return new RealmResults<>((java.util.Collection<E>) Realm.rows(clazz).values());
    }
}
