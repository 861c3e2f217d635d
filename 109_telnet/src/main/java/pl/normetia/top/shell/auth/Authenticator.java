package pl.normetia.top.shell.auth;

/**
 * Credentials a shell hands to the server when it asks for them.
 */
public interface Authenticator {
}
