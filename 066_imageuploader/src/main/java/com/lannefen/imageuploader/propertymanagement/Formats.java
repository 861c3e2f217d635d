package com.lannefen.imageuploader.propertymanagement;

public class Formats {
}
