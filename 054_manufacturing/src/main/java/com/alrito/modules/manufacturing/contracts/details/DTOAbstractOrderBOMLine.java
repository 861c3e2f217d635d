/*
 * An abstract, Serializable JAXB DTO for order BOM lines. It implements DTOCreatedFromBomLine and
 * HasDetailsProperty by mapping their fetch, set and update calls onto its generated properties.
 * The final calculated quantity is the state most of these calls share. @XmlSeeAlso brings the two
 * listed subclasses into the JAXB context.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.details.HasDetailsProperty;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlSeeAlso({ DTOOrderComponentLine.class, DTOOrderReqCompLine.class })
public abstract class DTOAbstractOrderBOMLine extends GeneratedDTOAbstractOrderBOMLine
		implements Serializable, DTOCreatedFromBomLine, HasDetailsProperty {

	public DTOAbstractOrderBOMLine() {
		super();
	}

	@Override
	public DTOUserQuantity fetchQuantity() {
		// Builds a new quantity and copies the unit and value from the final calculated quantity
		// into its prime quantity. Unlike fetchCalculatedQuantity, this does not create a missing
		// final calculated quantity; if getFinalCalcQty() returns null here, a
		// NullPointerException is thrown.
		DTOUserQuantity quantity = DTOUserQuantity.empty();
		quantity.getQuantity().getPrimeQty().setUom(this.getFinalCalcQty().getUom());
		quantity.getQuantity().getPrimeQty().setValue(this.getFinalCalcQty().getValue());

		return quantity;
	}

	@Override
	public DTORawQuantity fetchCalculatedQuantity() {
		// Creates and stores an empty DTORawQuantity when none exists, so this never returns null.
		// Because the object is stored, later changes made through the returned reference land on
		// this line.
		if (this.getFinalCalcQty() == null)
			setFinalCalcQty(new DTORawQuantity());
		return getFinalCalcQty();
	}

	@Override
	public DTOItemSpecificDimensions fetchSpecificDimension() {
		return getSpecificDimensions();
	}

	@Override
	public EntityReferenceData fetchItem() {
		return this.getItem();
	}

	@Override
	public String fetchLineID() {
		return this.getId();
	}

	@Override
	public void setLineId(String id) {
		this.setId(id);
	}

	@Override
	public void setExpiryDateLine(Date date) {
		this.setExpiryDate(date);
	}

	@Override
	public void setProductionDateLine(Date date) {
		this.setProductionDate(date);
	}

	@Override
	public DTOGenericDimensions fetDtoGenericDimensions() {
		return null;
	}

	@Override
	public void updatePrimaryQty(BigDecimal qty) {
		// Uses the same lazy creation as fetchCalculatedQuantity, but sets only the value and
		// leaves the unit untouched. For example, updatePrimaryQty(5) on a line without a quantity
		// gives a new quantity with value 5 and the unit the default constructor gave it.
		if (getFinalCalcQty() == null)
			setFinalCalcQty(new DTORawQuantity());
		getFinalCalcQty().setValue(qty);
	}

	@Override
	public String fetchConsiderActivePercentageType() {
		return this.getConsiderActivePercent();
	}

	@Override
	public boolean fetchWeightSupplement() {
		return this.getWeightSupplement();
	}

}
