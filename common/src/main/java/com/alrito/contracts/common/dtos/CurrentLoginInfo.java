/*
 * Snapshot of a session's login state, made by one of two factories. notLoggedIn gives an object
 * with every field unset and loggedIn false. loggedIn copies the user and dimensions from a
 * LoginResult and takes the other values from its arguments. No setters exist, so the state is
 * fixed once a factory returns.
 */
package com.alrito.contracts.common.dtos;

import java.util.List;

public class CurrentLoginInfo {
    private boolean loggedIn;
    private DTOUser userInfo;
    private EntityDimensionsDTO dimensions;
    private String passwordHash;
    private SettingsDTO defaultSettings;
    private Object extraInfo;
    private List<String> guiActions;
    private Object autoLogoutTime;
    private Object autoLogoutRememberMe;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public DTOUser getUserInfo() {
        return userInfo;
    }

    public EntityDimensionsDTO getDimensions() {
        return dimensions;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public SettingsDTO getDefaultSettings() {
        return defaultSettings;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public List<String> getGuiActions() {
        return guiActions;
    }

    public Object getAutoLogoutTime() {
        return autoLogoutTime;
    }

    public Object getAutoLogoutRememberMe() {
        return autoLogoutRememberMe;
    }

    public static CurrentLoginInfo notLoggedIn() {
        return new CurrentLoginInfo();
    }

    /** The session of the result's user; one the back-end gave no user is not logged in. */
    public static CurrentLoginInfo loggedIn(LoginResult result, String passwordHash, SettingsDTO defaultSettings,
            Object extraInfo, List<String> guiActions, Object autoLogoutTime, Object autoLogoutRememberMe) {
        CurrentLoginInfo info = new CurrentLoginInfo();
        // A null result is accepted: the user and dimensions then stay null.
        info.userInfo = result == null ? null : result.getUserInfo();
        // The flag follows the user alone, so a result with dimensions but no user still counts as
        // not logged in.
        info.loggedIn = info.userInfo != null;
        info.dimensions = result == null ? null : result.getDimensions();
        // The remaining values are stored as given, with no null checks. guiActions keeps the
        // caller's list object, so later changes to that list show here.
        info.passwordHash = passwordHash;
        info.defaultSettings = defaultSettings;
        info.extraInfo = extraInfo;
        info.guiActions = guiActions;
        info.autoLogoutTime = autoLogoutTime;
        info.autoLogoutRememberMe = autoLogoutRememberMe;
        return info;
    }
}
