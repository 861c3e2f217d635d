/*
 * Holds one raw Vector, myDocumentFlow, as a public field; Email extends it and FileDocument
 * creates it.
 */
package com.dalviren.koalaExpert.util;

import java.util.Vector;

class Document {
    public Vector myDocumentFlow;
}
