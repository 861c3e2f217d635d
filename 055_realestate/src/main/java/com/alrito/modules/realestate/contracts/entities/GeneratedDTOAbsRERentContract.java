/*
 * Carries the state of a rent contract as a plain data object: each private field has one public
 * getter that returns it and one setter that stores the given value, with no checks, copying or
 * derived logic. Under @XmlAccessorType(PROPERTY), JAXB reads and writes the object through these
 * accessor pairs, and Java serialization writes the same fields. Related values, such as the
 * totals, the period against fromDate and toDate, or the contract links, are set one by one, so
 * keeping them consistent is up to callers.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxAuthoritySysFields;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsRERentContract extends DocumentFileDTO implements Serializable {

    /**
     * Amounts are BigDecimal and start as null. Nothing here derives one amount from another, so
     * totalInsuranceValue is not computed from extendedInsuranceValue and must be set on its own.
     */
    private BigDecimal extendedInsuranceValue;
    private BigDecimal totalInsuranceValue;
    /**
     * tax1Total, tax2Total and totalAfterTaxes are independent fields. Storing a new tax total
     * leaves totalAfterTaxes unchanged, so a caller that changes one must set the others itself.
     */
    private BigDecimal tax1Total;
    private BigDecimal tax2Total;
    private BigDecimal n10;
    private BigDecimal totalAfterTaxes;
    private BigDecimal n9;
    private BigDecimal n8;
    private BigDecimal n7;
    private BigDecimal n6;
    /**
     * BigDecimal.equals also compares scale, so 5.0 and 5.00 are unequal; compare amounts read
     * from this object with compareTo.
     */
    private BigDecimal totalDiscount;
    /**
     * Boxed Boolean with three states, where null means unset; unboxing null, as in if
     * (dto.getDatesInHijri()), throws NullPointerException. java.util.Date carries no calendar, so
     * this flag does not change the stored fromDate or toDate.
     */
    private Boolean datesInHijri;
    /**
     * attachment through attachment5 are separate slots: setting one leaves the others as they
     * are. Each getter returns the held DTOLargeData itself, so edits made through it show in this
     * object.
     */
    private DTOLargeData attachment2;
    private DTOLargeData attachment3;
    private DTOLargeData attachment4;
    private DTOLargeData attachment5;
    /**
     * purpose and rentPurpose are separate free-text values; any string, empty or null, is
     * accepted.
     */
    private String purpose;
    private String ledgerTransReqId;
    private String type;
    private EntityReferenceData buyer;
    private String yearlyAddedType;
    private String rentPurpose;
    /**
     * Setting cancelled does not fill or clear cancelledContract or genCancelContract; each is
     * stored on its own.
     */
    private Boolean cancelled;
    /**
     * Property references such as building, block, floor, square, unit and unitGroup are stored
     * separately; no setter checks that they point into one consistent project.
     */
    private EntityReferenceData building;
    private EntityReferenceData block;
    private EntityReferenceData floor;
    private DTOLargeData attachment;
    private EntityReferenceData broker;
    private EntityReferenceData rentedEstate;
    /**
     * period and the fromDate/toDate pair are held apart: setPeriod does not touch the dates, and
     * the date setters do not touch period.
     */
    private DTOTimePeriod period;
    private EntityReferenceData standardTermsConditions;
    private EntityReferenceData salesMan;
    private DTORentContractValues values;
    /**
     * previousContract and nextContract are bare references; nothing here checks that they differ
     * from each other or that the linked contracts point back.
     */
    private EntityReferenceData previousContract;
    private DTOTaxAuthoritySysFields taxAuthoritySysFields;
    /**
     * The Date setters store the caller's object and the getters return it, so mutating that Date
     * later, for example with setTime, changes this object too.
     */
    private Date fromDate;
    private Date toDate;
    private EntityReferenceData nextContract;
    private EntityReferenceData owner;
    private EntityReferenceData project;
    private EntityReferenceData square;
    private EntityReferenceData unit;
    private EntityReferenceData unitGroup;
    /**
     * Only a stored flag, null when unset; nothing in this class acts on it.
     */
    private Boolean autoCancelPreviousContract;
    private EntityReferenceData prevContractRenter;
    private EntityReferenceData nextContractRenter;
    private EntityReferenceData cancelledContract;
    /**
     * genCancelContrReplId and genCancelContract are set separately, so either may be null while
     * the other holds a value.
     */
    private String genCancelContrReplId;
    private EntityReferenceData genCancelContract;

    public BigDecimal getExtendedInsuranceValue() {
        return extendedInsuranceValue;
    }

    public BigDecimal getN10() {
        return n10;
    }

    public BigDecimal getN6() {
        return n6;
    }

    public BigDecimal getN7() {
        return n7;
    }

    public BigDecimal getN8() {
        return n8;
    }

    public BigDecimal getN9() {
        return n9;
    }

    public BigDecimal getTax1Total() {
        return tax1Total;
    }

    public BigDecimal getTax2Total() {
        return tax2Total;
    }

    public BigDecimal getTotalAfterTaxes() {
        return totalAfterTaxes;
    }

    public BigDecimal getTotalDiscount() {
        return totalDiscount;
    }

    public BigDecimal getTotalInsuranceValue() {
        return totalInsuranceValue;
    }

    /**
     * Returns the boxed value, which is null until set; callers that test it directly must guard
     * against unboxing a null.
     */
    public Boolean getAutoCancelPreviousContract() {
        return autoCancelPreviousContract;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public Boolean getDatesInHijri() {
        return datesInHijri;
    }

    public DTOLargeData getAttachment() {
        return attachment;
    }

    public DTOLargeData getAttachment2() {
        return attachment2;
    }

    public DTOLargeData getAttachment3() {
        return attachment3;
    }

    public DTOLargeData getAttachment4() {
        return attachment4;
    }

    public DTOLargeData getAttachment5() {
        return attachment5;
    }

    public DTORentContractValues getValues() {
        return values;
    }

    public DTOTaxAuthoritySysFields getTaxAuthoritySysFields() {
        return taxAuthoritySysFields;
    }

    public DTOTimePeriod getPeriod() {
        return period;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public EntityReferenceData getBlock() {
        return block;
    }

    public EntityReferenceData getBroker() {
        return broker;
    }

    public EntityReferenceData getBuilding() {
        return building;
    }

    public EntityReferenceData getBuyer() {
        return buyer;
    }

    public EntityReferenceData getCancelledContract() {
        return cancelledContract;
    }

    public EntityReferenceData getFloor() {
        return floor;
    }

    public EntityReferenceData getGenCancelContract() {
        return genCancelContract;
    }

    public EntityReferenceData getNextContract() {
        return nextContract;
    }

    public EntityReferenceData getNextContractRenter() {
        return nextContractRenter;
    }

    public EntityReferenceData getOwner() {
        return owner;
    }

    public EntityReferenceData getPrevContractRenter() {
        return prevContractRenter;
    }

    public EntityReferenceData getPreviousContract() {
        return previousContract;
    }

    public EntityReferenceData getProject() {
        return project;
    }

    public EntityReferenceData getRentedEstate() {
        return rentedEstate;
    }

    public EntityReferenceData getSalesMan() {
        return salesMan;
    }

    public EntityReferenceData getSquare() {
        return square;
    }

    public EntityReferenceData getStandardTermsConditions() {
        return standardTermsConditions;
    }

    public EntityReferenceData getUnit() {
        return unit;
    }

    public EntityReferenceData getUnitGroup() {
        return unitGroup;
    }

    public String getGenCancelContrReplId() {
        return genCancelContrReplId;
    }

    public String getLedgerTransReqId() {
        return ledgerTransReqId;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRentPurpose() {
        return rentPurpose;
    }

    public String getType() {
        return type;
    }

    public String getYearlyAddedType() {
        return yearlyAddedType;
    }

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }

    public void setAttachment2(DTOLargeData attachment2) {
        this.attachment2 = attachment2;
    }

    public void setAttachment3(DTOLargeData attachment3) {
        this.attachment3 = attachment3;
    }

    public void setAttachment4(DTOLargeData attachment4) {
        this.attachment4 = attachment4;
    }

    public void setAttachment5(DTOLargeData attachment5) {
        this.attachment5 = attachment5;
    }

    public void setAutoCancelPreviousContract(Boolean autoCancelPreviousContract) {
        this.autoCancelPreviousContract = autoCancelPreviousContract;
    }

    public void setBlock(EntityReferenceData block) {
        this.block = block;
    }

    public void setBroker(EntityReferenceData broker) {
        this.broker = broker;
    }

    public void setBuilding(EntityReferenceData building) {
        this.building = building;
    }

    public void setBuyer(EntityReferenceData buyer) {
        this.buyer = buyer;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setCancelledContract(EntityReferenceData cancelledContract) {
        this.cancelledContract = cancelledContract;
    }

    public void setDatesInHijri(Boolean datesInHijri) {
        this.datesInHijri = datesInHijri;
    }

    public void setExtendedInsuranceValue(BigDecimal extendedInsuranceValue) {
        this.extendedInsuranceValue = extendedInsuranceValue;
    }

    public void setFloor(EntityReferenceData floor) {
        this.floor = floor;
    }

    /**
     * No check that fromDate precedes toDate; a reversed or null range is stored as given.
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setGenCancelContrReplId(String genCancelContrReplId) {
        this.genCancelContrReplId = genCancelContrReplId;
    }

    public void setGenCancelContract(EntityReferenceData genCancelContract) {
        this.genCancelContract = genCancelContract;
    }

    public void setLedgerTransReqId(String ledgerTransReqId) {
        this.ledgerTransReqId = ledgerTransReqId;
    }

    public void setN10(BigDecimal n10) {
        this.n10 = n10;
    }

    public void setN6(BigDecimal n6) {
        this.n6 = n6;
    }

    public void setN7(BigDecimal n7) {
        this.n7 = n7;
    }

    public void setN8(BigDecimal n8) {
        this.n8 = n8;
    }

    public void setN9(BigDecimal n9) {
        this.n9 = n9;
    }

    public void setNextContract(EntityReferenceData nextContract) {
        this.nextContract = nextContract;
    }

    public void setNextContractRenter(EntityReferenceData nextContractRenter) {
        this.nextContractRenter = nextContractRenter;
    }

    public void setOwner(EntityReferenceData owner) {
        this.owner = owner;
    }

    public void setPeriod(DTOTimePeriod period) {
        this.period = period;
    }

    public void setPrevContractRenter(EntityReferenceData prevContractRenter) {
        this.prevContractRenter = prevContractRenter;
    }

    public void setPreviousContract(EntityReferenceData previousContract) {
        this.previousContract = previousContract;
    }

    public void setProject(EntityReferenceData project) {
        this.project = project;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRentPurpose(String rentPurpose) {
        this.rentPurpose = rentPurpose;
    }

    public void setRentedEstate(EntityReferenceData rentedEstate) {
        this.rentedEstate = rentedEstate;
    }

    public void setSalesMan(EntityReferenceData salesMan) {
        this.salesMan = salesMan;
    }

    public void setSquare(EntityReferenceData square) {
        this.square = square;
    }

    public void setStandardTermsConditions(EntityReferenceData standardTermsConditions) {
        this.standardTermsConditions = standardTermsConditions;
    }

    public void setTax1Total(BigDecimal tax1Total) {
        this.tax1Total = tax1Total;
    }

    public void setTax2Total(BigDecimal tax2Total) {
        this.tax2Total = tax2Total;
    }

    public void setTaxAuthoritySysFields(DTOTaxAuthoritySysFields taxAuthoritySysFields) {
        this.taxAuthoritySysFields = taxAuthoritySysFields;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setTotalAfterTaxes(BigDecimal totalAfterTaxes) {
        this.totalAfterTaxes = totalAfterTaxes;
    }

    public void setTotalDiscount(BigDecimal totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalInsuranceValue(BigDecimal totalInsuranceValue) {
        this.totalInsuranceValue = totalInsuranceValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(EntityReferenceData unit) {
        this.unit = unit;
    }

    public void setUnitGroup(EntityReferenceData unitGroup) {
        this.unitGroup = unitGroup;
    }

    /**
     * Stores the nested DTORentContractValues by reference, so later changes to that object show
     * through getValues.
     */
    public void setValues(DTORentContractValues values) {
        this.values = values;
    }

    /**
     * Accepts any string, including null; no set of allowed values is enforced here.
     */
    public void setYearlyAddedType(String yearlyAddedType) {
        this.yearlyAddedType = yearlyAddedType;
    }

}
