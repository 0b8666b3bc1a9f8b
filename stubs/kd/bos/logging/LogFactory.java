package kd.bos.logging;

/** Host platform stand-in: gives a class its log. */
public class LogFactory {
    public static Log getLog(Class<?> type) {
        return new Log();
    }
}
