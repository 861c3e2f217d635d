package com.lannefen.imageuploader.windows.foldertree;

public class FolderTreeModel {
}
