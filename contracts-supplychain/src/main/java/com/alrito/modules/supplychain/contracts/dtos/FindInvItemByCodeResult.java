/*
 * Outcome of a look-up of an inventory item by code. It holds a ResultDTO and the matched item
 * code, with its base, first and second units, default assortment and locator. It also holds
 * dimension data, color, size and revision names, a base rate and two tax values. It is an XML
 * root element filled through setters, and every field is null until set.
 */
package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.ResultDTO;
import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class FindInvItemByCodeResult implements Serializable {

	/**
	 * The rate and the taxes are BigDecimal with no default, so a caller reading them should treat
	 * null as not supplied rather than as zero.
	 */
	private BigDecimal baseRate;
	private EntityReferenceData baseUnit;
	private String colorName;
	private EntityReferenceData defaultAssortment;
	private EntityReferenceData firstUnit;
	/**
	 * Typed as the HasDTODimensionsRef interface, not as DTOGenericDimensions like the request
	 * classes here, so any implementation of that interface may be stored.
	 */
	private HasDTODimensionsRef genericDimensions;
	private DTOInvItemCode invItemCode;
	private EntityReferenceData locator;
	/**
	 * Kept apart from the data fields: a result may be set while the item fields stay null, so a
	 * reader checks it before using the rest.
	 */
	private ResultDTO result;
	private String revisionName;
	private EntityReferenceData secondUnit;
	private String sizeName;
	/**
	 * tax1 and tax2 are independent values; nothing here adds them together or ties them to
	 * baseRate.
	 */
	private BigDecimal tax1;
	private BigDecimal tax2;

	public BigDecimal getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(BigDecimal baseRate) {
		this.baseRate = baseRate;
	}

	public EntityReferenceData getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(EntityReferenceData baseUnit) {
		this.baseUnit = baseUnit;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public EntityReferenceData getDefaultAssortment() {
		return defaultAssortment;
	}

	public void setDefaultAssortment(EntityReferenceData defaultAssortment) {
		this.defaultAssortment = defaultAssortment;
	}

	public EntityReferenceData getFirstUnit() {
		return firstUnit;
	}

	public void setFirstUnit(EntityReferenceData firstUnit) {
		this.firstUnit = firstUnit;
	}

	public HasDTODimensionsRef getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(HasDTODimensionsRef genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public DTOInvItemCode getInvItemCode() {
		return invItemCode;
	}

	public void setInvItemCode(DTOInvItemCode invItemCode) {
		this.invItemCode = invItemCode;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public ResultDTO getResult() {
		return result;
	}

	public void setResult(ResultDTO result) {
		this.result = result;
	}

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public EntityReferenceData getSecondUnit() {
		return secondUnit;
	}

	public void setSecondUnit(EntityReferenceData secondUnit) {
		this.secondUnit = secondUnit;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public BigDecimal getTax1() {
		return tax1;
	}

	public void setTax1(BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public BigDecimal getTax2() {
		return tax2;
	}

	public void setTax2(BigDecimal tax2) {
		this.tax2 = tax2;
	}
}
