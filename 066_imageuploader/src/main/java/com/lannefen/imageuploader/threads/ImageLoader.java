package com.lannefen.imageuploader.threads;

public class ImageLoader {
}
