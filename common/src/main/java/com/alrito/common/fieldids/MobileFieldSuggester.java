package com.alrito.common.fieldids;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CommonDTOClassCalculator;

/**
 * The fields of the mobile screens, by mobile entity type: the properties of the DTOs of the entity types that
 * each mobile entity type is saved as.
 */
public class MobileFieldSuggester {

    public static Map<String, List<String>> fetchReffrenceFieldsSuggesterMap() {
        return fieldsByMobileEntityType(EntityReferenceData.class, false);
    }

    public static Map<String, List<String>> fetchTextFieldsSuggesterMap() {
        return fieldsByMobileEntityType(String.class, false);
    }

    /** A sort line sorts the search inside one of the screen's reference fields. */
    public static Map<String, List<String>> fetchSortFieldsSuggesterMap() {
        return fetchReffrenceFieldsSuggesterMap();
    }

    /**
     * Each mobile entity type's properties of the given type (null: every property that is not a list of lines), or,
     * in details, the properties of its lines as listProperty.property.
     */
    static Map<String, List<String>> fieldsByMobileEntityType(Class<?> type, boolean inDetails) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        MobileEntityTypesSuggester.fetchEntityTypeSuggesterMap().forEach((mobileEntityType, entityTypes) -> {
            Set<String> fields = new LinkedHashSet<>();
            for (String entityType : entityTypes) {
                for (PropertyDescriptor property : propertiesOf(CommonDTOClassCalculator.getDTOClassFor(entityType))) {
                    boolean isList = List.class.isAssignableFrom(property.getPropertyType());
                    if (inDetails && isList) {
                        for (PropertyDescriptor lineProperty : propertiesOf(lineClass(property))) {
                            fields.add(property.getName() + "." + lineProperty.getName());
                        }
                    } else if (!inDetails && !isList && (type == null || type.isAssignableFrom(property.getPropertyType()))) {
                        fields.add(property.getName());
                    }
                }
            }
            map.put(mobileEntityType, new ArrayList<>(fields));
        });
        return map;
    }

    /** The readable properties of the class, none if there is no class. */
    private static List<PropertyDescriptor> propertiesOf(Class<?> klass) {
        if (klass == null) {
            return List.of();
        }
        try {
            return Arrays.stream(Introspector.getBeanInfo(klass, Object.class).getPropertyDescriptors())
                    .filter(property -> property.getReadMethod() != null && property.getPropertyType() != null).toList();
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class of the lines of a list property (List<Line> or List<? extends Line>). */
    private static Class<?> lineClass(PropertyDescriptor listProperty) {
        if (listProperty.getReadMethod().getGenericReturnType() instanceof ParameterizedType p) {
            Type line = p.getActualTypeArguments()[0];
            if (line instanceof WildcardType wildcard) {
                line = wildcard.getUpperBounds()[0];
            }
            return line instanceof Class<?> klass && klass != Object.class ? klass : null;
        }
        return null;
    }
}
