package com.lannefen.imageuploader.errorhandling;

public class BlockedHostException extends Exception {
    static final long serialVersionUID = 1L;
}
