package pl.normetia.top.shell;

import pl.normetia.top.shell.auth.Authenticator;

/**
 * A connection to a remote shell. Each connect method returns what the server printed up to the
 * first command prompt.
 */
public interface Shell {

    String connect(String url);

    String connect(String url, int port);

    String connect(String url, Authenticator authenticator);

    String connect(String url, int port, Authenticator authenticator);

    boolean validate();

    void disconnect();
}
