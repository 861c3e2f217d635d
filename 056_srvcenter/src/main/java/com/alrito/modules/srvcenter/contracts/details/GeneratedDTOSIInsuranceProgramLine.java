/*
 * Holds the values of one detail line as an abstract, serializable JAXB type built on
 * DTODetailLineWithAdditional. It has 34 private fields, and each one is read and written only
 * through its own public getter and setter, with no validation, defaults or derived values.
 * Because access is set to PROPERTY, JAXB binds these getter/setter pairs rather than the fields,
 * so a new field needs both accessors to reach the XML. No field gets an initial value here, so
 * each starts as null, and every setter accepts null. Being abstract, the class has to be
 * subclassed before an instance can exist.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
// Generated
public abstract class GeneratedDTOSIInsuranceProgramLine extends DTODetailLineWithAdditional
        implements java.io.Serializable {
    /**
     * Percentages are kept as BigDecimal with whatever scale the caller supplied.
     * BigDecimal.equals treats 10.0 and 10.00 as different values, so compare these with
     * compareTo.
     */
    private BigDecimal buyerInsurancePercentage;
    private BigDecimal customerSharePercentage;
    /**
     * fromCarSalePrice and toCarSalePrice are stored independently and this class never compares
     * them, so a from of 50000 with a to of 20000 is kept exactly as given.
     */
    private BigDecimal fromCarSalePrice;
    private BigDecimal insurancePercentage;
    /**
     * Like the other numeric fields, n1 to n10 keep null, zero or negative values unchanged, and
     * each is reached only through its own getter and setter.
     */
    private BigDecimal n10;
    private BigDecimal n1;
    private BigDecimal n2;
    private BigDecimal n3;
    private BigDecimal n4;
    private BigDecimal n5;
    private BigDecimal n6;
    private BigDecimal n7;
    private BigDecimal n8;
    private BigDecimal n9;
    private BigDecimal toCarSalePrice;
    /**
     * The flags are Boolean wrappers, so each has three states: null, TRUE and FALSE. Unboxing a
     * null one, as in if (getB1()), throws NullPointerException.
     */
    private Boolean b1;
    private Boolean b2;
    private Boolean b3;
    private Boolean b4;
    private Boolean b5;
    /**
     * Each attachment slot holds the DTOLargeData reference it was given. Setting one slot to null
     * empties only that slot, and the five slots do not affect one another.
     */
    private DTOLargeData attachment1;
    private DTOLargeData attachment2;
    private DTOLargeData attachment3;
    private DTOLargeData attachment4;
    private DTOLargeData attachment5;
    /**
     * java.util.Date is mutable, and neither the getter nor the setter copies it, so the caller
     * and this object share one instance.
     */
    private Date insuranceExpiryDate;
    /**
     * The six entity references are held as passed in, and nothing here checks that they agree
     * with one another.
     */
    private EntityReferenceData brand;
    private EntityReferenceData customer;
    private EntityReferenceData item;
    private EntityReferenceData itemClass1;
    private EntityReferenceData itemClass2;
    private EntityReferenceData itemSection;
    /**
     * Strings are stored without trimming or a length check, and an empty string stays distinct
     * from null.
     */
    private String insuranceCategory;
    private String programDetails;

    public BigDecimal getBuyerInsurancePercentage() {
        return buyerInsurancePercentage;
    }

    public BigDecimal getCustomerSharePercentage() {
        return customerSharePercentage;
    }

    public BigDecimal getFromCarSalePrice() {
        return fromCarSalePrice;
    }

    public BigDecimal getInsurancePercentage() {
        return insurancePercentage;
    }

    public BigDecimal getN1() {
        return n1;
    }

    public BigDecimal getN10() {
        return n10;
    }

    public BigDecimal getN2() {
        return n2;
    }

    public BigDecimal getN3() {
        return n3;
    }

    public BigDecimal getN4() {
        return n4;
    }

    public BigDecimal getN5() {
        return n5;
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

    public BigDecimal getToCarSalePrice() {
        return toCarSalePrice;
    }

    public Boolean getB1() {
        return b1;
    }

    public Boolean getB2() {
        return b2;
    }

    public Boolean getB3() {
        return b3;
    }

    public Boolean getB4() {
        return b4;
    }

    public Boolean getB5() {
        return b5;
    }

    public DTOLargeData getAttachment1() {
        return attachment1;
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

    /**
     * Returns the stored Date itself, so calling setTime on the result also changes this line's
     * expiry date.
     */
    public Date getInsuranceExpiryDate() {
        return insuranceExpiryDate;
    }

    public EntityReferenceData getBrand() {
        return brand;
    }

    public EntityReferenceData getCustomer() {
        return customer;
    }

    public EntityReferenceData getItem() {
        return item;
    }

    public EntityReferenceData getItemClass1() {
        return itemClass1;
    }

    public EntityReferenceData getItemClass2() {
        return itemClass2;
    }

    public EntityReferenceData getItemSection() {
        return itemSection;
    }

    public String getInsuranceCategory() {
        return insuranceCategory;
    }

    public String getProgramDetails() {
        return programDetails;
    }

    public void setAttachment1(DTOLargeData attachment1) {
        this.attachment1 = attachment1;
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

    /**
     * Passing null leaves b1 unset rather than false, which matters to any caller that unboxes
     * getB1.
     */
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

    public void setBrand(EntityReferenceData brand) {
        this.brand = brand;
    }

    public void setBuyerInsurancePercentage(BigDecimal buyerInsurancePercentage) {
        this.buyerInsurancePercentage = buyerInsurancePercentage;
    }

    public void setCustomer(EntityReferenceData customer) {
        this.customer = customer;
    }

    public void setCustomerSharePercentage(BigDecimal customerSharePercentage) {
        this.customerSharePercentage = customerSharePercentage;
    }

    public void setFromCarSalePrice(BigDecimal fromCarSalePrice) {
        this.fromCarSalePrice = fromCarSalePrice;
    }

    public void setInsuranceCategory(String insuranceCategory) {
        this.insuranceCategory = insuranceCategory;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date object show up through
     * getInsuranceExpiryDate.
     */
    public void setInsuranceExpiryDate(Date insuranceExpiryDate) {
        this.insuranceExpiryDate = insuranceExpiryDate;
    }

    public void setInsurancePercentage(BigDecimal insurancePercentage) {
        this.insurancePercentage = insurancePercentage;
    }

    public void setItem(EntityReferenceData item) {
        this.item = item;
    }

    public void setItemClass1(EntityReferenceData itemClass1) {
        this.itemClass1 = itemClass1;
    }

    public void setItemClass2(EntityReferenceData itemClass2) {
        this.itemClass2 = itemClass2;
    }

    public void setItemSection(EntityReferenceData itemSection) {
        this.itemSection = itemSection;
    }

    public void setN1(BigDecimal n1) {
        this.n1 = n1;
    }

    public void setN10(BigDecimal n10) {
        this.n10 = n10;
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

    public void setProgramDetails(String programDetails) {
        this.programDetails = programDetails;
    }

    public void setToCarSalePrice(BigDecimal toCarSalePrice) {
        this.toCarSalePrice = toCarSalePrice;
    }
}
