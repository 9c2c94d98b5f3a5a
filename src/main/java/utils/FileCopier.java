/*
 * Copies a file by path: it opens both streams, pumps the bytes through StreamUtils.copyStream,
 * then closes the input and then the output. FileOutputStream creates the destination or truncates
 * it if it exists.
 */
package utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCopier {
    public static void copyFile(String src, String dst) throws IOException {
        InputStream inStream = new FileInputStream(src);
        OutputStream outStream = new FileOutputStream(dst);

        StreamUtils.copyStream(inStream, outStream);

        inStream.close();
        outStream.close();
    }
}
