package com.lannefen.imageuploader;

public class ImageCollection {
}
