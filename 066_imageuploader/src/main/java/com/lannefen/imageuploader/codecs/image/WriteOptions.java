package com.lannefen.imageuploader.codecs.image;

import com.lannefen.imageuploader.propertymanagement.WatermarkProperties;

import java.awt.Color;

/** How an image is written: JPEG quality, the colour behind transparent parts, a watermark. */
public class WriteOptions {

    public int quality = 85;
    public Color backgroundColor;
    public WatermarkProperties watermark;
    public boolean writeExif = true;
    public boolean writeIptc = true;
}
