package com.lannefen.imageuploader.codecs;

/**
 * Metadata written into a JPEG: the raw EXIF and IPTC blocks (null for none) and the JFIF
 * resolution ("0" densities leave the written resolution alone).
 */
public class JpegMetadataSettings {

    public byte[] exifData;
    public byte[] iptcData;
    public String resolutionUnits = "1";
    public String xDensity = "0";
    public String yDensity = "0";
}
