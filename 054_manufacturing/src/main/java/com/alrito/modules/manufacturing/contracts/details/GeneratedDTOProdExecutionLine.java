/*
 * Carries the values of one detail line as a plain data holder with no logic, adding its own
 * fields to those inherited from DTODetailLineWithAdditional. Each private field is reached only
 * through a public getter and setter pair, and JAXB binds each such pair as one XML property. The
 * constructor assigns nothing, so every field reads as null until its setter is called. Values
 * pass straight through the accessors: the reference a setter receives is the one a getter later
 * returns.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With XmlAccessType.PROPERTY, JAXB reads and writes values through the getter and setter pairs
 * rather than through the fields. Renaming an accessor therefore renames the bound property. A
 * field given only a getter would not be bound by default.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProdExecutionLine extends DTODetailLineWithAdditional implements Serializable {
    /**
     * Holds the DTOLargeData reference as given; no size or content check is made here.
     */
    private DTOLargeData attachment1;
    /**
     * b1 through b5 are boxed Booleans, so each can be null as well as TRUE or FALSE. Unboxing a
     * null one, as in if (getB1()), throws NullPointerException, while
     * Boolean.TRUE.equals(getB1()) treats null as false.
     */
    private Boolean b1;
    private Boolean b2;
    private Boolean b3;
    private Boolean b4;
    private Boolean b5;
    /**
     * measures and toMeasures, like quantity and toQuantity and like measureQty and toMeasureQty,
     * are independent fields. Nothing here keeps a to value in step with its counterpart, so any
     * conversion between them has to happen in the caller.
     */
    private DTOMeasures measures;
    private DTOMeasures toMeasures;
    /**
     * The five DTORawQuantity fields are stored by reference. If the object passed in is mutable,
     * later changes to it through the caller's own reference also change what this line returns.
     */
    private DTORawQuantity prodOrderQty;
    private DTORawQuantity quantity;
    private DTORawQuantity toQuantity;
    private DTORawQuantity userQty;
    private DTORawQuantity userToQty;
    /**
     * java.util.Date is mutable, and setters keep the instance they are given. Calling setTime on
     * a Date obtained from any of these getters therefore changes the value held by this line as
     * well.
     */
    private Date date1;
    private Date date2;
    private Date date3;
    private Date date4;
    private Date date5;
    private Date expiryDate;
    private Date fromDate;
    /**
     * fromTime and toTime are Date values kept apart from fromDate and toDate. Nothing here
     * combines a date with its time or checks that a from value comes before its to value.
     */
    private Date fromTime;
    private Date productionDate;
    private Date toDate;
    private Date toTime;
    /**
     * The six EntityReferenceData fields hold their objects exactly as passed; nothing here looks
     * them up or checks them.
     */
    private EntityReferenceData deliveryLocator;
    private EntityReferenceData deliveryWarehouse;
    private EntityReferenceData productionOrder;
    private EntityReferenceData ref1;
    private EntityReferenceData ref2;
    private EntityReferenceData ref3;
    /**
     * BigDecimal.equals compares scale as well as value, so a measureQty of 1.0 and one of 1.00
     * are unequal under equals but give 0 under compareTo. The same holds for the n fields, rate
     * and toMeasureQty.
     */
    private BigDecimal measureQty;
    private BigDecimal n1;
    private BigDecimal n2;
    private BigDecimal n3;
    private BigDecimal n4;
    private BigDecimal n5;
    private BigDecimal rate;
    private BigDecimal toMeasureQty;
    /**
     * fromOperation and toOperation are boxed Integers that may be null. Comparing two of them
     * with == tests identity, so two Integer values of 128 can compare false with == while equals
     * returns true.
     */
    private Integer fromOperation;
    private Integer toOperation;
    /**
     * Strings are stored exactly as passed, with no trimming, no length limit and no conversion of
     * an empty string to null.
     */
    private String fromStep;
    private String lotId;
    private String remarks;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String toStep;

    /**
     * JAXB needs a no-argument constructor to create instances while unmarshalling. Because the
     * class is abstract, this constructor runs only from a subclass constructor, and it leaves
     * every field null.
     */
    public GeneratedDTOProdExecutionLine() {
    }

    /**
     * Each getter returns the stored reference unchanged, or null when the matching setter has not
     * been called.
     */
    public DTOLargeData getAttachment1() {
        return this.attachment1;
    }

    public Boolean getB1() {
        return this.b1;
    }

    public Boolean getB2() {
        return this.b2;
    }

    public Boolean getB3() {
        return this.b3;
    }

    public Boolean getB4() {
        return this.b4;
    }

    public Boolean getB5() {
        return this.b5;
    }

    public DTOMeasures getMeasures() {
        return this.measures;
    }

    public DTOMeasures getToMeasures() {
        return this.toMeasures;
    }

    public DTORawQuantity getProdOrderQty() {
        return this.prodOrderQty;
    }

    public DTORawQuantity getQuantity() {
        return this.quantity;
    }

    public DTORawQuantity getToQuantity() {
        return this.toQuantity;
    }

    public DTORawQuantity getUserQty() {
        return this.userQty;
    }

    public DTORawQuantity getUserToQty() {
        return this.userToQty;
    }

    public Date getDate1() {
        return this.date1;
    }

    public Date getDate2() {
        return this.date2;
    }

    public Date getDate3() {
        return this.date3;
    }

    public Date getDate4() {
        return this.date4;
    }

    public Date getDate5() {
        return this.date5;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public Date getFromDate() {
        return this.fromDate;
    }

    public Date getFromTime() {
        return this.fromTime;
    }

    public Date getProductionDate() {
        return this.productionDate;
    }

    public Date getToDate() {
        return this.toDate;
    }

    public Date getToTime() {
        return this.toTime;
    }

    public EntityReferenceData getDeliveryLocator() {
        return this.deliveryLocator;
    }

    public EntityReferenceData getDeliveryWarehouse() {
        return this.deliveryWarehouse;
    }

    public EntityReferenceData getProductionOrder() {
        return this.productionOrder;
    }

    public EntityReferenceData getRef1() {
        return this.ref1;
    }

    public EntityReferenceData getRef2() {
        return this.ref2;
    }

    public EntityReferenceData getRef3() {
        return this.ref3;
    }

    public BigDecimal getMeasureQty() {
        return this.measureQty;
    }

    public BigDecimal getN1() {
        return this.n1;
    }

    public BigDecimal getN2() {
        return this.n2;
    }

    public BigDecimal getN3() {
        return this.n3;
    }

    public BigDecimal getN4() {
        return this.n4;
    }

    public BigDecimal getN5() {
        return this.n5;
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    public BigDecimal getToMeasureQty() {
        return this.toMeasureQty;
    }

    public Integer getFromOperation() {
        return this.fromOperation;
    }

    public Integer getToOperation() {
        return this.toOperation;
    }

    public String getFromStep() {
        return this.fromStep;
    }

    public String getLotId() {
        return this.lotId;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getText1() {
        return this.text1;
    }

    public String getText2() {
        return this.text2;
    }

    public String getText3() {
        return this.text3;
    }

    public String getText4() {
        return this.text4;
    }

    public String getText5() {
        return this.text5;
    }

    public String getToStep() {
        return this.toStep;
    }

    /**
     * Each setter replaces the stored reference without any check, and passing null clears the
     * value. Setters are listed alphabetically while getters are grouped by type, so a new field
     * needs its getter and setter added in their separate places to be bound by JAXB.
     */
    public void setAttachment1(DTOLargeData attachment1) {
        this.attachment1 = attachment1;
    }

    public void setB1(Boolean b1) {
        this.b1 = b1;
    }

    public void setB2(Boolean b2) {
        this.b2 = b2;
    }

    public void setB3(Boolean b3) {
        this.b3 = b3;
    }

    public void setB4(Boolean b4) {
        this.b4 = b4;
    }

    public void setB5(Boolean b5) {
        this.b5 = b5;
    }

    /**
     * The Date passed in is kept as the same instance, not copied.
     */
    public void setDate1(Date date1) {
        this.date1 = date1;
    }

    public void setDate2(Date date2) {
        this.date2 = date2;
    }

    public void setDate3(Date date3) {
        this.date3 = date3;
    }

    public void setDate4(Date date4) {
        this.date4 = date4;
    }

    public void setDate5(Date date5) {
        this.date5 = date5;
    }

    public void setDeliveryLocator(EntityReferenceData deliveryLocator) {
        this.deliveryLocator = deliveryLocator;
    }

    public void setDeliveryWarehouse(EntityReferenceData deliveryWarehouse) {
        this.deliveryWarehouse = deliveryWarehouse;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromOperation(Integer fromOperation) {
        this.fromOperation = fromOperation;
    }

    public void setFromStep(String fromStep) {
        this.fromStep = fromStep;
    }

    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public void setMeasureQty(BigDecimal measureQty) {
        this.measureQty = measureQty;
    }

    public void setMeasures(DTOMeasures measures) {
        this.measures = measures;
    }

    public void setN1(BigDecimal n1) {
        this.n1 = n1;
    }

    public void setN2(BigDecimal n2) {
        this.n2 = n2;
    }

    public void setN3(BigDecimal n3) {
        this.n3 = n3;
    }

    public void setN4(BigDecimal n4) {
        this.n4 = n4;
    }

    public void setN5(BigDecimal n5) {
        this.n5 = n5;
    }

    /**
     * prodOrderQty is stored separately from quantity; neither setter reads or adjusts the other.
     */
    public void setProdOrderQty(DTORawQuantity prodOrderQty) {
        this.prodOrderQty = prodOrderQty;
    }

    public void setProductionDate(Date productionDate) {
        this.productionDate = productionDate;
    }

    public void setProductionOrder(EntityReferenceData productionOrder) {
        this.productionOrder = productionOrder;
    }

    public void setQuantity(DTORawQuantity quantity) {
        this.quantity = quantity;
    }

    /**
     * rate is stored as given; no amount is derived from it here.
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setRef1(EntityReferenceData ref1) {
        this.ref1 = ref1;
    }

    public void setRef2(EntityReferenceData ref2) {
        this.ref2 = ref2;
    }

    public void setRef3(EntityReferenceData ref3) {
        this.ref3 = ref3;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setText1(String text1) {
        this.text1 = text1;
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

    /**
     * No comparison with fromDate is made, so a toDate earlier than fromDate is accepted as it is.
     */
    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setToMeasureQty(BigDecimal toMeasureQty) {
        this.toMeasureQty = toMeasureQty;
    }

    public void setToMeasures(DTOMeasures toMeasures) {
        this.toMeasures = toMeasures;
    }

    /**
     * Accepts any Integer, including null or a value below fromOperation.
     */
    public void setToOperation(Integer toOperation) {
        this.toOperation = toOperation;
    }

    public void setToQuantity(DTORawQuantity toQuantity) {
        this.toQuantity = toQuantity;
    }

    public void setToStep(String toStep) {
        this.toStep = toStep;
    }

    public void setToTime(Date toTime) {
        this.toTime = toTime;
    }

    public void setUserQty(DTORawQuantity userQty) {
        this.userQty = userQty;
    }

    /**
     * Independent of setToQuantity: setting userToQty leaves toQuantity as it was, and the reverse
     * is also true.
     */
    public void setUserToQty(DTORawQuantity userToQty) {
        this.userToQty = userToQty;
    }
}
