package com.lannefen.imageuploader.errorhandling;

public class AccessDeniedException extends Exception {
    static final long serialVersionUID = 1L;
}
