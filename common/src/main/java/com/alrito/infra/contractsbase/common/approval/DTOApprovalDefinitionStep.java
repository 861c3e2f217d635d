package com.alrito.infra.contractsbase.common.approval;

public class DTOApprovalDefinitionStep {
    private Object responsible;
    private Object stepSeq;
    private Object name1;
    private Object name2;

    public Object getResponsible() {
        return responsible;
    }

    public Object getStepSeq() {
        return stepSeq;
    }

    public Object getName1() {
        return name1;
    }

    public Object getName2() {
        return name2;
    }
}
