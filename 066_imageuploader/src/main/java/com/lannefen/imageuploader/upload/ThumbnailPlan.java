package com.lannefen.imageuploader.upload;

import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.codecs.image.ImageFileWriter;
import com.lannefen.imageuploader.codecs.image.WriteOptions;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.CodecParams;
import com.lannefen.imageuploader.tools.ImageTools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * The thumbnails to send with one item: one per enabled thumbnail setting (indexes 1 to 3),
 * scaled to that setting's maximum width and height and written as JPEG, turned like the item.
 */
public final class ThumbnailPlan {

    /** The thumbnail settings an upload can carry. */
    public static final int MAX_THUMBNAILS = 3;

    private final ItemHolder item;

    private final ArrayList<Thumbnail> thumbnails = new ArrayList<Thumbnail>();

    private UploadEventSource context;

    public ThumbnailPlan(ItemHolder item) {
        this.item = item;
        PropertySet settings = item.getSettings();
        for (int index = 1; index <= MAX_THUMBNAILS; index++) {
            if (settings.isThumbnailEnabled(index))
                thumbnails.add(make(settings, index));
        }
    }

    private Thumbnail make(PropertySet settings, int index) {
        Dimension limit = new Dimension(Math.max(1, settings.getMaxWidth(index)), Math.max(1, settings.getMaxHeight(index)));
        BufferedImage image = ImageTools.loadThumbnail(item.getFile(), 1, limit, Color.WHITE, item.getRotation(), true, new CodecParams());
        if (image == null)
            return new Thumbnail(index, 0, false, null, null);
        WriteOptions options = new WriteOptions();
        options.quality = settings.getResizeQuality() > 0 ? settings.getResizeQuality() : options.quality;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean written = ImageFileWriter.writeJpeg(image, options, null, out);
        return new Thumbnail(index, 0, written, written ? out.toByteArray() : null, new Dimension(image.getWidth(), image.getHeight()));
    }

    /** The source that reports progress of the upload the plan belongs to. */
    public void setContext(UploadEventSource value) {
        context = value;
    }

    public int getCount() {
        return thumbnails.size();
    }

    public Thumbnail get(int index) {
        return thumbnails.get(index);
    }

    /** The original file of the item, sent as it is. */
    public File getSourceFile() {
        return item.getFile();
    }
}
