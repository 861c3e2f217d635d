package com.lannefen.imageuploader.itemholdermanagement;

public class FileItem {
}
