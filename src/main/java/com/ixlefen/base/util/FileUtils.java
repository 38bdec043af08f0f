/*
 * Small file helpers: closing a stream without raising errors, reading and writing a whole file as
 * UTF-8, and picking a cache root that falls back from external to internal storage.
 */
package com.ixlefen.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                // Close failures are swallowed, so a close in a finally block never hides the
                // exception that led there.
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    public static String readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding once, after all bytes are collected, keeps a multi-byte character whole
            // even when it is split across two 4096-byte reads.
            return out.toString("UTF-8");
        } finally {
            closeStream(in);
        }
    }

    /**
     * Creates the parent folders and replaces the file's content with the text.
     */
    public static void saveFile(File file, String text) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is not checked; a folder that could not be made shows up as the
            // exception from opening the stream.
            parent.mkdirs();
        }
        // Opening without append truncates an existing file.
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            closeStream(out);
        }
    }

    /**
     * The app's folder on external storage when it is mounted, else its internal files folder.
     */
    public static String getCacheRootPath(Context context) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can still return null, so the internal files folder is the
            // fallback.
            root = context.getExternalFilesDir(null);
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

}
