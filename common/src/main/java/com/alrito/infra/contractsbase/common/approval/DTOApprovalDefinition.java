/*
 * Holds an approval definition record as a master-file record that owns an ordered list of steps.
 */
package com.alrito.infra.contractsbase.common.approval;

import java.util.ArrayList;
import java.util.List;

import com.alrito.contracts.common.dtos.MasterFileDTO;

/** An approval definition: the steps a document passes, in order. */
public class DTOApprovalDefinition extends MasterFileDTO {
    private static final long serialVersionUID = 1L;
    /**
     * Starts empty rather than null; getSteps returns this stored list itself, so changes through
     * it change the definition.
     */
    private List<DTOApprovalDefinitionStep> steps = new ArrayList<>();

    public List<DTOApprovalDefinitionStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DTOApprovalDefinitionStep> steps) {
        this.steps = steps;
    }
}
