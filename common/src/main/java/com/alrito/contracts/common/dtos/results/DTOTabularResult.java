package com.alrito.contracts.common.dtos.results;

import com.alrito.common.utils.importer.data.DetailEntryRow;

public class DTOTabularResult {

    public Object getStr(String arg0) {
        return null;
    }

    public DetailEntryRow get(String arg0) {
        return null;
    }
}
