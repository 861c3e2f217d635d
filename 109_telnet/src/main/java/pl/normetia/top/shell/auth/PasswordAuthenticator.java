package pl.normetia.top.shell.auth;

/**
 * A login and a password; either may be null.
 */
public class PasswordAuthenticator implements Authenticator {

    private final String login;
    private final String password;

    public PasswordAuthenticator(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
