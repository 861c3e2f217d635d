/*
 * Names six proxy settings, each bound to one fixed dotted key string that the Lombok-generated
 * getPattern() returns unchanged.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.enums;

import lombok.Getter;

public enum ConfigPropertyPattern {
    PROXY_TYPE("http.proxyType"),
    PROXY_HOST("http.proxyHost"),
    PROXY_PORT("http.proxyPort"),
    PROXY_USER("http.proxyUser"),
    PROXY_PASSWORD("http.proxyPassword"),
    PROXY_CONFIG_URL("http.configUrl");

    @Getter
    private final String pattern;

    ConfigPropertyPattern(String pattern) {
        this.pattern = pattern;
    }
}
