package com.alrito.contracts.common.dtos;

public class FieldSecurityChecker {

    public FieldSecurityChecker() {
    }

    public FieldSecurityChecker(DTOUser user, String entityType) {
    }

    public boolean hasFullAuthority() {
        return false;
    }

    public static Object modeOf(boolean arg0, boolean arg1) {
        return null;
    }
}
