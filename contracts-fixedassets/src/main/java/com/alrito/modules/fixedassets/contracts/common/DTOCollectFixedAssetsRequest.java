/*
 * Carries the parameters of one request as thirty independent properties: a Boolean switch, a
 * document id, a value date, a fiscal period reference and thirteen from/to pairs of String codes
 * or ids. There is no logic. Every setter stores exactly what it receives, null included, and
 * every getter returns the stored reference, so nothing is validated, defaulted or derived. No
 * rule between a from value and its to value is kept here.
 */
package com.alrito.modules.fixedassets.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCollectFixedAssetsRequest implements java.io.Serializable {
	/**
	 * The field is a boxed Boolean with three states; unboxing a null value to boolean throws
	 * NullPointerException.
	 */
	private java.lang.Boolean allowRevaluationForStraightLineAssets;
	/**
	 * A plain String id; empty and null values are stored as given.
	 */
	private java.lang.String docId;
	/**
	 * java.util.Date is mutable and neither the getter nor the setter copies it, so changing the
	 * Date after setting it also changes this request.
	 */
	private java.util.Date docValueDate;
	/**
	 * Held by reference like the date: the getter returns the same EntityReferenceData object the
	 * setter received.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData fiscalPeriod;
	/**
	 * From here to fromSectorCode, every from field has a to field with the same suffix, declared
	 * in the same order in the to block below.
	 */
	private java.lang.String fromAnalysisSetCode;
	private java.lang.String fromAssetCode;
	private java.lang.String fromBranchCode;
	private java.lang.String fromDepartmentCode;
	private java.lang.String fromFATypeCode;
	/**
	 * Five numbered classification codes, 1 to 5, each with its own from and to field.
	 */
	private java.lang.String fromFaClassification1Code;
	private java.lang.String fromFaClassification2Code;
	private java.lang.String fromFaClassification3Code;
	private java.lang.String fromFaClassification4Code;
	private java.lang.String fromFaClassification5Code;
	private java.lang.String fromMasterGroupCode;
	/**
	 * The period pair holds ids rather than codes, unlike the other twelve pairs.
	 */
	private java.lang.String fromPeriodId;
	private java.lang.String fromSectorCode;
	/**
	 * The to block: thirteen fields that mirror fromAnalysisSetCode to fromSectorCode one for one.
	 */
	private java.lang.String toAnalysisSetCode;
	private java.lang.String toAssetCode;
	private java.lang.String toBranchCode;
	private java.lang.String toDepartmentCode;
	private java.lang.String toFATypeCode;
	private java.lang.String toFaClassification1Code;
	private java.lang.String toFaClassification2Code;
	private java.lang.String toFaClassification3Code;
	private java.lang.String toFaClassification4Code;
	private java.lang.String toFaClassification5Code;
	private java.lang.String toMasterGroupCode;
	private java.lang.String toPeriodId;
	private java.lang.String toSectorCode;

	/**
	 * The getter and setter pairs follow field order. Under JAXB property access each pair is one
	 * bound property, so renaming a getter renames its element.
	 */
	public java.lang.Boolean getAllowRevaluationForStraightLineAssets() {
		return allowRevaluationForStraightLineAssets;
	}

	/**
	 * Accepts null, which leaves the switch in its unset third state.
	 */
	public void setAllowRevaluationForStraightLineAssets(java.lang.Boolean allowRevaluationForStraightLineAssets) {
		this.allowRevaluationForStraightLineAssets = allowRevaluationForStraightLineAssets;
	}

	public java.lang.String getDocId() {
		return docId;
	}

	/**
	 * Stores the id as given; the class never reads it to set any other property.
	 */
	public void setDocId(java.lang.String docId) {
		this.docId = docId;
	}

	public java.util.Date getDocValueDate() {
		return docValueDate;
	}

	public void setDocValueDate(java.util.Date docValueDate) {
		this.docValueDate = docValueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFiscalPeriod() {
		return fiscalPeriod;
	}

	/**
	 * Accepts null, and no lookup or check is made on the reference.
	 */
	public void setFiscalPeriod(com.alrito.common.flatobjects.EntityReferenceData fiscalPeriod) {
		this.fiscalPeriod = fiscalPeriod;
	}

	public java.lang.String getFromAnalysisSetCode() {
		return fromAnalysisSetCode;
	}

	public void setFromAnalysisSetCode(java.lang.String fromAnalysisSetCode) {
		this.fromAnalysisSetCode = fromAnalysisSetCode;
	}

	public java.lang.String getFromAssetCode() {
		return fromAssetCode;
	}

	public void setFromAssetCode(java.lang.String fromAssetCode) {
		this.fromAssetCode = fromAssetCode;
	}

	public java.lang.String getFromBranchCode() {
		return fromBranchCode;
	}

	public void setFromBranchCode(java.lang.String fromBranchCode) {
		this.fromBranchCode = fromBranchCode;
	}

	public java.lang.String getFromDepartmentCode() {
		return fromDepartmentCode;
	}

	public void setFromDepartmentCode(java.lang.String fromDepartmentCode) {
		this.fromDepartmentCode = fromDepartmentCode;
	}

	public java.lang.String getFromFATypeCode() {
		return fromFATypeCode;
	}

	public void setFromFATypeCode(java.lang.String fromFATypeCode) {
		this.fromFATypeCode = fromFATypeCode;
	}

	public java.lang.String getFromFaClassification1Code() {
		return fromFaClassification1Code;
	}

	public void setFromFaClassification1Code(java.lang.String fromFaClassification1Code) {
		this.fromFaClassification1Code = fromFaClassification1Code;
	}

	public java.lang.String getFromFaClassification2Code() {
		return fromFaClassification2Code;
	}

	public void setFromFaClassification2Code(java.lang.String fromFaClassification2Code) {
		this.fromFaClassification2Code = fromFaClassification2Code;
	}

	public java.lang.String getFromFaClassification3Code() {
		return fromFaClassification3Code;
	}

	public void setFromFaClassification3Code(java.lang.String fromFaClassification3Code) {
		this.fromFaClassification3Code = fromFaClassification3Code;
	}

	public java.lang.String getFromFaClassification4Code() {
		return fromFaClassification4Code;
	}

	public void setFromFaClassification4Code(java.lang.String fromFaClassification4Code) {
		this.fromFaClassification4Code = fromFaClassification4Code;
	}

	public java.lang.String getFromFaClassification5Code() {
		return fromFaClassification5Code;
	}

	public void setFromFaClassification5Code(java.lang.String fromFaClassification5Code) {
		this.fromFaClassification5Code = fromFaClassification5Code;
	}

	public java.lang.String getFromMasterGroupCode() {
		return fromMasterGroupCode;
	}

	public void setFromMasterGroupCode(java.lang.String fromMasterGroupCode) {
		this.fromMasterGroupCode = fromMasterGroupCode;
	}

	public java.lang.String getFromPeriodId() {
		return fromPeriodId;
	}

	/**
	 * Takes the id as a String with no parsing, so any text is kept, empty text included.
	 */
	public void setFromPeriodId(java.lang.String fromPeriodId) {
		this.fromPeriodId = fromPeriodId;
	}

	public java.lang.String getFromSectorCode() {
		return fromSectorCode;
	}

	public void setFromSectorCode(java.lang.String fromSectorCode) {
		this.fromSectorCode = fromSectorCode;
	}

	/**
	 * First of the to getters; the to accessors repeat the order of the from accessors.
	 */
	public java.lang.String getToAnalysisSetCode() {
		return toAnalysisSetCode;
	}

	public void setToAnalysisSetCode(java.lang.String toAnalysisSetCode) {
		this.toAnalysisSetCode = toAnalysisSetCode;
	}

	public java.lang.String getToAssetCode() {
		return toAssetCode;
	}

	public void setToAssetCode(java.lang.String toAssetCode) {
		this.toAssetCode = toAssetCode;
	}

	public java.lang.String getToBranchCode() {
		return toBranchCode;
	}

	public void setToBranchCode(java.lang.String toBranchCode) {
		this.toBranchCode = toBranchCode;
	}

	public java.lang.String getToDepartmentCode() {
		return toDepartmentCode;
	}

	public void setToDepartmentCode(java.lang.String toDepartmentCode) {
		this.toDepartmentCode = toDepartmentCode;
	}

	public java.lang.String getToFATypeCode() {
		return toFATypeCode;
	}

	public void setToFATypeCode(java.lang.String toFATypeCode) {
		this.toFATypeCode = toFATypeCode;
	}

	/**
	 * The classification getters and setters for 1 to 5 mirror the from set above, field for
	 * field.
	 */
	public java.lang.String getToFaClassification1Code() {
		return toFaClassification1Code;
	}

	public void setToFaClassification1Code(java.lang.String toFaClassification1Code) {
		this.toFaClassification1Code = toFaClassification1Code;
	}

	public java.lang.String getToFaClassification2Code() {
		return toFaClassification2Code;
	}

	public void setToFaClassification2Code(java.lang.String toFaClassification2Code) {
		this.toFaClassification2Code = toFaClassification2Code;
	}

	public java.lang.String getToFaClassification3Code() {
		return toFaClassification3Code;
	}

	public void setToFaClassification3Code(java.lang.String toFaClassification3Code) {
		this.toFaClassification3Code = toFaClassification3Code;
	}

	public java.lang.String getToFaClassification4Code() {
		return toFaClassification4Code;
	}

	public void setToFaClassification4Code(java.lang.String toFaClassification4Code) {
		this.toFaClassification4Code = toFaClassification4Code;
	}

	public java.lang.String getToFaClassification5Code() {
		return toFaClassification5Code;
	}

	public void setToFaClassification5Code(java.lang.String toFaClassification5Code) {
		this.toFaClassification5Code = toFaClassification5Code;
	}

	public java.lang.String getToMasterGroupCode() {
		return toMasterGroupCode;
	}

	public void setToMasterGroupCode(java.lang.String toMasterGroupCode) {
		this.toMasterGroupCode = toMasterGroupCode;
	}

	public java.lang.String getToPeriodId() {
		return toPeriodId;
	}

	public void setToPeriodId(java.lang.String toPeriodId) {
		this.toPeriodId = toPeriodId;
	}

	/**
	 * Last of the to getters; with toSectorCode it closes the thirteenth pair.
	 */
	public java.lang.String getToSectorCode() {
		return toSectorCode;
	}

	public void setToSectorCode(java.lang.String toSectorCode) {
		this.toSectorCode = toSectorCode;
	}
}
