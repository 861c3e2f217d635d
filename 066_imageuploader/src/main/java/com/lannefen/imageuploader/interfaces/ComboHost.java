package com.lannefen.imageuploader.interfaces;

/** A control that shows and chooses a folder path: the path combo or the folder tree. */
public interface ComboHost {
}
