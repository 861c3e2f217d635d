/*
 * Carries what a login returns: the user, their entity dimensions, two auto-logout values typed as
 * Object, and a grant token. The class has getters only, so a plainly constructed instance reads
 * null from each of them.
 */
package com.alrito.contracts.common.dtos;

public class LoginResult {
    private DTOUser userInfo;
    private EntityDimensionsDTO dimensions;
    private Object autoLogoutTime;
    private Object autoLogoutRememberMe;
    private String grantToken;

    public DTOUser getUserInfo() {
        return userInfo;
    }

    public EntityDimensionsDTO getDimensions() {
        return dimensions;
    }

    public Object getAutoLogoutTime() {
        return autoLogoutTime;
    }

    public Object getAutoLogoutRememberMe() {
        return autoLogoutRememberMe;
    }

    public String getGrantToken() {
        return grantToken;
    }
}
