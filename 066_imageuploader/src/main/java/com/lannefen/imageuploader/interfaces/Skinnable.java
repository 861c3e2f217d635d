package com.lannefen.imageuploader.interfaces;

/** Something drawn with a skin: a picture button, a watermark. */
public interface Skinnable {
}
