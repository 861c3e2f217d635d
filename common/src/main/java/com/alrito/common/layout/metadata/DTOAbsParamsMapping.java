package com.alrito.common.layout.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DTOAbsParamsMapping {

    /** Parameter name to the id of the context field that gives its value. */
    private Map<String, String> paramsMapping = new LinkedHashMap<>();

    public Map<String, String> getParamsMapping() {
        return paramsMapping;
    }

    public void setParamsMapping(Map<String, String> paramsMapping) {
        this.paramsMapping = paramsMapping;
    }

    /** The context fields the parameters read. */
    public List<String> collectFields() {
        return new ArrayList<>(paramsMapping.values());
    }
}
