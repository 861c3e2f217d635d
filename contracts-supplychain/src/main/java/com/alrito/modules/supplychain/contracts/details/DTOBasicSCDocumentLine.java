/*
 * Extends GeneratedDTOBasicSCDocumentLine with a line id and a production date, and implements
 * HasDetailsProperty through its fetch methods. Some of these delegate to inherited getters, while
 * others return fixed values.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBasicSCDocumentLine extends GeneratedDTOBasicSCDocumentLine implements Serializable, HasDetailsProperty {

	private String lineId;
	private Date productionDateLine;

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public Date getProductionDateLine() {
		return productionDateLine;
	}

	public void setProductionDateLine(Date productionDateLine) {
		this.productionDateLine = productionDateLine;
	}

	public DTOGenericDimensions fetDtoGenericDimensions() {
		return getGenericDimensions();
	}

	/**
	 * Walks quantity, then its inner quantity, then the prime quantity through Optional, so a null
	 * at any step yields null instead of an exception.
	 */
	public DTORawQuantity fetchCalculatedQuantity() {
		return java.util.Optional.ofNullable(getQuantity()).map(DTOUserQuantity::getQuantity).map(DTOQuantity::getPrimeQty).orElse(null);
	}

	/**
	 * Always returns null in this class.
	 */
	public String fetchConsiderActivePercentageType() {
		return null;
	}

	/**
	 * Returns the inherited getId(), not the lineId field; the two ids are independent and may
	 * differ.
	 */
	public String fetchLineID() {
		return getId();
	}

	/**
	 * Always false in this class.
	 */
	public boolean fetchWeightSupplement() {
		return false;
	}
}
