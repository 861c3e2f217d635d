package org.branovio.api.utilities;

import java.awt.Point;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HeatMap {

    /**
     * Maximum entries for the matrix
     */
    private int capacity = 10;

    /**
     * Multidimensional point matrix
     */
    private int[][] points = new int[2][capacity];

    /**
     * Current size
     */
    private int size = 0;

    /**
     * File path parts, stored masked
     */
    private static final String[] strings = {
            decode("", 69, 79, 71, 17, 14),
            decode("", 69, 79, 71, 17, 14)
    };

    /**
     * Reverses the XOR masking of a stored string
     *
     * @param masked the masked string
     * @param key the repeating key
     * @return the unmasked string
     */
    private static String decode(String masked, int... key) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % key.length]);
        }
        return new String(chars).intern();
    }

    public HeatMap() {
    }

    public void addValue(Point point) {
        if (size == capacity) {
            flush();
        }

        points[0][size] = point.x;
        points[1][size] = point.y;

        size += 1;
    }

    /**
     * Appends the buffered points to the heat map file and clears the buffer
     */
    public void flush() {
        try {
            File f = new File(System.getProperty(strings[1]) + strings[0]);
            if (!f.exists()) {
                f.createNewFile();
            }

            FileWriter fw = new FileWriter(f, true);
            BufferedWriter bw = new BufferedWriter(fw);

            if (size > 0) {
                for (int idx = 0; idx < Math.min(size, capacity); idx++) {
                    String build = String.valueOf(points[0][idx]) + "" + String.valueOf(points[1][idx]);
                    fw.append(build);
                    fw.flush();
                    bw.newLine();
                    bw.flush();
                }
            }

            bw.close();
            fw.close();

            size = 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
