/*
 * Moves theme colors between the ThemeColor groups and JSON files. Loading reads a file as UTF-8
 * text into a JSONObject, and applySettings walks every ThemeColor and sets the group's color from
 * each settings key found in it. Saving walks the same enum the other way and writes each group's
 * present color under its key. A file that cannot be read or parsed is printed and changes no
 * group.
 */
package org.branovio._0._1._2._0;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Optional;

import org.branovio._0._1.ClientStyle;

public class ColorSettings {

    /**
     * The existence check and the read use different paths, each built from a system property plus
     * a stored suffix. The read happens only when the checked file is there.
     */
    public static void loadUserSettings() {
        File accountFile = new File(System.getProperty(STRINGS[2]) + STRINGS[0]);
        if (accountFile.exists()) {
            try {
                String settings = new String(Files.readAllBytes(Paths.get(System.getProperty(STRINGS[1]) + STRINGS[3])), StandardCharsets.UTF_8);
                ColorSettings.applySettings(new org.json.JSONObject(settings));
            } catch (org.json.JSONException | IOException f) {
                f.printStackTrace();
            }

        }
    }

    /**
     * Does nothing unless ClientStyle.DEFAULT_THEME yields a file that exists.
     */
    public static void loadDefaultSettings() {
        ClientStyle.DEFAULT_THEME.getFile()
                .filter(File::exists)
                .ifPresent(ColorSettings::loadFromFile);
    }

    private static void loadFromFile(File file) {
        try {
            String settings = new String(Files.readAllBytes(Paths.get(file.toURI())), StandardCharsets.UTF_8);
            ColorSettings.applySettings(new org.json.JSONObject(settings));
        } catch (org.json.JSONException | IOException f) {
            f.printStackTrace();
        }
    }

    /**
     * Keys absent from the object leave their group untouched, so a partial file overrides only
     * the colors it names.
     */
    public static void applySettings(org.json.JSONObject customSettings) {
        for (ThemeColor colorElement : ThemeColor.values()) {
            colorElement.getColorGroup().ifPresent(group -> applyGroupText(customSettings, group));
        }
    }

    private static void applyGroupText(org.json.JSONObject customSettings, org.branovio._0._2._0._0._1.ColorGroup group) {
        group.getSettingsKey()
                .ifPresent(cs -> applyText(customSettings, group, cs));
    }

    private static void applyText(org.json.JSONObject customSettings, org.branovio._0._2._0._0._1.ColorGroup group, String cs) {
        try {
            if (customSettings.has(cs)) {
                // ColorParser turns an empty string into white, so an empty value resets the group
                // rather than skipping it.
                group.setColor(Optional.ofNullable(org.branovio._0._1._2._1.ColorParser.parse(customSettings.getString(cs))));
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups without a present color are not written, so on the next load they keep whatever color
     * they hold.
     */
    public static void saveSettings() {
        try {
            org.json.JSONObject customSettings = new org.json.JSONObject();
            for (ThemeColor colorElement : ThemeColor.values()) {
                colorElement.getColorGroup().ifPresent(group -> applyGroupColors(customSettings, group));
            }
            FileOutputStream file = new FileOutputStream(System.getProperty(STRINGS[5]) + STRINGS[4]);
            BufferedWriter b = new BufferedWriter(new OutputStreamWriter(file));
            b.write(customSettings.toString());
            b.flush();
            b.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void applyGroupColors(org.json.JSONObject customSettings, org.branovio._0._2._0._0._1.ColorGroup colorGroup) {
        colorGroup.getColor()
                .ifPresent(color -> setColor(customSettings, colorGroup, color));
    }

    /**
     * Each channel goes into the stored format as an int. Groups without a settings key all share
     * one fallback key, so a later one replaces an earlier one.
     */
    private static void setColor(org.json.JSONObject customSettings, org.branovio._0._2._0._0._1.ColorGroup colorGroup, Color color) {
        try {
            customSettings.put(
                    colorGroup.getSettingsKey().orElse(STRINGS[6]),
                    String.format(STRINGS[7],
                            color.getRed(),
                            color.getGreen(),
                            color.getBlue()));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    // Literals are stored XOR-obfuscated and decoded when the class loads
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles every five characters by position: index 7 gives 7 % 5 = 2, so it is
            // XORed with 66.
            switch (i % 5) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Indexes 0 to 3 build the load paths, 4 and 5 the save path, 6 the fallback key and 7 the
     * color format.
     */
    private static final String[] STRINGS = new String[]{
            decode("QRRV>"),
            decode("QRW{MP"),
            decode("IVKY_P"),
            decode("QRSLBE_CB"),
            decode("QRXWJE\\CB"),
            decode("IREn\\_@"),
            decode("IBXU"),
            decode("UWWNWDr^^Yd")
    };
}
