/*
 * Checked exception for an aborted operation. Its integer code picks which stage the text names;
 * code 0 and any unlisted code give the plain "Operation aborted". getMessage is not overridden,
 * so the text comes only from toString.
 */
package com.lannefen.imageuploader.errorhandling;

public final class OperationAbortedException extends Exception {
    static final long serialVersionUID = 1L;
    private int code;

    public OperationAbortedException(int code) {
        this.code = code;
    }

    public final String toString() {
        switch (this.code) {
            case 0:
                return "Operation aborted";
            case 1:
                return "Operation aborted while preparing data";
            case 2:
                return "Operation aborted while uploading";
            case 3:
                return "Operation aborted while waiting for reupload";
            default:
                return "Operation aborted";
        }
    }

    /**
     * Lets callers branch on the stage without parsing the text.
     */
    public final int getCode() {
        return this.code;
    }
}
