package org.branovio._0._1._2._1;

import java.awt.Color;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorParser {

    public static Color parse(String colorString) {
        Color parsed = Color.WHITE;

        if (colorString == null) {
            return parsed;
        }
        if (!(colorString.length() > 0)) {
            return parsed;
        }

        String regex = STRINGS[0];
        String hex = STRINGS[1];

        Matcher rgbMatcher = Pattern.compile(regex)
                .matcher(colorString);

        if (rgbMatcher.find()) {
            parsed = parseRgb(colorString);
        } else if (Pattern.compile(hex).matcher(colorString).find()) {
            parsed = parseHex(colorString);
        }

        return parsed;
    }

    private static Color parseRgb(String rgb) {
        String[] parts = rgb.substring(rgb.indexOf('(') + 1, rgb.indexOf(')'))
                .replace(" ", "")
                .split(",");

        int r = Integer.valueOf(parts[0]);
        int g = Integer.valueOf(parts[1]);
        int b = Integer.valueOf(parts[2]);

        return new Color(r, g, b);
    }

    private static Color parseHex(String hex) {
        return Color.decode(hex.replace(" ", "").toUpperCase());
    }

    // Literals are stored XOR-obfuscated and decoded when the class loads
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 21;
                    break;
                case 2:
                    key = 72;
                    break;
                case 3:
                    key = 124;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static final String[] STRINGS = new String[]{
            decode("(rdXF.$./W9\u000B"),
            decode("\u0010!p~|}wqz")
    };

}
