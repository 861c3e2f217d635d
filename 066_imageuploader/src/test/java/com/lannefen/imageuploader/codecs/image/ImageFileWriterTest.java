/*
 * Writes a fully transparent ARGB image as JPEG with a red background colour and reads it back
 * with ImageIO. It checks that the size is kept and that the transparent pixels come out red.
 */
package com.lannefen.imageuploader.codecs.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Images are written as JPEG at the quality of the options, transparent parts on their colour. */
class ImageFileWriterTest {

    @Test
    void writesAJpegWithTransparencyOnTheBackgroundColour() throws Exception {
        // A new TYPE_INT_ARGB image starts with every pixel fully transparent, so the whole image
        // should show the background colour.
        BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB);
        WriteOptions options = new WriteOptions();
        options.backgroundColor = Color.RED;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        assertTrue(ImageFileWriter.writeJpeg(image, options, null, out));

        BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(32, read.getWidth());
        assertEquals(16, read.getHeight());
        Color pixel = new Color(read.getRGB(8, 8));
        // JPEG is lossy, so the pixel is checked against ranges rather than against exact red.
        assertTrue(pixel.getRed() > 200 && pixel.getGreen() < 60 && pixel.getBlue() < 60, pixel.toString());
    }
}
