package com.tf.io;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the host's file streams: local files only; a remote one fails with IOException.
 */
public class XFUtil {
    public static InputStream getInputStream(XFile file) throws IOException {
        checkLocal(file);
        return new FileInputStream(file);
    }

    public static OutputStream getOutputStream(XFile file) throws IOException {
        checkLocal(file);
        return new FileOutputStream(file);
    }

    private static void checkLocal(XFile file) throws IOException {
        if (file.isRemote())
            throw new IOException("No file server for " + file.getPath());
    }
}
