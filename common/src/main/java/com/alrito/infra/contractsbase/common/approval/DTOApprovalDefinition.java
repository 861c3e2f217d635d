package com.alrito.infra.contractsbase.common.approval;

import java.util.List;

public class DTOApprovalDefinition {
    private List<String> steps;

    public List<String> getSteps() {
        return steps;
    }
}
