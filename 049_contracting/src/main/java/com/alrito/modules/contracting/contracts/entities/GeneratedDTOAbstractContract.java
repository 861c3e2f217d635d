/*
 * Carries a set of contract properties as a plain mutable bean: flags, monetary amounts, dates,
 * attachments and references to related records, each in a private field with a public getter and
 * setter. Every accessor only reads or writes its own field, so nothing here is computed,
 * validated or kept in step with another value, and totals and discounts stay exactly as the
 * caller set them. Because the class is abstract, only subclasses are instantiated, and they
 * inherit these properties alongside what MasterFileDTO supplies. JAXB reads and writes instances
 * through the accessor pairs, and the class is marked Serializable.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * XmlAccessType.PROPERTY makes JAXB bind through the public getter/setter pairs rather than the
 * private fields, so renaming an accessor changes the bound property name. The unused-warning
 * suppression only silences compiler warnings and has no runtime effect. No serialVersionUID is
 * declared, so the JVM derives one from the class shape; adding, removing or retyping members
 * changes it, and bytes written with the old shape then fail to deserialize.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
abstract public class GeneratedDTOAbstractContract  extends MasterFileDTO implements java.io.Serializable   {


    
    /**
     * Each flag is a boxed Boolean with three states: true, false and null, and null is what a
     * fresh instance holds until a setter runs. Unboxing an unset flag into a primitive boolean
     * throws NullPointerException, so use Boolean.TRUE.equals(...) where null should count as
     * false. The eight numbered flags are independent fields with nothing tying them together; a
     * ninth would need its own field and accessor pair.
     */
    private java.lang.Boolean calcDisc1PercentFromValue;

    
    private java.lang.Boolean calcDisc2PercentFromValue;

    
    private java.lang.Boolean calcDisc3PercentFromValue;

    
    private java.lang.Boolean calcDisc4PercentFromValue;

    
    private java.lang.Boolean calcDisc5PercentFromValue;

    
    private java.lang.Boolean calcDisc6PercentFromValue;

    
    private java.lang.Boolean calcDisc7PercentFromValue;

    
    private java.lang.Boolean calcDisc8PercentFromValue;

    
    /**
     * These flags follow the same null-default rule, and nothing in this class reacts to them, so
     * setting finishedContract or doNotEditSavedSubmittals does not stop any setter from changing
     * other properties.
     */
    private java.lang.Boolean calcPriceFromProfitWhenSave;

    
    private java.lang.Boolean considerPreviousTermWhenSearchingForTermCode;

    
    private java.lang.Boolean doNotEditSavedSubmittals;

    
    private java.lang.Boolean finishedContract;

    
    private java.lang.Boolean manualTermCodes;

    
    /**
     * Amounts keep their exact decimal scale as BigDecimal. No field here is derived from another:
     * setting discountPercent leaves discountVal unchanged, and setting tax1Percent leaves
     * totalTax1 and totalAfterTaxes as they were, so whoever fills the DTO must keep them
     * consistent. Compare amounts with compareTo, not equals, because equals also checks scale:
     * new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false, while compareTo returns 0.
     */
    private java.math.BigDecimal discountPercent;

    
    private java.math.BigDecimal discountVal;

    
    private java.math.BigDecimal priceBeforeDiscount;

    
    /**
     * Because this is a BigDecimal and not an integer type, a fractional period such as 12.5 days
     * can be stored. Nothing here rounds it or checks it against the span from startIn to endIn.
     */
    private java.math.BigDecimal projectPeriodInDays;

    
    private java.math.BigDecimal tax1Percent;

    
    private java.math.BigDecimal tax2Percent;

    
    private java.math.BigDecimal totalAfterTaxes;

    
    private java.math.BigDecimal totalBeforeTaxes;

    
    private java.math.BigDecimal totalCost;

    
    private java.math.BigDecimal totalDueValue;

    
    private java.math.BigDecimal totalPrice;

    
    private java.math.BigDecimal totalTax1;

    
    private java.math.BigDecimal totalTax2;

    
    private java.math.BigDecimal unifiedLinesDiscount;

    
    /**
     * Five fixed attachment slots, each independent and null until set. There is no collection, so
     * a sixth attachment would need its own field and accessors.
     */
    private com.alrito.contracts.common.dtos.DTOLargeData attachment1;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment2;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment3;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment4;

    
    private com.alrito.contracts.common.dtos.DTOLargeData attachment5;

    
    /**
     * A single nested value object. Its getter hands out the stored instance itself, so changes
     * made through that instance show up in this DTO.
     */
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;

    
    private com.alrito.contracts.common.dtos.DTOTimePeriod paymentPeriod;

    
    /**
     * java.util.Date is mutable, and the accessors copy neither on set nor on get. Calling setTime
     * on a returned date, or on a date already passed to a setter, therefore changes this DTO's
     * value too. Nothing requires startIn to come before endIn or sets any order relative to
     * contractingDate.
     */
    private java.util.Date contractingDate;

    
    private java.util.Date endIn;

    
    private java.util.Date startIn;

    
    /**
     * References to related records, each an EntityReferenceData held as given. Null means no
     * reference was set, and no lookup or existence check happens here.
     */
    private com.alrito.common.flatobjects.EntityReferenceData advisory;

    
    private com.alrito.common.flatobjects.EntityReferenceData contractTemplate;

    
    private com.alrito.common.flatobjects.EntityReferenceData customer;

    
    private com.alrito.common.flatobjects.EntityReferenceData parentEstate;

    
    private com.alrito.common.flatobjects.EntityReferenceData phasesGroup;

    
    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;

    
    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;

    
    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;

    
    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;

    
    private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;

    
    private com.alrito.common.flatobjects.EntityReferenceData project;

    
    private com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer;

    
    private com.alrito.common.flatobjects.EntityReferenceData responsibleSales;

    
    private com.alrito.common.flatobjects.EntityReferenceData source;

    
    /**
     * A boxed Integer, so it can be null, and unboxing an unset value into an int throws
     * NullPointerException.
     */
    private java.lang.Integer openingNumberOfExtract;

    
    /**
     * Free strings with no length or format check. Null and the empty string are both accepted and
     * stay distinct.
     */
    private java.lang.String altCode;

    
    private java.lang.String assayContractType;

    /**
     * Getters return each field exactly as stored, with no copying or defaulting, so each yields
     * null until its setter or a deserializer has filled it.
     */
    public java.math.BigDecimal getDiscountPercent() {
        return discountPercent;
    }



    public java.math.BigDecimal getDiscountVal() {
        return discountVal;
    }



    public java.math.BigDecimal getPriceBeforeDiscount() {
        return priceBeforeDiscount;
    }



    public java.math.BigDecimal getProjectPeriodInDays() {
        return projectPeriodInDays;
    }



    public java.math.BigDecimal getTax1Percent() {
        return tax1Percent;
    }



    public java.math.BigDecimal getTax2Percent() {
        return tax2Percent;
    }



    public java.math.BigDecimal getTotalAfterTaxes() {
        return totalAfterTaxes;
    }



    public java.math.BigDecimal getTotalBeforeTaxes() {
        return totalBeforeTaxes;
    }



    public java.math.BigDecimal getTotalCost() {
        return totalCost;
    }



    public java.math.BigDecimal getTotalDueValue() {
        return totalDueValue;
    }



    public java.math.BigDecimal getTotalPrice() {
        return totalPrice;
    }



    public java.math.BigDecimal getTotalTax1() {
        return totalTax1;
    }



    public java.math.BigDecimal getTotalTax2() {
        return totalTax2;
    }



    public java.math.BigDecimal getUnifiedLinesDiscount() {
        return unifiedLinesDiscount;
    }



    /**
     * The get prefix matches the JavaBeans rule for the boxed Boolean type, where the is prefix is
     * defined only for primitive boolean.
     */
    public java.lang.Boolean getCalcDisc1PercentFromValue() {
        return calcDisc1PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc2PercentFromValue() {
        return calcDisc2PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc3PercentFromValue() {
        return calcDisc3PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc4PercentFromValue() {
        return calcDisc4PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc5PercentFromValue() {
        return calcDisc5PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc6PercentFromValue() {
        return calcDisc6PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc7PercentFromValue() {
        return calcDisc7PercentFromValue;
    }



    public java.lang.Boolean getCalcDisc8PercentFromValue() {
        return calcDisc8PercentFromValue;
    }



    public java.lang.Boolean getCalcPriceFromProfitWhenSave() {
        return calcPriceFromProfitWhenSave;
    }



    public java.lang.Boolean getConsiderPreviousTermWhenSearchingForTermCode() {
        return considerPreviousTermWhenSearchingForTermCode;
    }



    public java.lang.Boolean getDoNotEditSavedSubmittals() {
        return doNotEditSavedSubmittals;
    }



    public java.lang.Boolean getFinishedContract() {
        return finishedContract;
    }



    public java.lang.Boolean getManualTermCodes() {
        return manualTermCodes;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
        return attachment1;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
        return attachment2;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
        return attachment3;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
        return attachment4;
    }



    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
        return attachment5;
    }



    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
        return subsidiaryAccounts;
    }



    public com.alrito.contracts.common.dtos.DTOTimePeriod getPaymentPeriod() {
        return paymentPeriod;
    }



    /**
     * Returns the same Date object that was set, so a caller that needs to adjust it should copy
     * it first to leave the DTO's value intact.
     */
    public java.util.Date getContractingDate() {
        return contractingDate;
    }



    public java.util.Date getEndIn() {
        return endIn;
    }



    public java.util.Date getStartIn() {
        return startIn;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getAdvisory() {
        return advisory;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getContractTemplate() {
        return contractTemplate;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
        return customer;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getParentEstate() {
        return parentEstate;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getPhasesGroup() {
        return phasesGroup;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1() {
        return priceClassifier1;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2() {
        return priceClassifier2;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3() {
        return priceClassifier3;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4() {
        return priceClassifier4;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5() {
        return priceClassifier5;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getProject() {
        return project;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getResponsibleEngineer() {
        return responsibleEngineer;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getResponsibleSales() {
        return responsibleSales;
    }



    public com.alrito.common.flatobjects.EntityReferenceData getSource() {
        return source;
    }



    public java.lang.Integer getOpeningNumberOfExtract() {
        return openingNumberOfExtract;
    }



    public java.lang.String getAltCode() {
        return altCode;
    }



    public java.lang.String getAssayContractType() {
        return assayContractType;
    }



    /**
     * Setters are plain assignments listed alphabetically: no validation, no change notification
     * and no update of any related field. Passing null clears the property, and a later call
     * simply overwrites an earlier one.
     */
    public void setAdvisory(com.alrito.common.flatobjects.EntityReferenceData advisory) {
        this.advisory = advisory;
    }



    public void setAltCode(java.lang.String altCode) {
        this.altCode = altCode;
    }



    public void setAssayContractType(java.lang.String assayContractType) {
        this.assayContractType = assayContractType;
    }



    public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
        this.attachment1 = attachment1;
    }



    public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
        this.attachment2 = attachment2;
    }



    public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
        this.attachment3 = attachment3;
    }



    public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
        this.attachment4 = attachment4;
    }



    public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
        this.attachment5 = attachment5;
    }



    /**
     * These only record the flag; no discount percentage or value is recalculated when one
     * changes.
     */
    public void setCalcDisc1PercentFromValue(java.lang.Boolean calcDisc1PercentFromValue) {
        this.calcDisc1PercentFromValue = calcDisc1PercentFromValue;
    }



    public void setCalcDisc2PercentFromValue(java.lang.Boolean calcDisc2PercentFromValue) {
        this.calcDisc2PercentFromValue = calcDisc2PercentFromValue;
    }



    public void setCalcDisc3PercentFromValue(java.lang.Boolean calcDisc3PercentFromValue) {
        this.calcDisc3PercentFromValue = calcDisc3PercentFromValue;
    }



    public void setCalcDisc4PercentFromValue(java.lang.Boolean calcDisc4PercentFromValue) {
        this.calcDisc4PercentFromValue = calcDisc4PercentFromValue;
    }



    public void setCalcDisc5PercentFromValue(java.lang.Boolean calcDisc5PercentFromValue) {
        this.calcDisc5PercentFromValue = calcDisc5PercentFromValue;
    }



    public void setCalcDisc6PercentFromValue(java.lang.Boolean calcDisc6PercentFromValue) {
        this.calcDisc6PercentFromValue = calcDisc6PercentFromValue;
    }



    public void setCalcDisc7PercentFromValue(java.lang.Boolean calcDisc7PercentFromValue) {
        this.calcDisc7PercentFromValue = calcDisc7PercentFromValue;
    }



    public void setCalcDisc8PercentFromValue(java.lang.Boolean calcDisc8PercentFromValue) {
        this.calcDisc8PercentFromValue = calcDisc8PercentFromValue;
    }



    public void setCalcPriceFromProfitWhenSave(java.lang.Boolean calcPriceFromProfitWhenSave) {
        this.calcPriceFromProfitWhenSave = calcPriceFromProfitWhenSave;
    }



    public void setConsiderPreviousTermWhenSearchingForTermCode(java.lang.Boolean considerPreviousTermWhenSearchingForTermCode) {
        this.considerPreviousTermWhenSearchingForTermCode = considerPreviousTermWhenSearchingForTermCode;
    }



    public void setContractTemplate(com.alrito.common.flatobjects.EntityReferenceData contractTemplate) {
        this.contractTemplate = contractTemplate;
    }



    /**
     * Stores the caller's Date instance, so any later change the caller makes to that object also
     * changes this property.
     */
    public void setContractingDate(java.util.Date contractingDate) {
        this.contractingDate = contractingDate;
    }



    public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
        this.customer = customer;
    }



    /**
     * Setting the percentage does not touch discountVal or priceBeforeDiscount. For example, after
     * setPriceBeforeDiscount(1000) and setDiscountPercent(10), getDiscountVal() still returns
     * whatever was set before, possibly null, rather than 100.
     */
    public void setDiscountPercent(java.math.BigDecimal discountPercent) {
        this.discountPercent = discountPercent;
    }



    public void setDiscountVal(java.math.BigDecimal discountVal) {
        this.discountVal = discountVal;
    }



    public void setDoNotEditSavedSubmittals(java.lang.Boolean doNotEditSavedSubmittals) {
        this.doNotEditSavedSubmittals = doNotEditSavedSubmittals;
    }



    public void setEndIn(java.util.Date endIn) {
        this.endIn = endIn;
    }



    /**
     * Only records the flag; it does not make the DTO read-only or block later setter calls.
     */
    public void setFinishedContract(java.lang.Boolean finishedContract) {
        this.finishedContract = finishedContract;
    }



    public void setManualTermCodes(java.lang.Boolean manualTermCodes) {
        this.manualTermCodes = manualTermCodes;
    }



    /**
     * Accepts any Integer, including null, zero and negative values.
     */
    public void setOpeningNumberOfExtract(java.lang.Integer openingNumberOfExtract) {
        this.openingNumberOfExtract = openingNumberOfExtract;
    }



    public void setParentEstate(com.alrito.common.flatobjects.EntityReferenceData parentEstate) {
        this.parentEstate = parentEstate;
    }



    public void setPaymentPeriod(com.alrito.contracts.common.dtos.DTOTimePeriod paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }



    public void setPhasesGroup(com.alrito.common.flatobjects.EntityReferenceData phasesGroup) {
        this.phasesGroup = phasesGroup;
    }



    public void setPriceBeforeDiscount(java.math.BigDecimal priceBeforeDiscount) {
        this.priceBeforeDiscount = priceBeforeDiscount;
    }



    public void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData priceClassifier1) {
        this.priceClassifier1 = priceClassifier1;
    }



    public void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData priceClassifier2) {
        this.priceClassifier2 = priceClassifier2;
    }



    public void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData priceClassifier3) {
        this.priceClassifier3 = priceClassifier3;
    }



    public void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData priceClassifier4) {
        this.priceClassifier4 = priceClassifier4;
    }



    public void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData priceClassifier5) {
        this.priceClassifier5 = priceClassifier5;
    }



    public void setProject(com.alrito.common.flatobjects.EntityReferenceData project) {
        this.project = project;
    }



    public void setProjectPeriodInDays(java.math.BigDecimal projectPeriodInDays) {
        this.projectPeriodInDays = projectPeriodInDays;
    }



    public void setResponsibleEngineer(com.alrito.common.flatobjects.EntityReferenceData responsibleEngineer) {
        this.responsibleEngineer = responsibleEngineer;
    }



    public void setResponsibleSales(com.alrito.common.flatobjects.EntityReferenceData responsibleSales) {
        this.responsibleSales = responsibleSales;
    }



    public void setSource(com.alrito.common.flatobjects.EntityReferenceData source) {
        this.source = source;
    }



    /**
     * There is no check against endIn, so a start date after the end date is stored as given.
     */
    public void setStartIn(java.util.Date startIn) {
        this.startIn = startIn;
    }



    public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
        this.subsidiaryAccounts = subsidiaryAccounts;
    }



    /**
     * Changing a tax percentage leaves totalTax1, totalTax2 and the before and after totals
     * untouched. With totalBeforeTaxes at 200 and tax1Percent set to 15, totalTax1 does not become
     * 30 here; it keeps its last set value.
     */
    public void setTax1Percent(java.math.BigDecimal tax1Percent) {
        this.tax1Percent = tax1Percent;
    }



    public void setTax2Percent(java.math.BigDecimal tax2Percent) {
        this.tax2Percent = tax2Percent;
    }



    /**
     * Totals are stored as given; setTotalAfterTaxes does not check that the value equals
     * totalBeforeTaxes plus totalTax1 and totalTax2.
     */
    public void setTotalAfterTaxes(java.math.BigDecimal totalAfterTaxes) {
        this.totalAfterTaxes = totalAfterTaxes;
    }



    public void setTotalBeforeTaxes(java.math.BigDecimal totalBeforeTaxes) {
        this.totalBeforeTaxes = totalBeforeTaxes;
    }



    public void setTotalCost(java.math.BigDecimal totalCost) {
        this.totalCost = totalCost;
    }



    public void setTotalDueValue(java.math.BigDecimal totalDueValue) {
        this.totalDueValue = totalDueValue;
    }



    public void setTotalPrice(java.math.BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }



    public void setTotalTax1(java.math.BigDecimal totalTax1) {
        this.totalTax1 = totalTax1;
    }



    public void setTotalTax2(java.math.BigDecimal totalTax2) {
        this.totalTax2 = totalTax2;
    }



    /**
     * Like every other setter here, this only assigns. The class holds no lines, so
     * unifiedLinesDiscount is neither spread over nor checked against any line data.
     */
    public void setUnifiedLinesDiscount(java.math.BigDecimal unifiedLinesDiscount) {
        this.unifiedLinesDiscount = unifiedLinesDiscount;
    }



}
