package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/** Host platform stand-in: rows in memory per entity, by primary key. */
public class BusinessDataServiceHelper {
    private static final Map<String, Map<Object, DynamicObject>> TABLES = new HashMap<>();

    public static Map<Object, DynamicObject> table(String entityName) {
        return TABLES.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }

    /**
     * Gives back the stored objects themselves, so edits show without save. The platform loads
     * fresh copies.
     */
    public static DynamicObject[] load(String entityName, QFilter[] filters) {
        return table(entityName).values().stream()
                .filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)))
                .toArray(DynamicObject[]::new);
    }

    public static void save(String entityName, DynamicObject... rows) {
        for (DynamicObject row : rows) {
            table(entityName).put(row.getPkValue(), row);
        }
    }
}
