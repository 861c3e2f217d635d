package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsRVPVReqLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable, com.alrito.modules.accounting.contracts.details.IDTORVPVReqDetailLine {
	private com.alrito.common.flatobjects.EntityReferenceData account;
	private java.math.BigDecimal amount;
	private com.alrito.common.flatobjects.EntityReferenceData analysisSet;
	private com.alrito.common.flatobjects.EntityReferenceData branch;
	private com.alrito.common.flatobjects.EntityReferenceData department;
	private com.alrito.common.flatobjects.EntityReferenceData from;
	private com.alrito.common.flatobjects.EntityReferenceData sector;
	private java.lang.String status;
	private java.lang.Boolean b1;
	private java.lang.Boolean b2;
	private java.lang.Boolean b3;
	private java.lang.Boolean b4;
	private java.lang.Boolean b5;
	private java.util.Date date1;
	private java.util.Date date2;
	private com.alrito.common.flatobjects.EntityReferenceData entityDimension;
	private com.alrito.common.flatobjects.EntityReferenceData fromDoc;
	private java.math.BigDecimal n1;
	private java.math.BigDecimal n2;
	private java.math.BigDecimal n3;
	private java.math.BigDecimal quantity;
	private com.alrito.common.flatobjects.EntityReferenceData ref1;
	private com.alrito.common.flatobjects.EntityReferenceData ref2;
	private com.alrito.common.flatobjects.EntityReferenceData ref3;
	private java.lang.String remarks;
	private java.lang.String text1;
	private java.lang.String text2;
	private java.lang.String text3;
	private java.lang.String text4;
	private java.lang.String text5;
	private java.math.BigDecimal totalPrice;
	private java.math.BigDecimal unitPrice;
	private com.alrito.common.flatobjects.EntityReferenceData to;

	public com.alrito.common.flatobjects.EntityReferenceData getAccount() {
		return account;
	}

	public void setAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		this.account = account;
	}

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(com.alrito.common.flatobjects.EntityReferenceData branch) {
		this.branch = branch;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(com.alrito.common.flatobjects.EntityReferenceData department) {
		this.department = department;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFrom() {
		return from;
	}

	public void setFrom(com.alrito.common.flatobjects.EntityReferenceData from) {
		this.from = from;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(com.alrito.common.flatobjects.EntityReferenceData sector) {
		this.sector = sector;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTo() {
		return to;
	}

	public void setTo(com.alrito.common.flatobjects.EntityReferenceData to) {
		this.to = to;
	}

	public java.lang.Boolean getB1() {
		return b1;
	}

	public void setB1(java.lang.Boolean b1) {
		this.b1 = b1;
	}

	public java.lang.Boolean getB2() {
		return b2;
	}

	public void setB2(java.lang.Boolean b2) {
		this.b2 = b2;
	}

	public java.lang.Boolean getB3() {
		return b3;
	}

	public void setB3(java.lang.Boolean b3) {
		this.b3 = b3;
	}

	public java.lang.Boolean getB4() {
		return b4;
	}

	public void setB4(java.lang.Boolean b4) {
		this.b4 = b4;
	}

	public java.lang.Boolean getB5() {
		return b5;
	}

	public void setB5(java.lang.Boolean b5) {
		this.b5 = b5;
	}

	public java.util.Date getDate1() {
		return date1;
	}

	public void setDate1(java.util.Date date1) {
		this.date1 = date1;
	}

	public java.util.Date getDate2() {
		return date2;
	}

	public void setDate2(java.util.Date date2) {
		this.date2 = date2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEntityDimension() {
		return entityDimension;
	}

	public void setEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension) {
		this.entityDimension = entityDimension;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(com.alrito.common.flatobjects.EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public java.math.BigDecimal getN1() {
		return n1;
	}

	public void setN1(java.math.BigDecimal n1) {
		this.n1 = n1;
	}

	public java.math.BigDecimal getN2() {
		return n2;
	}

	public void setN2(java.math.BigDecimal n2) {
		this.n2 = n2;
	}

	public java.math.BigDecimal getN3() {
		return n3;
	}

	public void setN3(java.math.BigDecimal n3) {
		this.n3 = n3;
	}

	public java.math.BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(java.math.BigDecimal quantity) {
		this.quantity = quantity;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef1() {
		return ref1;
	}

	public void setRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef2() {
		return ref2;
	}

	public void setRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRef3() {
		return ref3;
	}

	public void setRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	public java.lang.String getText1() {
		return text1;
	}

	public void setText1(java.lang.String text1) {
		this.text1 = text1;
	}

	public java.lang.String getText2() {
		return text2;
	}

	public void setText2(java.lang.String text2) {
		this.text2 = text2;
	}

	public java.lang.String getText3() {
		return text3;
	}

	public void setText3(java.lang.String text3) {
		this.text3 = text3;
	}

	public java.lang.String getText4() {
		return text4;
	}

	public void setText4(java.lang.String text4) {
		this.text4 = text4;
	}

	public java.lang.String getText5() {
		return text5;
	}

	public void setText5(java.lang.String text5) {
		this.text5 = text5;
	}

	public java.math.BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(java.math.BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public java.math.BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(java.math.BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	// A request line as the source and target of a voucher's detail line.
	public com.alrito.common.flatobjects.EntityReferenceData fetchAccount() {
		return getAccount();
	}

	public java.math.BigDecimal fetchAmount() {
		return getAmount();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchAnalysisSet() {
		return getAnalysisSet();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchBranch() {
		return getBranch();
	}

	public java.util.Date fetchDate1() {
		return getDate1();
	}

	public java.util.Date fetchDate2() {
		return getDate2();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchDepartment() {
		return getDepartment();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchEntityDimension() {
		return getEntityDimension();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchFrom() {
		return getFrom();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchFromDoc() {
		return getFromDoc();
	}

	public java.math.BigDecimal fetchN1() {
		return getN1();
	}

	public java.math.BigDecimal fetchN2() {
		return getN2();
	}

	public java.math.BigDecimal fetchN3() {
		return getN3();
	}

	public java.math.BigDecimal fetchQuantity() {
		return getQuantity();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRef1() {
		return getRef1();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRef2() {
		return getRef2();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchRef3() {
		return getRef3();
	}

	public java.lang.String fetchRemarks() {
		return getRemarks();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchSector() {
		return getSector();
	}

	public java.lang.String fetchStatus() {
		return getStatus();
	}

	public java.lang.String fetchText1() {
		return getText1();
	}

	public java.lang.String fetchText2() {
		return getText2();
	}

	public java.lang.String fetchText3() {
		return getText3();
	}

	public java.lang.String fetchText4() {
		return getText4();
	}

	public java.lang.String fetchText5() {
		return getText5();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchTo() {
		return getTo();
	}

	public java.math.BigDecimal fetchTotalPrice() {
		return getTotalPrice();
	}

	public java.math.BigDecimal fetchUnitPrice() {
		return getUnitPrice();
	}

	public void updateAccount(com.alrito.common.flatobjects.EntityReferenceData account) {
		setAccount(account);
	}

	public void updateAnalysisSet(com.alrito.common.flatobjects.EntityReferenceData analysisSet) {
		setAnalysisSet(analysisSet);
	}

	public void updateBranch(com.alrito.common.flatobjects.EntityReferenceData branch) {
		setBranch(branch);
	}

	public void updateDate1(java.util.Date date1) {
		setDate1(date1);
	}

	public void updateDate2(java.util.Date date2) {
		setDate2(date2);
	}

	public void updateDepartment(com.alrito.common.flatobjects.EntityReferenceData department) {
		setDepartment(department);
	}

	public void updateEntityDimension(com.alrito.common.flatobjects.EntityReferenceData entityDimension) {
		setEntityDimension(entityDimension);
	}

	public void updateFromDoc(com.alrito.common.flatobjects.EntityReferenceData fromDoc) {
		setFromDoc(fromDoc);
	}

	public void updateN1(java.math.BigDecimal n1) {
		setN1(n1);
	}

	public void updateN2(java.math.BigDecimal n2) {
		setN2(n2);
	}

	public void updateN3(java.math.BigDecimal n3) {
		setN3(n3);
	}

	public void updateQuantity(java.math.BigDecimal quantity) {
		setQuantity(quantity);
	}

	public void updateRef1(com.alrito.common.flatobjects.EntityReferenceData ref1) {
		setRef1(ref1);
	}

	public void updateRef2(com.alrito.common.flatobjects.EntityReferenceData ref2) {
		setRef2(ref2);
	}

	public void updateRef3(com.alrito.common.flatobjects.EntityReferenceData ref3) {
		setRef3(ref3);
	}

	public void updateSector(com.alrito.common.flatobjects.EntityReferenceData sector) {
		setSector(sector);
	}

	public void updateText1(java.lang.String text1) {
		setText1(text1);
	}

	public void updateText2(java.lang.String text2) {
		setText2(text2);
	}

	public void updateText3(java.lang.String text3) {
		setText3(text3);
	}

	public void updateText4(java.lang.String text4) {
		setText4(text4);
	}

	public void updateText5(java.lang.String text5) {
		setText5(text5);
	}

	public void updateTotalPrice(java.math.BigDecimal totalPrice) {
		setTotalPrice(totalPrice);
	}

	public void updateUnitPrice(java.math.BigDecimal unitPrice) {
		setUnitPrice(unitPrice);
	}

	/** The request line holds the amount alone. */
	public void updateAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney amount) {
		setAmount(amount == null || amount.getValue() == null ? null : amount.getValue().getAmount());
	}

	/** A request line has no other amount. */
	public void updateOtherAmount(com.alrito.contracts.common.dtos.DTOTransactionMoney otherAmount) {
	}

	public void updateNarration(java.lang.String narration) {
		setRemarks(narration);
	}

	/** A request line keeps no salary document. */
	public void updateSalaryDocument(com.alrito.common.flatobjects.EntityReferenceData salaryDocument) {
	}

	/** The subsidiary that a payment request pays to. */
	public void updateSubsidiary(com.alrito.common.flatobjects.EntityReferenceData subsidiary) {
		setTo(subsidiary);
	}
}
