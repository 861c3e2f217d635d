package com.lannefen.imageuploader.windows.thumblist;

public class ThumbListModel {
}
