/*
 * Keeps the user, password and domain as mutable strings that start empty, not null, plus a stored
 * flag that starts false. Setters store what they get, null included, with no check.
 */
package com.lannefen.imageuploader.propertymanagement;

/** The credentials a user entered for the upload server, kept for the next request. */
public final class CredentialStore {

    private String user = "";
    private String password = "";
    private String domain = "";
    /**
     * False until setStored changes it.
     */
    private boolean stored;

    public String getUser() {
        return user;
    }

    public void setUser(final String value) {
        user = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String value) {
        password = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(final String value) {
        domain = value;
    }

    public boolean isStored() {
        return stored;
    }

    public void setStored(final boolean value) {
        stored = value;
    }
}
