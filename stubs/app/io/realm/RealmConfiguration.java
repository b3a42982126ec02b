package io.realm;

/**
 * Stand-in for io.realm.RealmConfiguration: the file name of the stand-in Realm and whether an
 * unreadable file may be deleted. Only the builder members the app calls.
 */
public class RealmConfiguration {

    final String name;
    final boolean deleteIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        deleteIfMigrationNeeded = builder.deleteIfMigrationNeeded;
    }

    public static class Builder {
        private final String name = "default.realm";
        private boolean deleteIfMigrationNeeded;

        public Builder deleteRealmIfMigrationNeeded() {
            deleteIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
