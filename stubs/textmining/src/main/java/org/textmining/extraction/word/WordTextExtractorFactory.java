// Stand-in for the textmining Word extractor factory (not served): only the members this project
// calls; POI's Word 97-2003 reader does the work.
package org.textmining.extraction.word;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hwpf.extractor.WordExtractor;

public class WordTextExtractorFactory {

    public TextExtractor textExtractor(InputStream in) throws IOException {
        WordExtractor extractor = new WordExtractor(in);
        return extractor::getText;
    }

    public interface TextExtractor {
        String getText() throws IOException;
    }
}
