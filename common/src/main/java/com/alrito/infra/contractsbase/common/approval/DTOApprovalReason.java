/*
 * Describes an approval reason: its id, code, two names, and six flags, each named for a decision
 * or kind of return.
 */
package com.alrito.infra.contractsbase.common.approval;

public class DTOApprovalReason {
    /**
     * This class has no constructor or setters, so a new instance reads back null for every field.
     */
    private Object id;
    private Object code;
    private Object name1;
    private Object name2;
    /**
     * Each flag is a Boolean that can be null as well as true or false; unboxing a null flag into
     * boolean throws NullPointerException.
     */
    private Boolean usedWithApproving;
    private Boolean usedWithRejecting;
    private Boolean usedWithReturning;
    private Boolean usedWithEscalationToSupervisor;
    private Boolean usedWithReturningToPreviousStep;
    private Boolean usedWithReturningToSpecificStep;

    public Object getId() {
        return id;
    }

    public Object getCode() {
        return code;
    }

    public Object getName1() {
        return name1;
    }

    public Object getName2() {
        return name2;
    }

    public Boolean getUsedWithApproving() {
        return usedWithApproving;
    }

    public Boolean getUsedWithRejecting() {
        return usedWithRejecting;
    }

    public Boolean getUsedWithReturning() {
        return usedWithReturning;
    }

    public Boolean getUsedWithEscalationToSupervisor() {
        return usedWithEscalationToSupervisor;
    }

    public Boolean getUsedWithReturningToPreviousStep() {
        return usedWithReturningToPreviousStep;
    }

    public Boolean getUsedWithReturningToSpecificStep() {
        return usedWithReturningToSpecificStep;
    }
}
