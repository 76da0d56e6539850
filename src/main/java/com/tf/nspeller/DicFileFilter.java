/*
 * Accepts only files whose name begins with the prefix dic_.
 */
package com.tf.nspeller;

import java.io.File;
import java.io.FileFilter;

class DicFileFilter implements FileFilter {
    public boolean accept(File pathname) {
       return pathname.getName().startsWith("dic_");
    }
 }
