/*
 * Measures and clears cache directories: sizes are summed recursively over every file, deletion
 * handles children before the directory itself, and byte2FitSize formats a byte count for display.
 */
package com.dorveza.wangxs.qiantu.utils;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小统计与清理
 */
public class CacheUtils {

    public static long getTotalSizeOfFilesInDir(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += getTotalSizeOfFilesInDir(child);
        }
        return total;
    }

    //删除目录下的文件，deleteThisPath为true时连同目录本身
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) return;
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // Children are always deleted with true, so nested directories are emptied before
                // their own delete, which fails on a non-empty directory.
                for (File child : children) deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) file.delete();
    }

    public static String byte2FitSize(long size) {
        if (size < 1024) return size + "B";
        // Example: 1536 bytes gives "1.50KB" and 1023 gives "1023B"; the default locale may use a
        // comma as the decimal separator.
        if (size < 1024 * 1024) return String.format(Locale.getDefault(), "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.getDefault(), "%.2fMB", size / 1048576.0);
        return String.format(Locale.getDefault(), "%.2fGB", size / 1073741824.0);
    }
}
