// Stand-in for Realm Java's io.realm.RealmObject: a stored object is the one kept in Realm's in-memory table.
package io.realm;

public abstract class RealmObject {

    public final void deleteFromRealm() {
        Realm.store().delete(this);
    }
}
