// Stand-in for the mainframe dataset client (not served): only the members 001's ZoweService calls.
package com.sui.mainframe.connection;

/** Where and as whom the dataset service connects: host, port, user, password, TLS checks. */
public class ZosConnectionConfig {
    final String host;
    final String port;
    final String user;
    final String password;
    final boolean rejectUnauthorized;

    private ZosConnectionConfig(Builder b) {
        host = b.host;
        port = b.port;
        user = b.user;
        password = b.password;
        rejectUnauthorized = b.rejectUnauthorized;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRejectUnauthorized() {
        return rejectUnauthorized;
    }

    public static class Builder {
        private String host;
        private String port = "443";
        private String user;
        private String password;
        private boolean rejectUnauthorized = true;

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        public Builder port(String port) {
            this.port = port;
            return this;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder rejectUnauthorized(boolean reject) {
            this.rejectUnauthorized = reject;
            return this;
        }

        public ZosConnectionConfig build() {
            return new ZosConnectionConfig(this);
        }
    }
}
