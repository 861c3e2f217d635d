/*
 * Extends DTOAbsSrvOrderOperationMaterialLine with a percentage and a value for each of four
 * shares (customer, insurance, internal and warranty), plus item-specific dimensions. All are bean
 * properties with plain getters and setters bound by JAXB under PROPERTY access. Nothing here
 * checks that the percentages add up to any total, or derives a value from its percentage. Each
 * field holds what was last set, or null.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract  class GeneratedDTOAbsSrvJOrderMaterialLine extends DTOAbsSrvOrderOperationMaterialLine implements Serializable {

	/**
	 * Percentages are BigDecimal values with no fixed scale: 25, 25.0 and 25.00 are equal under
	 * compareTo but not under equals.
	 */
	private BigDecimal customerPercentage;
	private BigDecimal customerValue;
	private BigDecimal insurancePercentage;
	private BigDecimal insuranceValue;
	private BigDecimal internalPercentage;
	private BigDecimal internalValue;
	private BigDecimal warrantyPercentage;
	private BigDecimal warrantyValue;
	/**
	 * The dimensions object is kept by reference, not copied.
	 */
	private DTOItemSpecificDimensions itemSpecificDimensions;
	
	public BigDecimal getCustomerPercentage(){
		return this.customerPercentage;
	}
	public BigDecimal getCustomerValue(){
		return this.customerValue;
	}
	public BigDecimal getInsurancePercentage(){
		return this.insurancePercentage;
	}
	public BigDecimal getInsuranceValue(){
		return this.insuranceValue;
	}
	public BigDecimal getInternalPercentage(){
		return this.internalPercentage;
	}
	public BigDecimal getInternalValue(){
		return this.internalValue;
	}
	public BigDecimal getWarrantyPercentage(){
		return this.warrantyPercentage;
	}
	public BigDecimal getWarrantyValue(){
		return this.warrantyValue;
	}
	public DTOItemSpecificDimensions getItemSpecificDimensions(){
		return this.itemSpecificDimensions;
	}
	public void setCustomerPercentage(BigDecimal val){
		this.customerPercentage= val;
	}
	public void setCustomerValue(BigDecimal val){
		this.customerValue= val;
	}
	public void setInsurancePercentage(BigDecimal val){
		this.insurancePercentage= val;
	}
	public void setInsuranceValue(BigDecimal val){
		this.insuranceValue= val;
	}
	public void setInternalPercentage(BigDecimal val){
		this.internalPercentage= val;
	}
	public void setInternalValue(BigDecimal val){
		this.internalValue= val;
	}
	/**
	 * Replacing the dimensions object drops the previous one from this line, and null is allowed.
	 */
	public void setItemSpecificDimensions(DTOItemSpecificDimensions val){
		this.itemSpecificDimensions= val;
	}
	public void setWarrantyPercentage(BigDecimal val){
		this.warrantyPercentage= val;
	}
	public void setWarrantyValue(BigDecimal val){
		this.warrantyValue= val;
	}

}
