package com.alrito.common.utilities;

import java.util.Map;

import com.alrito.common.flatobjects.EntityReferenceData;

public class InvItemRefEncoder {

    /** The item's flag for each dimension field, by the field id's last part, as 048's ProdDeliveryPostActions pairs them. */
    private static final Map<String, String> DIMENSION_FLAGS = Map.of("color", "hasColor", "size", "hasSize", "revisionId",
            "hasRevisions", "lotId", "hasLot", "serialNumber", "hasSerial", "secondSerial", "hasSerial", "box", "hasPackages",
            "measures", "hasMeasures");

    /**
     * Whether the item's reference says it has the property (hasMeasures, hasColor...): its data holds it true. A dimension
     * field (details.specificDimensions.color...) is asked through the item's flag for that dimension.
     */
    public static boolean hasTheProperty(EntityReferenceData arg0, String arg1) {
        String flag = arg1 == null ? null : DIMENSION_FLAGS.getOrDefault(arg1.substring(arg1.lastIndexOf('.') + 1), arg1);
        return arg0 != null && ObjectChecker.isTrue(arg0.get(flag));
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
