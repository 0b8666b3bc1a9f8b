package kd.bos.url;

/** Host platform stand-in: attachment addresses (setting attachment.url). */
public class UrlService {
    public static String getAttachmentFullUrl(String path) {
        return System.getProperty("attachment.url", "http://localhost:8080/attachment/") + path;
    }
}
