/*
 * Gathers a patient admission document: the patient and doctor, the admission date and time, the
 * insurer and the two endurance percentages, the diagnosis, accommodation data, price amounts,
 * five price classifiers, a surgery package and a list of admission services. Every field is a
 * plain stored value whose getter and setter do no checks, copying or derivation, so the class
 * keeps no invariant between fields and each field starts null. Several fields share names and
 * types with accessors of IDTOHMSPriceCostListLine, but the class does not implement that
 * interface.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSPatientAdmission extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData accomData;
	private java.math.BigDecimal accomPrice;
	private java.util.Date admissionDate;
	/**
	 * As in DTOHMSAbsAccommodation, the date is a Date but the time is a reference type; the two
	 * are set separately and no combined timestamp is built.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData admissionTime;
	/**
	 * The birth date is stored on the admission itself, apart from the patient reference, so it is
	 * a separate copy of the value that can differ from the birthDate on DTOHMSPatient if only one
	 * of them is updated.
	 */
	private java.util.Date birthDate;
	/**
	 * The two endurance percentages are separate BigDecimal fields. Nothing here makes them add up
	 * to a total or fills one from the other, and either may be null.
	 */
	private java.math.BigDecimal companyEndurancePercent;
	/**
	 * Has the same accommodation data type as accomData, but the two are stored independently, and
	 * setting one never updates the other.
	 */
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData currentAccomData;
	private com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis;
	private com.alrito.common.flatobjects.EntityReferenceData docCategory;
	private com.alrito.common.flatobjects.EntityReferenceData doctor;
	/**
	 * Held as a BigDecimal; this class only stores and returns it and attaches no meaning to its
	 * value.
	 */
	private java.math.BigDecimal generatedAccommodationDoc;
	private com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany;
	/**
	 * medicalPrice, accomPrice and price are three independent amounts. None is recomputed when
	 * another changes, so code that updates one has to keep the others in step itself.
	 */
	private java.math.BigDecimal medicalPrice;
	private com.alrito.common.flatobjects.EntityReferenceData patient;
	private java.math.BigDecimal patientEndurancePercent;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price;
	/**
	 * The five classifier references match priceClassifier1 to priceClassifier5 of
	 * IDTOHMSPriceCostListLine in name and type, so values can be copied across one to one.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;
	/**
	 * services has no initial list, unlike the detail lists of DTOHMSAbstractInvoice and
	 * DTOHMSLabTestResult, so getServices returns null on a new instance until setServices is
	 * called.
	 */
	private java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSPatientAdmissionService> services;
	/**
	 * The surgery package is a single reference; this class does not copy that package's contents
	 * into services or into any price field.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData surgeryPackage;

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData getAccomData() {
		return accomData;
	}

	public void setAccomData(com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData accomData) {
		this.accomData = accomData;
	}

	public java.math.BigDecimal getAccomPrice() {
		return accomPrice;
	}

	public void setAccomPrice(java.math.BigDecimal accomPrice) {
		this.accomPrice = accomPrice;
	}

	public java.util.Date getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(java.util.Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getAdmissionTime() {
		return admissionTime;
	}

	public void setAdmissionTime(com.alrito.common.flatobjects.EntityReferenceData admissionTime) {
		this.admissionTime = admissionTime;
	}

	public java.util.Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(java.util.Date birthDate) {
		this.birthDate = birthDate;
	}

	public java.math.BigDecimal getCompanyEndurancePercent() {
		return companyEndurancePercent;
	}

	public void setCompanyEndurancePercent(java.math.BigDecimal companyEndurancePercent) {
		this.companyEndurancePercent = companyEndurancePercent;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData getCurrentAccomData() {
		return currentAccomData;
	}

	public void setCurrentAccomData(com.alrito.modules.hms.contracts.valueobjects.DTOHMSAccommodationData currentAccomData) {
		this.currentAccomData = currentAccomData;
	}

	public com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData getDiagnosis() {
		return diagnosis;
	}

	public void setDiagnosis(com.alrito.modules.hms.contracts.valueobjects.DTOHMSDiagnosisData diagnosis) {
		this.diagnosis = diagnosis;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDocCategory() {
		return docCategory;
	}

	public void setDocCategory(com.alrito.common.flatobjects.EntityReferenceData docCategory) {
		this.docCategory = docCategory;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDoctor() {
		return doctor;
	}

	public void setDoctor(com.alrito.common.flatobjects.EntityReferenceData doctor) {
		this.doctor = doctor;
	}

	public java.math.BigDecimal getGeneratedAccommodationDoc() {
		return generatedAccommodationDoc;
	}

	public void setGeneratedAccommodationDoc(java.math.BigDecimal generatedAccommodationDoc) {
		this.generatedAccommodationDoc = generatedAccommodationDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalInsuranceCompany() {
		return medicalInsuranceCompany;
	}

	public void setMedicalInsuranceCompany(com.alrito.common.flatobjects.EntityReferenceData medicalInsuranceCompany) {
		this.medicalInsuranceCompany = medicalInsuranceCompany;
	}

	public java.math.BigDecimal getMedicalPrice() {
		return medicalPrice;
	}

	public void setMedicalPrice(java.math.BigDecimal medicalPrice) {
		this.medicalPrice = medicalPrice;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPatient() {
		return patient;
	}

	public void setPatient(com.alrito.common.flatobjects.EntityReferenceData patient) {
		this.patient = patient;
	}

	public java.math.BigDecimal getPatientEndurancePercent() {
		return patientEndurancePercent;
	}

	public void setPatientEndurancePercent(java.math.BigDecimal patientEndurancePercent) {
		this.patientEndurancePercent = patientEndurancePercent;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney getPrice() {
		return price;
	}

	public void setPrice(com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney price) {
		this.price = price;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}

	public void setPriceClassifier1(com.alrito.common.flatobjects.EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}

	public void setPriceClassifier2(com.alrito.common.flatobjects.EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}

	public void setPriceClassifier3(com.alrito.common.flatobjects.EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}

	public void setPriceClassifier4(com.alrito.common.flatobjects.EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}

	public void setPriceClassifier5(com.alrito.common.flatobjects.EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSPatientAdmissionService> getServices() {
		// Returns the stored list itself, not a copy, so adding to it changes this admission; it
		// may be null.
		return services;
	}

	public void setServices(java.util.List<com.alrito.modules.hms.contracts.details.DTOHMSPatientAdmissionService> services) {
		this.services = services;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSurgeryPackage() {
		return surgeryPackage;
	}

	public void setSurgeryPackage(com.alrito.common.flatobjects.EntityReferenceData surgeryPackage) {
		this.surgeryPackage = surgeryPackage;
	}
}
