/*
 * Reads the text of a Pages document from its index.xml, kept either in a bundle directory or
 * inside a zipped bundle, plain or gzip-compressed. The same helpers that locate, unpack and
 * SAX-parse that file also serve NumbersExtractor. Every character run of the XML is kept, and the
 * end of each sf:p element adds a '\r', so paragraphs come out one per line.
 */
package com.nortetix.textractor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Text of a Pages document: the bundle's index.xml (or index.xml.gz), one paragraph (sf:p) a
 * line.
 */
public class PagesExtractor {

    public String extractPagesDirectoryBundle(File bundle, Properties args) throws IOException {
        try (InputStream index = openIndex(bundle)) {
            return read(index);
        }
    }

    public String extractZippedDocument(InputStream zipped, Properties args) throws IOException {
        return read(openZippedIndex(zipped));
    }

    private String read(InputStream index) throws IOException {
        StringBuilder text = new StringBuilder();
        parse(index, new DefaultHandler() {
            @Override
            public void characters(char[] ch, int start, int length) {
                // SAX may deliver one text run in several calls; appending them in order rebuilds
                // it.
                text.append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                // Example: <sf:p>First</sf:p><sf:p>Second</sf:p> builds "First\rSecond\r", and the
                // trim at return drops the last '\r', giving "First\rSecond".
                if (qName.equals("sf:p")) text.append('\r');
            }
        });
        return text.toString().trim();
    }

    /** The index.xml of an iWork bundle directory, unpacked when it is stored as index.xml.gz. */
    static InputStream openIndex(File bundle) throws IOException {
        File plain = new File(bundle, "index.xml");
        // A plain index.xml wins when both forms exist.
        if (plain.isFile()) return new FileInputStream(plain);
        File packed = new File(bundle, "index.xml.gz");
        if (packed.isFile()) return new GZIPInputStream(new FileInputStream(packed));
        throw new FileNotFoundException("no index.xml in " + bundle);
    }

    /** The index.xml entry of a zipped iWork bundle, positioned to be read. */
    static InputStream openZippedIndex(InputStream zipped) throws IOException {
        ZipInputStream zip = new ZipInputStream(zipped);
        // Entries are scanned in archive order, and the first index.xml or index.xml.gz is used,
        // whether at top level or inside a folder such as memo.pages/.
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            String name = entry.getName();
            // The ZipInputStream itself is returned, positioned at that entry, so reading stops at
            // the entry's end.
            if (name.equals("index.xml") || name.endsWith("/index.xml")) return zip;
            if (name.equals("index.xml.gz") || name.endsWith("/index.xml.gz")) return new GZIPInputStream(zip);
        }
        throw new FileNotFoundException("no index.xml in the zipped document");
    }

    static void parse(InputStream index, DefaultHandler handler) throws IOException {
        try {
            // A default SAXParserFactory is not namespace-aware, so handlers see prefixed qNames
            // such as sf:p exactly as written.
            SAXParserFactory.newInstance().newSAXParser().parse(index, handler);
        } catch (SAXException | javax.xml.parsers.ParserConfigurationException e) {
            // Parser errors become IOException, the one checked exception that callers already
            // handle.
            throw new IOException("unreadable index.xml: " + e.getMessage(), e);
        }
    }
}
