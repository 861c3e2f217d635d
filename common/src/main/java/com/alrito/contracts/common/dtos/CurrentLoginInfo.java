package com.alrito.contracts.common.dtos;

import java.util.List;

public class CurrentLoginInfo {
    private EntityDimensionsDTO userInfo;

    public EntityDimensionsDTO getUserInfo() {
        return userInfo;
    }

    public static CurrentLoginInfo notLoggedIn() {
        return null;
    }

    public static CurrentLoginInfo loggedIn(LoginResult arg0, Object arg1, Object arg2, Object arg3, List<String> arg4, Object arg5, Object arg6) {
        return null;
    }
}
