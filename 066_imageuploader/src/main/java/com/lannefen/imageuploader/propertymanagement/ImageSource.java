package com.lannefen.imageuploader.propertymanagement;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

/** Where a watermark image comes from: the "ImageUrl" of the watermark settings. */
public class ImageSource {

    private final String address;

    public ImageSource(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /** Reads "ImageUrl=..." from "name=value;name=value" settings; null when it is not there. */
    public static ImageSource fromProperties(String properties) {
        if (properties == null)
            return null;
        for (String pair : properties.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase("ImageUrl"))
                return new ImageSource(pair.substring(eq + 1).trim());
        }
        return null;
    }

    public static boolean isUsable(ImageSource source) {
        return source != null && source.address != null && source.address.length() > 0;
    }

    /**
     * Reads the image at the address, relative to the base URL when one is given, else the
     * source's own address. Returns null when it can't be read.
     */
    public static BufferedImage loadImage(String address, URL base, ImageSource source) {
        String where = address != null && address.length() > 0 ? address : (isUsable(source) ? source.address : null);
        if (where == null)
            return null;
        try {
            if (base != null)
                return ImageIO.read(new URL(base, where));
            return where.indexOf("://") > 0 ? ImageIO.read(new URL(where)) : ImageIO.read(new File(where));
        } catch (Exception e) {
            return null;
        }
    }
}
