package com.alrito.common.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DimensionsUtil {

    public static boolean isNullDimension(EntityReferenceData arg0) {
        return false;
    }

    public static boolean isNotNullDimension(EntityReferenceData arg0) {
        return false;
    }
}
