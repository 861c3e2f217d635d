/*
 * Forms a shared base for document DTOs and implements IDTOHasInstallmentLines. It adds warehouse,
 * locator and subsidiary references, two DTOLargeData attachments, two Integer counters and a
 * Boolean flag. Its two fetch methods read a subclass's row lists by field name through
 * ReflectionUtils, so a subclass exposes its rows by naming its fields details and scheduleLines
 * rather than by overriding anything. createPaymentScheduleLine supplies new schedule rows, which
 * callers then place into that list themselves.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({ "serial", "unchecked" })
public class DTOBasicSCDocument extends DocumentFileDTO implements Serializable, IDTOHasInstallmentLines {

	// The counters and the flag are boxed, so null (never set) stays distinct from zero or false.
	// Unboxing them in arithmetic or a condition while they are null throws NullPointerException.
	private Integer asyncErrorsCount;
	private Integer asyncRemainingCount;
	private DTOLargeData attachment;
	private DTOLargeData attachment1;
	private Boolean hasAsyncErrors;
	private EntityReferenceData locator;
	private EntityReferenceData subsidiary;
	private EntityReferenceData warehouse;

	public Integer getAsyncErrorsCount() {
		return asyncErrorsCount;
	}

	public void setAsyncErrorsCount(Integer asyncErrorsCount) {
		this.asyncErrorsCount = asyncErrorsCount;
	}

	public Integer getAsyncRemainingCount() {
		return asyncRemainingCount;
	}

	public void setAsyncRemainingCount(Integer asyncRemainingCount) {
		this.asyncRemainingCount = asyncRemainingCount;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public Boolean getHasAsyncErrors() {
		return hasAsyncErrors;
	}

	public void setHasAsyncErrors(Boolean hasAsyncErrors) {
		this.hasAsyncErrors = hasAsyncErrors;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public EntityReferenceData getSubsidiary() {
		return subsidiary;
	}

	public void setSubsidiary(EntityReferenceData subsidiary) {
		this.subsidiary = subsidiary;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	/** The document's payment schedule lines, which each kind of sales or purchase document holds as scheduleLines. */
	@SuppressWarnings("unchecked")
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		// The field name is a plain string resolved on this object at run time. Renaming a
		// subclass's scheduleLines field is therefore not caught at compile time.
		Object lines = com.alrito.specialserialization.ReflectionUtils.getFieldValue("scheduleLines", this);
		// A null value yields a new empty ArrayList that is never stored back. Adding to the
		// returned list only changes the document when the field was already non-null. The cast is
		// unchecked, so a list holding other element types fails only when an element is used as
		// IDTOInstallmentLine.
		return lines != null ? (List<? extends IDTOInstallmentLine>) lines : new java.util.ArrayList<>();
	}

	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Each call builds a fresh DTOPaymentScheduleLine and does not attach it to the document,
		// so the caller must add it to the scheduleLines list.
		return new com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine();
	}

	// The caller chooses T and the cast is not checked. If T does not match the elements actually
	// held in details, a ClassCastException arises only when an element is read as T, not here.
	public <T extends DTOBasicSCDocumentLine> List<T> fetchLines() {
		// The document's lines, which each kind of document holds as its details.
		Object lines = com.alrito.specialserialization.ReflectionUtils.getFieldValue("details", this);
		// Null is handled as in fetchInstallmentLines: a missing list gives a detached empty list,
		// and writes to that list are lost.
		return lines != null ? (java.util.List<T>) lines : new java.util.ArrayList<>();
	}
}
