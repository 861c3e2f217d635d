package com.lannefen.imageuploader.tools;

import java.awt.Dimension;

/** What a thumbnail decoder is asked for and what it reports back about the source image. */
public class CodecParams {

    public int quality;
    public boolean createGoodVersion;
    public Dimension imageSize = new Dimension(0, 0);
    public long imageType;
    public long sourceWidth;
    public long sourceHeight;
    public long exifValue;
}
