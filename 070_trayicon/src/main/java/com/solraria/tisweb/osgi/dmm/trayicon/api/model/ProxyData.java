/*
 * Carries one proxy configuration: four mode flags plus host, port, login, password and url
 * strings. Instances come from builder(), whose setters fill builder fields that build() copies
 * into a new ProxyData. Lombok getters and setters then let callers read or change any value
 * afterwards.
 */
package com.solraria.tisweb.osgi.dmm.trayicon.api.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Package-private, so code outside this package can only create instances through builder(); the
 * argument order must match the call in build().
 */
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
@Setter
public class ProxyData {

    /**
     * Each mode flag is stored exactly as given, and the port is kept as a String rather than
     * parsed.
     */
    private boolean noProxy;
    private boolean systemProxy;
    private boolean manualProxy;
    private boolean automaticProxy;
    private String host;
    private String port;
    private String login;
    private String password;
    private String url;

    public static ProxyDataBuilder builder() {
        return new ProxyDataBuilder();
    }

    /**
     * Builder fields start as false and null, so any setter left uncalled yields false or null in
     * the built ProxyData.
     */
    public static class ProxyDataBuilder {
        private boolean noProxy;
        private boolean systemProxy;
        private boolean manualProxy;
        private boolean automaticProxy;
        private String host;
        private String port;
        private String login;
        private String password;
        private String url;

        ProxyDataBuilder() {
        }

        public ProxyDataBuilder noProxy(boolean noProxy) {
            this.noProxy = noProxy;
            return this;
        }

        public ProxyDataBuilder systemProxy(boolean systemProxy) {
            this.systemProxy = systemProxy;
            return this;
        }

        public ProxyDataBuilder manualProxy(boolean manualProxy) {
            this.manualProxy = manualProxy;
            return this;
        }

        public ProxyDataBuilder automaticProxy(boolean automaticProxy) {
            this.automaticProxy = automaticProxy;
            return this;
        }

        public ProxyDataBuilder host(String host) {
            this.host = host;
            return this;
        }

        public ProxyDataBuilder port(String port) {
            this.port = port;
            return this;
        }

        public ProxyDataBuilder login(String login) {
            this.login = login;
            return this;
        }

        public ProxyDataBuilder password(String password) {
            this.password = password;
            return this;
        }

        public ProxyDataBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Each call makes a new ProxyData from the current builder values, so one builder can be
         * changed and built again; for example build(), then host("h2") and build() gives two
         * objects differing only in host.
         */
        public ProxyData build() {
            return new ProxyData(noProxy, systemProxy, manualProxy, automaticProxy, host, port, login, password, url);
        }

        @Override
        public String toString() {
            return "ProxyData.ProxyDataBuilder(noProxy=" + this.noProxy + ", systemProxy=" + this.systemProxy + ", manualProxy=" + this.manualProxy + ", automaticProxy=" + this.automaticProxy + ", host=" + this.host + ", port=" + this.port + ", login=" + this.login + ", password=" + this.password + ", url=" + this.url + ")";
        }
    }
}
