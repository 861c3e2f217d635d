/*
 * Looks up configured texts, and texts parsed as whole numbers, by key.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.service;

public interface TrayIconPropertiesManagerService {

    String getGlobalProperty(String key);

    int getGlobalIntegerProperty(String key);
}
