/*
 * Holds a plan document as a DocumentFileDTO subclass with a plan date, a day-of-week string and
 * two line lists. The lists start empty, while the date and string start null. Getters return
 * stored objects directly and setters store references unchanged.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnPlan extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable{

    /**
     * Both line lists start as empty ArrayLists, so getters return empty lists rather than null
     * until a setter passes null.
     */
    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPlanLine> details = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPlanNoticeLine> mnNoticesDetails = new java.util.ArrayList();

    private java.util.Date planDate;

    /**
     * This is a plain string that is set on its own. Nothing in this class derives it from
     * planDate.
     */
    private String namaDayOfWeek;

    public GeneratedDTOMnPlan()
    {
    }

    /**
     * Returns the mutable Date instance that is stored here, not a copy.
     */
    public java.util.Date getPlanDate()
    {
        return planDate;
    }
    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPlanLine> getDetails()
    {
        return details;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPlanNoticeLine> getMnNoticesDetails()
    {
        return mnNoticesDetails;
    }

    public String getNamaDayOfWeek()
    {
        return namaDayOfWeek;
    }

    public void setDetails(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPlanLine> value)
    {
        this.details = value;
    }

    public void setMnNoticesDetails(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPlanNoticeLine> value)
    {
        this.mnNoticesDetails = value;
    }

    public void setNamaDayOfWeek(String value)
    {
        this.namaDayOfWeek = value;
    }

    /**
     * Sets only planDate. namaDayOfWeek keeps its old value, so callers must update it separately
     * if the two should match.
     */
    public void setPlanDate(java.util.Date value)
    {
        this.planDate = value;
    }
}
