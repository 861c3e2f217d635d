package com.evnorex.personal.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the folder if nothing is in it. */
    public static void deleteIfEmpty(File dir) {
        String[] names = dir.list();
        if (names != null && names.length == 0) {
            dir.delete();
        }
    }

    /** Copies a file, making the target's folders and replacing the target. */
    public static void copyFile(File from, File to) {
        try {
            to.getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the stream to the file at path (making its folders) and closes the stream. */
    public static void writeToFile(String path, InputStream in) {
        File file = new File(path);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (InputStream input = in) {
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
