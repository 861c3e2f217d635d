/*
 * Carries the data of an order-like document as a plain bean: every private field below has one
 * public getter that returns it as-is and one setter that stores the argument as-is, with no
 * validation, defaults, copying or cross-field logic. The class is abstract, so only a subclass
 * can be instantiated, and that subclass also inherits the state of DTOMnAbsDocument. JAXB reads
 * and writes it through the getter and setter pairs. Calls may come in any order, and a fresh
 * instance holds null in every field declared here.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsOrder extends DTOMnAbsDocument implements Serializable {

    /**
     * Free text kept apart from currentStatus; nothing here checks that the two change together.
     */
    private String statusChangeRemark;
    /**
     * Like the other EntityReferenceData fields, this holds whatever object the setter was given;
     * the class never looks it up or checks it.
     */
    private EntityReferenceData mnContract;
    /**
     * java.util.Date is mutable and both accessors pass the same object through, so changing a
     * Date that was given to or taken from this DTO changes the stored value too.
     */
    private Date responseTime;
    private Date plannedVisitDate;
    private String description6;
    private String description7;
    private EntityReferenceData troubleDescription;
    private EntityReferenceData troubleLevel;
    /**
     * Boolean wrappers have three states, true, false and null for unset; unboxing a null one, as
     * in if (getTaxable()), throws NullPointerException.
     */
    private Boolean taxable;
    /**
     * Stored exactly as given, with its scale: 10.5 and 10.50 stay different under equals but are
     * equal under compareTo.
     */
    private BigDecimal techniciansReward;
    private String description8;
    /**
     * Four separate money holders; none is derived from another here, so any relation between them
     * is kept by the code that fills them.
     */
    private DTOInvoiceMoney money;
    private DTOInvoiceMoney rspMoney;
    private DTOInvoiceMoney spMoney;
    private DTOInvoiceMoney srvMoney;
    private String description9;
    private Boolean modifiableTax;
    private String description10;
    /**
     * Plain strings, not enums, so any value, including null or empty, is accepted unchanged.
     */
    private String orderType;
    private String statusType;
    /**
     * currentStatus and currentStatusType are set independently; changing one leaves the other as
     * it was.
     */
    private EntityReferenceData currentStatus;
    private String currentStatusType;
    /**
     * Stores the given address object itself, so later changes to it show through
     * getShippingAddress().
     */
    private DTOAddress shippingAddress;
    private EntityReferenceData warrantyContract;
    private Boolean allowEditingHdrTaxInDetails;
    private EntityReferenceData warrantyPeriodType;
    private String remarks1;
    private String remarks2;

    /**
     * Ten numbered free-text slots; each getter and setter touches only its own slot.
     */
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private String text10;

    private EntityReferenceData paymentTerminal;

    /**
     * Only calls the superclass constructor; unlike GeneratedDTOMnContract, no field gets a
     * default here.
     */
    public GeneratedDTOMnAbsOrder() {
        super();
    }

    /**
     * Returns null when the flag was never set, so callers must check before unboxing.
     */
    public Boolean getAllowEditingHdrTaxInDetails() {
        return allowEditingHdrTaxInDetails;
    }

    public Boolean getModifiableTax() {
        return modifiableTax;
    }

    public Boolean getTaxable() {
        return taxable;
    }

    public BigDecimal getTechniciansReward() {
        return techniciansReward;
    }

    public String getDescription10() {
        return description10;
    }

    public String getDescription6() {
        return description6;
    }

    public String getDescription7() {
        return description7;
    }

    public String getDescription8() {
        return description8;
    }

    public String getDescription9() {
        return description9;
    }

    public EntityReferenceData getCurrentStatus() {
        return currentStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public DTOAddress getShippingAddress() {
        return shippingAddress;
    }

    public String getStatusType() {
        return statusType;
    }

    public DTOInvoiceMoney getMoney() {
        return money;
    }

    public String getCurrentStatusType() {
        return currentStatusType;
    }

    public DTOInvoiceMoney getRspMoney() {
        return rspMoney;
    }

    public String getStatusChangeRemark() {
        return statusChangeRemark;
    }

    public EntityReferenceData getMnContract() {
        return mnContract;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getResponseTime() {
        return responseTime;
    }

    public EntityReferenceData getWarrantyContract() {
        return warrantyContract;
    }

    public DTOInvoiceMoney getSpMoney() {
        return spMoney;
    }

    public DTOInvoiceMoney getSrvMoney() {
        return srvMoney;
    }

    public Date getPlannedVisitDate() {
        return plannedVisitDate;
    }

    public EntityReferenceData getTroubleDescription() {
        return troubleDescription;
    }

    public EntityReferenceData getTroubleLevel() {
        return troubleLevel;
    }

    public EntityReferenceData getWarrantyPeriodType() {
        return warrantyPeriodType;
    }

    public String getRemarks1() {
        return remarks1;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public String getText5() {
        return text5;
    }

    public String getText6() {
        return text6;
    }

    public String getText7() {
        return text7;
    }

    public String getText8() {
        return text8;
    }

    public String getText9() {
        return text9;
    }

    public String getText10() {
        return text10;
    }

    public EntityReferenceData getPaymentTerminal() {
        return paymentTerminal;
    }

    /**
     * Setters store the argument without checks; passing null clears the value.
     */
    public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
        this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
    }

    public void setCurrentStatus(EntityReferenceData currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setCurrentStatusType(String currentStatusType) {
        this.currentStatusType = currentStatusType;
    }

    public void setDescription10(String description10) {
        this.description10 = description10;
    }

    public void setDescription6(String description6) {
        this.description6 = description6;
    }

    public void setDescription7(String description7) {
        this.description7 = description7;
    }

    public void setDescription8(String description8) {
        this.description8 = description8;
    }

    public void setDescription9(String description9) {
        this.description9 = description9;
    }

    public void setMnContract(EntityReferenceData mnContract) {
        this.mnContract = mnContract;
    }

    public void setModifiableTax(Boolean modifiableTax) {
        this.modifiableTax = modifiableTax;
    }

    public void setMoney(DTOInvoiceMoney money) {
        this.money = money;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentTerminal(EntityReferenceData paymentTerminal) {
        this.paymentTerminal = paymentTerminal;
    }

    /**
     * Keeps a reference to the caller's Date, so changing that Date afterwards changes this field
     * too.
     */
    public void setPlannedVisitDate(Date plannedVisitDate) {
        this.plannedVisitDate = plannedVisitDate;
    }

    public void setRemarks1(String remarks1) {
        this.remarks1 = remarks1;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    public void setRspMoney(DTOInvoiceMoney rspMoney) {
        this.rspMoney = rspMoney;
    }

    public void setShippingAddress(DTOAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setSpMoney(DTOInvoiceMoney spMoney) {
        this.spMoney = spMoney;
    }

    public void setSrvMoney(DTOInvoiceMoney srvMoney) {
        this.srvMoney = srvMoney;
    }

    public void setStatusChangeRemark(String statusChangeRemark) {
        this.statusChangeRemark = statusChangeRemark;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setTaxable(Boolean taxable) {
        this.taxable = taxable;
    }

    /**
     * No sign or scale check: a zero or negative reward is stored as given.
     */
    public void setTechniciansReward(BigDecimal techniciansReward) {
        this.techniciansReward = techniciansReward;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText10(String text10) {
        this.text10 = text10;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    public void setText9(String text9) {
        this.text9 = text9;
    }

    public void setTroubleDescription(EntityReferenceData troubleDescription) {
        this.troubleDescription = troubleDescription;
    }

    public void setTroubleLevel(EntityReferenceData troubleLevel) {
        this.troubleLevel = troubleLevel;
    }

    public void setWarrantyContract(EntityReferenceData warrantyContract) {
        this.warrantyContract = warrantyContract;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setWarrantyPeriodType(EntityReferenceData warrantyPeriodType) {
        this.warrantyPeriodType = warrantyPeriodType;
    }
}
