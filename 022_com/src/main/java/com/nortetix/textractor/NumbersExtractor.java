/*
 * Reads the cell values of a Numbers document, either from a bundle directory or from a zipped
 * stream. It opens the document's index.xml with PagesExtractor's helpers and SAX-parses it. Each
 * sf:ct element contributes its sfa:s attribute and each sf:n its sf:v, in document order, joined
 * by tabs. Other elements and all text content are ignored, and args is not read.
 */
package com.nortetix.textractor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Cell values of a Numbers document's index.xml: text cells (sf:ct's sfa:s) and numbers (sf:n's
 * sf:v), separated by tabs.
 */
public class NumbersExtractor {

    public String extractNumbersDirectoryBundle(File bundle, Properties args) throws IOException {
        // The directory form closes the index stream itself once parsing ends.
        try (InputStream index = PagesExtractor.openIndex(bundle)) {
            return read(index);
        }
    }

    public String extractZippedDocument(InputStream zipped, Properties args) throws IOException {
        return read(PagesExtractor.openZippedIndex(zipped));
    }

    private String read(InputStream index) throws IOException {
        StringBuilder text = new StringBuilder();
        PagesExtractor.parse(index, new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                // Matching is on the prefixed name as written, so <sf:ct sfa:s='Total'/><sf:n
                // sf:v='42'/> gives "Total\t42". An element lacking its attribute adds nothing.
                String value = qName.equals("sf:ct") ? attributes.getValue("sfa:s")
                        : qName.equals("sf:n") ? attributes.getValue("sf:v") : null;
                if (value != null) {
                    // A tab goes only between values, never before the first.
                    if (text.length() > 0) text.append('\t');
                    text.append(value);
                }
            }
        });
        return text.toString();
    }
}
