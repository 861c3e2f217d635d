/*
 * Carries the inputs of a contracting price lookup: generic dimensions, a value date, references
 * to the customer, document category and employee, five price classifier references, and a list of
 * sales lines. Each property is a plain getter/setter pair over a private field. Only the details
 * list gets a default, so every other value may be null. The class is abstract, so a concrete
 * subclass is what gets built. Serializable and the JAXB annotations let the object go through
 * Java serialization and be marshalled as an XML root element.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.contracting.contracts.details.DTOPseudoContractingSalesLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PROPERTY access makes JAXB bind through the getter/setter pairs below rather than the fields, so
 * renaming an accessor changes the XML element name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingPriceRequest implements Serializable {

	private DTOGenericDimensions genericDimensions;
	/**
	 * The accessors hand over and keep the same mutable Date instance, so changing a returned date
	 * changes this request.
	 */
	private Date valueDate;
	private EntityReferenceData customer;
	private EntityReferenceData docCategory;
	private EntityReferenceData employee;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	/**
	 * Starts as an empty list, so getDetails can be added to without a null check until setDetails
	 * replaces it with the caller's list, which may be null.
	 */
	private List<DTOPseudoContractingSalesLine> details = new ArrayList<>();

	
	public DTOGenericDimensions getGenericDimensions() {
		return this.genericDimensions;
	}
	
	public Date getValueDate() {
		return this.valueDate;
	}
	
	public EntityReferenceData getCustomer() {
		return this.customer;
	}
	
	public EntityReferenceData getDocCategory() {
		return this.docCategory;
	}
	
	public EntityReferenceData getEmployee() {
		return this.employee;
	}
	
	public EntityReferenceData getPriceClassifier1() {
		return this.priceClassifier1;
	}
	
	public EntityReferenceData getPriceClassifier2() {
		return this.priceClassifier2;
	}
	
	public EntityReferenceData getPriceClassifier3() {
		return this.priceClassifier3;
	}
	
	public EntityReferenceData getPriceClassifier4() {
		return this.priceClassifier4;
	}
	
	public EntityReferenceData getPriceClassifier5() {
		return this.priceClassifier5;
	}
	

	
	public List<DTOPseudoContractingSalesLine> getDetails() {
		return this.details;
	}
	
	

	
	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}
	
	public void setDetails(List<DTOPseudoContractingSalesLine> details) {
		this.details = details;
	}
	
	public void setDocCategory(EntityReferenceData docCategory) {
		this.docCategory = docCategory;
	}
	
	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}
	
	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}
	
	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}
	
	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}
	
	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}
	
	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}
	
	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}
	
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
	

}
