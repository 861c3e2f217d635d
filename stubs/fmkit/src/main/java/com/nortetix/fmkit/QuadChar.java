// Stand-in for the database editor's plug-in host kit (not served): only the members this project calls.
package com.nortetix.fmkit;

import java.util.Locale;

/** A four-character code: a plug-in's id, or a container's data type. */
public class QuadChar {
    public static final QuadChar ImageJPEG = new QuadChar("JPEG");
    public static final QuadChar ImageGIF = new QuadChar("GIFf");
    public static final QuadChar ImagePNG = new QuadChar("PNGf");
    public static final QuadChar ImageTIFF = new QuadChar("TIFF");
    public static final QuadChar ImageBMP = new QuadChar("BMPf");
    public static final QuadChar File = new QuadChar("FILE");

    private final String code;

    public QuadChar(String code) {
        if (code.length() != 4) throw new IllegalArgumentException("not four characters: " + code);
        this.code = code;
    }

    /** The data type the host gives a file of this name. */
    public static QuadChar forFilename(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return ImageJPEG;
        if (n.endsWith(".gif")) return ImageGIF;
        if (n.endsWith(".png")) return ImagePNG;
        if (n.endsWith(".tif") || n.endsWith(".tiff")) return ImageTIFF;
        if (n.endsWith(".bmp")) return ImageBMP;
        return File;
    }

    public boolean isImage() {
        return this != File;
    }

    @Override
    public String toString() {
        return code;
    }
}
