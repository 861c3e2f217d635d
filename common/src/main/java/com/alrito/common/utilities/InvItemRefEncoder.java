package com.alrito.common.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;

public class InvItemRefEncoder {

    /** Whether the item's reference says it has the property (hasMeasures, hasColor...): its data holds it true. */
    public static boolean hasTheProperty(EntityReferenceData arg0, String arg1) {
        return arg0 != null && ObjectChecker.isTrue(arg0.get(arg1));
    }

    /** Whether the property can be received: the item's reference says it has it. */
    public static Boolean canReceiptProperty(EntityReferenceData arg0, String arg1) {
        return hasTheProperty(arg0, arg1);
    }

    /** Whether the property can be issued: the item's reference says it has it. */
    public static Boolean canIssueProperty(EntityReferenceData arg0, String arg1) {
        return hasTheProperty(arg0, arg1);
    }
}
