/*
 * Holds the data of one building estate on top of the estate base class. This covers purchase and
 * rent figures and dates; links to sales, rent, waiver, reservation and cancellation records;
 * title-deed and status text; five legal documents, each with a separate attachment field; and
 * facility flags. Every accessor reads or writes one field directly. No method derives a value,
 * checks a date range or keeps a legal document in step with its attachment, so callers must keep
 * related fields consistent themselves.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds this class through its getter/setter pairs. Renaming a getter without renaming its
 * setter, or the reverse, drops that property from the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREBuilding extends DTOAbsREEstate implements Serializable {

	/**
	 * purchasePrice, annualRentAmount and rentPeriod are stored with no unit or scale enforced,
	 * and nothing multiplies them. For example, an annual amount of 12000 with a rentPeriod of 2
	 * is kept as is, and no total of 24000 is computed here.
	 */
	private java.math.BigDecimal purchasePrice;
	private java.math.BigDecimal annualRentAmount;
	/**
	 * Because rentPeriod is a BigDecimal rather than an integer, fractional periods such as 1.5
	 * are accepted.
	 */
	private java.math.BigDecimal rentPeriod;
	private Boolean waivered;
	private Boolean sold;
	/**
	 * The facility flags are nullable Boolean wrappers. Null means unset, and unboxing it throws
	 * NullPointerException.
	 */
	private Boolean hasGrage;
	private Boolean hasMosque;
	/**
	 * The opening contract references are kept apart from rentContract and salesDoc, and setting
	 * one of these references does not change the others.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData openingSalesContract;
	private com.alrito.common.flatobjects.EntityReferenceData openingRentContract;
	/**
	 * The dates are mutable java.util.Date objects held by reference, and the getters hand out
	 * that same object, so calling setTime on a returned date changes this building. Nothing
	 * checks that rentStartDate comes before rentEndDate or that purchaseDate comes before either.
	 */
	private java.util.Date purchaseDate;
	private java.util.Date rentStartDate;
	private java.util.Date rentEndDate;
	private com.alrito.common.flatobjects.EntityReferenceData rentContract;
	private com.alrito.common.flatobjects.EntityReferenceData salesDoc;
	private com.alrito.common.flatobjects.EntityReferenceData waiverDoc;
	private com.alrito.common.flatobjects.EntityReferenceData reservationDoc;
	/**
	 * realtyType, status and currentRenter are free text. No setter validates them, and setting
	 * rentContract does not update currentRenter or status.
	 */
	private String realtyType;
	private String currentRenter;
	private String status;
	private String titleDeedNum;
	/**
	 * numberofInstallments is a String, not a number, so "12" and "012" are different stored
	 * values. Any arithmetic needs parsing by the caller, and Integer.parseInt fails on
	 * non-numeric text.
	 */
	private String numberofInstallments;
	/**
	 * Each attachment field sits beside, not inside, its matching legal document below. For
	 * example, setting municipalLicense leaves municipalLicenseAttachment null unless that field
	 * is set separately.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData titleDeedAttachment;
	private com.alrito.contracts.common.dtos.DTOLargeData municipalLicenseAttachment;
	private com.alrito.contracts.common.dtos.DTOLargeData civilDefenseLicenseAttachment;
	private com.alrito.contracts.common.dtos.DTOLargeData buildingLicenseAttachment;
	private com.alrito.contracts.common.dtos.DTOLargeData constrCompletionAttachment;
	private com.alrito.contracts.common.dtos.DTOLargeData constrOpeningAttachment;
	/**
	 * The five legal documents are independent fields, and null means no document has been
	 * recorded for that licence.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc municipalLicense;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc civilDefenseLicense;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc buildingLicense;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc constructionCompletion;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc constructionOpening;
	/**
	 * This reference is stored on its own and does not change status, sold or any contract
	 * reference when it is set.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData cancelContractReq;

	/**
	 * JAXB needs a no-argument constructor for unmarshalling. It leaves every field null, so a new
	 * building has no defaults, not even false for the flags.
	 */
	public GeneratedDTOREBuilding() {
	}

	public java.math.BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	public java.math.BigDecimal getAnnualRentAmount() {
		return annualRentAmount;
	}

	public java.math.BigDecimal getRentPeriod() {
		return rentPeriod;
	}

	public Boolean getWaivered() {
		return waivered;
	}

	public Boolean getSold() {
		return sold;
	}

	public Boolean getHasGrage() {
		return hasGrage;
	}

	public Boolean getHasMosque() {
		return hasMosque;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOpeningSalesContract() {
		return openingSalesContract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOpeningRentContract() {
		return openingRentContract;
	}

	public java.util.Date getPurchaseDate() {
		return purchaseDate;
	}

	public java.util.Date getRentStartDate() {
		return rentStartDate;
	}

	public java.util.Date getRentEndDate() {
		return rentEndDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRentContract() {
		return rentContract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSalesDoc() {
		return salesDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getWaiverDoc() {
		return waiverDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReservationDoc() {
		return reservationDoc;
	}

	public String getRealtyType() {
		return realtyType;
	}

	public String getCurrentRenter() {
		return currentRenter;
	}

	public String getStatus() {
		return status;
	}

	public String getTitleDeedNum() {
		return titleDeedNum;
	}

	/**
	 * Returns the raw text exactly as it was set, which may be null or non-numeric.
	 */
	public String getNumberofInstallments() {
		return numberofInstallments;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getTitleDeedAttachment() {
		return titleDeedAttachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getMunicipalLicenseAttachment() {
		return municipalLicenseAttachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getCivilDefenseLicenseAttachment() {
		return civilDefenseLicenseAttachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getBuildingLicenseAttachment() {
		return buildingLicenseAttachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getConstrCompletionAttachment() {
		return constrCompletionAttachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getConstrOpeningAttachment() {
		return constrOpeningAttachment;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getMunicipalLicense() {
		return municipalLicense;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getCivilDefenseLicense() {
		return civilDefenseLicense;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getBuildingLicense() {
		return buildingLicense;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getConstructionCompletion() {
		return constructionCompletion;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getConstructionOpening() {
		return constructionOpening;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCancelContractReq() {
		return cancelContractReq;
	}

	/**
	 * The value is stored exactly as passed, with no rounding or scale change, so 100.50 keeps
	 * scale 2 and compares unequal to 100.5 under equals.
	 */
	public void setPurchasePrice(java.math.BigDecimal purchasePriceParam) {
		this.purchasePrice = purchasePriceParam;
	}

	public void setAnnualRentAmount(java.math.BigDecimal annualRentAmountParam) {
		this.annualRentAmount = annualRentAmountParam;
	}

	public void setRentPeriod(java.math.BigDecimal rentPeriodParam) {
		this.rentPeriod = rentPeriodParam;
	}

	public void setWaivered(Boolean waiveredParam) {
		this.waivered = waiveredParam;
	}

	public void setSold(Boolean soldParam) {
		this.sold = soldParam;
	}

	public void setHasGrage(Boolean hasGrageParam) {
		this.hasGrage = hasGrageParam;
	}

	public void setHasMosque(Boolean hasMosqueParam) {
		this.hasMosque = hasMosqueParam;
	}

	public void setOpeningSalesContract(com.alrito.common.flatobjects.EntityReferenceData openingSalesContractParam) {
		this.openingSalesContract = openingSalesContractParam;
	}

	public void setOpeningRentContract(com.alrito.common.flatobjects.EntityReferenceData openingRentContractParam) {
		this.openingRentContract = openingRentContractParam;
	}

	public void setPurchaseDate(java.util.Date purchaseDateParam) {
		this.purchaseDate = purchaseDateParam;
	}

	/**
	 * The start date is stored without comparing it to rentEndDate, so the two setters can be
	 * called in either order.
	 */
	public void setRentStartDate(java.util.Date rentStartDateParam) {
		this.rentStartDate = rentStartDateParam;
	}

	public void setRentEndDate(java.util.Date rentEndDateParam) {
		this.rentEndDate = rentEndDateParam;
	}

	public void setRentContract(com.alrito.common.flatobjects.EntityReferenceData rentContractParam) {
		this.rentContract = rentContractParam;
	}

	public void setSalesDoc(com.alrito.common.flatobjects.EntityReferenceData salesDocParam) {
		this.salesDoc = salesDocParam;
	}

	public void setWaiverDoc(com.alrito.common.flatobjects.EntityReferenceData waiverDocParam) {
		this.waiverDoc = waiverDocParam;
	}

	public void setReservationDoc(com.alrito.common.flatobjects.EntityReferenceData reservationDocParam) {
		this.reservationDoc = reservationDocParam;
	}

	public void setRealtyType(String realtyTypeParam) {
		this.realtyType = realtyTypeParam;
	}

	public void setCurrentRenter(String currentRenterParam) {
		this.currentRenter = currentRenterParam;
	}

	public void setStatus(String statusParam) {
		this.status = statusParam;
	}

	public void setTitleDeedNum(String titleDeedNumParam) {
		this.titleDeedNum = titleDeedNumParam;
	}

	public void setNumberofInstallments(String numberofInstallmentsParam) {
		this.numberofInstallments = numberofInstallmentsParam;
	}

	/**
	 * Passing null clears only this attachment and leaves the titleDeedNum text unchanged.
	 */
	public void setTitleDeedAttachment(com.alrito.contracts.common.dtos.DTOLargeData titleDeedAttachmentParam) {
		this.titleDeedAttachment = titleDeedAttachmentParam;
	}

	public void setMunicipalLicenseAttachment(
			com.alrito.contracts.common.dtos.DTOLargeData municipalLicenseAttachmentParam) {
		this.municipalLicenseAttachment = municipalLicenseAttachmentParam;
	}

	public void setCivilDefenseLicenseAttachment(
			com.alrito.contracts.common.dtos.DTOLargeData civilDefenseLicenseAttachmentParam) {
		this.civilDefenseLicenseAttachment = civilDefenseLicenseAttachmentParam;
	}

	public void setBuildingLicenseAttachment(
			com.alrito.contracts.common.dtos.DTOLargeData buildingLicenseAttachmentParam) {
		this.buildingLicenseAttachment = buildingLicenseAttachmentParam;
	}

	public void setConstrCompletionAttachment(
			com.alrito.contracts.common.dtos.DTOLargeData constrCompletionAttachmentParam) {
		this.constrCompletionAttachment = constrCompletionAttachmentParam;
	}

	public void setConstrOpeningAttachment(com.alrito.contracts.common.dtos.DTOLargeData constrOpeningAttachmentParam) {
		this.constrOpeningAttachment = constrOpeningAttachmentParam;
	}

	/**
	 * The setter stores the legal document object itself, not a copy, so later edits through the
	 * caller's reference show up in this building.
	 */
	public void setMunicipalLicense(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc municipalLicenseParam) {
		this.municipalLicense = municipalLicenseParam;
	}

	public void setCivilDefenseLicense(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc civilDefenseLicenseParam) {
		this.civilDefenseLicense = civilDefenseLicenseParam;
	}

	public void setBuildingLicense(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc buildingLicenseParam) {
		this.buildingLicense = buildingLicenseParam;
	}

	public void setConstructionCompletion(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc constructionCompletionParam) {
		this.constructionCompletion = constructionCompletionParam;
	}

	public void setConstructionOpening(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc constructionOpeningParam) {
		this.constructionOpening = constructionOpeningParam;
	}

	/**
	 * The reference is stored as given. Clearing it with null does not reset status or any other
	 * field.
	 */
	public void setCancelContractReq(com.alrito.common.flatobjects.EntityReferenceData cancelContractReqParam) {
		this.cancelContractReq = cancelContractReqParam;
	}

}
