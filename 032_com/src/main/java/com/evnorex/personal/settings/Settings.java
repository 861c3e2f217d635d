package com.evnorex.personal.settings;

import java.awt.Color;
import java.awt.SystemColor;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.evnorex.common.theme.ThemePalette;

/**
 * The look of the entries: font, text and background colours and language. Kept as the style
 * sheet that the entries are shown with, so its text serves both as the settings file and as the
 * style of the preview.
 */
public class Settings {
    public String fontName = "Dialog";
    public Color firstColor = Color.BLACK;
    public Color secondColor = Color.WHITE;
    public String localeCode = "en";
    /** Whether item lists show when each item was last opened (else how often, as a bar). */
    public boolean showHistoryDates;
    /** The language chosen for the next start. */
    public String language;
    /** How often the window refreshes, in milliseconds. */
    public int refreshInterval = 5000;
    /** The views' scales, spacing and line width, and the depths the tree shows. */
    public double minScale = 0.5;
    public double maxScale = 2.0;
    public double spacing = 1.0;
    public double lineWidth = 0.1;
    public int maxDepth = 10;
    public int minDepth = 3;
    /** The proxy that connections go through, when useProxy; with proxyAuth its user, password and domain. */
    public boolean useProxy;
    public boolean proxyAuth;
    public String proxyHost = "";
    public String proxyPort = "";
    public String proxyUser = "";
    public String proxyDomain = "";
    private String proxyPassword = "";

    /** Reads the settings file at path; a missing or unreadable file leaves the defaults. */
    public Settings(String path) {
        String css;
        try {
            css = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return;
        }
        fontName = value(css, "font-family: \"([^\"]*)\"", fontName);
        firstColor = Color.decode(value(css, "[^-]color: (#\\p{XDigit}{6})", "#000000"));
        secondColor = Color.decode(value(css, "background-color: (#\\p{XDigit}{6})", "#ffffff"));
        localeCode = value(css, ":lang\\(([\\w-]+)\\)", localeCode);
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    /** The colours of the settings: their background and text, and the system's highlight. */
    public ThemePalette getPalette() {
        return new ThemePalette(secondColor, firstColor, SystemColor.textHighlight);
    }

    private static String value(String css, String regex, String otherwise) {
        Matcher m = Pattern.compile(regex).matcher(css);
        return m.find() ? m.group(1) : otherwise;
    }

    private static String hex(Color c) {
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }

    @Override
    public String toString() {
        return "body:lang(" + localeCode + ") { font-family: \"" + fontName + "\"; color: " + hex(firstColor)
                + "; background-color: " + hex(secondColor) + "; }\n";
    }
}
