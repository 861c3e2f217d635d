package com.lannefen.imageuploader;

public class ImageUploaderWindow {
}
