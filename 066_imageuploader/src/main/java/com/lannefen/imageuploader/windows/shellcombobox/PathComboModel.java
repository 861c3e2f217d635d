package com.lannefen.imageuploader.windows.shellcombobox;

public class PathComboModel {
}
