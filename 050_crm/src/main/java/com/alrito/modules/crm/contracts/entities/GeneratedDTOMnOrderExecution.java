/*
 * Carries the data of an order execution document as a flat DTO on top of DocumentFileDTO:
 * references to related entities, three DTOInvoiceMoney totals, five attachment slots, tax flags,
 * date and time fields, two remark strings and four detail lists. The class is abstract, so a
 * concrete subclass is what gets instantiated. Only the four lists start with a value; every other
 * field declared here starts null and is filled through its setter. With JAXB PROPERTY access,
 * each getter/setter pair is bound as an XML property, and each getter returns the stored object
 * itself, so changes made through it reach this instance.
 */
package com.alrito.modules.crm.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Needed because the four list fields are initialized with a raw new java.util.ArrayList() while
 * being declared with generic element types.
 */
@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderExecution extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable{

    /**
     * None of the three DTOInvoiceMoney fields (spMoney, srvMoney, money) is initialized here, so
     * readers must handle null until the matching setter runs.
     */
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney spMoney;

    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney srvMoney;

    /**
     * The five attachments are fixed, separately named slots rather than a list. Each is null
     * until set, and a sixth slot would need its own field plus a getter/setter pair to be bound.
     */
    private com.alrito.contracts.common.dtos.DTOLargeData attachment1;

    private com.alrito.contracts.common.dtos.DTOLargeData attachment2;

    private com.alrito.contracts.common.dtos.DTOLargeData attachment3;

    private com.alrito.contracts.common.dtos.DTOLargeData attachment4;

    private com.alrito.contracts.common.dtos.DTOLargeData attachment5;

    /**
     * The four detail lists are the only fields declared in this class that start non-null. A
     * freshly built instance returns empty lists from their getters instead of null.
     */
    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionDysfunction> dysfunctions = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices> services = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts> spareParts = new java.util.ArrayList();

    private java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionTaskLine> tasks = new java.util.ArrayList();

    /**
     * This is a plain string kept apart from the currentStatus reference and from status. No code
     * in this class keeps the three consistent, so each has to be set on its own.
     */
    private String currentStatusType;

    private String status;

    /**
     * The reference fields store whatever EntityReferenceData object the setter receives,
     * including null, with no copy.
     */
    private com.alrito.common.flatobjects.EntityReferenceData building;

    /**
     * The five numbered classification slots, like the five priceClassifier slots below, are
     * independent properties. Each binds to its own XML element under PROPERTY access.
     */
    private com.alrito.common.flatobjects.EntityReferenceData classification1;

    private com.alrito.common.flatobjects.EntityReferenceData classification2;

    private com.alrito.common.flatobjects.EntityReferenceData classification3;

    private com.alrito.common.flatobjects.EntityReferenceData classification4;

    private com.alrito.common.flatobjects.EntityReferenceData classification5;

    private com.alrito.common.flatobjects.EntityReferenceData currentStatus;

    private com.alrito.common.flatobjects.EntityReferenceData customer;

    private com.alrito.common.flatobjects.EntityReferenceData floor;

    private com.alrito.common.flatobjects.EntityReferenceData machine;

    private com.alrito.common.flatobjects.EntityReferenceData maintenanceGroup;

    private com.alrito.common.flatobjects.EntityReferenceData mnContract;

    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;

    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;

    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;

    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;

    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;

    private com.alrito.common.flatobjects.EntityReferenceData room;

    private com.alrito.common.flatobjects.EntityReferenceData taskTemplate;

    private com.alrito.common.flatobjects.EntityReferenceData technician;

    private com.alrito.common.flatobjects.EntityReferenceData troubleDescription;

    private com.alrito.common.flatobjects.EntityReferenceData troubleLevel;

    private com.alrito.common.flatobjects.EntityReferenceData warrantyPeriodType;

    /**
     * These flags are wrapper Booleans, so each has three states: null until set, then true or
     * false. Unboxing a null one in an if or with && throws NullPointerException, so a
     * null-tolerant check such as Boolean.TRUE.equals(flag) avoids that.
     */
    private Boolean allowEditingHdrTaxInDetails;

    private Boolean modifiableTax;

    private Boolean taxable;

    /**
     * This total is set independently of spMoney and srvMoney. This class does not derive it from
     * them or check that the values agree.
     */
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney money;

    /**
     * Dates and times are held as separate java.util.Date fields. This class neither combines
     * fromDate with fromTime nor checks that the from values come before the to values.
     */
    private java.util.Date fromDate;

    private java.util.Date fromTime;

    private java.util.Date netTime;

    private java.util.Date responseTime;

    private java.util.Date toDate;

    private java.util.Date toTime;

    /**
     * The two remark strings are free text, null until set, with no length or content checks here.
     */
    private String remarks1;

    private String remarks2;

    /**
     * Subclass constructors call this implicitly, which runs the four empty-list initializers
     * before the subclass body.
     */
    public GeneratedDTOMnOrderExecution()
    {
    }

    /**
     * This getter can return null, because the field has no initializer and the setter accepts
     * null.
     */
    public Boolean getAllowEditingHdrTaxInDetails()
    {
        return allowEditingHdrTaxInDetails;
    }

    public Boolean getModifiableTax()
    {
        return modifiableTax;
    }

    public Boolean getTaxable()
    {
        return taxable;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getMoney()
    {
        return money;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSpMoney()
    {
        return spMoney;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney getSrvMoney()
    {
        return srvMoney;
    }

    /**
     * Returns the stored DTOLargeData instance itself, or null if the slot was never filled.
     */
    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1()
    {
        return attachment1;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2()
    {
        return attachment2;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3()
    {
        return attachment3;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4()
    {
        return attachment4;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5()
    {
        return attachment5;
    }

    /**
     * java.util.Date is mutable and the stored instance is returned as is. Calling setTime on the
     * result changes this DTO's fromDate too.
     */
    public java.util.Date getFromDate()
    {
        return fromDate;
    }

    public java.util.Date getFromTime()
    {
        return fromTime;
    }

    public java.util.Date getNetTime()
    {
        return netTime;
    }

    public java.util.Date getResponseTime()
    {
        return responseTime;
    }

    public java.util.Date getToDate()
    {
        return toDate;
    }

    public java.util.Date getToTime()
    {
        return toTime;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getBuilding()
    {
        return building;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getClassification1()
    {
        return classification1;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getClassification2()
    {
        return classification2;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getClassification3()
    {
        return classification3;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getClassification4()
    {
        return classification4;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getClassification5()
    {
        return classification5;
    }

    /**
     * Returns the reference object set for the current status. It is not kept in step with
     * getCurrentStatusType or getStatus.
     */
    public com.alrito.common.flatobjects.EntityReferenceData getCurrentStatus()
    {
        return currentStatus;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getCustomer()
    {
        return customer;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getFloor()
    {
        return floor;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMachine()
    {
        return machine;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceGroup()
    {
        return maintenanceGroup;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getMnContract()
    {
        return mnContract;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1()
    {
        return priceClassifier1;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2()
    {
        return priceClassifier2;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3()
    {
        return priceClassifier3;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4()
    {
        return priceClassifier4;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5()
    {
        return priceClassifier5;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getRoom()
    {
        return room;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getTaskTemplate()
    {
        return taskTemplate;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getTechnician()
    {
        return technician;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getTroubleDescription()
    {
        return troubleDescription;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getTroubleLevel()
    {
        return troubleLevel;
    }

    public com.alrito.common.flatobjects.EntityReferenceData getWarrantyPeriodType()
    {
        return warrantyPeriodType;
    }

    /**
     * Returns the live list, so adding through the result appends to this DTO's dysfunctions
     * directly.
     */
    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionDysfunction> getDysfunctions()
    {
        return dysfunctions;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices> getServices()
    {
        return services;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts> getSpareParts()
    {
        return spareParts;
    }

    public java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionTaskLine> getTasks()
    {
        return tasks;
    }

    /**
     * Returns the string exactly as it was set. Nothing here derives it from currentStatus.
     */
    public String getCurrentStatusType()
    {
        return currentStatusType;
    }

    public String getRemarks1()
    {
        return remarks1;
    }

    public String getRemarks2()
    {
        return remarks2;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Assigns the value as given. Passing null puts the flag back into its unset state.
     */
    public void setAllowEditingHdrTaxInDetails(Boolean value)
    {
        this.allowEditingHdrTaxInDetails = value;
    }

    public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData value)
    {
        this.attachment1 = value;
    }

    public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData value)
    {
        this.attachment2 = value;
    }

    public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData value)
    {
        this.attachment3 = value;
    }

    public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData value)
    {
        this.attachment4 = value;
    }

    public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData value)
    {
        this.attachment5 = value;
    }

    public void setBuilding(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.building = value;
    }

    public void setClassification1(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.classification1 = value;
    }

    public void setClassification2(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.classification2 = value;
    }

    public void setClassification3(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.classification3 = value;
    }

    public void setClassification4(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.classification4 = value;
    }

    public void setClassification5(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.classification5 = value;
    }

    public void setCurrentStatus(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.currentStatus = value;
    }

    public void setCurrentStatusType(String value)
    {
        this.currentStatusType = value;
    }

    public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.customer = value;
    }

    /**
     * Replaces the list reference with no copy. After setDysfunctions(null), getDysfunctions
     * returns null instead of an empty list.
     */
    public void setDysfunctions(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionDysfunction> value)
    {
        this.dysfunctions = value;
    }

    public void setFloor(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.floor = value;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that object also
     * change fromDate here.
     */
    public void setFromDate(java.util.Date value)
    {
        this.fromDate = value;
    }

    public void setFromTime(java.util.Date value)
    {
        this.fromTime = value;
    }

    public void setMachine(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.machine = value;
    }

    public void setMaintenanceGroup(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.maintenanceGroup = value;
    }

    public void setMnContract(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.mnContract = value;
    }

    public void setModifiableTax(Boolean value)
    {
        this.modifiableTax = value;
    }

    /**
     * Stores the money object by reference. spMoney and srvMoney are left untouched, so the three
     * totals can disagree.
     */
    public void setMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney value)
    {
        this.money = value;
    }

    public void setNetTime(java.util.Date value)
    {
        this.netTime = value;
    }

    public void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.priceClassifier1 = value;
    }

    public void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.priceClassifier2 = value;
    }

    public void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.priceClassifier3 = value;
    }

    public void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.priceClassifier4 = value;
    }

    public void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.priceClassifier5 = value;
    }

    public void setRemarks1(String value)
    {
        this.remarks1 = value;
    }

    public void setRemarks2(String value)
    {
        this.remarks2 = value;
    }

    public void setResponseTime(java.util.Date value)
    {
        this.responseTime = value;
    }

    public void setRoom(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.room = value;
    }

    public void setServices(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionServices> value)
    {
        this.services = value;
    }

    public void setSpMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney value)
    {
        this.spMoney = value;
    }

    public void setSpareParts(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionSpareParts> value)
    {
        this.spareParts = value;
    }

    public void setSrvMoney(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney value)
    {
        this.srvMoney = value;
    }

    /**
     * Updates only the status string. currentStatus and currentStatusType keep their previous
     * values.
     */
    public void setStatus(String value)
    {
        this.status = value;
    }

    public void setTaskTemplate(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.taskTemplate = value;
    }

    /**
     * Swaps in the caller's list as the task lines. The previous list is no longer referenced by
     * this DTO.
     */
    public void setTasks(java.util.List<com.alrito.modules.crm.contracts.details.DTOMnOrderExecutionTaskLine> value)
    {
        this.tasks = value;
    }

    /**
     * Changes only taxable. modifiableTax and allowEditingHdrTaxInDetails are separate fields and
     * are not adjusted here.
     */
    public void setTaxable(Boolean value)
    {
        this.taxable = value;
    }

    public void setTechnician(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.technician = value;
    }

    public void setToDate(java.util.Date value)
    {
        this.toDate = value;
    }

    public void setToTime(java.util.Date value)
    {
        this.toTime = value;
    }

    public void setTroubleDescription(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.troubleDescription = value;
    }

    public void setTroubleLevel(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        this.troubleLevel = value;
    }

    public void setWarrantyPeriodType(com.alrito.common.flatobjects.EntityReferenceData value)
    {
        // Stores the reference as given, with no null check, like the other reference setters in
        // this class.
        this.warrantyPeriodType = value;
    }

}
