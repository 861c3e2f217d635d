package com.alrito.common.flatobjects;

import java.util.ArrayList;
import java.util.List;

public class GenericList {

    /** The values of generic values, in their order, as handlers take them. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> listOfGenericsToRealValues(List<GenericValue> values) {
        List<T> result = new ArrayList<>();
        if (values != null)
            for (GenericValue value : values)
                result.add(value == null ? null : (T) value.calcFieldValue());
        return result;
    }

    /** The values (a detail's column, or any list) as a generic value carries them: a list of their own. */
    public static Object createFromList(List<?> values, String fieldDetail) {
        return values == null ? null : new ArrayList<>(values);
    }
}
