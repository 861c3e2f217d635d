package com.alrito.common.flatobjects;

import com.alrito.common.layout.metadata.FieldMetaData;

public class CommonUtils {

    public static Object convertToFlatObjectIfNeeded(Object arg0) {
        return null;
    }

    public static EntityReferenceData flatToEntityReference(FlatObject arg0) {
        return null;
    }

    public static Object convertFromFlatObjectIfNeeded(Object arg0, FieldMetaData arg1) {
        return null;
    }

    public static String getObjectStringValue(Object arg0) {
        return null;
    }
}
