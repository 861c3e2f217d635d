package com.lannefen.imageuploader.windows.description;

public class FilterDocument {
}
