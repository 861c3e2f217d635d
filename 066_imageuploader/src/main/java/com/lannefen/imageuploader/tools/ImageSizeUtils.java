package com.lannefen.imageuploader.tools;

public class ImageSizeUtils {
}
