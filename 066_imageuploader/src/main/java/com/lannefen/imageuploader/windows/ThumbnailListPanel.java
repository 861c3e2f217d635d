package com.lannefen.imageuploader.windows;

public class ThumbnailListPanel {
}
