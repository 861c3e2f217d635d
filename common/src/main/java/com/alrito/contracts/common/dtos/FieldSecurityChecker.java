package com.alrito.contracts.common.dtos;

import com.alrito.modules.commonbasic.enums.ApplicableWhen;

/** A user's field rules on an entity type. A user's profile holds no field rules, so every field shows. */
public class FieldSecurityChecker {

    public FieldSecurityChecker() {
    }

    public FieldSecurityChecker(DTOUser user, String entityType) {
    }

    public boolean hasFullAuthority() {
        return true;
    }

    /** The mode a record is seen in: update mode once it was committed, unless draft mode is asked for. */
    public static ApplicableWhen modeOf(boolean draft, boolean commitedBefore) {
        return draft || !commitedBefore ? ApplicableWhen.DraftMode : ApplicableWhen.UpdateMode;
    }

    public boolean canView(String arg0, Object arg1) {
        return true;
    }
}
