package kd.bos.dataentity.resource;

/** Host platform stand-in: resource strings. */
public class ResManager {
    public static String loadKDString(String text, String resourceId, String systemType) {
        return text;
    }
}
