/*
 * Holds a preview document built on DTOMnAbsDocument, with a from/to date range and two line
 * lists. The lists start empty and the dates start null. JAXB binds each getter/setter pair
 * through PROPERTY access, and each accessor passes the stored object straight through.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnPreInstallationPreview extends com.alrito.modules.crm.contracts.entities.DTOMnAbsDocument implements java.io.Serializable{

    /**
     * Starts as an empty ArrayList, as discussionLines does, so a new instance returns empty lists
     * from both getters.
     */
    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPreIntallPreviewGroupLine> maintenanceGroups = new java.util.ArrayList();

    /**
     * This class does not check that fromDate precedes toDate or that either date is set.
     */
    private java.util.Date fromDate;

    private java.util.Date toDate;

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPreviewDiscussionLine> discussionLines = new java.util.ArrayList();

    public GeneratedDTOMnPreInstallationPreview()
    {
    }

    public java.util.Date getFromDate()
    {
        return fromDate;
    }

    public java.util.Date getToDate()
    {
        return toDate;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPreIntallPreviewGroupLine> getMaintenanceGroups()
    {
        return maintenanceGroups;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPreviewDiscussionLine> getDiscussionLines()
    {
        return discussionLines;
    }

    /**
     * Stores the given list by reference without copying. Passing null makes getDiscussionLines
     * return null.
     */
    public void setDiscussionLines(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPreviewDiscussionLine> value)
    {
        this.discussionLines = value;
    }

    public void setFromDate(java.util.Date value)
    {
        this.fromDate = value;
    }

    public void setMaintenanceGroups(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnPreIntallPreviewGroupLine> value)
    {
        this.maintenanceGroups = value;
    }

    /**
     * Keeps the caller's Date instance, so mutating it afterwards also changes this DTO's range.
     */
    public void setToDate(java.util.Date value)
    {
        this.toDate = value;
    }

}
