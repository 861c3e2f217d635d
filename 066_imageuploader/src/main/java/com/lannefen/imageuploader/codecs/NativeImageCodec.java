package com.lannefen.imageuploader.codecs;

public class NativeImageCodec {
}
