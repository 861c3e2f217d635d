/*
 * Holds the state of one contract extract line as plain mutable properties for transfer and XML
 * binding: quantities, money differences, discounts, dimensions, term codes, texts, attachments
 * and references to other entities. It adds these to what DTODetailLineWithAdditional provides and
 * computes nothing itself, so every value, totals and differences included, is whatever a caller
 * last set. Each private field is reached only through its own getter and setter, which hand back
 * or store the given reference unchanged with no checks. JAXB binds the getter and setter pairs,
 * and because the class is abstract, only concrete subclasses are ever created.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContrExtractLine extends DTODetailLineWithAdditional
		implements
		java.io.Serializable {

	/**
	 * Reference fields like this one hold EntityReferenceData pointing at another record; they
	 * stay null until a setter runs, and nothing here checks that the referenced record exists.
	 */
	private EntityReferenceData contractingUOM;
	/**
	 * Amounts and quantities are BigDecimal, so the scale is kept exactly as set; code comparing
	 * them should use compareTo when 2.0 and 2.00 must count as equal, since equals treats them as
	 * different.
	 */
	private BigDecimal additionsOfConditions;
	private BigDecimal assayQty;
	private EntityReferenceData phase;
	private BigDecimal phasePricePercent;
	/**
	 * Four independent attachment slots; each holds its own DTOLargeData, and setting one leaves
	 * the others untouched.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	/**
	 * A Boolean wrapper rather than a boolean, so it has three states: true, false, and null when
	 * never set; unboxing a null into a boolean throws NullPointerException.
	 */
	private Boolean commitedBefore;
	private BigDecimal contractedQty;
	private BigDecimal costDiff;
	private BigDecimal count;
	/**
	 * java.util.Date is mutable and is stored and returned as the same object, so changing a Date
	 * after passing it in or reading it out also changes this line's value.
	 */
	private java.util.Date creationDate;
	private BigDecimal currentExtractQty;
	private BigDecimal deductionFromConditions;
	/**
	 * Eight parallel discount difference slots, with no arithmetic between them or against the
	 * price in this class.
	 */
	private BigDecimal discount1Diff;
	private BigDecimal discount2Diff;
	private BigDecimal discount3Diff;
	private BigDecimal discount4Diff;
	private BigDecimal discount5Diff;
	private BigDecimal discount6Diff;
	private BigDecimal discount7Diff;
	private BigDecimal discount8Diff;
	private BigDecimal discountedQty;
	private BigDecimal dueValue;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private BigDecimal executedPercentage;
	private BigDecimal executedQty;
	private String executiveTermCode;
	private String executiveTermRemark;
	private String extractDocID;
	private BigDecimal finishedPercent;
	/**
	 * A nested dimensions object kept beside the separate length, width and height fields; neither
	 * side is synced from the other here.
	 */
	private DTOGenericDimensions genericDimensions;
	private BigDecimal height;
	private BigDecimal jobValue;
	private BigDecimal length;
	private BigDecimal manualTotal;
	/**
	 * Five numeric slots with no link between them or to any other field in this class.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal netValueDiff;
	private BigDecimal originalUnitPrice;
	private BigDecimal paidQty;
	private BigDecimal paymentPercentage;
	private BigDecimal paymentPercentageDifference;
	private EntityReferenceData projContract;
	/**
	 * Written with the full java.math.BigDecimal name, but it is the same type as the imported
	 * BigDecimal used by the other fields.
	 */
	private java.math.BigDecimal previousExtractDueValue;
	private BigDecimal previousExtractNetValue;
	private BigDecimal previousQty;
	private BigDecimal previousQtyPercentage;
	/**
	 * Not computed from length, width, height or genericDimensions in this class; a caller must
	 * set it.
	 */
	private BigDecimal qtyFromDimensions;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private String remarks;
	/**
	 * A free String; no format or existence check is made on it here.
	 */
	private String sourceLineId;
	private EntityReferenceData standardTerm;
	private String termCode;
	private EntityReferenceData termCategory;
	private EntityReferenceData termCategory2;
	private String termRemark;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	/**
	 * Totals and differences are stored values, not derived ones: changing contractedQty, price or
	 * a discount does not update them, so whoever changes an input must recompute these.
	 */
	private BigDecimal totalAfterDiscFineAndAdds;
	private BigDecimal totalCost;
	private BigDecimal totalPriceDiff;
	private BigDecimal totalQty;
	private Boolean treatAsDetail;
	private String uom;
	private java.util.Date valueDate;
	private BigDecimal width;
	private EntityReferenceData workArea;
	private BigDecimal unitCost;
	private BigDecimal unitPriceDifference;
	/**
	 * The line's money details live in a nested DTOInvoiceLineMoney object, held by reference like
	 * the other object-typed fields.
	 */
	private DTOInvoiceLineMoney price;
	private String projTermCode;
	private String projRemark;

	/**
	 * A public no-argument constructor that only runs the parent's; binders such as JAXB need one
	 * on concrete subclasses, and every field declared here starts out null.
	 */
	public GeneratedDTOAbsContrExtractLine() {
		super();

	}

	/**
	 * Getters return the stored reference directly, so null means the property was never set or
	 * was set to null; no default is substituted.
	 */
	public EntityReferenceData getContractingUOM() {
		return this.contractingUOM;
	}

	public BigDecimal getAdditionsOfConditions() {
		return this.additionsOfConditions;
	}

	public BigDecimal getAssayQty() {
		return this.assayQty;
	}

	public EntityReferenceData getPhase() {
		return this.phase;
	}

	public BigDecimal getPhasePricePercent() {
		return this.phasePricePercent;
	}

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public Boolean getCommitedBefore() {
		return this.commitedBefore;
	}

	public BigDecimal getContractedQty() {
		return this.contractedQty;
	}

	public BigDecimal getCostDiff() {
		return this.costDiff;
	}

	public BigDecimal getCount() {
		return this.count;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

	public BigDecimal getCurrentExtractQty() {
		return this.currentExtractQty;
	}

	public BigDecimal getDeductionFromConditions() {
		return this.deductionFromConditions;
	}

	public BigDecimal getDiscount1Diff() {
		return this.discount1Diff;
	}

	public BigDecimal getDiscount2Diff() {
		return this.discount2Diff;
	}

	public BigDecimal getDiscount3Diff() {
		return this.discount3Diff;
	}

	public BigDecimal getDiscount4Diff() {
		return this.discount4Diff;
	}

	public BigDecimal getDiscount5Diff() {
		return this.discount5Diff;
	}

	public BigDecimal getDiscount6Diff() {
		return this.discount6Diff;
	}

	public BigDecimal getDiscount7Diff() {
		return this.discount7Diff;
	}

	public BigDecimal getDiscount8Diff() {
		return this.discount8Diff;
	}

	public BigDecimal getDiscountedQty() {
		return this.discountedQty;
	}

	public BigDecimal getDueValue() {
		return this.dueValue;
	}

	public String getEstimatedTermCode() {
		return this.estimatedTermCode;
	}

	public String getEstimatedTermRemark() {
		return this.estimatedTermRemark;
	}

	public BigDecimal getExecutedPercentage() {
		return this.executedPercentage;
	}

	public BigDecimal getExecutedQty() {
		return this.executedQty;
	}

	public String getExecutiveTermCode() {
		return this.executiveTermCode;
	}

	public String getExecutiveTermRemark() {
		return this.executiveTermRemark;
	}

	public String getExtractDocID() {
		return this.extractDocID;
	}

	public BigDecimal getFinishedPercent() {
		return this.finishedPercent;
	}

	/**
	 * Returns the nested object itself, so edits made through it change this line's state.
	 */
	public DTOGenericDimensions getGenericDimensions() {
		return this.genericDimensions;
	}

	public BigDecimal getHeight() {
		return this.height;
	}

	public BigDecimal getJobValue() {
		return this.jobValue;
	}

	public BigDecimal getLength() {
		return this.length;
	}

	public BigDecimal getManualTotal() {
		return this.manualTotal;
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

	public BigDecimal getNetValueDiff() {
		return this.netValueDiff;
	}

	public BigDecimal getOriginalUnitPrice() {
		return this.originalUnitPrice;
	}

	public BigDecimal getPaidQty() {
		return this.paidQty;
	}

	public BigDecimal getPaymentPercentage() {
		return this.paymentPercentage;
	}

	public BigDecimal getPaymentPercentageDifference() {
		return this.paymentPercentageDifference;
	}

	public EntityReferenceData getProjContract() {
		return this.projContract;
	}

	public java.math.BigDecimal getPreviousExtractDueValue() {
		return this.previousExtractDueValue;
	}

	public BigDecimal getPreviousExtractNetValue() {
		return this.previousExtractNetValue;
	}

	public BigDecimal getPreviousQty() {
		return this.previousQty;
	}

	public BigDecimal getPreviousQtyPercentage() {
		return this.previousQtyPercentage;
	}

	/**
	 * Returns whatever was last set; it is never recalculated from the dimension fields on read.
	 */
	public BigDecimal getQtyFromDimensions() {
		return this.qtyFromDimensions;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getSourceLineId() {
		return this.sourceLineId;
	}

	public EntityReferenceData getStandardTerm() {
		return this.standardTerm;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public EntityReferenceData getTermCategory() {
		return this.termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return this.termCategory2;
	}

	public String getTermRemark() {
		return this.termRemark;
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

	public BigDecimal getTotalAfterDiscFineAndAdds() {
		return this.totalAfterDiscFineAndAdds;
	}

	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public BigDecimal getTotalPriceDiff() {
		return this.totalPriceDiff;
	}

	public BigDecimal getTotalQty() {
		return this.totalQty;
	}

	public Boolean getTreatAsDetail() {
		return this.treatAsDetail;
	}

	public String getUom() {
		return this.uom;
	}

	public java.util.Date getValueDate() {
		return this.valueDate;
	}

	public BigDecimal getWidth() {
		return this.width;
	}

	public EntityReferenceData getWorkArea() {
		return this.workArea;
	}

	public BigDecimal getUnitCost() {
		return this.unitCost;
	}

	public BigDecimal getUnitPriceDifference() {
		return this.unitPriceDifference;
	}

	public DTOInvoiceLineMoney getPrice() {
		return this.price;
	}

	public String getProjTermCode() {
		return this.projTermCode;
	}

	public String getProjRemark() {
		return this.projRemark;
	}

	/**
	 * Setters assign the argument as given, accepting null and any sign or scale, with no
	 * validation and no effect on other fields.
	 */
	public void setContractingUOM(EntityReferenceData value) {
		this.contractingUOM = value;
	}

	public void setAdditionsOfConditions(BigDecimal value) {
		this.additionsOfConditions = value;
	}

	public void setAssayQty(BigDecimal value) {
		this.assayQty = value;
	}

	public void setPhase(EntityReferenceData value) {
		this.phase = value;
	}

	public void setPhasePricePercent(BigDecimal value) {
		this.phasePricePercent = value;
	}

	public void setAttachment1(DTOLargeData value) {
		this.attachment1 = value;
	}

	public void setAttachment2(DTOLargeData value) {
		this.attachment2 = value;
	}

	public void setAttachment3(DTOLargeData value) {
		this.attachment3 = value;
	}

	public void setAttachment4(DTOLargeData value) {
		this.attachment4 = value;
	}

	public void setCommitedBefore(Boolean value) {
		this.commitedBefore = value;
	}

	public void setContractedQty(BigDecimal value) {
		this.contractedQty = value;
	}

	public void setCostDiff(BigDecimal value) {
		this.costDiff = value;
	}

	public void setCount(BigDecimal value) {
		this.count = value;
	}

	/**
	 * Keeps the caller's Date object, so later changes the caller makes to it show up here.
	 */
	public void setCreationDate(java.util.Date value) {
		this.creationDate = value;
	}

	public void setCurrentExtractQty(BigDecimal value) {
		this.currentExtractQty = value;
	}

	public void setDeductionFromConditions(BigDecimal value) {
		this.deductionFromConditions = value;
	}

	public void setDiscount1Diff(BigDecimal value) {
		this.discount1Diff = value;
	}

	public void setDiscount2Diff(BigDecimal value) {
		this.discount2Diff = value;
	}

	public void setDiscount3Diff(BigDecimal value) {
		this.discount3Diff = value;
	}

	public void setDiscount4Diff(BigDecimal value) {
		this.discount4Diff = value;
	}

	public void setDiscount5Diff(BigDecimal value) {
		this.discount5Diff = value;
	}

	public void setDiscount6Diff(BigDecimal value) {
		this.discount6Diff = value;
	}

	public void setDiscount7Diff(BigDecimal value) {
		this.discount7Diff = value;
	}

	public void setDiscount8Diff(BigDecimal value) {
		this.discount8Diff = value;
	}

	public void setDiscountedQty(BigDecimal value) {
		this.discountedQty = value;
	}

	public void setDueValue(BigDecimal value) {
		this.dueValue = value;
	}

	public void setEstimatedTermCode(String value) {
		this.estimatedTermCode = value;
	}

	public void setEstimatedTermRemark(String value) {
		this.estimatedTermRemark = value;
	}

	public void setExecutedPercentage(BigDecimal value) {
		this.executedPercentage = value;
	}

	public void setExecutedQty(BigDecimal value) {
		this.executedQty = value;
	}

	public void setExecutiveTermCode(String value) {
		this.executiveTermCode = value;
	}

	public void setExecutiveTermRemark(String value) {
		this.executiveTermRemark = value;
	}

	public void setExtractDocID(String value) {
		this.extractDocID = value;
	}

	public void setFinishedPercent(BigDecimal value) {
		this.finishedPercent = value;
	}

	public void setGenericDimensions(DTOGenericDimensions value) {
		this.genericDimensions = value;
	}

	public void setHeight(BigDecimal value) {
		this.height = value;
	}

	public void setJobValue(BigDecimal value) {
		this.jobValue = value;
	}

	public void setLength(BigDecimal value) {
		this.length = value;
	}

	public void setManualTotal(BigDecimal value) {
		this.manualTotal = value;
	}

	public void setN1(BigDecimal value) {
		this.n1 = value;
	}

	public void setN2(BigDecimal value) {
		this.n2 = value;
	}

	public void setN3(BigDecimal value) {
		this.n3 = value;
	}

	public void setN4(BigDecimal value) {
		this.n4 = value;
	}

	public void setN5(BigDecimal value) {
		this.n5 = value;
	}

	public void setNetValueDiff(BigDecimal value) {
		this.netValueDiff = value;
	}

	public void setOriginalUnitPrice(BigDecimal value) {
		this.originalUnitPrice = value;
	}

	public void setPaidQty(BigDecimal value) {
		this.paidQty = value;
	}

	public void setPaymentPercentage(BigDecimal value) {
		this.paymentPercentage = value;
	}

	public void setPaymentPercentageDifference(BigDecimal value) {
		this.paymentPercentageDifference = value;
	}

	public void setProjContract(EntityReferenceData value) {
		this.projContract = value;
	}

	public void setPreviousExtractDueValue(java.math.BigDecimal value) {
		this.previousExtractDueValue = value;
	}

	public void setPreviousExtractNetValue(BigDecimal value) {
		this.previousExtractNetValue = value;
	}

	public void setPreviousQty(BigDecimal value) {
		this.previousQty = value;
	}

	public void setPreviousQtyPercentage(BigDecimal value) {
		this.previousQtyPercentage = value;
	}

	/**
	 * Setting this leaves length, width, height and genericDimensions unchanged, and setting those
	 * does not update this value.
	 */
	public void setQtyFromDimensions(BigDecimal value) {
		this.qtyFromDimensions = value;
	}

	public void setRef1(EntityReferenceData value) {
		this.ref1 = value;
	}

	public void setRef2(EntityReferenceData value) {
		this.ref2 = value;
	}

	public void setRemarks(String value) {
		this.remarks = value;
	}

	public void setSourceLineId(String value) {
		this.sourceLineId = value;
	}

	public void setStandardTerm(EntityReferenceData value) {
		this.standardTerm = value;
	}

	public void setTermCode(String value) {
		this.termCode = value;
	}

	public void setTermCategory(EntityReferenceData value) {
		this.termCategory = value;
	}

	public void setTermCategory2(EntityReferenceData value) {
		this.termCategory2 = value;
	}

	public void setTermRemark(String value) {
		this.termRemark = value;
	}

	public void setText1(String value) {
		this.text1 = value;
	}

	public void setText2(String value) {
		this.text2 = value;
	}

	public void setText3(String value) {
		this.text3 = value;
	}

	public void setText4(String value) {
		this.text4 = value;
	}

	public void setText5(String value) {
		this.text5 = value;
	}

	/**
	 * Stores the total as given; it is not checked against the quantities, price, discounts or
	 * additions held in the same line.
	 */
	public void setTotalAfterDiscFineAndAdds(BigDecimal value) {
		this.totalAfterDiscFineAndAdds = value;
	}

	public void setTotalCost(BigDecimal value) {
		this.totalCost = value;
	}

	public void setTotalPriceDiff(BigDecimal value) {
		this.totalPriceDiff = value;
	}

	public void setTotalQty(BigDecimal value) {
		this.totalQty = value;
	}

	public void setTreatAsDetail(Boolean value) {
		this.treatAsDetail = value;
	}

	public void setUom(String value) {
		this.uom = value;
	}

	public void setValueDate(java.util.Date value) {
		this.valueDate = value;
	}

	public void setWidth(BigDecimal value) {
		this.width = value;
	}

	public void setWorkArea(EntityReferenceData value) {
		this.workArea = value;
	}

	public void setUnitCost(BigDecimal value) {
		this.unitCost = value;
	}

	public void setUnitPriceDifference(BigDecimal value) {
		this.unitPriceDifference = value;
	}

	/**
	 * Replaces the whole nested money object; the previous one is simply dropped from this line.
	 */
	public void setPrice(DTOInvoiceLineMoney value) {
		this.price = value;
	}

	public void setProjTermCode(String value) {
		this.projTermCode = value;
	}

	/**
	 * As with the other setters, calls can come in any order, because no setter reads another
	 * field.
	 */
	public void setProjRemark(String value) {
		this.projRemark = value;
	}

}
