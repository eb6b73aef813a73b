/*
 * Copies one file's bytes into another in 8 KB chunks; try-with-resources closes both streams even
 * when copying throws.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    /** Copies the bytes of from into to, replacing what to held. */
    public static void copyTo(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Writes only the bytes just read, so a short final chunk adds no stale buffer
                // data.
                out.write(buffer, 0, read);
            }
        }
    }
}
