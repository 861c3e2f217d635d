/*
 * Answers, for each entity type and field, which tooltips show on mobile. All three queries read
 * the one nested map. A missing type or field counts as having no tooltips, so the results are
 * empty or false, never null.
 */
package com.alrito.common.layout.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TooltipMetadata {

    /** Entity type to field id to the tooltips of that field. */
    private final Map<String, Map<String, List<FieldTooltipInfo>>> tooltips = new LinkedHashMap<>();

    public List<String> fetchFieldsWithMobileTooltips(String entityType) {
        List<String> fields = new ArrayList<>();
        // The LinkedHashMap keeps insertion order, so fields come out in the order they were
        // added. A field is listed once if any of its tooltips shows on mobile.
        tooltips.getOrDefault(entityType, Map.of()).forEach((field, infos) -> {
            if (infos.stream().anyMatch(FieldTooltipInfo::isShowInMobile))
                fields.add(field);
        });
        return fields;
    }

    public boolean isAutomaticInMobile(String entityType, String field) {
        // Only mobile-shown tooltips are checked, so an automatic tooltip that is hidden on mobile
        // gives false.
        return getMobileFieldTooltip(entityType, field).stream().anyMatch(FieldTooltipInfo::isAutomaticInMobile);
    }

    public List<FieldTooltipInfo> getMobileFieldTooltip(String entityType, String field) {
        return tooltips.getOrDefault(entityType, Map.of()).getOrDefault(field, List.of()).stream()
                .filter(FieldTooltipInfo::isShowInMobile).toList();
    }
}
