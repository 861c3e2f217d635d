/*
 * Keeps one temporary file for the whole process in static fields and uses it as an append-only
 * byte store. appendBytes adds a buffer and returns the offset where it starts, and readBytes
 * later fetches a range by offset and length. The path and a running length are shared by all
 * callers, and both createTempFile and deleteTempFile reset them, so offsets handed out before
 * either call no longer point at stored data.
 */
package com.lannefen.imageuploader.upload.httpclient;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.tools.ImageTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TempUploadFile {
    protected static String tempFilePath = "";
    /**
     * Counted up by appendBytes instead of being read from disk; readBytes checks every range
     * against it.
     */
    protected static long tempFileLength = 0L;

    public final static void deleteTempFile() {
        try {

            if (ImageTools.isNotEmpty(tempFilePath)) {
                File file;
                (file = new File(tempFilePath)).delete();
            }
        }
        catch (Exception _ex) {
        }

        finally {
            // Runs even when the delete fails or throws, so the store is always left empty.
            tempFilePath = "";
            tempFileLength = 0L;
        }
    }

    public final static void createTempFile() {
        // Starts a fresh file, discarding any earlier one along with its offsets.
        deleteTempFile();
        try {
            File file;
            if (null != (file = File.createTempFile("IUJ_", ".tmp"))) {
                if (FeatureFlags.deleteTempOnExit) {
                    file.deleteOnExit();
                }
                tempFilePath = file.getAbsolutePath();
            }
        } catch (Exception _ex) { tempFilePath = ""; }
    }


    /**
     * Creates the file on first use. Appending 100 bytes and then 50 returns 0 and then 100,
     * leaving the length at 150; -1 means no file could be made or the write failed.
     */
    public final static long appendBytes(byte[] buffer) {
        long offset;
        if (!ImageTools.isNotEmpty(tempFilePath)) {
            createTempFile();
            if (!ImageTools.isNotEmpty(tempFilePath)) {
                return -1L;
            }
        }
        try {
            offset = tempFileLength;
            FileOutputStream outputStream = new FileOutputStream(tempFilePath, true);
            FileChannel fileChannel = outputStream.getChannel();
            fileChannel.write(ByteBuffer.wrap(buffer));
            fileChannel.close();
            tempFileLength += buffer.length;
        }
        catch (Exception _ex) {
            offset = -1;
        }

        return offset;
    }

    public final static byte[] readBytes(long offset, long count) {

        MappedByteBuffer mappedBuffer = null;
        FileChannel fileChannel;
        byte buf[];
        if (!ImageTools.isNotEmpty(tempFilePath)) {
            return null;
        }
        // With a length of 150, offset 100 and count 60 end at 160 and return null, while offset
        // 100 and count 50 is allowed.
        if (offset + count > tempFileLength) {
            return null;
        }

        try {
            RandomAccessFile file = new RandomAccessFile(tempFilePath, "rw");

            fileChannel = file.getChannel();
            // Maps only the requested range; a negative offset or count makes map throw, and the
            // catch turns that into null.
            mappedBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, offset, count);
            buf = new byte[(int) count];
            mappedBuffer.get(buf);
            fileChannel.close();
        }
        catch (Exception _ex) {
            buf = null;
        }

        return buf;
    }
}
