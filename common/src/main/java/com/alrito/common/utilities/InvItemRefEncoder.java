package com.alrito.common.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;

public class InvItemRefEncoder {

    /** Whether the item's reference says it has the property (hasMeasures, hasColor...): its data holds it true. */
    public static boolean hasTheProperty(EntityReferenceData arg0, String arg1) {
        return arg0 != null && ObjectChecker.isTrue(arg0.get(arg1));
    }

    public static Boolean canReceiptProperty(EntityReferenceData arg0, String arg1) {
        return null;
    }

    public static Boolean canIssueProperty(EntityReferenceData arg0, String arg1) {
        return null;
    }
}
