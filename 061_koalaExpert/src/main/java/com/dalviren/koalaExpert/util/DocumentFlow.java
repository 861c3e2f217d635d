/*
 * Links one DocumentManager to one Document through two public fields, with no behaviour.
 */
package com.dalviren.koalaExpert.util;

class DocumentFlow {
    public DocumentManager myDocumentManager;
    public Document myDocument;
}
