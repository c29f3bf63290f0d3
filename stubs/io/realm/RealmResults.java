// Stand-in for Realm Java's io.realm.RealmResults: a snapshot of the stored objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        // This is a fixed list that later writes do not change, unlike Realm's auto-updating
        // results.
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> c = Comparator.comparing(o -> (Comparable) Realm.get(o, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(sortOrder == Sort.DESCENDING ? c.reversed() : c);
        return new RealmResults<>(realm, sorted);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E o : items) {
            Number v = (Number) Realm.get(o, fieldName);
            if (v != null && (max == null || v.doubleValue() > max.doubleValue())) max = v;
        }
        return max;
    }

    public boolean deleteAllFromRealm() {
        for (E o : items) Realm.store().delete(o);
        return !items.isEmpty();
    }
}
