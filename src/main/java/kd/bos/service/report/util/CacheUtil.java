package kd.bos.service.report.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.entity.registcenter.ReportRegist;

/**
 * The shared template cache by module key; with one node it is held in the process.
 **/
public class CacheUtil {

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
