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
    public static boolean hasTheProperty(EntityReferenceData itemRef, String property) {
        String flag = property == null ? null : DIMENSION_FLAGS.getOrDefault(property.substring(property.lastIndexOf('.') + 1), property);
        return itemRef != null && ObjectChecker.isTrue(itemRef.get(flag));
    }

    /** Whether the property can be received: the item's reference says it has it. */
    public static Boolean canReceiptProperty(EntityReferenceData itemRef, String property) {
        return hasTheProperty(itemRef, property);
    }

    /** Whether the property can be issued: the item's reference says it has it. */
    public static Boolean canIssueProperty(EntityReferenceData itemRef, String property) {
        return hasTheProperty(itemRef, property);
    }
}
