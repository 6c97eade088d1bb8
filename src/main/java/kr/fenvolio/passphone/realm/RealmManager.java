/*
 * Static shortcut returning Realm's default instance from its default configuration.
 */
package kr.fenvolio.passphone.realm;

import io.realm.Realm;

public class RealmManager {
    public static Realm get(){
        return Realm.getDefaultInstance();
    }
}
