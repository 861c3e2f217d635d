package com.alrito.common.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;

public class InvItemRefEncoder {

    public static boolean hasTheProperty(EntityReferenceData arg0, String arg1) {
        return false;
    }

    public static Boolean canReceiptProperty(EntityReferenceData arg0, String arg1) {
        return null;
    }

    public static Boolean canIssueProperty(EntityReferenceData arg0, String arg1) {
        return null;
    }
}
