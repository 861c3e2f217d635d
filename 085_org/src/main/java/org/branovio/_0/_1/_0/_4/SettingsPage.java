package org.branovio._0._1._0._4;

/**
 * The page that the settings popup shows.
 */
enum SettingsPage {
    CLIENT, RANDOMS, BREAK, THEME, RESOURCE
}
