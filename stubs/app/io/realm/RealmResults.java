package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for io.realm.RealmResults: the objects a query found, sortable by a field and
 * deletable in a transaction.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    /**
     * A fixed list: unlike Realm's live results, it does not follow objects inserted or deleted
     * after the query, except through deleteAllFromRealm here.
     */
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = (a, b) -> ((Comparable) RealmQuery.value(a, fieldName)).compareTo(RealmQuery.value(b, fieldName));
        List<E> sorted = new ArrayList<>(objects);
        sorted.sort(sortOrder == Sort.ASCENDING ? comparator : comparator.reversed());
        return new RealmResults<>(realm, sorted);
    }

    public boolean deleteAllFromRealm() {
        for (E object : objects) {
            realm.remove(object);
        }
        boolean deleted = !objects.isEmpty();
        objects.clear();
        return deleted;
    }
}
