/*
 * Abstract purchase detail line DTO that adds supplier text to DTOAbsTRInvoiceLine: commercial and
 * tax registration numbers and two name fields. Each is a String stored and returned as given,
 * with no format check on the registration numbers, and JAXB binds them through the getter and
 * setter pairs.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsTRPurchaseDetailLine extends DTOAbsTRInvoiceLine implements Serializable { 	
		

		
	private String supplierCommercialRegNo;
	public String getSupplierCommercialRegNo() {
		return this.supplierCommercialRegNo;
	}
	
	/**
	 * supplierName1 and supplierName2 are separate properties; neither falls back to the other
	 * when null.
	 */
	private String supplierName1;
	public String getSupplierName1() {
		return this.supplierName1;
	}
	
	private String supplierName2;
	public String getSupplierName2() {
		return this.supplierName2;
	}
	
	private String supplierTaxRegNo;
	public String getSupplierTaxRegNo() {
		return this.supplierTaxRegNo;
	}
	
	
				

	public void setSupplierCommercialRegNo(String supplierCommercialRegNo) {
		this.supplierCommercialRegNo =supplierCommercialRegNo;
	}

	public void setSupplierName1(String supplierName1) {
		this.supplierName1 =supplierName1;
	}

	public void setSupplierName2(String supplierName2) {
		this.supplierName2 =supplierName2;
	}

	public void setSupplierTaxRegNo(String supplierTaxRegNo) {
		this.supplierTaxRegNo =supplierTaxRegNo;
	}


}
