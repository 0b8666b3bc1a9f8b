/*
 * Keeps templates by module key for as long as the class stays loaded, with no size limit or
 * expiry. An entry leaves only through remove, and a null key or value throws.
 */
package kd.bos.service.report.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.registcenter.ReportRegist;

/**
 * The local template cache by module key.
 **/
public class ReportLocalCacheUtils {

    private static final Map<String, ReportRegist> CACHE = new ConcurrentHashMap<>();

    public static ReportRegist get(String moudleKey) {
        return CACHE.get(moudleKey);
    }

    public static void put(String moudleKey, ReportRegist reportRegist) {
        CACHE.put(moudleKey, reportRegist);
    }

    public static void remove(String moudleKey) {
        CACHE.remove(moudleKey);
    }
}
