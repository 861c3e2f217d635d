/*
 * Loads key/value texts once, while the class initialises, from /trayicon.properties at the
 * class-path root, and serves lookups through one shared instance. A failed read surfaces as an
 * UncheckedIOException during class initialisation.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.core.service;

import com.solraria.tisweb.osgi.dmm.trayicon.api.service.TrayIconPropertiesManagerService;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The tray icon's texts and sizes, read once from trayicon.properties beside these classes.
 */
public class DefaultTrayIconPropertiesManagerService implements TrayIconPropertiesManagerService {
    private static final DefaultTrayIconPropertiesManagerService INSTANCE = new DefaultTrayIconPropertiesManagerService();

    private final Properties properties = new Properties();

    private DefaultTrayIconPropertiesManagerService() {
        try (InputStream in = DefaultTrayIconPropertiesManagerService.class.getResourceAsStream("/trayicon.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static DefaultTrayIconPropertiesManagerService getInstance() {
        return INSTANCE;
    }

    @Override
    public String getGlobalProperty(String key) {
        return properties.getProperty(key);
    }

    @Override
    public int getGlobalIntegerProperty(String key) {
        // Trims before parsing, so " 12 " gives 12. A missing key throws NullPointerException, and
        // text that is not a number throws NumberFormatException.
        return Integer.parseInt(properties.getProperty(key).trim());
    }
}
