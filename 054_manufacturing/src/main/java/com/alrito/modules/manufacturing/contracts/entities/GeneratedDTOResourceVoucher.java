/*
 * Carries the header of a resource voucher as a data object with no logic of its own. It adds
 * money, a net amount, production order, subsidiary, a range of operations, five separate
 * operation numbers, five attachment slots, two Boolean flags, a ledger request id and a list of
 * voucher lines to the fields inherited from DocumentFileDTO. Every value is set and read through
 * a getter and setter pair. The class is abstract and needs a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOResourceVoucherLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * JAXB binds the getter and setter pairs here, not the fields, so each XML element name follows a
 * property name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOResourceVoucher extends DocumentFileDTO implements Serializable {

	/**
	 * Kept as given; nothing in this class computes it from money or from the detail lines, so
	 * whoever sets those values must also keep this one in step.
	 */
	private BigDecimal netAfterTaxes;

	/**
	 * These Boolean wrappers have three states (null, true, false), and unboxing a null one into a
	 * boolean throws NullPointerException.
	 */
	private Boolean genDoc;

		private Boolean recalculateRateWithSave;

	private DTOItemSpecificDimensions specificDimensions;

		/**
		 * The attachments are five fixed slots rather than a list, so a sixth one needs a new
		 * field and a new getter and setter pair.
		 */
		private DTOLargeData attachment1;

		private DTOLargeData attachment2;

		private DTOLargeData attachment3;

		private DTOLargeData attachment4;

		private DTOLargeData attachment5;
	private DTOTransactionMoney money;
	private EntityReferenceData productionOrder;
	private EntityReferenceData subsidiary;
	/**
	 * fromOperation, toOperation and operation1 to operation5 are independent values; any order
	 * between them, such as from being no greater than to, has to be kept by the code that sets
	 * them.
	 */
	private Integer fromOperation;
	private Integer operation1;
	private Integer operation2;
	private Integer operation3;
	private Integer operation4;
	private Integer operation5;
	private Integer toOperation;

		/**
		 * Starts as an empty list, so lines can be added through getDetails on a new voucher.
		 */
		private java.util.List<DTOResourceVoucherLine> details = new ArrayList<DTOResourceVoucherLine>();


	private String ledgerTransReqId;



	public BigDecimal getNetAfterTaxes() {
		return netAfterTaxes;
	}

	public Boolean getGenDoc() {
		return genDoc;
	}	

	public Boolean getRecalculateRateWithSave() {
		return recalculateRateWithSave;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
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

	public DTOTransactionMoney getMoney() {
		return money;
	}

	public EntityReferenceData getProductionOrder() {
		return productionOrder;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public Integer getFromOperation() {
		return fromOperation;
	}

	public Integer getOperation1() {
		return operation1;
	}

	public Integer getOperation2() {
		return operation2;
	}

	public Integer getOperation3() {
		return operation3;
	}

	public Integer getOperation4() {
		return operation4;
	}

	public Integer getOperation5() {
		return operation5;
	}

	public Integer getToOperation() {
		return toOperation;
	}

	

	/**
	 * Returns the stored list, so changes made to it by a caller change this voucher.
	 */
	public java.util.List<DTOResourceVoucherLine> getDetails() {
		return details;
	}


	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setAttachment1(DTOLargeData value) {
		attachment1 = value;
	}

	public void setAttachment2(DTOLargeData value) {
		attachment2 = value;
	}

	public void setAttachment3(DTOLargeData value) {
		attachment3 = value;
	}

	public void setAttachment4(DTOLargeData value) {
		attachment4 = value;
	}

	public void setAttachment5(DTOLargeData value) {
		attachment5 = value;
	}

	/**
	 * Takes the caller's list reference without copying it; null replaces the empty list and is
	 * returned as is.
	 */
	public void setDetails(java.util.List<DTOResourceVoucherLine> value) {
		details = value;
	}

	public void setFromOperation(Integer value) {
		fromOperation = value;
	}

	public void setGenDoc(Boolean value) {
		genDoc = value;
	}


	public void setLedgerTransReqId(String value) {
		ledgerTransReqId = value;
	}

	public void setMoney(DTOTransactionMoney value) {
		money = value;
	}


	public void setNetAfterTaxes(BigDecimal value) {
		netAfterTaxes = value;
	}

	public void setOperation1(Integer value) {
		operation1 = value;
	}

	public void setOperation2(Integer value) {
		operation2 = value;
	}

	public void setOperation3(Integer value) {
		operation3 = value;
	}

	public void setOperation4(Integer value) {
		operation4 = value;
	}

	public void setOperation5(Integer value) {
		operation5 = value;
	}

	public void setProductionOrder(EntityReferenceData value) {
		productionOrder = value;
	}

	public void setRecalculateRateWithSave(Boolean value) {
		recalculateRateWithSave = value;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions value) {
		specificDimensions = value;
	}

	public void setSubsidiary(EntityReferenceData value) {
		subsidiary = value;
	}

	public void setToOperation(Integer value) {
		toOperation = value;
	}

	

}
