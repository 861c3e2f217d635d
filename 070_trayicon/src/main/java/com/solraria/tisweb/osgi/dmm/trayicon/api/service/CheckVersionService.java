/*
 * A single-method source of a version string; Activator supplies the client's getVersion as one.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.service;

public interface CheckVersionService {

    String getVersion();
}
