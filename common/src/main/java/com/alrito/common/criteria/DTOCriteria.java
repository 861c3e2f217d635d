package com.alrito.common.criteria;

import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;

public class DTOCriteria {
    private boolean expressions;

    public boolean getExpressions() {
        return expressions;
    }

    public static DTOCriteriaDefinition criteriaFromStr(String arg0) {
        return null;
    }

    public Object toTextual() {
        return null;
    }

    public static Object join(DTOCriteria arg0, DTOCriteria arg1) {
        return null;
    }
}
