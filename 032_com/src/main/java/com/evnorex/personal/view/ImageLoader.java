package com.evnorex.personal.view;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.evnorex.core.data.DataEvent;
import com.evnorex.core.records.RecordItem;
import com.evnorex.personal.core.AppContext;
import com.evnorex.personal.data.store.DataManager;

/**
 * The images and colours of the items: an item's image is the file named by its number in the
 * program's images folder (NUMBER.png).
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * The item's image: read at once when waited for, else read in the background and handed to
     * the receiver (null is given meanwhile). An item without an image file gives null.
     */
    public static Image getImage(RecordItem item, boolean wait, ImageReceiver receiver) {
        File file = new File(AppContext.getImagePath() + item.getId() + ".png");
        if (!file.isFile()) {
            return null;
        }
        if (wait) {
            return read(file);
        }
        new Thread(() -> {
            Image image = read(file);
            if (image != null) {
                receiver.setImage(image);
            }
        }).start();
        return null;
    }

    private static Image read(File file) {
        try {
            return ImageIO.read(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** Shows the item's image anew: the images are read on each ask, so the window is painted again. */
    public static void refresh(DataEvent item) {
        if (MainWindow.getOwnerFrame() != null) {
            MainWindow.getOwnerFrame().repaint();
        }
    }

    /** The colour of the item's first coloured tag, or null. */
    public static Color getColor(RecordItem item) {
        Integer rgb = MainWindow.getModel().getColor(item.getId());
        return rgb == null ? null : new Color(rgb);
    }
}
