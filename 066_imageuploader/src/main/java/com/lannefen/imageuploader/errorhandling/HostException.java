package com.lannefen.imageuploader.errorhandling;

public class HostException extends Exception {
    static final long serialVersionUID = 1L;
}
