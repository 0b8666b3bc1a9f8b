/*
 * Stores files under the folder named by system property report.attachment.dir, or attachments
 * when that is unset, using each url as a path relative to it. upload creates missing parent
 * folders, overwrites any file at that path and returns the url unchanged. download throws when
 * the file is absent. removeFile skips blank urls and gives no sign when the delete fails.
 */
package kd.bos.service.report.attachfileservice;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import kd.bos.dataentity.utils.StringUtils;

/**
 * Stored files: a url is a path in the folder of setting report.attachment.dir.
 **/
public class AttachFileService {

    private static File getFile(String url) {
        return new File(System.getProperty("report.attachment.dir", "attachments"), url);
    }

    public static String upload(String url, byte[] content) throws IOException {
        File file = getFile(url);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return url;
    }

    public static byte[] download(String url) throws IOException {
        return Files.readAllBytes(getFile(url).toPath());
    }

    public static void removeFile(String url) {
        if (StringUtils.isNotBlank(url)) {
            getFile(url).delete();
        }
    }
}
