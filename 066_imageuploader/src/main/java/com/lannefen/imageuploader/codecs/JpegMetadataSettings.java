package com.lannefen.imageuploader.codecs;

public class JpegMetadataSettings {
}
