package com.tf.io;

import java.io.File;

/**
 * Stand-in for the host's file: a local file. Remote paths (http://, pfs://) belong to the host's
 * file server, which is not here.
 */
public class XFile extends File {
    public XFile(String path) {
        super(path);
    }

    boolean isRemote() {
        return getPath().startsWith("http:") || getPath().startsWith("pfs:");
    }
}
