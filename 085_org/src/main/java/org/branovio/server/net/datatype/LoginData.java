package org.branovio.server.net.datatype;

/** Login request: forum user name and password, sent to the client's own server. */
public class LoginData {
    public String username;
    public String password;

    public LoginData() {
    }

    public LoginData(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
