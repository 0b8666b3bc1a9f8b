package kd.bos.util;

import java.util.Collection;

/** Host platform stand-in: collection helpers. */
public class CollectionUtils {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
