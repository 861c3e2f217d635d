package com.lannefen.imageuploader.upload;

public class Thumbnail {
}
