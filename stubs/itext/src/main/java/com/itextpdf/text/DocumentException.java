// Stand-in for iText 5 (not to be used here): only the members this project calls, handed on to OpenPDF.
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
