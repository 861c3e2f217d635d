/*
 * Abstract document DTO that adds item dimensions, a raw quantity, production and expiry dates,
 * three entity references, ten numeric slots and five text slots to the fields it inherits from
 * DocumentFileDTO. Each value sits behind a plain getter/setter pair with no validation, defaults
 * or derived state, so an object holds only what callers put in. Because JAXB uses PROPERTY
 * access, those pairs rather than the fields decide what is marshalled. Being abstract, it is used
 * only through a subclass.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * With PROPERTY access, JAXB reads and writes through the public getter/setter pairs below, so a
 * field added without both accessors would not be bound to XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsProdOrder extends DocumentFileDTO implements Serializable {

	/**
	 * Objects passed to the setters are stored as they are, with no copy taken, so later changes
	 * made by the caller show through this DTO.
	 */
	private DTOItemSpecificDimensions specificDimensions;
	private DTORawQuantity quantity;
	/**
	 * Date is mutable and the getter hands back the stored instance, so calling setTime on the
	 * returned object changes this DTO's date without any setter call.
	 */
	private Date expiryDate;
	private Date productionDate;
	private EntityReferenceData bom;
	private EntityReferenceData invItem;
	private EntityReferenceData routing;
	/**
	 * The numeric slots keep whatever BigDecimal is set, scale included. For example, after
	 * setN6(new BigDecimal("1.50")), getN6().equals(new BigDecimal("1.5")) is false while
	 * compareTo gives 0. Nothing here rounds or defaults these values, so each stays null until it
	 * is set.
	 */
	private BigDecimal n10;
	private BigDecimal n11;
	private BigDecimal n12;
	private BigDecimal n13;
	private BigDecimal n14;
	private BigDecimal n15;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;

	/**
	 * The text slots are unchecked: null, an empty string or a string of any length is stored as
	 * given.
	 */
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;

	/**
	 * Only delegates to the parent's no-arg constructor, so every field declared here starts null.
	 */
	public GeneratedDTOAbsProdOrder() {
		super();
	}

	public BigDecimal getN10() {
		return n10;
	}

	public BigDecimal getN11() {
		return n11;
	}

	public BigDecimal getN12() {
		return n12;
	}

	public BigDecimal getN13() {
		return n13;
	}

	public BigDecimal getN14() {
		return n14;
	}

	public BigDecimal getN15() {
		return n15;
	}

	public BigDecimal getN6() {
		return n6;
	}

	public BigDecimal getN7() {
		return n7;
	}

	public BigDecimal getN8() {
		return n8;
	}

	public BigDecimal getN9() {
		return n9;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public DTORawQuantity getQuantity() {
		return quantity;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public EntityReferenceData getBom() {
		return bom;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getRouting() {
		return routing;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public void setBom(EntityReferenceData bom) {
		this.bom = bom;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN11(BigDecimal n11) {
		this.n11 = n11;
	}

	public void setN12(BigDecimal n12) {
		this.n12 = n12;
	}

	public void setN13(BigDecimal n13) {
		this.n13 = n13;
	}

	public void setN14(BigDecimal n14) {
		this.n14 = n14;
	}

	public void setN15(BigDecimal n15) {
		this.n15 = n15;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public void setQuantity(DTORawQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRouting(EntityReferenceData routing) {
		this.routing = routing;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

}
