/*
 * Factory that ignores both its file and id arguments and returns a freshly constructed Document.
 */
package com.dalviren.koalaExpert.util;

import java.io.FileNotFoundException;

public class FileDocument {


    public static Document Document(java.io.File f, String id) throws FileNotFoundException {
        return new Document();
    }

    private FileDocument() {
        super();
    }
}
