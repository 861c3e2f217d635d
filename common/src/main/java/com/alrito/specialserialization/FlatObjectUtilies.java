package com.alrito.specialserialization;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import java.util.List;

public class FlatObjectUtilies {

    public static DTOCriteria toRealObject(FlatObject arg0) {
        return null;
    }

    public static DTOCriteriaDefinition createFlatObject(DTOCriteriaDefinition arg0) {
        return null;
    }

    public static Object toRealObject(FlatObject arg0, String arg1) {
        return null;
    }

    public static FlatObjectList processCollection(List arg0, String arg1) {
        return null;
    }

    public static List<?> convertListToAnotherType(List<?> arg0, Object arg1) {
        return null;
    }

    public static Object convertBetweenCompatibleTypes(Object arg0, Object arg1) {
        return null;
    }

    public static Object cloneObject(Object arg0) {
        return null;
    }

    public static Object convertToListOfFlatObjects(List<Object> arg0) {
        return null;
    }
}
