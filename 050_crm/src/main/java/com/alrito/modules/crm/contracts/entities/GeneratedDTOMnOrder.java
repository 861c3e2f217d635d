/*
 * Holds the line collections of an order DTO as thirteen lists, each started as an empty ArrayList
 * so that a new instance reports no lines rather than null. The class is abstract and extends
 * DTOAbsMnOrderRequest, so a concrete subclass is what gets created, and it carries these lists
 * along with the inherited data. Under PROPERTY access, JAXB binds each getter/setter pair as an
 * XML property, and Java serialization writes the lists with the object, so their element types
 * must be serializable for that to succeed.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * The raw new java.util.ArrayList() initializers below are assigned to generic List fields, and
 * this suppression silences the raw-type warning they cause.
 */
@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrder extends DTOAbsMnOrderRequest implements java.io.Serializable{

    /**
     * Starts empty rather than null, so callers can add lines at once. This holds only until a
     * setter replaces the list, because none of the setters here reject null.
     */
    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderAdditionalSparePart> additionalSpareParts = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderDysfunction> dysfunctions = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExternalPaymentLine> externalPaymentLines = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderGroup> maintenanceGroups = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderMachine> machines = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderPaymentLine> paymentLines = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderRetSparePart> returnedSpareParts = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderSerivce> services = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart> spareParts = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderStandardTermsLine> termsLines = new java.util.ArrayList();

    /**
     * The field holds a list even though its name is singular. Under PROPERTY access the bound
     * property name comes from getStatusChange/setStatusChange, so renaming the field alone leaves
     * the XML name unchanged.
     */
    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderStatusChangeLine> statusChange = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderTechnician> technicians = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderTool> tools = new java.util.ArrayList();

    /**
     * Subclass constructors call this implicitly, so all thirteen empty-list initializers have run
     * before a subclass constructor body starts.
     */
    public GeneratedDTOMnOrder()
    {
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderAdditionalSparePart> getAdditionalSpareParts()
    {
        // Returns the stored list itself, not a copy, so adding or removing through the result
        // changes this DTO and anything else holding the same list.
        return additionalSpareParts;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderDysfunction> getDysfunctions()
    {
        return dysfunctions;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExternalPaymentLine> getExternalPaymentLines()
    {
        return externalPaymentLines;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderGroup> getMaintenanceGroups()
    {
        return maintenanceGroups;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderMachine> getMachines()
    {
        return machines;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderPaymentLine> getPaymentLines()
    {
        return paymentLines;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderRetSparePart> getReturnedSpareParts()
    {
        return returnedSpareParts;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderSerivce> getServices()
    {
        return services;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart> getSpareParts()
    {
        return spareParts;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderStandardTermsLine> getTermsLines()
    {
        return termsLines;
    }

    /**
     * Returns whatever list was last stored: the initial empty list, a caller-supplied list, or
     * null if setStatusChange(null) was called.
     */
    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderStatusChangeLine> getStatusChange()
    {
        return statusChange;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderTechnician> getTechnicians()
    {
        return technicians;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderTool> getTools()
    {
        return tools;
    }

    /**
     * Stores the caller's list by reference, with no copy and no null check. After
     * setAdditionalSpareParts(null), getAdditionalSpareParts returns null, and later edits to the
     * caller's list show up in this DTO.
     */
    public void setAdditionalSpareParts(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderAdditionalSparePart> value)
    {
        this.additionalSpareParts = value;
    }

    public void setDysfunctions(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderDysfunction> value)
    {
        this.dysfunctions = value;
    }

    public void setExternalPaymentLines(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExternalPaymentLine> value)
    {
        this.externalPaymentLines = value;
    }

    /**
     * The setters are in alphabetical order, so this one comes before setMaintenanceGroups while
     * the getters list those two the other way. The getter/setter pairing is what binds a
     * property, not the position.
     */
    public void setMachines(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderMachine> value)
    {
        this.machines = value;
    }

    public void setMaintenanceGroups(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderGroup> value)
    {
        this.maintenanceGroups = value;
    }

    public void setPaymentLines(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderPaymentLine> value)
    {
        this.paymentLines = value;
    }

    public void setReturnedSpareParts(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderRetSparePart> value)
    {
        this.returnedSpareParts = value;
    }

    public void setServices(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderSerivce> value)
    {
        this.services = value;
    }

    public void setSpareParts(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart> value)
    {
        this.spareParts = value;
    }

    /**
     * Replaces the whole status change list. Nothing is merged into the existing one, so lines
     * already held are dropped from this DTO unless the new list contains them.
     */
    public void setStatusChange(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderStatusChangeLine> value)
    {
        this.statusChange = value;
    }

    public void setTechnicians(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderTechnician> value)
    {
        this.technicians = value;
    }

    public void setTermsLines(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderStandardTermsLine> value)
    {
        this.termsLines = value;
    }

    public void setTools(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderTool> value)
    {
        // Like the other setters, this assigns the reference as given, so the DTO and the caller
        // share the same mutable list afterwards.
        this.tools = value;
    }

}
