package com.lannefen.imageuploader.tools;

import java.awt.Dimension;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** Reads sizes, the EXIF orientation and named metadata values from image files. */
public final class ImageSizeUtils {

    private ImageSizeUtils() {
    }

    /** The width and height of the image in the file; 0 x 0 when it can't be read. */
    public static Dimension readOriginalSize(File file) {
        Dimension size = ImageTools.getImageSize(file);
        return size == null ? new Dimension(0, 0) : size;
    }

    /**
     * The turn, in degrees clockwise, that the EXIF orientation of a JPEG file asks for: 90, 180
     * or 270, and 0 for none or for a file without one.
     */
    public static int readOrientation(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readUnsignedShort() != 0xFFD8)
                return 0;
            while (true) {
                int marker = in.readUnsignedShort();
                int length = in.readUnsignedShort() - 2;
                if (marker == 0xFFE1) {
                    byte[] data = new byte[length];
                    in.readFully(data);
                    return toDegrees(exifOrientation(data));
                }
                if (marker == 0xFFDA || (marker & 0xFF00) != 0xFF00)
                    return 0;
                in.skipBytes(length);
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static int exifOrientation(byte[] d) {
        if (d.length < 14 || d[0] != 'E' || d[1] != 'x' || d[2] != 'i' || d[3] != 'f')
            return 0;
        int t = 6;
        boolean little = d[t] == 'I';
        int ifd = t + read(d, t + 4, 4, little);
        int count = read(d, ifd, 2, little);
        for (int i = 0; i < count; i++) {
            int entry = ifd + 2 + i * 12;
            if (entry + 12 > d.length)
                break;
            if (read(d, entry, 2, little) == 0x0112)
                return read(d, entry + 8, 2, little);
        }
        return 0;
    }

    private static int read(byte[] d, int at, int bytes, boolean little) {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            int b = d[at + (little ? bytes - 1 - i : i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    private static int toDegrees(int orientation) {
        switch (orientation) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Fills row 1 of each table with the metadata values named in its row 0 (an element or
     * attribute of the image's metadata trees; "" when the image has none of that name). Returns
     * false when the stream is not a readable image. The stream is closed.
     */
    public static boolean parseFileParams(InputStream stream, String[][] names1, String[][] names2) {
        HashMap<String, String> values = new HashMap<String, String>();
        try (ImageInputStream in = ImageIO.createImageInputStream(stream)) {
            Iterator readers = in == null ? null : ImageIO.getImageReaders(in);
            if (readers == null || !readers.hasNext())
                return false;
            ImageReader reader = (ImageReader) readers.next();
            try {
                reader.setInput(in);
                IIOMetadata metadata = reader.getImageMetadata(0);
                if (metadata != null)
                    for (String format : metadata.getMetadataFormatNames())
                        collect(metadata.getAsTree(format), values);
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            return false;
        } finally {
            ImageTools.closeStream(stream);
        }
        fill(names1, values);
        fill(names2, values);
        return true;
    }

    private static void collect(Node node, HashMap<String, String> values) {
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            values.putIfAbsent(attribute.getNodeName().toLowerCase(), attribute.getNodeValue());
            if (attributes.getLength() == 1)
                values.putIfAbsent(node.getNodeName().toLowerCase(), attribute.getNodeValue());
        }
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
            collect(child, values);
    }

    private static void fill(String[][] table, HashMap<String, String> values) {
        if (table == null)
            return;
        for (int i = 0; i < table[0].length; i++) {
            String value = values.get(table[0][i].trim().toLowerCase());
            table[1][i] = value == null ? "" : value;
        }
    }
}
