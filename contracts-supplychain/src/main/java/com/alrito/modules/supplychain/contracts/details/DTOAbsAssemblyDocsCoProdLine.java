/*
 * Extends the basic supply-chain document line with references to an alternative material, a BOM
 * and a packaging method, plus an average sales price and the two BigDecimals n4 and n5. All state
 * is set and read through plain accessors with no checks, so any field may be null. The class also
 * implements IDTOHasAssemblyBom and exposes the inherited specific dimensions through a fetch
 * method.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsAssemblyDocsCoProdLine extends DTOBasicSCDocumentLine implements Serializable, IDTOHasAssemblyBom {

	private EntityReferenceData assemblyAltMaterial;
	private EntityReferenceData assemblyBOM;
	private BigDecimal averageSalesPrice;
	private BigDecimal n4;
	private BigDecimal n5;
	private EntityReferenceData packagingMethod;

	public EntityReferenceData getAssemblyAltMaterial() {
		return assemblyAltMaterial;
	}

	public void setAssemblyAltMaterial(EntityReferenceData assemblyAltMaterial) {
		this.assemblyAltMaterial = assemblyAltMaterial;
	}

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public BigDecimal getAverageSalesPrice() {
		return averageSalesPrice;
	}

	public void setAverageSalesPrice(BigDecimal averageSalesPrice) {
		this.averageSalesPrice = averageSalesPrice;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public EntityReferenceData getPackagingMethod() {
		return packagingMethod;
	}

	public void setPackagingMethod(EntityReferenceData packagingMethod) {
		this.packagingMethod = packagingMethod;
	}

	/**
	 * Returns the inherited specific dimensions without copying or creating them, so the result is
	 * null when none are set. The fetch prefix keeps JAXB from treating it as a bound property.
	 */
	public DTOItemSpecificDimensions fetchItemSpecificDimensions() {
		return getSpecificDimensions();
	}
}
