// Stand-in for AndroidUtilCode's FileUtils (utilcode 1.x not served).
package com.blankj.utilcode.util;

public final class FileUtils {

    public static String getFileName(String filePath) {
        return filePath == null ? "" : filePath.substring(filePath.lastIndexOf('/') + 1);
    }
}
