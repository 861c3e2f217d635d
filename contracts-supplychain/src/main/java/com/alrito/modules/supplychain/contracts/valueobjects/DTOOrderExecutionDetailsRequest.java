/*
 * Request object with paired from/to bounds for dates, importance strings, items, job orders, job
 * order books and warehouses, plus an operation and twenty separate job-order references. JAXB
 * binds every property through its getter and setter because property access is chosen, and Java
 * serialization uses the default form. No field is checked or defaulted, so each stays null until
 * a caller sets it, and a receiver must treat null as unset.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrderExecutionDetailsRequest implements Serializable {

	/**
	 * Lower end of the date range, paired with toDate. Nothing here checks that fromDate comes
	 * before toDate, so a reversed pair passes through unchanged.
	 */
	private Date fromDate;
	/**
	 * Importance bound kept as a plain string and paired with toImportance; no ordering or set of
	 * allowed values is enforced here.
	 */
	private String fromImportance;
	/**
	 * Start of the item range, paired with toItem. Both are references rather than full entity
	 * objects.
	 */
	private EntityReferenceData fromItem;
	/**
	 * Start of the job order range, closed by toJobOrder further down.
	 */
	private EntityReferenceData fromJobOrder;
	/**
	 * Start of the job order book range, closed by toJobOrderBook.
	 */
	private EntityReferenceData fromJobOrderBook;
	/**
	 * Start of the warehouse range, closed by toWarehouse.
	 */
	private EntityReferenceData fromWarehouse;
	/**
	 * Single job order reference, separate from the numbered slots that follow and from the
	 * fromJobOrder/toJobOrder range.
	 */
	private EntityReferenceData jobOrder;
	/**
	 * The numbered slots run from jobOrder2 to jobOrder20, with jobOrder as the unnumbered first.
	 * They are declared in alphabetical rather than numeric order, so jobOrder10 to jobOrder19
	 * come before jobOrder2. Each slot is an independent property with its own accessors.
	 */
	private EntityReferenceData jobOrder10;
	private EntityReferenceData jobOrder11;
	private EntityReferenceData jobOrder12;
	private EntityReferenceData jobOrder13;
	private EntityReferenceData jobOrder14;
	private EntityReferenceData jobOrder15;
	private EntityReferenceData jobOrder16;
	private EntityReferenceData jobOrder17;
	private EntityReferenceData jobOrder18;
	private EntityReferenceData jobOrder19;
	/**
	 * jobOrder2 sits here because of alphabetical order, so code that treats the slots as a
	 * sequence has to read them by number, not by declaration position.
	 */
	private EntityReferenceData jobOrder2;
	/**
	 * jobOrder20 is the highest numbered slot. There is no list form, so a twenty-first slot would
	 * need a new field and a new accessor pair.
	 */
	private EntityReferenceData jobOrder20;
	private EntityReferenceData jobOrder3;
	private EntityReferenceData jobOrder4;
	private EntityReferenceData jobOrder5;
	private EntityReferenceData jobOrder6;
	private EntityReferenceData jobOrder7;
	private EntityReferenceData jobOrder8;
	private EntityReferenceData jobOrder9;
	/**
	 * Operation reference, independent of every range bound.
	 */
	private EntityReferenceData operation;
	/**
	 * Upper end of the date range opened by fromDate.
	 */
	private Date toDate;
	/**
	 * Upper importance bound as a string, paired with fromImportance.
	 */
	private String toImportance;
	/**
	 * End of the item range opened by fromItem.
	 */
	private EntityReferenceData toItem;
	/**
	 * End of the job order range opened by fromJobOrder; it is unrelated to the numbered jobOrder
	 * slots.
	 */
	private EntityReferenceData toJobOrder;
	/**
	 * End of the job order book range opened by fromJobOrderBook.
	 */
	private EntityReferenceData toJobOrderBook;
	/**
	 * End of the warehouse range opened by fromWarehouse.
	 */
	private EntityReferenceData toWarehouse;

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public String getFromImportance() {
		return fromImportance;
	}

	public void setFromImportance(String fromImportance) {
		this.fromImportance = fromImportance;
	}

	public EntityReferenceData getFromItem() {
		return fromItem;
	}

	public void setFromItem(EntityReferenceData fromItem) {
		this.fromItem = fromItem;
	}

	public EntityReferenceData getFromJobOrder() {
		return fromJobOrder;
	}

	public void setFromJobOrder(EntityReferenceData fromJobOrder) {
		this.fromJobOrder = fromJobOrder;
	}

	public EntityReferenceData getFromJobOrderBook() {
		return fromJobOrderBook;
	}

	public void setFromJobOrderBook(EntityReferenceData fromJobOrderBook) {
		this.fromJobOrderBook = fromJobOrderBook;
	}

	public EntityReferenceData getFromWarehouse() {
		return fromWarehouse;
	}

	public void setFromWarehouse(EntityReferenceData fromWarehouse) {
		this.fromWarehouse = fromWarehouse;
	}

	/**
	 * Returns the unnumbered job order, which is distinct from getFromJobOrder and getToJobOrder.
	 */
	public EntityReferenceData getJobOrder() {
		return jobOrder;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}

	/**
	 * Like every numbered getter, returns the stored reference or null, with no fallback to
	 * another slot.
	 */
	public EntityReferenceData getJobOrder10() {
		return jobOrder10;
	}

	public void setJobOrder10(EntityReferenceData jobOrder10) {
		this.jobOrder10 = jobOrder10;
	}

	public EntityReferenceData getJobOrder11() {
		return jobOrder11;
	}

	public void setJobOrder11(EntityReferenceData jobOrder11) {
		this.jobOrder11 = jobOrder11;
	}

	public EntityReferenceData getJobOrder12() {
		return jobOrder12;
	}

	public void setJobOrder12(EntityReferenceData jobOrder12) {
		this.jobOrder12 = jobOrder12;
	}

	public EntityReferenceData getJobOrder13() {
		return jobOrder13;
	}

	public void setJobOrder13(EntityReferenceData jobOrder13) {
		this.jobOrder13 = jobOrder13;
	}

	public EntityReferenceData getJobOrder14() {
		return jobOrder14;
	}

	public void setJobOrder14(EntityReferenceData jobOrder14) {
		this.jobOrder14 = jobOrder14;
	}

	public EntityReferenceData getJobOrder15() {
		return jobOrder15;
	}

	public void setJobOrder15(EntityReferenceData jobOrder15) {
		this.jobOrder15 = jobOrder15;
	}

	public EntityReferenceData getJobOrder16() {
		return jobOrder16;
	}

	public void setJobOrder16(EntityReferenceData jobOrder16) {
		this.jobOrder16 = jobOrder16;
	}

	public EntityReferenceData getJobOrder17() {
		return jobOrder17;
	}

	public void setJobOrder17(EntityReferenceData jobOrder17) {
		this.jobOrder17 = jobOrder17;
	}

	public EntityReferenceData getJobOrder18() {
		return jobOrder18;
	}

	public void setJobOrder18(EntityReferenceData jobOrder18) {
		this.jobOrder18 = jobOrder18;
	}

	public EntityReferenceData getJobOrder19() {
		return jobOrder19;
	}

	public void setJobOrder19(EntityReferenceData jobOrder19) {
		this.jobOrder19 = jobOrder19;
	}

	public EntityReferenceData getJobOrder2() {
		return jobOrder2;
	}

	public void setJobOrder2(EntityReferenceData jobOrder2) {
		this.jobOrder2 = jobOrder2;
	}

	public EntityReferenceData getJobOrder20() {
		return jobOrder20;
	}

	public void setJobOrder20(EntityReferenceData jobOrder20) {
		this.jobOrder20 = jobOrder20;
	}

	public EntityReferenceData getJobOrder3() {
		return jobOrder3;
	}

	public void setJobOrder3(EntityReferenceData jobOrder3) {
		this.jobOrder3 = jobOrder3;
	}

	public EntityReferenceData getJobOrder4() {
		return jobOrder4;
	}

	public void setJobOrder4(EntityReferenceData jobOrder4) {
		this.jobOrder4 = jobOrder4;
	}

	public EntityReferenceData getJobOrder5() {
		return jobOrder5;
	}

	public void setJobOrder5(EntityReferenceData jobOrder5) {
		this.jobOrder5 = jobOrder5;
	}

	public EntityReferenceData getJobOrder6() {
		return jobOrder6;
	}

	public void setJobOrder6(EntityReferenceData jobOrder6) {
		this.jobOrder6 = jobOrder6;
	}

	public EntityReferenceData getJobOrder7() {
		return jobOrder7;
	}

	public void setJobOrder7(EntityReferenceData jobOrder7) {
		this.jobOrder7 = jobOrder7;
	}

	public EntityReferenceData getJobOrder8() {
		return jobOrder8;
	}

	public void setJobOrder8(EntityReferenceData jobOrder8) {
		this.jobOrder8 = jobOrder8;
	}

	public EntityReferenceData getJobOrder9() {
		return jobOrder9;
	}

	public void setJobOrder9(EntityReferenceData jobOrder9) {
		this.jobOrder9 = jobOrder9;
	}

	public EntityReferenceData getOperation() {
		return operation;
	}

	public void setOperation(EntityReferenceData operation) {
		this.operation = operation;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public String getToImportance() {
		return toImportance;
	}

	public void setToImportance(String toImportance) {
		this.toImportance = toImportance;
	}

	public EntityReferenceData getToItem() {
		return toItem;
	}

	public void setToItem(EntityReferenceData toItem) {
		this.toItem = toItem;
	}

	public EntityReferenceData getToJobOrder() {
		return toJobOrder;
	}

	public void setToJobOrder(EntityReferenceData toJobOrder) {
		this.toJobOrder = toJobOrder;
	}

	public EntityReferenceData getToJobOrderBook() {
		return toJobOrderBook;
	}

	public void setToJobOrderBook(EntityReferenceData toJobOrderBook) {
		this.toJobOrderBook = toJobOrderBook;
	}

	public EntityReferenceData getToWarehouse() {
		return toWarehouse;
	}

	public void setToWarehouse(EntityReferenceData toWarehouse) {
		this.toWarehouse = toWarehouse;
	}
}
