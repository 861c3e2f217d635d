package com.lannefen.imageuploader.interfaces;

/** An event the uploader offers its listeners before it acts on it. */
public interface UploaderEvent {
}
