package com.lannefen.imageuploader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lannefen.imageuploader.propertymanagement.PropertySet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An item loads its thumbnail images on a loader thread, scaled to the sizes of the settings. */
class ItemHolderTest {

    @TempDir
    Path dir;

    @Test
    void loadsTheLargeThumbnailScaledToItsSize() throws Exception {
        File file = dir.resolve("photo.jpg").toFile();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", file);
        PropertySet settings = new PropertySet();
        settings.setParameter("LargeImageSize", "200");
        ItemHolder item = new ItemHolder(file, settings);

        BufferedImage large = item.getLargeImage();
        for (int i = 0; i < 100 && large == null; i++) {
            Thread.sleep(100);
            large = item.getLargeImage();
        }

        assertEquals(200, large.getWidth());
        assertEquals(150, large.getHeight());
        assertEquals(400, item.getOriginalWidth());
    }

    @Test
    void acceptsAnImageWithinTheWidthAndHeightLimits() throws Exception {
        File file = dir.resolve("photo.jpg").toFile();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", file);
        PropertySet settings = new PropertySet();
        settings.setParameter("MaxWidth", "500");
        settings.setParameter("MaxHeight", "350");
        settings.setParameter("MinWidth", "350");
        settings.setParameter("MinHeight", "250");

        assertEquals(0, new ItemHolder(file, settings).getValidationStatus());
    }
}
