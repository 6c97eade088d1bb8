/*
 * Realm model for a stored name and phone number, keyed by an integer index. The public getters
 * and setters go through the realmGet$/realmSet$ accessors, which here read and write the plain
 * fields. A Realm proxy subclass can override those accessors to use the database instead.
 */
package kr.fenvolio.passphone.realm;

import io.realm.RHidePhoneDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RHidePhoneData extends RealmObject implements RHidePhoneDataRealmProxyInterface {
    /**
     * As the primary key, idx cannot be shared by two records stored in one Realm.
     */
    @PrimaryKey
    private int idx;

    private String name;
    private String phoneNumber;

    public RHidePhoneData() {
        // Only proxy instances created by Realm get their object context injected, so a plain new
        // RHidePhoneData stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getIdx() {
        return realmGet$idx();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setIdx(int idx) {
        realmSet$idx(idx);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    @Override
    public int realmGet$idx() {
        return idx;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public void realmSet$idx(int idx) {
        this.idx = idx;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
