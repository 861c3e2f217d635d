// Stand-in for iText 5 (not to be used here): only the members this project calls, handed on to OpenPDF.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class PageSize {
    public static final Rectangle A2 = com.lowagie.text.PageSize.A2;
}
