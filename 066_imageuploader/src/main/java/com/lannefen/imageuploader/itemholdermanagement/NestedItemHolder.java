package com.lannefen.imageuploader.itemholdermanagement;

public class NestedItemHolder {
}
