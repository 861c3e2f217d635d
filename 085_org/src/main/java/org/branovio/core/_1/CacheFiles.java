/*
 * Opens a cache's data file and master index in the owner folder, then builds archive sources for
 * indexes 0, 1, 2 and 8 and stores them in an array shared by all instances. Sources 0 and 1 are
 * handed to the animation set and source 8 to the archive holder, after which the array length is
 * logged. A static helper deletes a directory tree depth-first.
 */
package org.branovio.core._1;

import java.io.File;
import java.io.RandomAccessFile;

import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.MethodProvider.LogType;
import org.branovio.api.utilities.Logger;
import org.branovio.core._1._3.AnimationSet;
import org.branovio.core._1._3.ArchiveHolder;

public class CacheFiles {
    /**
     * Static and replaced on every construction, so the most recently built CacheFiles decides its
     * contents; slots other than the four filled ones stay null.
     */
    public static ArchiveSource[] pool;

    final RandomAccessFile dataFile;
    final CacheIndexFile indexFile;
    final org.branovio.core._8.CacheFolder owner;

    // String table, stored XOR-encoded and decoded when the class loads
    private static final String[] STRINGS = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
    };

    /**
     * The keys cycle 9, 82, 49, 58, 87 by character index modulo 5, so index 3 uses 58 and index 5
     * uses 9.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 82;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public CacheFiles(org.branovio.core._8.CacheFolder owner, String filename) throws Exception {
        boolean bFlag = _9._1_2 != 0;
        this.owner = owner;

        dataFile = new RandomAccessFile(
                this.owner.getDirectory() + File.separator + filename + STRINGS[0],
                STRINGS[3]);

        indexFile = new CacheIndexFile(
                dataFile,
                new RandomAccessFile(this.owner.getDirectory() + filename + STRINGS[4], STRINGS[1]),
                255
        );

        // The array is sized by the master index entry count, so fewer than nine entries makes the
        // assignment to slot 8 throw ArrayIndexOutOfBoundsException out of the constructor.
        pool = new ArchiveSource[indexFile.getEntryCount()];
        for (int id : new int[]{0, 1, 2, 8}) {
            // createPool returns null on failure, so a null source can reach the setters below.
            pool[id] = createPool(filename, id);
            // A nonzero static flag ends construction after slot 0, skipping the setters and the
            // log line.
            if (bFlag) {
                return;
            }
        }

        AnimationSet.setSources(pool[0], pool[1]);
        ArchiveHolder.setSource(pool[8]);
        // The length logged is the full array size from the index, not the number of sources
        // built.
        Logger.log(LogType.INFO, String.format(STRINGS[2], pool.length));
    }

    /**
     * Children are deleted first; the first child that fails stops the walk, logs an error naming
     * this directory and leaves the remaining entries in place.
     */
    public static boolean deleteRecursive(File directory) {
        boolean bFlag = _9._1_2 != 0;
        boolean isDirectory = directory.isDirectory();
        if (bFlag) {
            return isDirectory;
        }
        if (isDirectory) {
            for (File file : directory.listFiles()) {
                if (!deleteRecursive(file)) {
                    MethodProvider.logError(STRINGS[7] + directory.getName());
                    return false;
                }
            }
        }
        // The info line is logged before the delete is attempted, so it appears even when the
        // delete then fails.
        MethodProvider.logInfo(STRINGS[8] + directory.getName());
        try {
            return directory.delete();
        } catch (Exception e) {
            // An exception from delete is printed and reported as false, the same as a refused
            // delete.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a per-index file named from the filename, a table suffix and the id, and pairs it with
     * the master index; any failure is printed and gives null.
     */
    private ArchiveSource createPool(String filename, int id) {
        try {
            return new ArchiveSource(indexFile, new CacheIndexFile(
                    dataFile,
                    new RandomAccessFile(owner.getDirectory() + filename + STRINGS[5] + id, STRINGS[6]),
                    id
            ));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
