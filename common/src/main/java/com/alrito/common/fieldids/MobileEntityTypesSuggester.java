package com.alrito.common.fieldids;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

/**
 * The mobile entity types that the mobile apps' server code names, with the entity types that each is saved as,
 * and the sales documents with and without the service centre's sub-items.
 */
public class MobileEntityTypesSuggester {

    private static final String SALES_DOCUMENT = "com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument";
    private static final String SUB_ITEM_SALES_DOCUMENT = "com.alrito.modules.srvcenter.contracts.entities.DTOSIAbsSalesDoc";

    public static Map<String, List<String>> fetchEntityTypeSuggesterMap() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        map.put("DeliveryDocument", List.of("DeliveryDocument", "DLVDeliveryDocument"));
        map.put("Vacation", List.of("VacationDocument", "VacationRequest"));
        map.put("Permission", List.of("LeavePermission", "LeavePermissionReq"));
        map.put("ElectronicReceipt", List.of("ElectronicReceiptVoucher"));
        map.put("Attendance", List.of("ElectronicAttendance"));
        return map;
    }

    public static List<String> fetchNonSubItemSalesDocuments() {
        return salesDocuments(false);
    }

    public static List<String> fetchSubItemSalesDocuments() {
        return salesDocuments(true);
    }

    /** The entity types of the concrete sales documents with sub-items, and of the others; found once. */
    private static List<String> subItemSalesDocuments;
    private static List<String> otherSalesDocuments;

    /** The entity types of the concrete sales document DTOs, in a new list that the caller may change. */
    private static synchronized List<String> salesDocuments(boolean withSubItems) {
        if (subItemSalesDocuments == null) {
            List<String> subItems = new ArrayList<>();
            List<String> others = new ArrayList<>();
            Set<Class<? extends BaseEntityDTO>> classes = ScanningUtils.getSubTypesOf(BaseEntityDTO.class);
            ReflectionUtils.removeAbstractClasses(classes);
            for (Class<? extends BaseEntityDTO> klass : classes) {
                if (isA(klass, SALES_DOCUMENT)) {
                    (isA(klass, SUB_ITEM_SALES_DOCUMENT) ? subItems : others)
                            .add(ObjectCreatorUtil.creator(klass).create().calcEntityType());
                }
            }
            subItemSalesDocuments = subItems;
            otherSalesDocuments = others;
        }
        return new ArrayList<>(withSubItems ? subItemSalesDocuments : otherSalesDocuments);
    }

    private static boolean isA(Class<?> klass, String className) {
        for (Class<?> type = klass; type != null; type = type.getSuperclass()) {
            if (type.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
