package com.alrito.common.criteria;

public class DTOCriteriaBuilder {

    public static Object create() {
        return null;
    }

    public Object field(String arg0) {
        return null;
    }

    public DTOCriteria build() {
        return null;
    }
}
