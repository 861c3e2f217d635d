package com.lannefen.imageuploader.codecs;

import com.lannefen.imageuploader.tools.CodecParams;
import com.lannefen.imageuploader.tools.ImageTools;
import com.lannefen.imageuploader.tools.ThumbnailOptions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The image codec that the nativeCodecs switches select. No platform library comes with the
 * applets, so it decodes, scales and turns images with the Java image I/O.
 */
public final class NativeImageCodec {

    private NativeImageCodec() {
    }

    public static BufferedImage decodeThumbnail(File file, int imageType, Dimension size, Color background, int rotation, CodecParams params) {
        return ImageTools.loadThumbnail(file, imageType, size, background == null ? Color.WHITE : background, rotation, true, params);
    }

    public static BufferedImage createThumbnail(File file, int imageType, Dimension size, Color background, int rotation, ThumbnailOptions options) {
        return ImageTools.createThumbnail(file, imageType, size, background, rotation, true, options);
    }

    public static BufferedImage rotate(BufferedImage image, int angle) {
        return ImageTools.rotateImage(image, angle);
    }

    public static Dimension readImageSize(File file) {
        return ImageTools.getImageSize(file);
    }

    /** 1 for a PDF document, 0 for anything else. */
    public static int detectFileType(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && new String(head, "ISO-8859-1").equals("%PDF") ? 1 : 0;
        } catch (IOException e) {
            return 0;
        }
    }
}
