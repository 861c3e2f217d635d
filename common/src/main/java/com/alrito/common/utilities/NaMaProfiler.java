package com.alrito.common.utilities;

import com.alrito.common.utils.importer.data.DataRecord;

public class NaMaProfiler {

    public static DataRecord get() {
        return null;
    }
}
