/*
 * Carries one miscellaneous contracting line as an abstract bean that extends
 * DTODetailLineWithAdditional. The fields cover entity references, supplier details, quantities, a
 * price object, dates and free-text values. Each is reached only through a getter that returns it
 * and a setter that overwrites it, with no validation and no derived values. JAXB binds the object
 * through those accessor pairs because the access type is PROPERTY, and the setters can be called
 * in any order.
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
import java.util.Date;

/**
 * With PROPERTY access JAXB maps getter/setter pairs, not fields, so a new field needs both
 * accessors to be marshalled; being abstract, the class is instantiated only through a subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMiscContractingLine extends DTODetailLineWithAdditional implements java.io.Serializable {
	/**
	 * Every field starts null and stays null until its setter runs, and nothing here fills in a
	 * default.
	 */
	private EntityReferenceData account;
	private DTOLargeData attachment;
	private String analysisTermCode;
	private String analysisTermRemark;
	private EntityReferenceData blc;
	private EntityReferenceData contract;
	private EntityReferenceData contractingItem;
	private EntityReferenceData costExecution;
	/**
	 * creditSide is a plain String, and no set of allowed values is checked here, so any text,
	 * empty or null, is stored as given.
	 */
	private String creditSide;
	/**
	 * The consumed quantities and quantity are independent values: setting quantity to 10 and
	 * consumedQty1 to 12 is accepted, and nothing limits the consumed amount or computes what is
	 * left.
	 */
	private BigDecimal consumedQty1;
	private BigDecimal consumedQty2;
	/**
	 * The price object is held by reference, so getPrice returns the same instance that was passed
	 * in, and changes made through that instance alter this line.
	 */
	private DTOInvoiceLineMoney price;
	private BigDecimal quantity;
	/**
	 * The five dates, like valueDate, are mutable Date objects stored by reference; editing one
	 * after setting it changes the value this line reports.
	 */
	private Date date1;
	private Date date2;
	private Date date3;
	private Date date4;
	private Date date5;
	private String description;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;
	private EntityReferenceData firstAuthor;
	/**
	 * The dimensions object is kept by reference like price, so it is shared with whoever passed
	 * it in or read it out.
	 */
	private DTOGenericDimensions genericDimensions;
	private String manualRef1;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private EntityReferenceData originDoc;
	private EntityReferenceData purchaseElement;
	private EntityReferenceData purchasesMan;
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private String remarks;
	private EntityReferenceData standardTerm;
	private EntityReferenceData subsidiary;
	/**
	 * The account type is a free string stored apart from the subsidiary reference, and nothing
	 * here checks that the two agree.
	 */
	private String subsidiaryAccountType;
	/**
	 * The supplier reference and the supplier name, tax and commercial registration strings are
	 * set separately; replacing supplier leaves supplierName1 and the other strings unchanged, so
	 * a caller that switches suppliers must reset them too.
	 */
	private EntityReferenceData supplier;
	private String supplierCommercialRegNo;
	private String supplierName1;
	private String supplierName2;
	private String supplierTaxRegNo;
	private EntityReferenceData termAnalysisCardRef;
	private EntityReferenceData termCategory;
	private EntityReferenceData termCategory2;
	private String termCode;
	private String termRemark;
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;
	private Date valueDate;
	/**
	 * A boxed Boolean: null means never set, which differs from false and throws
	 * NullPointerException if unboxed.
	 */
	private Boolean committedBefore;

	public EntityReferenceData getAccount() {
		return account;
	}
	public DTOLargeData getAttachment() {
		return attachment;
	}
	public String getAnalysisTermCode() {
		return analysisTermCode;
	}
	public String getAnalysisTermRemark() {
		return analysisTermRemark;
	}
	public EntityReferenceData getBlc() {
		return blc;
	}
	public EntityReferenceData getContract() {
		return contract;
	}
	public EntityReferenceData getContractingItem() {
		return contractingItem;
	}
	public EntityReferenceData getCostExecution() {
		return costExecution;
	}
	public String getCreditSide() {
		return creditSide;
	}
	public BigDecimal getConsumedQty1() {
		return consumedQty1;
	}
	public BigDecimal getConsumedQty2() {
		return consumedQty2;
	}
	public DTOInvoiceLineMoney getPrice() {
		return price;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public Date getDate1() {
		return date1;
	}
	public Date getDate2() {
		return date2;
	}
	public Date getDate3() {
		return date3;
	}
	public Date getDate4() {
		return date4;
	}
	public Date getDate5() {
		return date5;
	}
	public String getDescription() {
		return description;
	}
	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}
	public String getEstimatedTermRemark() {
		return estimatedTermRemark;
	}
	public String getExecutiveTermCode() {
		return executiveTermCode;
	}
	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}
	public EntityReferenceData getFirstAuthor() {
		return firstAuthor;
	}
	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}
	public String getManualRef1() {
		return manualRef1;
	}
	public BigDecimal getN1() {
		return n1;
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
	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}
	public EntityReferenceData getPurchaseElement() {
		return purchaseElement;
	}
	public EntityReferenceData getPurchasesMan() {
		return purchasesMan;
	}
	public EntityReferenceData getRef1() {
		return ref1;
	}
	public EntityReferenceData getRef2() {
		return ref2;
	}
	public EntityReferenceData getRef3() {
		return ref3;
	}
	public EntityReferenceData getRef4() {
		return ref4;
	}
	public EntityReferenceData getRef5() {
		return ref5;
	}
	public String getRemarks() {
		return remarks;
	}
	public EntityReferenceData getStandardTerm() {
		return standardTerm;
	}
	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}
	public String getSubsidiaryAccountType() {
		return subsidiaryAccountType;
	}
	public EntityReferenceData getSupplier() {
		return supplier;
	}
	public String getSupplierCommercialRegNo() {
		return supplierCommercialRegNo;
	}
	public String getSupplierName1() {
		return supplierName1;
	}
	public String getSupplierName2() {
		return supplierName2;
	}
	public String getSupplierTaxRegNo() {
		return supplierTaxRegNo;
	}
	public EntityReferenceData getTermAnalysisCardRef() {
		return termAnalysisCardRef;
	}
	public EntityReferenceData getTermCategory() {
		return termCategory;
	}
	public EntityReferenceData getTermCategory2() {
		return termCategory2;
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
	public Date getValueDate() {
		return valueDate;
	}
	/**
	 * The setters run in a different order from the getters (setAttachment follows the
	 * analysis-term setters, for example); JAXB matches them by property name, so the order does
	 * not affect binding.
	 */
	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}
	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}
	public void setAnalysisTermRemark(String analysisTermRemark) {
		this.analysisTermRemark = analysisTermRemark;
	}
	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}
	public void setBlc(EntityReferenceData blc) {
		this.blc = blc;
	}
	/**
	 * Any BigDecimal is stored here, negative or null included, since no range check is made.
	 */
	public void setConsumedQty1(BigDecimal consumedQty1) {
		this.consumedQty1 = consumedQty1;
	}
	public void setConsumedQty2(BigDecimal consumedQty2) {
		this.consumedQty2 = consumedQty2;
	}
	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}
	public void setContractingItem(EntityReferenceData contractingItem) {
		this.contractingItem = contractingItem;
	}
	public void setCostExecution(EntityReferenceData costExecution) {
		this.costExecution = costExecution;
	}
	public void setCreditSide(String creditSide) {
		this.creditSide = creditSide;
	}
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
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}
	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}
	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}
	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}
	public void setFirstAuthor(EntityReferenceData firstAuthor) {
		this.firstAuthor = firstAuthor;
	}
	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}
	public void setManualRef1(String manualRef1) {
		this.manualRef1 = manualRef1;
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
	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}
	/**
	 * Stores the given reference, and null clears the price; no other field is recomputed from the
	 * new price.
	 */
	public void setPrice(DTOInvoiceLineMoney price) {
		this.price = price;
	}
	public void setPurchaseElement(EntityReferenceData purchaseElement) {
		this.purchaseElement = purchaseElement;
	}
	public void setPurchasesMan(EntityReferenceData purchasesMan) {
		this.purchasesMan = purchasesMan;
	}
	/**
	 * Quantity and price are kept apart: a quantity of 3 with any price produces no total on this
	 * class, because none is calculated.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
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
	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}
	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}
	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}
	public void setSubsidiaryAccountType(String subsidiaryAccountType) {
		this.subsidiaryAccountType = subsidiaryAccountType;
	}
	public void setSupplier(EntityReferenceData supplier) {
		this.supplier = supplier;
	}
	public void setSupplierCommercialRegNo(String supplierCommercialRegNo) {
		this.supplierCommercialRegNo = supplierCommercialRegNo;
	}
	public void setSupplierName1(String supplierName1) {
		this.supplierName1 = supplierName1;
	}
	public void setSupplierName2(String supplierName2) {
		this.supplierName2 = supplierName2;
	}
	public void setSupplierTaxRegNo(String supplierTaxRegNo) {
		this.supplierTaxRegNo = supplierTaxRegNo;
	}
	public void setTermAnalysisCardRef(EntityReferenceData termAnalysisCardRef) {
		this.termAnalysisCardRef = termAnalysisCardRef;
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
	/**
	 * Keeps the caller's Date instance itself, so later changes to it are visible through
	 * getValueDate.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	/**
	 * Returns the stored box unchanged, null included; callers must check for null before using it
	 * as a condition.
	 */
	public Boolean getCommittedBefore() {
		return committedBefore;
	}
	public void setCommittedBefore(Boolean committedBefore) {
		this.committedBefore = committedBefore;
	}

}
