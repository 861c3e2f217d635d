package com.alrito.infra.contractsbase.common.approval;

import java.io.Serializable;

/** Who answers an approval step, by the kind of responsible (a ResponsibleType name). */
public class DTOApprovalStepResponsible implements Serializable {
    private static final long serialVersionUID = 1L;
    private String responsibleType;

    public String getResponsibleType() {
        return responsibleType;
    }

    public void setResponsibleType(String responsibleType) {
        this.responsibleType = responsibleType;
    }
}
