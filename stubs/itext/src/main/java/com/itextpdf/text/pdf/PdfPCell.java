// Stand-in for iText 5 (not to be used here): only the members this project calls, handed on to OpenPDF.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Paragraph;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {
    public PdfPCell(Paragraph paragraph) {
        super(paragraph);
    }
}
