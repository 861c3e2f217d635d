/*
 * Holds one mobile configuration line: boolean flags, an auto-save interval, entity type strings,
 * two HTML formula strings and references to a book, term, master group and report. Every field is
 * a plain bean property, bound to XML through its getter and setter because the class uses
 * property access. The fetch methods read three nullable flags as strict true or false. The
 * matched overloads decide whether this line applies by comparing its mobile entity type and, when
 * asked, its entity type.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAPPMobileDocOrFileConfig extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Boxed flags start as null, and their getters return that null unchanged; of the five, only
	 * allowEditFromMobile, autoAddNewLinesAndSetQtyToOne and copyDetailsFromDoc have fetch forms.
	 */
	private Boolean allowEditFromMobile;
	private Boolean allowSaveOffline;
	private Boolean autoAddNewLinesAndSetQtyToOne;
	/**
	 * Seconds as a BigDecimal, so fractions are kept; null when never set, with no default applied
	 * here.
	 */
	private java.math.BigDecimal autoSaveDocAsDraftInSeconds;
	private EntityReferenceData book;
	private Boolean checkMobileIdentifierBeforeSave;
	private Boolean copyDetailsFromDoc;
	/**
	 * Compared with the forType argument of matched; while this is null, any non-null forType
	 * fails to match.
	 */
	private String entityType;
	private String listHTMLFormula;
	private EntityReferenceData masterGroup;
	/**
	 * First key checked in matched; Objects.equals there lets a null here match a null argument.
	 */
	private String mobileEntityType;
	private String objectHTMLFormula;
	private EntityReferenceData printRecordAsReport;
	/**
	 * Primitive, unlike the other flags, so it defaults to false and can never be null.
	 */
	private boolean saveAsDraft;
	private EntityReferenceData term;

	public Boolean getAllowSaveOffline() {
		return allowSaveOffline;
	}

	public void setAllowSaveOffline(Boolean allowSaveOffline) {
		this.allowSaveOffline = allowSaveOffline;
	}

	public java.math.BigDecimal getAutoSaveDocAsDraftInSeconds() {
		return autoSaveDocAsDraftInSeconds;
	}

	public void setAutoSaveDocAsDraftInSeconds(java.math.BigDecimal autoSaveDocAsDraftInSeconds) {
		this.autoSaveDocAsDraftInSeconds = autoSaveDocAsDraftInSeconds;
	}

	public EntityReferenceData getBook() {
		return book;
	}

	public void setBook(EntityReferenceData book) {
		this.book = book;
	}

	public Boolean getCheckMobileIdentifierBeforeSave() {
		return checkMobileIdentifierBeforeSave;
	}

	public void setCheckMobileIdentifierBeforeSave(Boolean checkMobileIdentifierBeforeSave) {
		this.checkMobileIdentifierBeforeSave = checkMobileIdentifierBeforeSave;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getListHTMLFormula() {
		return listHTMLFormula;
	}

	public void setListHTMLFormula(String listHTMLFormula) {
		this.listHTMLFormula = listHTMLFormula;
	}

	public EntityReferenceData getMasterGroup() {
		return masterGroup;
	}

	public void setMasterGroup(EntityReferenceData masterGroup) {
		this.masterGroup = masterGroup;
	}

	public String getMobileEntityType() {
		return mobileEntityType;
	}

	public void setMobileEntityType(String mobileEntityType) {
		this.mobileEntityType = mobileEntityType;
	}

	public String getObjectHTMLFormula() {
		return objectHTMLFormula;
	}

	public void setObjectHTMLFormula(String objectHTMLFormula) {
		this.objectHTMLFormula = objectHTMLFormula;
	}

	public EntityReferenceData getPrintRecordAsReport() {
		return printRecordAsReport;
	}

	public void setPrintRecordAsReport(EntityReferenceData printRecordAsReport) {
		this.printRecordAsReport = printRecordAsReport;
	}

	/**
	 * Uses the get prefix for a primitive boolean, which JavaBeans accepts as well as is, so it
	 * pairs with the setter as one XML property.
	 */
	public boolean getSaveAsDraft() {
		return saveAsDraft;
	}

	public void setSaveAsDraft(boolean saveAsDraft) {
		this.saveAsDraft = saveAsDraft;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public Boolean getAllowEditFromMobile() {
		return allowEditFromMobile;
	}

	public void setAllowEditFromMobile(Boolean allowEditFromMobile) {
		this.allowEditFromMobile = allowEditFromMobile;
	}

	public Boolean getAutoAddNewLinesAndSetQtyToOne() {
		return autoAddNewLinesAndSetQtyToOne;
	}

	public void setAutoAddNewLinesAndSetQtyToOne(Boolean autoAddNewLinesAndSetQtyToOne) {
		this.autoAddNewLinesAndSetQtyToOne = autoAddNewLinesAndSetQtyToOne;
	}

	public Boolean getCopyDetailsFromDoc() {
		return copyDetailsFromDoc;
	}

	public void setCopyDetailsFromDoc(Boolean copyDetailsFromDoc) {
		this.copyDetailsFromDoc = copyDetailsFromDoc;
	}

	/** The flags as the mobile login filters by them: an unset flag is off. */
	public Boolean fetchAllowEditFromMobile() {
		// Boolean.TRUE.equals never unboxes the field, so a null yields FALSE rather than a
		// NullPointerException and the result is never null; the fetch name also keeps it outside
		// the get/set pairs that property access binds.
		return Boolean.TRUE.equals(allowEditFromMobile);
	}

	public Boolean fetchAutoAddNewLinesAndSetQtyToOne() {
		return Boolean.TRUE.equals(autoAddNewLinesAndSetQtyToOne);
	}

	public Boolean fetchCopyDetailsFromDoc() {
		return Boolean.TRUE.equals(copyDetailsFromDoc);
	}

	/** Whether this line serves the mobile entity type (the device is checked by the server's dynamic criteria). */
	public boolean matched(String deviceId, String mobileEntityType) {
		// Passes a null forType, which the three-argument form reads as any entity type.
		return matched(deviceId, mobileEntityType, null);
	}

	/** As {@link #matched(String, String)}, and for the given entity type when one is given. */
	public boolean matched(String deviceId, String mobileEntityType, String forType) {
		// Example: a line with mobile type M and entity type Invoice matches (d, M, null) and (d,
		// M, Invoice) but not (d, M, Order) or (d, N, null).
		return java.util.Objects.equals(this.mobileEntityType, mobileEntityType)
				&& (forType == null || forType.equals(entityType));
	}
}
