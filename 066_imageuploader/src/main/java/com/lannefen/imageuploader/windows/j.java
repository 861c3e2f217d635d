package com.lannefen.imageuploader.windows;

public interface j {
}
