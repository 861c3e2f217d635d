package com.lannefen.imageuploader.windows.actiondialog;

public class ActionDialog {
}
