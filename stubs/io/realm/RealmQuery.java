// Stand-in for Realm Java's io.realm.RealmQuery: filters over the in-memory table of one class.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(o -> Objects.equals(Realm.get(o, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(o -> {
            Object v = Realm.get(o, fieldName);
            return v == null ? value == null : value != null && ((Number) v).longValue() == value.longValue();
        });
        return this;
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        conditions.add(o -> {
            Object v = Realm.get(o, fieldName);
            return v instanceof String && ((String) v).startsWith(value);
        });
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        conditions.add(o -> list.contains(Realm.get(o, fieldName)));
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        // An unknown field name fails here only when findAll runs, while Realm rejects it when the
        // condition is added.
        for (E o : Realm.store().all(clazz)) {
            boolean keep = true;
            for (Predicate<Object> c : conditions) keep &= c.test(o);
            if (keep) found.add(o);
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
