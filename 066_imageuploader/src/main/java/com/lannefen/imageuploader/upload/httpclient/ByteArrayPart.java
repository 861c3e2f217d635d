package com.lannefen.imageuploader.upload.httpclient;

public class ByteArrayPart {
}
