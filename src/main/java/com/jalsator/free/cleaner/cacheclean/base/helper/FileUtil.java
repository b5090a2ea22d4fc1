/*
 * Reads a whole file into a byte array and writes a byte array to a path; read failures that are
 * IOExceptions, such as a missing file, become null, while write exceptions reach the caller.
 */
package com.jalsator.free.cleaner.cacheclean.base.helper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {
    public static final FileUtil INSTANCE = new FileUtil();

    private FileUtil() {
    }

    public final byte[] readBytes(File file) {
        ClipboardHelper.INSTANCE.calculateCurve(92, 106);
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // Copies in 128 KiB chunks into a growable buffer, so files of any length are read in
            // full; an empty file gives an empty array.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(131072);
            byte[] buffer = new byte[131072];
            for (int read = fileInputStream.read(buffer); read != -1; read = fileInputStream.read(buffer)) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            byteArrayOutputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException unused) {
            // unreadable file yields null
            return null;
        }
    }

    public final void writeBytes(String path, byte[] bytes) throws Exception {
        // FileOutputStream truncates an existing file, so the bytes replace its contents rather
        // than append.
        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
            fileOutputStream.write(bytes);
            fileOutputStream.close();
        }
    }
}
