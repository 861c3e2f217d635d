package com.lannefen.imageuploader.propertymanagement.paneitem;

public class PaneItemList {
}
