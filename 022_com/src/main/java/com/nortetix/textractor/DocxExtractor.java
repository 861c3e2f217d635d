/*
 * Turns a .docx stream into text through Apache POI's XWPFDocument and XWPFWordExtractor, trimming
 * leading and trailing whitespace; the flags argument is not read.
 */
package com.nortetix.textractor;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Text of a Word 2007 (.docx) document, one paragraph a line.
 */
public class DocxExtractor implements DocumentTextExtractor {

    @Override
    public String extract(InputStream stream, Properties flagSet) throws IOException {
        try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(stream))) {
            return extractor.getText().trim();
        }
    }
}
