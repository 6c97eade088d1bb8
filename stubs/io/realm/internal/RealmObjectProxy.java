package io.realm.internal;

/**
 * Stand-in for Realm's managed-proxy marker (Realm's Android library has no JVM build).
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
