package com.lannefen.imageuploader.interfaces;

public interface ThumbListView {
}
