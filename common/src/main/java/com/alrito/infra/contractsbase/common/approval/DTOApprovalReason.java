package com.alrito.infra.contractsbase.common.approval;

import com.alrito.contracts.common.dtos.MasterFileDTO;

/** A reason that an approver may give with a decision, and the decisions it is used with. */
public class DTOApprovalReason extends MasterFileDTO {
    private Boolean usedWithApproving;
    private Boolean usedWithRejecting;
    private Boolean usedWithReturning;
    private Boolean usedWithEscalationToSupervisor;
    private Boolean usedWithReturningToPreviousStep;
    private Boolean usedWithReturningToSpecificStep;

    public Boolean getUsedWithApproving() {
        return usedWithApproving;
    }

    public void setUsedWithApproving(Boolean usedWithApproving) {
        this.usedWithApproving = usedWithApproving;
    }

    public Boolean getUsedWithRejecting() {
        return usedWithRejecting;
    }

    public void setUsedWithRejecting(Boolean usedWithRejecting) {
        this.usedWithRejecting = usedWithRejecting;
    }

    public Boolean getUsedWithReturning() {
        return usedWithReturning;
    }

    public void setUsedWithReturning(Boolean usedWithReturning) {
        this.usedWithReturning = usedWithReturning;
    }

    public Boolean getUsedWithEscalationToSupervisor() {
        return usedWithEscalationToSupervisor;
    }

    public void setUsedWithEscalationToSupervisor(Boolean usedWithEscalationToSupervisor) {
        this.usedWithEscalationToSupervisor = usedWithEscalationToSupervisor;
    }

    public Boolean getUsedWithReturningToPreviousStep() {
        return usedWithReturningToPreviousStep;
    }

    public void setUsedWithReturningToPreviousStep(Boolean usedWithReturningToPreviousStep) {
        this.usedWithReturningToPreviousStep = usedWithReturningToPreviousStep;
    }

    public Boolean getUsedWithReturningToSpecificStep() {
        return usedWithReturningToSpecificStep;
    }

    public void setUsedWithReturningToSpecificStep(Boolean usedWithReturningToSpecificStep) {
        this.usedWithReturningToSpecificStep = usedWithReturningToSpecificStep;
    }
}
