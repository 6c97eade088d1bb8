package io.realm;

/**
 * Stand-in for the accessor interface Realm's annotation processor generates for RHidePhoneData.
 */
public interface RHidePhoneDataRealmProxyInterface {
    int realmGet$idx();

    String realmGet$name();

    String realmGet$phoneNumber();

    void realmSet$idx(int idx);

    void realmSet$name(String name);

    void realmSet$phoneNumber(String phoneNumber);
}
