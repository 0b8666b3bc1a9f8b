package kd.bos.servicehelper;

import java.util.Date;

/** Host platform stand-in: the clock. */
public class TimeServiceHelper {
    public static Date now() {
        return new Date();
    }
}
