/*
 * Describes a mold voucher document layered on DocumentFileDTO. It holds the voucher lines,
 * production order and subsidiary references, money totals, up to five attachments and a set of
 * operation numbers. All state sits in private fields that are read and written only through
 * getter/setter pairs, which JAXB binds as XML properties. No field is checked against another or
 * derived from another, so any relation between the operation fields, or between money and
 * netAfterTaxes, must be kept by callers.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOMFGMoldVoucherLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMFGMoldVoucher extends DocumentFileDTO implements Serializable {

	// Only details gets a default. Every other field starts null, including the Boolean and
	// Integer ones, so code that unboxes them must handle null.
	public GeneratedDTOMFGMoldVoucher() {
		details = new ArrayList<>();
	}		
	
	// Stored as given; nothing here recomputes it from money or from the detail lines.
	private BigDecimal netAfterTaxes;
	// A boxed Boolean, so it has three states: true, false, and null for unset.
	private Boolean genDoc;
	private DTOItemSpecificDimensions specificDimensions;
	// These are five fixed slots rather than a list, and each one is set and read on its own.
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTOTransactionMoney money;
	private EntityReferenceData productionOrder;
	private EntityReferenceData subsidiary;
	// Wrapper types keep null distinct from 0. For example, an unset toOperation reads back as
	// null, so writing int x = getToOperation() throws a NullPointerException.
	private Integer fromOperation;
	private Integer operation1;
	private Integer operation2;
	private Integer operation3;
	private Integer operation4;
	private Integer operation5;
	private Integer toOperation;
	private List<DTOMFGMoldVoucherLine> details;
	// A plain string, stored with no format check.
	private String ledgerTransReqId;
	
	public BigDecimal getNetAfterTaxes() {
		return this.netAfterTaxes;
	}
	public Boolean getGenDoc() {
		return this.genDoc;
	}
	public DTOItemSpecificDimensions getSpecificDimensions() {
		return this.specificDimensions;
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
	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}
	public DTOTransactionMoney getMoney() {
		return this.money;
	}
	public EntityReferenceData getProductionOrder() {
		return this.productionOrder;
	}
	public EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}
	public Integer getFromOperation() {
		return this.fromOperation;
	}
	public Integer getOperation1() {
		return this.operation1;
	}
	public Integer getOperation2() {
		return this.operation2;
	}
	public Integer getOperation3() {
		return this.operation3;
	}
	public Integer getOperation4() {
		return this.operation4;
	}
	public Integer getOperation5() {
		return this.operation5;
	}
	public Integer getToOperation() {
		return this.toOperation;
	}
	// Returns the stored list itself, so changes made through it reach this voucher; after
	// setDetails(null) it returns null.
	public List<DTOMFGMoldVoucherLine> getDetails() {
		return this.details;
	}
	public String getLedgerTransReqId() {
		return this.ledgerTransReqId;
	}
	public void setAttachment1(DTOLargeData val) {
		this.attachment1 = val;
	}
	public void setAttachment2(DTOLargeData val) {
		this.attachment2 = val;
	}
	public void setAttachment3(DTOLargeData val) {
		this.attachment3 = val;
	}
	public void setAttachment4(DTOLargeData val) {
		this.attachment4 = val;
	}
	public void setAttachment5(DTOLargeData val) {
		this.attachment5 = val;
	}
	public void setDetails(List<DTOMFGMoldVoucherLine> val) {
		this.details = val;
	}
	public void setFromOperation(Integer val) {
		this.fromOperation = val;
	}
	public void setGenDoc(Boolean val) {
		this.genDoc = val;
	}
	public void setLedgerTransReqId(String val) {
		this.ledgerTransReqId = val;
	}
	public void setMoney(DTOTransactionMoney val) {
		this.money = val;
	}
	public void setNetAfterTaxes(BigDecimal val) {
		this.netAfterTaxes = val;
	}
	public void setOperation1(Integer val) {
		this.operation1 = val;
	}
	public void setOperation2(Integer val) {
		this.operation2 = val;
	}
	public void setOperation3(Integer val) {
		this.operation3 = val;
	}
	public void setOperation4(Integer val) {
		this.operation4 = val;
	}
	public void setOperation5(Integer val) {
		this.operation5 = val;
	}
	public void setProductionOrder(EntityReferenceData val) {
		this.productionOrder = val;
	}
	public void setSpecificDimensions(DTOItemSpecificDimensions val) {
		this.specificDimensions = val;
	}
	public void setSubsidiary(EntityReferenceData val) {
		this.subsidiary = val;
	}
	public void setToOperation(Integer val) {
		this.toOperation = val;
	}
}
