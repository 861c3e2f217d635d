package com.lannefen.imageuploader;

public class ItemBase {
}
