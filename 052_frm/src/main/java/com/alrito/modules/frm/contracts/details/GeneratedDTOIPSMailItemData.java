/*
 * Carries the data of one mail item on top of DTODetailLineWithAdditional: its id and description,
 * two weights, a value with its currency, rate and local value, receiver details, reference data
 * such as class, category, location and origin country, and both an HS code and a revised one.
 * Every member is a plain accessor, and JAXB binds each getter/setter pair because the access type
 * is PROPERTY. No setter checks its input or touches any other field, so the object holds exactly
 * what callers put in, nulls included.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSMailItemData extends DTODetailLineWithAdditional implements Serializable {
    /**
     * value, currencyRate and localValue are stored independently. Setting value or currencyRate
     * does not recompute localValue, so a caller that changes one must also set the others if they
     * are to agree.
     */
    private BigDecimal currencyRate;
    private BigDecimal localValue;
    /**
     * The two weights are kept side by side and never compared here, so any difference between
     * mailItemActualWeight and mailItemWeightIPS is left for the caller to work out.
     */
    private BigDecimal mailItemActualWeight;
    private BigDecimal mailItemWeightIPS;
    private BigDecimal value;
    /**
     * receiverContactNo holds a whole DTOContactInfo object. The getter returns the same instance
     * the setter was given, so edits made to it from either side show up here.
     */
    private DTOContactInfo receiverContactNo;
    private EntityReferenceData currency;
    private EntityReferenceData location;
    private EntityReferenceData mailCategory;
    private EntityReferenceData mailClass;
    private EntityReferenceData mailSubclassId;
    private EntityReferenceData originCountry;
    private EntityReferenceData retentionReason;
    /**
     * hsCode and revisedHSCode are separate fields, so setting the revised code leaves the first
     * one unchanged, and both can be read back.
     */
    private String hsCode;
    private String mailItemDescription;
    private String mailItemId;
    private String receiverName;
    private String receiverResponse;
    private String revisedHSCode;

    public BigDecimal getCurrencyRate() {
        return currencyRate;
    }

    public BigDecimal getLocalValue() {
        return localValue;
    }

    public BigDecimal getMailItemActualWeight() {
        return mailItemActualWeight;
    }

    public BigDecimal getMailItemWeightIPS() {
        return mailItemWeightIPS;
    }

    public BigDecimal getValue() {
        return value;
    }

    public DTOContactInfo getReceiverContactNo() {
        return receiverContactNo;
    }

    public EntityReferenceData getCurrency() {
        return currency;
    }

    public EntityReferenceData getLocation() {
        return location;
    }

    public EntityReferenceData getMailCategory() {
        return mailCategory;
    }

    public EntityReferenceData getMailClass() {
        return mailClass;
    }

    public EntityReferenceData getMailSubclassId() {
        return mailSubclassId;
    }

    public EntityReferenceData getOriginCountry() {
        return originCountry;
    }

    public EntityReferenceData getRetentionReason() {
        return retentionReason;
    }

    public String getHsCode() {
        return hsCode;
    }

    public String getMailItemDescription() {
        return mailItemDescription;
    }

    public String getMailItemId() {
        return mailItemId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverResponse() {
        return receiverResponse;
    }

    public String getRevisedHSCode() {
        return revisedHSCode;
    }

    /**
     * Setters are ordered alphabetically by property rather than placed beside their getters; each
     * one only assigns its own field.
     */
    public void setCurrency(EntityReferenceData currency) {
        this.currency = currency;
    }

    public void setCurrencyRate(BigDecimal currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
    }

    public void setLocalValue(BigDecimal localValue) {
        this.localValue = localValue;
    }

    public void setLocation(EntityReferenceData location) {
        this.location = location;
    }

    public void setMailCategory(EntityReferenceData mailCategory) {
        this.mailCategory = mailCategory;
    }

    public void setMailClass(EntityReferenceData mailClass) {
        this.mailClass = mailClass;
    }

    public void setMailItemActualWeight(BigDecimal mailItemActualWeight) {
        this.mailItemActualWeight = mailItemActualWeight;
    }

    public void setMailItemDescription(String mailItemDescription) {
        this.mailItemDescription = mailItemDescription;
    }

    public void setMailItemId(String mailItemId) {
        this.mailItemId = mailItemId;
    }

    public void setMailItemWeightIPS(BigDecimal mailItemWeightIPS) {
        this.mailItemWeightIPS = mailItemWeightIPS;
    }

    public void setMailSubclassId(EntityReferenceData mailSubclassId) {
        this.mailSubclassId = mailSubclassId;
    }

    public void setOriginCountry(EntityReferenceData originCountry) {
        this.originCountry = originCountry;
    }

    public void setReceiverContactNo(DTOContactInfo receiverContactNo) {
        this.receiverContactNo = receiverContactNo;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverResponse(String receiverResponse) {
        this.receiverResponse = receiverResponse;
    }

    public void setRetentionReason(EntityReferenceData retentionReason) {
        this.retentionReason = retentionReason;
    }

    public void setRevisedHSCode(String revisedHSCode) {
        this.revisedHSCode = revisedHSCode;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

}
