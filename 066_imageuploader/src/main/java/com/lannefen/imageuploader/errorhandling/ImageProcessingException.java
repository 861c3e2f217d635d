/*
 * Checked exception that holds an integer error code, plus optional detail text and an exception
 * class. The message callers see comes from the code alone. Both toString and getMessage return
 * the same text, so the detail appears only for codes 2 and 11 and the class only for code 2.
 * Codes outside 1 to 14 give the generic message.
 */
package com.lannefen.imageuploader.errorhandling;

public final class ImageProcessingException extends Exception {
    static final long serialVersionUID = 1L;
    /**
     * Starts at -1, which no case matches, so it falls through to the default message.
     */
    protected int code = -1;
    protected String detail = "";
    /**
     * Read only by the code 2 message. It stays null when the one-argument constructor is used.
     */
    protected Class exceptionClass = null;

    public ImageProcessingException(int code) {
        this.code = code;
    }

    public ImageProcessingException(int code, String description, Class exceptionClass) {
        this.code = code;
        this.detail = description;
        this.exceptionClass = exceptionClass;
    }

    public final String toString() {
        switch (this.code) {
            case 1:
                return "The file format is not supported";
            case 2:
                // For example, code 2 with detail "x" and no class reads "...with the message: x;
                // and the exception class is null".
                return "Unspecified error occured with the message: " + this.detail + "; and the exception class is " + this.exceptionClass;
            case 3:
                return "Image waiting timeout has expired";
            case 4:
                return "Image thread waiting timeout has expired";
            case 5:
                return "The result image is null";
            case 6:
                return "No class definition found";
            case 7:
                return "Memory problem occured";
            case 8:
                return "The reading threadis dead";
            case 9:
                return "Color format is not supported";
            case 10:
                return "Problem occured while reading file";
            case 11:
                return "The file " + this.detail + " was not found";
            case 12:
                return "No exif data in such format";
            case 13:
                return "No exif data found";
            case 14:
                return "No system icon found";
            default:
                return "Some unspecified error occured";
        }
    }

    public final String getMessage() {
        // Callers that log getMessage get the same code-based text as toString.
        return this.toString();
    }
}
