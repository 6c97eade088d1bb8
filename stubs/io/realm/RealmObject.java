package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's Android library has no JVM build).
 */
public abstract class RealmObject {
}
