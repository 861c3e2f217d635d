/*
 * Extends BaseEntityDTO with a document's organizational dimensions (branch, sector, department,
 * analysis set), its fiscal year, its request statuses and a flag about guessing the fiscal period
 * and year. All of these are plain fields with get/set pairs. toEntityReferenceData combines the
 * inherited type, id and code with the value date to refer to this document.
 */
package com.alrito.contracts.common.dtos;

import java.util.Date;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.flatobjects.EntityReferenceData;

/** A document's record (invoice, order...): its book and term, value date, fiscal period and source. */
public class DocumentFileDTO extends BaseEntityDTO implements HasDTODimensionsRef {
	private com.alrito.modules.commonbasic.contracts.requests.DTODocumentRequestStatuses requests;

	public com.alrito.modules.commonbasic.contracts.requests.DTODocumentRequestStatuses getRequests() {
		return requests;
	}

	public void setRequests(com.alrito.modules.commonbasic.contracts.requests.DTODocumentRequestStatuses requests) {
		this.requests = requests;
	}


	private static final long serialVersionUID = 1L;
	/**
	 * Book, term and the other related records are held as references, not as the full records.
	 */
	private EntityReferenceData book;
	private EntityReferenceData term;
	private EntityReferenceData branch;
	private EntityReferenceData sector;
	private EntityReferenceData department;
	private EntityReferenceData analysisSet;
	/**
	 * A java.util.Date is mutable and the setter keeps the given object, so a caller that later
	 * changes that Date also changes this document's value date.
	 */
	private Date valueDate;
	private EntityReferenceData fiscalYear;
	private EntityReferenceData fiscalPeriod;
	private EntityReferenceData fromDoc;
	/**
	 * As a primitive boolean this starts false. It is only a stored flag here, and nothing in this
	 * class acts on it.
	 */
	private boolean guessFiscalPeriodAndYearIfNeeded;

	public EntityReferenceData getBook() {
		return book;
	}

	public void setBook(EntityReferenceData book) {
		this.book = book;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public EntityReferenceData getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(EntityReferenceData fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public EntityReferenceData getFiscalPeriod() {
		return fiscalPeriod;
	}

	public void setFiscalPeriod(EntityReferenceData fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public boolean isGuessFiscalPeriodAndYearIfNeeded() {
		return guessFiscalPeriodAndYearIfNeeded;
	}

	public void setGuessFiscalPeriodAndYearIfNeeded(boolean guessFiscalPeriodAndYearIfNeeded) {
		this.guessFiscalPeriodAndYearIfNeeded = guessFiscalPeriodAndYearIfNeeded;
	}

	/** A reference to this document, with its value date. */
	public EntityReferenceData toEntityReferenceData() {
		// getEntityType, getId and getCode come from BaseEntityDTO, and the value date is passed
		// as it is, even when null.
		return EntityReferenceData.doc(getEntityType(), getId(), getCode(), valueDate);
	}
	public EntityReferenceData getBranch() {
		return branch;
	}

	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}

	public EntityReferenceData getSector() {
		return sector;
	}

	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}

	public EntityReferenceData getDepartment() {
		return department;
	}

	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}

	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}

	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}
}
