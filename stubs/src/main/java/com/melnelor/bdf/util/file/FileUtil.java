// Stand-in for the platform's FileUtil.
package com.melnelor.bdf.util.file;

import java.io.File;

public class FileUtil {
    /** Deletes the file or folder at path, with all that a folder holds. */
    public static void delFolder(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
