package com.lannefen.imageuploader.codecs.image;

public class WriteOptions {
}
