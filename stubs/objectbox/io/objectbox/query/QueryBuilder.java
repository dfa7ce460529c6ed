/*
 * Stand-in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines without its native
 * library, which is served for x86_64 Linux only: the objectbox-standin profile builds this
 * pure-Java copy on aarch64. Only what the app and its generated code use.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions on stored values, as ObjectBox 2.x evaluates them: all must hold, except that or()
 * joins the conditions before and after it (and() is the default). A condition on a value is never
 * met by an absent (null) value. Strings compare ignoring case; booleans are 1 or 0 and dates are
 * epoch milliseconds. A property with a converter is compared by its stored (converted) value.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private boolean orNext;
    private Comparator<Map<Integer, Object>> order;

    /**
     * The storeHandle and entityName arguments are ignored in this stub; the real ObjectBox
     * builder uses them to create its native query builder, while here conditions are only
     * collected as Java predicates over each stored value map.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public Query<T> build() {
        Predicate<Map<Integer, Object>> filter = stored -> true;
        for (Predicate<Map<Integer, Object>> condition : conditions) {
            filter = filter.and(condition);
        }
        return new Query<>(box, filter, order);
    }

    /** Orders by the property, ascending, with absent values first; ties stay in id order. */
    public QueryBuilder<T> order(Property<T> property) {
        Comparator<Map<Integer, Object>> byProperty = Comparator.comparing(stored -> stored.get(property.id),
                Comparator.nullsFirst(QueryBuilder::compare));
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<Map<Integer, Object>> byProperty = Comparator.comparing(stored -> stored.get(property.id),
                Comparator.nullsFirst(QueryBuilder::compare).reversed());
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public QueryBuilder<T> or() {
        return combine(true);
    }

    public QueryBuilder<T> and() {
        return combine(false);
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(stored -> stored.get(property.id) == null);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return where(property, false, v -> compare(v, value) == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return where(property, false, v -> compare(v, value) != 0);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return where(property, false, v -> compare(v, value) < 0);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return where(property, false, v -> compare(v, value) > 0);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return where(property, false, v -> compare(v, value1) >= 0 && compare(v, value2) <= 0);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return where(property, false, v -> contains(values, v));
    }

    public QueryBuilder<T> notIn(Property<T> property, long[] values) {
        return where(property, false, v -> !contains(values, v));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> less(Property<T> property, Date value) {
        return less(property, value.getTime());
    }

    public QueryBuilder<T> greater(Property<T> property, Date value) {
        return greater(property, value.getTime());
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return where(property, true, v -> compare(v, value) == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value) {
        return where(property, true, v -> compare(v, value) != 0);
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        String lowerCase = value.toLowerCase(Locale.ROOT);
        return where(property, true, v -> ((String) v).toLowerCase(Locale.ROOT).contains(lowerCase));
    }

    public QueryBuilder<T> in(Property<T> property, String[] values) {
        return where(property, true, v -> {
            for (String value : values) {
                if (compare(v, value) == 0) {
                    return true;
                }
            }
            return false;
        });
    }

    private QueryBuilder<T> where(Property<T> property, boolean string, Predicate<Object> test) {
        if ((property.type == String.class) != string) {
            throw new IllegalArgumentException("Property is not a " + (string ? "string" : "integer scalar")
                    + " type: " + property.type.getSimpleName());
        }
        return add(stored -> {
            Object value = stored.get(property.id);
            return value != null && test.test(value);
        });
    }

    private QueryBuilder<T> add(Predicate<Map<Integer, Object>> condition) {
        if (orNext) {
            condition = conditions.remove(conditions.size() - 1).or(condition);
            orNext = false;
        }
        conditions.add(condition);
        return this;
    }

    private QueryBuilder<T> combine(boolean or) {
        if (conditions.isEmpty()) {
            throw new IllegalStateException(
                    "No previous condition. Use operators like and() and or() only between two conditions.");
        }
        orNext = or;
        return this;
    }

    /** Numbers by value, strings ignoring case. */
    private static int compare(Object stored, Object value) {
        if (stored instanceof String) {
            return ((String) stored).compareToIgnoreCase((String) value);
        } else if (stored instanceof Long && value instanceof Long) {
            return Long.compare((Long) stored, (Long) value);
        }
        return Double.compare(((Number) stored).doubleValue(), ((Number) value).doubleValue());
    }

    private static boolean contains(long[] values, Object stored) {
        for (long value : values) {
            if (compare(stored, value) == 0) {
                return true;
            }
        }
        return false;
    }
}
