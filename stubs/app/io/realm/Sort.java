package io.realm;

/**
 * Stand-in for io.realm.Sort, the order RealmResults.sort takes.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
