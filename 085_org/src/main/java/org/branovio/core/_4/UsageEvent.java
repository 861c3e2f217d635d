package org.branovio.core._4;

/**
 * The client's usage events: the login, a script's start and the client's end.
 */
public enum UsageEvent {
    LOGIN_EVENT, START_SCRIPT_EVENT, QUIT_EVENT
}
