package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for io.realm.Realm (the Realm database cannot run on a JVM). Only what the app calls:
 * init, getDefaultInstance, getInstance, where, insert, the transaction pair and close. Objects are kept
 * per class in memory and written, on every commit, to one JSON file in the app's files dir
 * (RealmConfiguration's name), so they survive a restart.
 */
public class Realm {

    private static Context context;
    private static final Gson gson = new Gson();

    private final File file;
    private final JsonObject stored;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;
    private boolean closed;

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    /**
     * A file that cannot be read is deleted when the configuration allows it; otherwise this
     * throws, as Realm does when a migration is needed.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        File file = new File(context.getFilesDir(), configuration.name);
        JsonObject stored = new JsonObject();
        if (file.exists()) {
            try {
                stored = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                if (!configuration.deleteIfMigrationNeeded) {
                    throw new IllegalStateException("Cannot open " + file, e);
                }
                file.delete();
            }
        }
        return new Realm(file, stored);
    }

    private Realm(File file, JsonObject stored) {
        this.file = file;
        this.stored = stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        inTransaction = true;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            stored.add(table.getKey().getName(), gson.toJsonTree(table.getValue()));
        }
        try {
            Files.write(file.toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public void insert(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).add(object);
        object.realm = this;
    }

    void remove(RealmObject object) {
        checkInTransaction();
        table(object.getClass()).remove(object);
        object.realm = null;
    }

    /**
     * The objects of one class, read from the file the first time the class is asked for.
     */
    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            JsonArray rows = stored.has(clazz.getName()) ? stored.getAsJsonArray(clazz.getName()) : new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                RealmObject object = (RealmObject) gson.fromJson(rows.get(i), clazz);
                object.realm = this;
                table.add(object);
            }
            tables.put(clazz, table);
        }
        return table;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
