package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOSalesPriceListLine extends GeneratedDTOSalesPriceListLine implements Serializable, IDTOHasPrice {

	private DTOGenericDimensions dimensions;
	private EntityReferenceData selectedforPriceChange;

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public EntityReferenceData getSelectedforPriceChange() {
		return selectedforPriceChange;
	}

	public void setSelectedforPriceChange(EntityReferenceData selectedforPriceChange) {
		this.selectedforPriceChange = selectedforPriceChange;
	}

	public void updatePrice(BigDecimal minPrice, BigDecimal maxPrice, BigDecimal defaultPrice, BigDecimal n1, BigDecimal n2, BigDecimal n3, BigDecimal n4, BigDecimal n5) {
		// The prices go to the properties of the same names that the line holds.
		setMinPrice(minPrice);
		setMaxPrice(maxPrice);
		setDefaultPrice(defaultPrice);
		setN1(n1);
		setN2(n2);
		setN3(n3);
		setN4(n4);
		setN5(n5);
	}
}
