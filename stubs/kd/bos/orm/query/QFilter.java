/*
 * Only "=", "<" and "in" are handled here and any other compare throws, while the platform's
 * QFilter also takes compares such as ">" and "like".
 */
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/** Host platform stand-in: a compare of one field ("=", "<" or "in"). */
public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public boolean test(Map<String, Object> row) {
        Object field = row.get(property);
        return switch (cp) {
            case "=" -> Objects.equals(field, value);
            case "<" -> field != null && ((Comparable) field).compareTo(value) < 0;
            case "in" -> ((Collection<?>) value).contains(field);
            default -> throw new IllegalArgumentException(cp);
        };
    }
}
