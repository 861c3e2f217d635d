package com.alrito.common.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.utils.importer.data.DataSet;
import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class CollectionsUtility {

    public static Object mapList(List<FieldMetaData> arg0, Object arg1) {
        return null;
    }

    public static File getFirst(List<DataSet> arg0) {
        return null;
    }

    public static List<?> convert(List<?> arg0, Object arg1) {
        return null;
    }

    public static Object getLast(List<?> arg0) {
        return null;
    }

    public static List asList(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        return null;
    }

    public static Object getFirstMatching(List<?> arg0, Object arg1) {
        return null;
    }

    public static List<EntityReferenceData> asList(EntityReferenceData arg0, EntityReferenceData arg1, EntityReferenceData arg2, EntityReferenceData arg3, EntityReferenceData arg4, EntityReferenceData arg5) {
        return null;
    }

    public CollectionsUtility getFirstOrCreateNewCreator(List<?> arg0, Object arg1) {
        return this;
    }

    public static Object removeFirstOrCreateNewCreator(List<?> arg0, Object arg1) {
        return null;
    }

    public static void setInDetails(List<?> arg0, Object arg1, String arg2) {
    }

    public static BigDecimal totalize(List<?> arg0, Object arg1) {
        return null;
    }

    public static List<?> asList(Object arg0) {
        return null;
    }

    public static Object makeSecondSameSize(List<?> arg0, List<?> arg1, Object arg2) {
        return null;
    }

    public Object filterAndReturnLast(Object arg0, Object arg1) {
        return null;
    }

    public static List<String> toList(Object arg0) {
        return null;
    }
}
