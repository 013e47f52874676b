// Stand-in for the platform's PathUtil.
package com.melnelor.bdf.util.path;

import java.io.File;

public class PathUtil {
    public static String getTempPath() {
        return System.getProperty("java.io.tmpdir");
    }

    public static String combinePath(String first, String second) {
        return new File(first, second).getPath();
    }
}
