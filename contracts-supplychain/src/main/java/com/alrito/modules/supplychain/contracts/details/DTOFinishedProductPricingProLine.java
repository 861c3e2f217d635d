/*
 * Holds a finished-product pricing line as flat values: item, bom and assembly bom references,
 * five semi-assembly and five semi-MFG bom slots, a density, the values n1 to n3, a quantity,
 * specific dimensions, and unit and total prices. It extends DTODetailLineWithAdditional directly
 * rather than DTOFinishedProductLine. It therefore has no fetchItem or fetchPrimeQtyValue, and
 * code written against that base cannot accept it. Every member is a plain accessor pair bound by
 * JAXB, and none computes or checks a value.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFinishedProductPricingProLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Held as a bare reference. Unlike DTOFinishedProductPricingLine, this class does not
	 * implement IDTOHasAssemblyBom.
	 */
	private EntityReferenceData assemblyBOM;
	private EntityReferenceData bom;
	/**
	 * A bare BigDecimal with no unit attached; nothing here uses it in a calculation.
	 */
	private BigDecimal finishedProductDensity;
	private EntityReferenceData item;
	/**
	 * These three values are stored and returned unchanged; no method here reads them.
	 */
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	/**
	 * A plain BigDecimal rather than the DTOUserQuantity used by the other pricing lines, so it
	 * carries no unit of its own. Moving values between the two types needs an explicit
	 * conversion.
	 */
	private BigDecimal quantity;
	/**
	 * Five numbered slots per kind instead of a list. An empty slot is simply null, and nothing
	 * keeps the slots filled in order. A sixth slot would need a new field, accessor pair and XML
	 * element.
	 */
	private EntityReferenceData semiAssemblyBom1;
	private EntityReferenceData semiAssemblyBom2;
	private EntityReferenceData semiAssemblyBom3;
	private EntityReferenceData semiAssemblyBom4;
	private EntityReferenceData semiAssemblyBom5;
	private EntityReferenceData semiMFGBom1;
	private EntityReferenceData semiMFGBom2;
	private EntityReferenceData semiMFGBom3;
	private EntityReferenceData semiMFGBom4;
	private EntityReferenceData semiMFGBom5;
	/**
	 * This is the class's own field, not the one DTOFinishedProductLine declares, because this
	 * class does not extend that base.
	 */
	private DTOItemSpecificDimensions specificDimensions;
	/**
	 * Both prices are stored as given, and nothing checks that the total equals unit price times
	 * quantity. For example, a unit price of 2.50, a quantity of 4 and a total of 9.00 are
	 * accepted unchanged.
	 */
	private BigDecimal totalPrice;
	private BigDecimal unitPrice;

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public EntityReferenceData getBom() {
		return bom;
	}

	public void setBom(EntityReferenceData bom) {
		this.bom = bom;
	}

	public BigDecimal getFinishedProductDensity() {
		return finishedProductDensity;
	}

	public void setFinishedProductDensity(BigDecimal finishedProductDensity) {
		this.finishedProductDensity = finishedProductDensity;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public EntityReferenceData getSemiAssemblyBom1() {
		return semiAssemblyBom1;
	}

	public void setSemiAssemblyBom1(EntityReferenceData semiAssemblyBom1) {
		this.semiAssemblyBom1 = semiAssemblyBom1;
	}

	public EntityReferenceData getSemiAssemblyBom2() {
		return semiAssemblyBom2;
	}

	public void setSemiAssemblyBom2(EntityReferenceData semiAssemblyBom2) {
		this.semiAssemblyBom2 = semiAssemblyBom2;
	}

	public EntityReferenceData getSemiAssemblyBom3() {
		return semiAssemblyBom3;
	}

	public void setSemiAssemblyBom3(EntityReferenceData semiAssemblyBom3) {
		this.semiAssemblyBom3 = semiAssemblyBom3;
	}

	public EntityReferenceData getSemiAssemblyBom4() {
		return semiAssemblyBom4;
	}

	public void setSemiAssemblyBom4(EntityReferenceData semiAssemblyBom4) {
		this.semiAssemblyBom4 = semiAssemblyBom4;
	}

	public EntityReferenceData getSemiAssemblyBom5() {
		return semiAssemblyBom5;
	}

	public void setSemiAssemblyBom5(EntityReferenceData semiAssemblyBom5) {
		this.semiAssemblyBom5 = semiAssemblyBom5;
	}

	public EntityReferenceData getSemiMFGBom1() {
		return semiMFGBom1;
	}

	public void setSemiMFGBom1(EntityReferenceData semiMFGBom1) {
		this.semiMFGBom1 = semiMFGBom1;
	}

	public EntityReferenceData getSemiMFGBom2() {
		return semiMFGBom2;
	}

	public void setSemiMFGBom2(EntityReferenceData semiMFGBom2) {
		this.semiMFGBom2 = semiMFGBom2;
	}

	public EntityReferenceData getSemiMFGBom3() {
		return semiMFGBom3;
	}

	public void setSemiMFGBom3(EntityReferenceData semiMFGBom3) {
		this.semiMFGBom3 = semiMFGBom3;
	}

	public EntityReferenceData getSemiMFGBom4() {
		return semiMFGBom4;
	}

	public void setSemiMFGBom4(EntityReferenceData semiMFGBom4) {
		this.semiMFGBom4 = semiMFGBom4;
	}

	public EntityReferenceData getSemiMFGBom5() {
		return semiMFGBom5;
	}

	public void setSemiMFGBom5(EntityReferenceData semiMFGBom5) {
		this.semiMFGBom5 = semiMFGBom5;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
}
