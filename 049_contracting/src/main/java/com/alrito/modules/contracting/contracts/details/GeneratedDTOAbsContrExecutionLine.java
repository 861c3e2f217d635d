/*
 * Holds one contract execution line as a mutable data carrier with no logic of its own. Each field
 * is read and written only through its own public getter and setter, which return and store
 * references exactly as given. JAXB reads and fills the object through those accessor pairs, so
 * the methods, not the fields, define its bound form. Because the class is abstract, only concrete
 * subclasses are ever created, and these also carry the state of the inherited detail-line base.
 * No accessor checks, converts or derives a value, and calls may come in any order.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With no name given, JAXB derives the root element name from the class name. Property access
 * makes JAXB bind each public getter/setter pair and ignore the private fields unless they are
 * annotated, so a new field needs both accessors to appear in XML. The class declares no abstract
 * methods; being abstract only stops direct instantiation. Serializable lets instances travel by
 * Java serialization as long as every held value can be serialized too.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsContrExecutionLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Quantities, percentages and sizes are BigDecimal wrappers, so an unset value is null rather
	 * than zero, and code reading them must check for null before arithmetic. BigDecimal keeps the
	 * scale it was given: 5.0 and 5.00 are unequal under equals, but compareTo returns 0 for them.
	 */
	private BigDecimal accumFinishedPercent;
	private BigDecimal assayQty;
	private BigDecimal contractedQty;
	private BigDecimal count;
	private BigDecimal currentQty;
	private BigDecimal discountedQty;
	private BigDecimal extractedQty;
	private BigDecimal finishedPercent;
	/**
	 * Height, length and width are stored apart from qtyFromDimensions. Nothing here multiplies
	 * them, so setting a dimension leaves qtyFromDimensions unchanged until other code sets it.
	 */
	private BigDecimal height;
	private BigDecimal length;
	private BigDecimal manualTotal;
	/**
	 * The numbered n fields, like the text1 to text5 fields, are plain slots with no constraint
	 * here. Each holds whatever its setter last received.
	 */
	private BigDecimal n1;
	private BigDecimal n10;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private BigDecimal paymentPercentage;
	private BigDecimal previousQty;
	private BigDecimal previousQtyPercentage;
	private BigDecimal qtyFromDimensions;
	private BigDecimal readyToBeExtracted;
	private BigDecimal totalQty;
	private BigDecimal width;
	/**
	 * A Boolean wrapper, so the flag has three states: true, false, or null when never set.
	 * Unboxing it straight to boolean throws NullPointerException when it is null.
	 */
	private Boolean treatAsDetail;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	/**
	 * java.util.Date is mutable and the setters keep the caller's instance. Changing that Date
	 * afterwards also changes what this object reports.
	 */
	private Date exeCreationDate;
	private Date exeValueDate;
	/**
	 * References to other records are held as EntityReferenceData values. This class stores them
	 * as given and does not check that the referenced record exists.
	 */
	private EntityReferenceData contract;
	private EntityReferenceData contractingUOM;
	private EntityReferenceData phase;
	private EntityReferenceData processedBy;
	private EntityReferenceData projContract;
	private EntityReferenceData standardTerm;
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	private EntityReferenceData workArea;
	/**
	 * uom is a free String held apart from the contractingUOM reference, and no code here keeps
	 * the two in step.
	 */
	private String remarks;
	private String termCode;
	private String termRemark;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	private String uom;

	/**
	 * Getters return the stored reference itself, so a caller receives null for any field that was
	 * never set.
	 */
	public BigDecimal getAccumFinishedPercent() {
		return accumFinishedPercent;
	}

	public BigDecimal getAssayQty() {
		return assayQty;
	}

	public BigDecimal getContractedQty() {
		return contractedQty;
	}

	public BigDecimal getCount() {
		return count;
	}

	public BigDecimal getCurrentQty() {
		return currentQty;
	}

	public BigDecimal getDiscountedQty() {
		return discountedQty;
	}

	public BigDecimal getExtractedQty() {
		return extractedQty;
	}

	public BigDecimal getFinishedPercent() {
		return finishedPercent;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public BigDecimal getLength() {
		return length;
	}

	public BigDecimal getManualTotal() {
		return manualTotal;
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

	public BigDecimal getPaymentPercentage() {
		return paymentPercentage;
	}

	public BigDecimal getPreviousQty() {
		return previousQty;
	}

	public BigDecimal getPreviousQtyPercentage() {
		return previousQtyPercentage;
	}

	public BigDecimal getQtyFromDimensions() {
		return qtyFromDimensions;
	}

	public BigDecimal getReadyToBeExtracted() {
		return readyToBeExtracted;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public BigDecimal getWidth() {
		return width;
	}

	/**
	 * Returns the wrapper as stored. A caller testing it should use Boolean.TRUE.equals(...) or a
	 * null check so that null counts as unset.
	 */
	public Boolean getTreatAsDetail() {
		return treatAsDetail;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public Date getExeCreationDate() {
		return exeCreationDate;
	}

	public Date getExeValueDate() {
		return exeValueDate;
	}

	public EntityReferenceData getContract() {
		return contract;
	}

	public EntityReferenceData getContractingUOM() {
		return contractingUOM;
	}

	public EntityReferenceData getPhase() {
		return phase;
	}

	public EntityReferenceData getProcessedBy() {
		return processedBy;
	}

	public EntityReferenceData getProjContract() {
		return projContract;
	}

	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}

	public EntityReferenceData getTermCategory() {
		return termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return termCategory2;
	}

	public EntityReferenceData getWorkArea() {
		return workArea;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getTermCode() {
		return termCode;
	}

	public String getTermRemark() {
		return termRemark;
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

	public String getUom() {
		return uom;
	}

	/**
	 * Setters accept null, which clears the field. They do no validation, so a negative quantity
	 * or a percentage above 100 is kept as given.
	 */
	public void setAccumFinishedPercent(BigDecimal accumFinishedPercent) {
		this.accumFinishedPercent = accumFinishedPercent;
	}

	public void setAssayQty(BigDecimal assayQty) {
		this.assayQty = assayQty;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractedQty(BigDecimal contractedQty) {
		this.contractedQty = contractedQty;
	}

	public void setContractingUOM(EntityReferenceData contractingUOM) {
		this.contractingUOM = contractingUOM;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public void setCurrentQty(BigDecimal currentQty) {
		this.currentQty = currentQty;
	}

	public void setDiscountedQty(BigDecimal discountedQty) {
		this.discountedQty = discountedQty;
	}

	/**
	 * Stores the passed Date by reference, so the caller and this object share one instance.
	 */
	public void setExeCreationDate(Date exeCreationDate) {
		this.exeCreationDate = exeCreationDate;
	}

	public void setExeValueDate(Date exeValueDate) {
		this.exeValueDate = exeValueDate;
	}

	public void setExtractedQty(BigDecimal extractedQty) {
		this.extractedQty = extractedQty;
	}

	public void setFinishedPercent(BigDecimal finishedPercent) {
		this.finishedPercent = finishedPercent;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public void setManualTotal(BigDecimal manualTotal) {
		this.manualTotal = manualTotal;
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

	public void setPaymentPercentage(BigDecimal paymentPercentage) {
		this.paymentPercentage = paymentPercentage;
	}

	public void setPhase(EntityReferenceData phase) {
		this.phase = phase;
	}

	public void setPreviousQty(BigDecimal previousQty) {
		this.previousQty = previousQty;
	}

	public void setPreviousQtyPercentage(BigDecimal previousQtyPercentage) {
		this.previousQtyPercentage = previousQtyPercentage;
	}

	public void setProcessedBy(EntityReferenceData processedBy) {
		this.processedBy = processedBy;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	/**
	 * Stores the value directly; it is not recalculated from length, width or height.
	 */
	public void setQtyFromDimensions(BigDecimal qtyFromDimensions) {
		this.qtyFromDimensions = qtyFromDimensions;
	}

	public void setReadyToBeExtracted(BigDecimal readyToBeExtracted) {
		this.readyToBeExtracted = readyToBeExtracted;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}

	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}

	public void setTermCategory2(EntityReferenceData termCategory2) {
		this.termCategory2 = termCategory2;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public void setTermRemark(String termRemark) {
		this.termRemark = termRemark;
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

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	public void setTreatAsDetail(Boolean treatAsDetail) {
		this.treatAsDetail = treatAsDetail;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public void setWidth(BigDecimal width) {
		this.width = width;
	}

	/**
	 * Replaces any earlier work-area reference. Passing null leaves the line with no work area.
	 */
	public void setWorkArea(EntityReferenceData workArea) {
		this.workArea = workArea;
	}

}
