/*
 * Mutable data holder for a line: an item reference with a raw quantity, two kinds of dimensions,
 * three dates, three entity references (bom, originDoc and routing) and four OP1 or conversion
 * settings. Each field is reached only through its own getter and setter. Neither checks its input
 * or fills in a default, so any value, null included, is kept exactly as given. JAXB maps this
 * state to XML through those accessor pairs rather than through the fields. Instances exist only
 * as concrete subclasses.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Under property access JAXB binds each public getter/setter pair, so renaming an accessor pair
 * changes the XML element name while renaming only the private field does not. The class is
 * abstract, so subclass constructors chain to the empty constructor declared below.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsAggProductionOrderLine extends DTODetailLineWithAdditional implements Serializable {
	/**
	 * Kept as given with no range or scale check. Compare BigDecimal values with compareTo,
	 * because equals also compares scale: 5.0 and 5.00 are unequal by equals but compareTo returns
	 * 0.
	 */
	private BigDecimal permittedPercentageForOP1;
	/**
	 * The Boolean settings are wrappers and start as null. Unboxing a null one into a boolean
	 * throws NullPointerException, so readers have to handle null as its own unset state.
	 */
	private Boolean allowNegativeQtyForOP1;
	private Boolean convertToInitialOrder;
	private Boolean unlimitedOvercompletionForOP1;
	private DTOGenericDimensions lineDimensions;
	private DTOInvItemRef item;
	private DTOItemSpecificDimensions specificDimensions;
	private DTORawQuantity quantity;
	/**
	 * The three Date fields store the very object passed to the setter, and the getter hands back
	 * that same object, so mutating it from either side changes this line too.
	 */
	private Date expiryDate;
	private Date productionDate;
	private Date retestDate;
	private com.alrito.common.flatobjects.EntityReferenceData bom;
	private com.alrito.common.flatobjects.EntityReferenceData originDoc;
	private com.alrito.common.flatobjects.EntityReferenceData routing;

	public GeneratedDTOAbsAggProductionOrderLine() {
	}

	public BigDecimal getPermittedPercentageForOP1() {
		return this.permittedPercentageForOP1;
	}

	public Boolean getAllowNegativeQtyForOP1() {
		return this.allowNegativeQtyForOP1;
	}

	public Boolean getConvertToInitialOrder() {
		return this.convertToInitialOrder;
	}

	public Boolean getUnlimitedOvercompletionForOP1() {
		return this.unlimitedOvercompletionForOP1;
	}

	public DTOGenericDimensions getLineDimensions() {
		return this.lineDimensions;
	}

	public DTOInvItemRef getItem() {
		return this.item;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return this.specificDimensions;
	}

	public DTORawQuantity getQuantity() {
		return this.quantity;
	}

	public Date getExpiryDate() {
		return this.expiryDate;
	}

	public Date getProductionDate() {
		return this.productionDate;
	}

	public Date getRetestDate() {
		return this.retestDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBom() {
		return this.bom;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return this.originDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRouting() {
		return this.routing;
	}

	public void setAllowNegativeQtyForOP1(final Boolean allowNegativeQtyForOP1) {
		this.allowNegativeQtyForOP1 = allowNegativeQtyForOP1;
	}

	public void setBom(final com.alrito.common.flatobjects.EntityReferenceData bom) {
		this.bom = bom;
	}

	public void setConvertToInitialOrder(final Boolean convertToInitialOrder) {
		this.convertToInitialOrder = convertToInitialOrder;
	}

	public void setExpiryDate(final Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setItem(final DTOInvItemRef item) {
		this.item = item;
	}

	public void setLineDimensions(final DTOGenericDimensions lineDimensions) {
		this.lineDimensions = lineDimensions;
	}

	public void setOriginDoc(final com.alrito.common.flatobjects.EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public void setPermittedPercentageForOP1(final BigDecimal permittedPercentageForOP1) {
		this.permittedPercentageForOP1 = permittedPercentageForOP1;
	}

	public void setProductionDate(final Date productionDate) {
		this.productionDate = productionDate;
	}

	public void setQuantity(final DTORawQuantity quantity) {
		this.quantity = quantity;
	}

	public void setRetestDate(final Date retestDate) {
		this.retestDate = retestDate;
	}

	public void setRouting(final com.alrito.common.flatobjects.EntityReferenceData routing) {
		this.routing = routing;
	}

	public void setSpecificDimensions(final DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public void setUnlimitedOvercompletionForOP1(final Boolean unlimitedOvercompletionForOP1) {
		this.unlimitedOvercompletionForOP1 = unlimitedOvercompletionForOP1;
	}
}
