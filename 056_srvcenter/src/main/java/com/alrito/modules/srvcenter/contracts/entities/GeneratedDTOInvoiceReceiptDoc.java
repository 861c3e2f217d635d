/*
 * Extends DTOSalesDocument with two line collections (receipt lines and mismatched-quantity lines)
 * and references to a generated return document and a generated stock transfer. It also holds
 * warehouse and locator references, five Boolean values b1 to b5, seven package amounts, a from/to
 * time pair and a saveEvenThereAreMissingItems flag. Both lists start as empty ArrayLists, so a
 * fresh instance returns non-null lists until a setter replaces them. Every other member starts
 * null. All are read and written directly through JAXB property access, with no validation,
 * copying or cross-field checks.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOInvoiceReceiptDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOMismatchedInvReceiptDocQtysLine;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement


@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOInvoiceReceiptDoc extends DTOSalesDocument implements Serializable{ 


	// Details
	private List<DTOInvoiceReceiptDocLine> details = new ArrayList<>();
	/**
	 * Separate from details; nothing here keeps the two lists in step, so adding a receipt line
	 * neither adds nor removes a mismatched line.
	 */
	private List<DTOMismatchedInvReceiptDocQtysLine> mismatchedLines = new ArrayList<>();
	// Return Doc Generation
	private EntityReferenceData generatedRetDoc;
	/**
	 * b1 through b5 are Boolean wrappers, so each can be null as well as true or false; unboxing
	 * one to boolean while it is unset throws NullPointerException.
	 */
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	/**
	 * Seven independent package amounts; unset ones stay null rather than zero, so summing them
	 * needs null handling.
	 */
	private BigDecimal package1;
	private BigDecimal package2;
	private BigDecimal package3;
	private BigDecimal package4;
	private BigDecimal package5;
	private BigDecimal package6;
	private BigDecimal package7;
	// Transfer Doc Generation
	private EntityReferenceData generatedStockTransfer;
	/**
	 * Each warehouse and locator reference is a separate EntityReferenceData; nothing here checks
	 * that a locator belongs to the warehouse next to it.
	 */
	private EntityReferenceData diffWarehouse;
	private EntityReferenceData packageTransferWarehouse;
	private EntityReferenceData packageTransferLocator;
	private EntityReferenceData packageIssueWarehouse;
	private EntityReferenceData packageIssueLocator;
	/**
	 * fromTime and toTime are mutable java.util.Date objects stored by reference, so changing a
	 * Date after calling setFromTime or setToTime also changes this document; no order between the
	 * two is enforced here.
	 */
	private Date fromTime;
	private Date toTime;
	/**
	 * A Boolean wrapper that defaults to null, so a reader must treat null as distinct from both
	 * true and false or choose a default.
	 */
	private Boolean saveEvenThereAreMissingItems;

	// Details

	public List<DTOInvoiceReceiptDocLine> getDetails() {
		 return details;
	}

	public List<DTOMismatchedInvReceiptDocQtysLine> getMismatchedLines() {
		 return mismatchedLines;
	}
	// Return Doc Generation

	public EntityReferenceData getGeneratedRetDoc() {
		 return generatedRetDoc;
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

	public BigDecimal getPackage1() {
		 return package1;
	}

	public BigDecimal getPackage2() {
		 return package2;
	}

	public BigDecimal getPackage3() {
		 return package3;
	}

	public BigDecimal getPackage4() {
		 return package4;
	}

	public BigDecimal getPackage5() {
		 return package5;
	}

	public BigDecimal getPackage6() {
		 return package6;
	}

	public BigDecimal getPackage7() {
		 return package7;
	}
	// Transfer Doc Generation

	public EntityReferenceData getGeneratedStockTransfer() {
		 return generatedStockTransfer;
	}

	public EntityReferenceData getDiffWarehouse() {
		 return diffWarehouse;
	}

	public EntityReferenceData getPackageTransferWarehouse() {
		 return packageTransferWarehouse;
	}

	public EntityReferenceData getPackageTransferLocator() {
		 return packageTransferLocator;
	}

	public EntityReferenceData getPackageIssueWarehouse() {
		 return packageIssueWarehouse;
	}

	public EntityReferenceData getPackageIssueLocator() {
		 return packageIssueLocator;
	}

	public Date getFromTime() {
		 return fromTime;
	}

	public Date getToTime() {
		 return toTime;
	}

	public Boolean getSaveEvenThereAreMissingItems() {
		 return saveEvenThereAreMissingItems;
	}


	/**
	 * Replaces the list reference without copying: later changes to the caller's list appear here,
	 * and passing null makes getDetails() return null instead of the initial empty list.
	 */
	public void setDetails(List<DTOInvoiceReceiptDocLine> details) {
		this.details = details;
	}
	public void setMismatchedLines(List<DTOMismatchedInvReceiptDocQtysLine> mismatchedLines) {
		this.mismatchedLines = mismatchedLines;
	}
	public void setGeneratedRetDoc(EntityReferenceData generatedRetDoc) {
		this.generatedRetDoc = generatedRetDoc;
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
	public void setPackage1(BigDecimal package1) {
		this.package1 = package1;
	}
	public void setPackage2(BigDecimal package2) {
		this.package2 = package2;
	}
	public void setPackage3(BigDecimal package3) {
		this.package3 = package3;
	}
	public void setPackage4(BigDecimal package4) {
		this.package4 = package4;
	}
	public void setPackage5(BigDecimal package5) {
		this.package5 = package5;
	}
	public void setPackage6(BigDecimal package6) {
		this.package6 = package6;
	}
	public void setPackage7(BigDecimal package7) {
		this.package7 = package7;
	}
	public void setGeneratedStockTransfer(EntityReferenceData generatedStockTransfer) {
		this.generatedStockTransfer = generatedStockTransfer;
	}
	public void setDiffWarehouse(EntityReferenceData diffWarehouse) {
		this.diffWarehouse = diffWarehouse;
	}
	public void setPackageTransferWarehouse(EntityReferenceData packageTransferWarehouse) {
		this.packageTransferWarehouse = packageTransferWarehouse;
	}
	public void setPackageTransferLocator(EntityReferenceData packageTransferLocator) {
		this.packageTransferLocator = packageTransferLocator;
	}
	public void setPackageIssueWarehouse(EntityReferenceData packageIssueWarehouse) {
		this.packageIssueWarehouse = packageIssueWarehouse;
	}
	public void setPackageIssueLocator(EntityReferenceData packageIssueLocator) {
		this.packageIssueLocator = packageIssueLocator;
	}
	public void setFromTime(Date fromTime) {
		this.fromTime = fromTime;
	}
	public void setToTime(Date toTime) {
		this.toTime = toTime;
	}
	public void setSaveEvenThereAreMissingItems(Boolean saveEvenThereAreMissingItems) {
		this.saveEvenThereAreMissingItems = saveEvenThereAreMissingItems;
	}



}
