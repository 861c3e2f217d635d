/*
 * Holds a template line's total time as a BigDecimal and its task as a plain String, not as an
 * entity reference, and adds both to the detail-line base as JAXB properties.
 */
package com.alrito.modules.ecpa.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAAbsTemplateLine  extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements Serializable{

    private java.math.BigDecimal totalTime;

    /**
     * cpaTask is text only, so no link to a task record is kept or checked here.
     */
    private String cpaTask;


    public java.math.BigDecimal getTotalTime() {
        return this.totalTime;
    }

    public String getCpaTask() {
        return this.cpaTask;
    }



    public void setCpaTask(String paramValue) {
        this.cpaTask = paramValue;
    }

    public void setTotalTime(java.math.BigDecimal paramValue) {
        this.totalTime = paramValue;
    }

}
