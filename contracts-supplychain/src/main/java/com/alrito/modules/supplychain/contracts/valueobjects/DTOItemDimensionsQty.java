/*
 * Pairs a DTOGenericDimensions with the quantities held in DTOItemDimensionsQtyData as one row;
 * both parts start null and are set separately.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemDimensionsQty implements Serializable {

	private DTOItemDimensionsQtyData data;
	private DTOGenericDimensions dimensions;

	public DTOItemDimensionsQtyData getData() {
		return data;
	}

	public void setData(DTOItemDimensionsQtyData data) {
		this.data = data;
	}

	public DTOGenericDimensions getDimensions() {
		return dimensions;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}
}
