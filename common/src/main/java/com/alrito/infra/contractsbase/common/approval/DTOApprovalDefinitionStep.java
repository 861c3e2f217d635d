/*
 * Describes one approval step: a sequence number, two name fields and the responsible who answers
 * it.
 */
package com.alrito.infra.contractsbase.common.approval;

import java.io.Serializable;

/** One step of an approval definition: its sequence, its names and who answers it. */
public class DTOApprovalDefinitionStep implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * DTOApprovalStepResponsible is itself Serializable, so a step with a responsible set still
     * serializes together with its definition.
     */
    private DTOApprovalStepResponsible responsible;
    /**
     * A Long rather than a long, so a step without a sequence reads back null, and unboxing it
     * into a long throws NullPointerException.
     */
    private Long stepSeq;
    private String name1;
    private String name2;

    public DTOApprovalStepResponsible getResponsible() {
        return responsible;
    }

    public void setResponsible(DTOApprovalStepResponsible responsible) {
        this.responsible = responsible;
    }

    public Long getStepSeq() {
        return stepSeq;
    }

    public void setStepSeq(Long stepSeq) {
        this.stepSeq = stepSeq;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
}
