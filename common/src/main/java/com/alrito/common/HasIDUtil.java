package com.alrito.common;

import com.alrito.common.layout.TitledID;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.utils.importer.data.FieldValue;
import java.util.List;

public class HasIDUtil {

    public static Object getSubList(List<TitledID> arg0, List<String> arg1) {
        return null;
    }

    public static FieldValue find(String arg0, List<FieldMetaData> arg1) {
        return null;
    }

    public static List<String> getIds(Object arg0) {
        return null;
    }

    public static int indexOf(String arg0, List<TitledID> arg1) {
        return 0;
    }
}
