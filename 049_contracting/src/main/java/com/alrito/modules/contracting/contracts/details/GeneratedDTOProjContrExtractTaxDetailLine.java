/*
 * Holds an abstract detail line's quantity, generic dimensions, money price and entity reference,
 * on top of what DTODetailLineWithAdditional carries. Each getter returns its field as stored and
 * each setter replaces it with no checks, so null is accepted and no field is derived from
 * another.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With JAXB property access, the four values are read and written through these getter and setter
 * pairs, so renaming either half of a pair changes or drops that bound property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"included-type"})
public abstract  class GeneratedDTOProjContrExtractTaxDetailLine extends DTODetailLineWithAdditional implements Serializable {
	
	private BigDecimal quantity;
	
	private DTOGenericDimensions genericDimensions;
	
	private DTOInvoiceLineMoney price;
	
	private EntityReferenceData contractingTaxExtractTerm;
	
	public BigDecimal getQuantity() { 
		return quantity;
	}

	public DTOGenericDimensions getGenericDimensions() { 
		return genericDimensions;
	}

	public DTOInvoiceLineMoney getPrice() { 
		return price;
	}

	public EntityReferenceData getContractingTaxExtractTerm() { 
		return contractingTaxExtractTerm;
	}

	/**
	 * @param contractingTaxExtractTerm the contractingTaxExtractTerm to set
	 */
	public void setContractingTaxExtractTerm(EntityReferenceData contractingTaxExtractTerm) {
		this.contractingTaxExtractTerm = contractingTaxExtractTerm;
	}

	/**
	 * 
	 * @param genericDimensions the genericDimensions to set
	 */
	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
			this.genericDimensions = genericDimensions;
	}

	/**
	 * 
	 * @param price the price to set
	 */
	public void setPrice(DTOInvoiceLineMoney price) {
   		this.price = price;
	}

	/**
	 * 
	 * @param quantity the quantity to set
	 */
	public void setQuantity(BigDecimal quantity) {
		// The BigDecimal is kept with whatever scale it is given, because no rounding or
		// normalising happens here.
		this.quantity = quantity;
	}

}
