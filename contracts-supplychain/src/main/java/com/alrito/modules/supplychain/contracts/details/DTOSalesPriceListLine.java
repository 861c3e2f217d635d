/*
 * Sales price list line that inherits its price properties from GeneratedDTOSalesPriceListLine and
 * adds generic dimensions plus a reference named selectedforPriceChange. updatePrice sets all
 * eight inherited price properties in one call.
 */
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

	/**
	 * Arguments are matched by position only: arg0 to arg7 become min, max, default, then N1 to
	 * N5. A call with, say, max and min swapped stores them swapped. Each value goes through as
	 * given, null included, and all eight are overwritten on every call.
	 */
	public void updatePrice(BigDecimal arg0, BigDecimal arg1, BigDecimal arg2, BigDecimal arg3, BigDecimal arg4, BigDecimal arg5, BigDecimal arg6, BigDecimal arg7) {
		// The prices go to the properties of the same names that the line holds.
		setMinPrice(arg0);
		setMaxPrice(arg1);
		setDefaultPrice(arg2);
		setN1(arg3);
		setN2(arg4);
		setN3(arg5);
		setN4(arg6);
		setN5(arg7);
	}
}
