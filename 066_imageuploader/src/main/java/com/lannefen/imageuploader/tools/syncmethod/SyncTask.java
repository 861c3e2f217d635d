package com.lannefen.imageuploader.tools.syncmethod;

public class SyncTask {
}
