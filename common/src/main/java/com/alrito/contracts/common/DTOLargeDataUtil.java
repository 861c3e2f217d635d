package com.alrito.contracts.common;

import com.alrito.common.Pair;
import java.io.File;

public class DTOLargeDataUtil {

    public static Object createForRecordImport(Pair<File,String> arg0) {
        return null;
    }
}
