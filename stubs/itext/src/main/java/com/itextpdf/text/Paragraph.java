// Stand-in for iText 5 (not to be used here): only the members this project calls, handed on to OpenPDF.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph {
    public Paragraph(String text, Font font) {
        super(text, font);
    }
}
