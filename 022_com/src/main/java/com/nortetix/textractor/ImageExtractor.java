/*
 * Reads image metadata with the metadata-extractor library and renders every tag of every metadata
 * directory as one line of text, joined by newlines. A plain stream is wrapped in a buffer first,
 * the stream is closed once reading ends, and an ImageProcessingException is rethrown as an
 * unchecked RuntimeException.
 */
package com.nortetix.textractor;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.Tag;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ImageExtractor implements DocumentTextExtractor {

    @Override
    public String extract(InputStream stream, Properties flagSet) throws IOException {
        BufferedInputStream bufferedInputStream = stream instanceof BufferedInputStream ? (BufferedInputStream) stream : new BufferedInputStream(stream);
        StringBuilder sb = null;
        try {
            Metadata metadata = ImageMetadataReader.readMetadata(bufferedInputStream);

            sb = new StringBuilder();
            for (Directory directory : metadata.getDirectories()) {
                for (Tag tag : directory.getTags()) {
                    // A newline goes before each tag except the first, so the text has no trailing
                    // newline and stays empty when there are no tags.
                    if (sb.length()>0) sb.append("\n");
                    sb.append(tag.toString());
                }

            }
        } catch (ImageProcessingException e) {
            throw new RuntimeException(e);
        } finally {
            bufferedInputStream.close();
        }
        return sb.toString();
    }
}
