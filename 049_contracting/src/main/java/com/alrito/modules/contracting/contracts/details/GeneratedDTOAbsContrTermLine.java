/*
 * Holds the data of one contract term line as plain mutable properties, with no logic of its own:
 * each private field is read and written only through its own public getter and setter pair. The
 * class is abstract and extends DTODetailLineWithAdditional, so concrete line types get these
 * properties on top of what that base class carries. Because JAXB is set to property access, XML
 * binding goes through the getter/setter pairs rather than the fields. No setter validates,
 * converts or defaults its value, so every field stays null until something assigns it.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.modules.contracting.contracts.valueobjects.DTOContractingPhaseQty;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With no name given, JAXB takes the root element name from the class name, so renaming the class
 * also renames the root element in produced XML.
 */
@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
 public abstract class GeneratedDTOAbsContrTermLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * Links to other entities are held as EntityReferenceData; each setter keeps the very object
	 * passed in, so later changes to that object show through the getter.
	 */
	private EntityReferenceData standardTerm;
    private EntityReferenceData workArea;
    /**
     * The five priceClassifier slots are independent fields with identical handling; nothing ties
     * one to another, so filling slot 3 while slot 1 stays null is accepted.
     */
    private EntityReferenceData priceClassifier1;
    private EntityReferenceData priceClassifier2;
    private EntityReferenceData priceClassifier3;
    private EntityReferenceData priceClassifier4;
    private EntityReferenceData priceClassifier5;
    private EntityReferenceData termCategory;

	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}

	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public EntityReferenceData getTermCategory() {
		return termCategory;
	}

	/**
	 * Setters assign without null checks, so passing null simply clears the field; that holds for
	 * every setter in the class.
	 */
	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}

	/**
	 * termCategory2 is declared further down; Java fields are visible throughout the class body,
	 * so where a field is declared has no effect on these accessors.
	 */
	public EntityReferenceData getTermCategory2() {
		return termCategory2;
	}

	public void setTermCategory2(EntityReferenceData termCategory2) {
		this.termCategory2 = termCategory2;
	}

	public EntityReferenceData getContractingUOM() {
		return contractingUOM;
	}

	/**
	 * uom is a plain String kept beside the contractingUOM reference; the two are stored
	 * separately and neither setter updates the other.
	 */
	public String getUom() {
		return uom;
	}

	public void setContractingUOM(EntityReferenceData contractingUOM) {
		this.contractingUOM = contractingUOM;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	private EntityReferenceData termCategory2;
	private EntityReferenceData contractingUOM;
	private String uom;
	
    /**
     * Quantities and measures use BigDecimal so decimal amounts keep their exact scale; null, not
     * zero, marks an unset value, so arithmetic on a getter's result needs a null check first.
     */
    private BigDecimal assayQty;
    private BigDecimal calculatedQty;
    private EntityReferenceData estate;	
    private BigDecimal paymentPercentage;
    private BigDecimal qtyFromDimensions;
    private BigDecimal permittedPercentage;
    private BigDecimal quantity;
    private BigDecimal quantityFromExecution;
    private BigDecimal quantityFromExtract;
    private BigDecimal quantityFromOpeningExtracts;
    /**
     * count, height and length, with width declared further down, are stored as given; nothing
     * here derives qtyFromDimensions from them, so that field changes only through its own setter.
     */
    private BigDecimal count;
    private BigDecimal height;
    private BigDecimal length;
    /**
     * The three condition amounts are held as separate values; none of them is applied to
     * quantity, calculatedQty or totalQty by this class.
     */
    private BigDecimal deductionFromConditions;
    private BigDecimal otherForConditions;
    private BigDecimal additionsOfConditions;
    /**
     * Returns the stored value only; calculatedQty is never computed from the other quantity
     * fields here.
     */
    public BigDecimal getCalculatedQty() {
		return calculatedQty;
	}

	public void setCalculatedQty(BigDecimal calculatedQty) {
		this.calculatedQty = calculatedQty;
	}

	public BigDecimal getDeductionFromConditions() {
		return deductionFromConditions;
	}

	public void setDeductionFromConditions(BigDecimal deductionFromConditions) {
		this.deductionFromConditions = deductionFromConditions;
	}

	public BigDecimal getOtherForConditions() {
		return otherForConditions;
	}

	public void setOtherForConditions(BigDecimal otherForConditions) {
		this.otherForConditions = otherForConditions;
	}

	public BigDecimal getAdditionsOfConditions() {
		return additionsOfConditions;
	}

	public void setAdditionsOfConditions(BigDecimal additionsOfConditions) {
		this.additionsOfConditions = additionsOfConditions;
	}

	public BigDecimal getAssayQty() {
		return assayQty;
	}

	public void setAssayQty(BigDecimal assayQty) {
		this.assayQty = assayQty;
	}

	public BigDecimal getQtyFromDimensions() {
		return qtyFromDimensions;
	}

	public void setQtyFromDimensions(BigDecimal qtyFromDimensions) {
		this.qtyFromDimensions = qtyFromDimensions;
	}

	public BigDecimal getQuantityFromExecution() {
		return quantityFromExecution;
	}

	public void setQuantityFromExecution(BigDecimal quantityFromExecution) {
		this.quantityFromExecution = quantityFromExecution;
	}

	public BigDecimal getQuantityFromOpeningExtracts() {
		return quantityFromOpeningExtracts;
	}

	public void setQuantityFromOpeningExtracts(
			BigDecimal quantityFromOpeningExtracts) {
		this.quantityFromOpeningExtracts = quantityFromOpeningExtracts;
	}

	public EntityReferenceData getEstate() {
		return estate;
	}

	public void setEstate(EntityReferenceData estate) {
		this.estate = estate;
	}

	/**
	 * Percentages are plain BigDecimal with no range check, so any scale or sign, for example 15,
	 * 0.15 or -5, is stored unchanged.
	 */
	public BigDecimal getPaymentPercentage() {
		return paymentPercentage;
	}

	public void setPaymentPercentage(BigDecimal paymentPercentage) {
		this.paymentPercentage = paymentPercentage;
	}

	public BigDecimal getPermittedPercentage() {
		return permittedPercentage;
	}

	public void setPermittedPercentage(BigDecimal permittedPercentage) {
		this.permittedPercentage = permittedPercentage;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getQuantityFromExtract() {
		return quantityFromExtract;
	}

	public void setQuantityFromExtract(BigDecimal quantityFromExtract) {
		this.quantityFromExtract = quantityFromExtract;
	}

	public BigDecimal getCount() {
		return count;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public BigDecimal getWidth() {
		return width;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	/**
	 * width sits after its accessors; the placement matters neither to Java nor to JAXB, which
	 * reads it through getWidth and setWidth.
	 */
	private BigDecimal width;
    /**
     * Each profit or tax percent sits beside its value, and setting one never recalculates the
     * other; with tax1Percent 10 and priceBeforeTaxes 200, tax1Value stays whatever was last set,
     * not 20.
     */
    private BigDecimal profitPercent;
    private BigDecimal tax1Percent;
    private BigDecimal tax1Value;
    private BigDecimal tax2Percent;
    private BigDecimal tax2Value;
    /**
     * Term codes are free strings; parentTermCode and manualParentTermCode are separate fields,
     * and nothing checks that either matches the termCode of some other line.
     */
    private String manualParentTermCode;
    private String termCode;
    private String parentTermCode;
    private String projRemark;
    /**
     * Levels use Integer so null can mean unset; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer nextLevels;
    private Integer currentLevel;
    private Integer manualLevel;
    /**
     * Flags use Boolean, so they hold true, false or null. Their getters use the get prefix, which
     * JavaBeans introspection needs for the wrapper type, since the is prefix is recognized only
     * for primitive boolean.
     */
    private Boolean selected;
    private Boolean transferToAsset;
    private Boolean treatAsDetail;
    /**
     * orginDoc and source link to other records as entity references, while createdFromUpdateLine
     * and parentLineID are plain strings stored without lookup or format checks.
     */
    private EntityReferenceData orginDoc;
    private String createdFromUpdateLine;
    private String parentLineID;
    private EntityReferenceData source;
    private String guaranteeType;
    private BigDecimal ctrActualCost;
    private BigDecimal ctrActualQty;
    private BigDecimal contrTermQtyFromContractorsExtract;
    /**
     * discountValue, discountedQty and discountPercent are stored independently; no accessor
     * applies a discount to a price or a quantity.
     */
    private BigDecimal discountValue;
    private EntityReferenceData customerSubmittal;

	private BigDecimal discountedQty;
    private String namaStyle;
    /**
     * The warranty dates are mutable java.util.Date objects kept by reference, so changing a Date
     * after passing it in also changes what the getter returns; nothing checks that start precedes
     * end or that they agree with warrantyPeriod.
     */
    private Date warrantyStartDate;
    private Date warrantyEndDate;
    private BigDecimal profit;
    private DTOTimePeriod warrantyPeriod;
    /**
     * The numbered text and ref slots are separate fields with identical plain accessors and no
     * index-based access, so a further slot needs its own field, getter and setter.
     */
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    
    private EntityReferenceData ref1;
    private EntityReferenceData ref2;
    private EntityReferenceData ref3;
    /**
     * The two achieved-phase references are independent; setting lastAchievedPhase does not move
     * its old value into prevAchievedPhase.
     */
    private EntityReferenceData lastAchievedPhase;
    private EntityReferenceData prevAchievedPhase;    
    /**
     * Five fixed phase quantity slots, each stored as the object passed in; none of them is summed
     * into totalQty here, and phasesGroup, declared further down, is not linked to them by any
     * code in the class.
     */
    private DTOContractingPhaseQty phaseQty1;
    private DTOContractingPhaseQty phaseQty2;
    private DTOContractingPhaseQty phaseQty3;
    private DTOContractingPhaseQty phaseQty4;
    private DTOContractingPhaseQty phaseQty5;
    
    private BigDecimal totalQty;
    public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	
	/**
	 * The first attachment slot has no number, so its accessors are getAttachment and
	 * setAttachment, while the other four carry the suffixes 2 to 5.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;	
	
	
	
	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOContractingPhaseQty getPhaseQty1() {
		return phaseQty1;
	}

	public void setPhaseQty1(DTOContractingPhaseQty phaseQty1) {
		this.phaseQty1 = phaseQty1;
	}

	public DTOContractingPhaseQty getPhaseQty2() {
		return phaseQty2;
	}

	public void setPhaseQty2(DTOContractingPhaseQty phaseQty2) {
		this.phaseQty2 = phaseQty2;
	}

	public DTOContractingPhaseQty getPhaseQty3() {
		return phaseQty3;
	}

	public void setPhaseQty3(DTOContractingPhaseQty phaseQty3) {
		this.phaseQty3 = phaseQty3;
	}

	public DTOContractingPhaseQty getPhaseQty4() {
		return phaseQty4;
	}

	public void setPhaseQty4(DTOContractingPhaseQty phaseQty4) {
		this.phaseQty4 = phaseQty4;
	}

	public DTOContractingPhaseQty getPhaseQty5() {
		return phaseQty5;
	}

	public void setPhaseQty5(DTOContractingPhaseQty phaseQty5) {
		this.phaseQty5 = phaseQty5;
	}

	public EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public EntityReferenceData getLastAchievedPhase() {
		return lastAchievedPhase;
	}

	public void setLastAchievedPhase(EntityReferenceData lastAchievedPhase) {
		this.lastAchievedPhase = lastAchievedPhase;
	}

	public EntityReferenceData getPrevAchievedPhase() {
		return prevAchievedPhase;
	}

	public void setPrevAchievedPhase(EntityReferenceData prevAchievedPhase) {
		this.prevAchievedPhase = prevAchievedPhase;
	}

	public EntityReferenceData getPhasesGroup() {
		return phasesGroup;
	}

	public void setPhasesGroup(EntityReferenceData phasesGroup) {
		this.phasesGroup = phasesGroup;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getText3() {
		return text3;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public String getText4() {
		return text4;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public String getText5() {
		return text5;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	private EntityReferenceData phasesGroup;
    
    
    public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

	public BigDecimal getProfit() {
		return profit;
	}

	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}

	public Date getWarrantyEndDate() {
		return warrantyEndDate;
	}

	public void setWarrantyEndDate(Date warrantyEndDate) {
		this.warrantyEndDate = warrantyEndDate;
	}

	public Date getWarrantyStartDate() {
		return warrantyStartDate;
	}

	public void setWarrantyStartDate(Date warrantyStartDate) {
		this.warrantyStartDate = warrantyStartDate;
	}

	public String getNamaStyle() {
		return namaStyle;
	}

	public void setNamaStyle(String namaStyle) {
		this.namaStyle = namaStyle;
	}

	public EntityReferenceData getCustomerSubmittal() {
		return customerSubmittal;
	}

	public void setCustomerSubmittal(EntityReferenceData customerSubmittal) {
		this.customerSubmittal = customerSubmittal;
	}

	public BigDecimal getContrTermQtyFromContractorsExtract() {
		return contrTermQtyFromContractorsExtract;
	}

	public void setContrTermQtyFromContractorsExtract(
			BigDecimal contrTermQtyFromContractorsExtract) {
		this.contrTermQtyFromContractorsExtract = contrTermQtyFromContractorsExtract;
	}

	public BigDecimal getDiscountedQty() {
		return discountedQty;
	}

	public void setDiscountedQty(BigDecimal discountedQty) {
		this.discountedQty = discountedQty;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public BigDecimal getCtrActualCost() {
		return ctrActualCost;
	}

	public void setCtrActualCost(BigDecimal ctrActualCost) {
		this.ctrActualCost = ctrActualCost;
	}

	public BigDecimal getCtrActualQty() {
		return ctrActualQty;
	}

	public void setCtrActualQty(BigDecimal ctrActualQty) {
		this.ctrActualQty = ctrActualQty;
	}

	public String getGuaranteeType() {
		return guaranteeType;
	}

	public void setGuaranteeType(String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}

	public EntityReferenceData getSource() {
		return source;
	}

	public void setSource(EntityReferenceData source) {
		this.source = source;
	}

	public Boolean getSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public Boolean getTransferToAsset() {
		return transferToAsset;
	}

	public void setTransferToAsset(Boolean transferToAsset) {
		this.transferToAsset = transferToAsset;
	}

	public Boolean getTreatAsDetail() {
		return treatAsDetail;
	}

	public void setTreatAsDetail(Boolean treatAsDetail) {
		this.treatAsDetail = treatAsDetail;
	}

	public String getParentLineID() {
		return parentLineID;
	}

	public void setParentLineID(String parentLineID) {
		this.parentLineID = parentLineID;
	}

	public String getCreatedFromUpdateLine() {
		return createdFromUpdateLine;
	}

	public void setCreatedFromUpdateLine(String createdFromUpdateLine) {
		this.createdFromUpdateLine = createdFromUpdateLine;
	}

	public EntityReferenceData getOrginDoc() {
		return orginDoc;
	}

	public void setOrginDoc(EntityReferenceData orginDoc) {
		this.orginDoc = orginDoc;
	}

	public String getProjRemark() {
		return projRemark;
	}

	public void setProjRemark(String projRemark) {
		this.projRemark = projRemark;
	}

	public Integer getManualLevel() {
		return manualLevel;
	}

	public void setManualLevel(Integer manualLevel) {
		this.manualLevel = manualLevel;
	}

	public Integer getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(Integer currentLevel) {
		this.currentLevel = currentLevel;
	}

	public Integer getNextLevels() {
		return nextLevels;
	}

	public void setNextLevels(Integer nextLevels) {
		this.nextLevels = nextLevels;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public String getParentTermCode() {
		return parentTermCode;
	}

	public void setParentTermCode(String parentTermCode) {
		this.parentTermCode = parentTermCode;
	}

	public String getManualParentTermCode() {
		return manualParentTermCode;
	}

	public void setManualParentTermCode(String manualParentTermCode) {
		this.manualParentTermCode = manualParentTermCode;
	}

	public BigDecimal getTax2Percent() {
		return tax2Percent;
	}

	public void setTax2Percent(BigDecimal tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public BigDecimal getTax2Value() {
		return tax2Value;
	}

	public void setTax2Value(BigDecimal tax2Value) {
		this.tax2Value = tax2Value;
	}

	public BigDecimal getTax1Percent() {
		return tax1Percent;
	}

	public void setTax1Percent(BigDecimal tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public BigDecimal getTax1Value() {
		return tax1Value;
	}

	public void setTax1Value(BigDecimal tax1Value) {
		this.tax1Value = tax1Value;
	}

	public BigDecimal getProfitPercent() {
		return profitPercent;
	}

	public void setProfitPercent(BigDecimal profitPercent) {
		this.profitPercent = profitPercent;
	}

	/**
	 * unitPrice, priceBeforeDiscount, priceBeforeTaxes and totalPrice are stored separately;
	 * nothing here multiplies unitPrice by a quantity or applies discount and taxes to reach
	 * totalPrice.
	 */
	private String remarks;
    private BigDecimal unitPrice;
    private BigDecimal priceBeforeTaxes;
    private BigDecimal totalPrice;
    private BigDecimal unitCost;
    /**
     * totalCostBeforeAdditional, additionalCosts and totalCost are held independently, so this
     * class does not keep totalCost equal to the sum of the other two.
     */
    private BigDecimal totalCostBeforeAdditional;
    private BigDecimal totalCost;
    private BigDecimal additionalCosts;
    private BigDecimal discountPercent;
    
    private EntityReferenceData item;
    private EntityReferenceData termAnalysisCardRef;
    private BigDecimal purchaseOrderQty;
    private BigDecimal quantityFromCostExecution;
    /**
     * termStatus is a free String; no set of allowed values is enforced here.
     */
    private String termStatus;

    public BigDecimal getPurchaseOrderQty() {
		return purchaseOrderQty;
	}

	public void setPurchaseOrderQty(BigDecimal purchaseOrderQty) {
		this.purchaseOrderQty = purchaseOrderQty;
	}

	public BigDecimal getQuantityFromCostExecution() {
		return quantityFromCostExecution;
	}

	public void setQuantityFromCostExecution(BigDecimal quantityFromCostExecution) {
		this.quantityFromCostExecution = quantityFromCostExecution;
	}

	public String getTermStatus() {
		return termStatus;
	}

	public void setTermStatus(String termStatus) {
		this.termStatus = termStatus;
	}

	public EntityReferenceData getTermAnalysisCardRef() {
		return termAnalysisCardRef;
	}

	public void setTermAnalysisCardRef(EntityReferenceData termAnalysisCardRef) {
		this.termAnalysisCardRef = termAnalysisCardRef;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public BigDecimal getDiscountPercent() {
		return discountPercent;
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		this.discountPercent = discountPercent;
	}

	public BigDecimal getAdditionalCosts() {
		return additionalCosts;
	}

	public void setAdditionalCosts(BigDecimal additionalCosts) {
		this.additionalCosts = additionalCosts;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	/**
	 * The parameter is named price, yet the value lands in unitPrice; JAXB takes the property name
	 * from the method, so the XML property is unitPrice.
	 */
	public void setUnitPrice(BigDecimal price) {
		this.unitPrice = price;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * priceBeforeDiscount is the last field in the class; its setter below also takes a parameter
	 * named price.
	 */
	public BigDecimal getPriceBeforeDiscount() {
        return priceBeforeDiscount;
    }

    public void setPriceBeforeDiscount(BigDecimal price) {
        this.priceBeforeDiscount = price;
    }

	public EntityReferenceData getWorkArea() {
		return workArea;
	}

	public void setWorkArea(EntityReferenceData workArea) {
		this.workArea = workArea;
	}

	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public BigDecimal getTotalCostBeforeAdditional() {
		return totalCostBeforeAdditional;
	}

	public void setTotalCostBeforeAdditional(BigDecimal totalCostBeforeAdditional) {
		this.totalCostBeforeAdditional = totalCostBeforeAdditional;
	}

	public BigDecimal getUnitCost() {
		return unitCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getPriceBeforeTaxes() {
		return priceBeforeTaxes;
	}

	public void setPriceBeforeTaxes(BigDecimal priceBeforeTaxes) {
		this.priceBeforeTaxes = priceBeforeTaxes;
	}

	private BigDecimal priceBeforeDiscount;

 
}
