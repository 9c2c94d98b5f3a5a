/*
 * Copies all remaining bytes from an input stream to an output stream in 8 KB chunks, and leaves
 * both streams open and unflushed.
 */
package utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;

        // read returns -1 at end of stream; writing only length bytes keeps stale buffer bytes
        // from a short read out of the output.
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
    }
}
