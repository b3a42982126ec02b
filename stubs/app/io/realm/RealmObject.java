package io.realm;

/**
 * Stand-in for io.realm.RealmObject, the base of stored classes. It knows the Realm that holds it
 * (transient, so it is not written into the file) for deleteFromRealm.
 */
public abstract class RealmObject {

    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        realm.remove(this);
    }
}
