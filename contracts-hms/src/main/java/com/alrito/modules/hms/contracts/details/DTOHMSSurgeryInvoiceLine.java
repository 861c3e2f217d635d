package com.alrito.modules.hms.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSSurgeryInvoiceLine extends com.alrito.modules.hms.contracts.details.GeneratedDTOHMSSurgeryInvoiceLine implements java.io.Serializable, com.alrito.modules.hms.contracts.details.IDTOHMSInvoiceLine {
	private com.alrito.common.flatobjects.EntityReferenceData medicalService;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier1;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier2;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier3;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier4;
	private com.alrito.common.flatobjects.EntityReferenceData priceClassifier5;
	private java.math.BigDecimal qty;
	private com.alrito.common.flatobjects.EntityReferenceData type;

	public com.alrito.common.flatobjects.EntityReferenceData getMedicalService() {
		return medicalService;
	}

	public void setMedicalService(com.alrito.common.flatobjects.EntityReferenceData medicalService) {
		this.medicalService = medicalService;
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

	public java.math.BigDecimal getQty() {
		return qty;
	}

	public void setQty(java.math.BigDecimal qty) {
		this.qty = qty;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getType() {
		return type;
	}

	public void setType(com.alrito.common.flatobjects.EntityReferenceData type) {
		this.type = type;
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchMedicalService() {
		return getMedicalService();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier1() {
		return getPriceClassifier1();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier2() {
		return getPriceClassifier2();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier3() {
		return getPriceClassifier3();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier4() {
		return getPriceClassifier4();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchPriceClassifier5() {
		return getPriceClassifier5();
	}

	public java.math.BigDecimal fetchQty() {
		return getQty();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchType() {
		return getType();
	}

	public void fillSpecificDataInRequest(com.alrito.modules.hms.contracts.valueobjects.DTOHMSPriceRequest request) {
		request.setSurgeryType(fetchType());
	}

	public java.lang.Boolean shouldNotCalcPrice() {
		return fetchType() == null;
	}

	public void updateSurgeryClassification(com.alrito.common.flatobjects.EntityReferenceData surgeryClassification) {
		setSurgeryClassification(surgeryClassification);
	}

	public void updateType(com.alrito.common.flatobjects.EntityReferenceData type) {
		setType(type);
	}
}
