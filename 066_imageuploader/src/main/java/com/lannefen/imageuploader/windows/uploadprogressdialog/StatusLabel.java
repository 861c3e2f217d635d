package com.lannefen.imageuploader.windows.uploadprogressdialog;

public class StatusLabel {
}
