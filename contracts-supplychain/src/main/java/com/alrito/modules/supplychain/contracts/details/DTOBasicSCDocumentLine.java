package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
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

	public void clearActivePercentage() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setActivePerc(null);
	}

	public void clearBox() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setBox(null);
	}

	public void clearColor() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setColor(null);
	}

	public void clearInActivePercentage() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setInactivePerc(null);
	}

	public void clearLocator() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setLocator(null);
	}

	public void clearLotId() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setLotId(null);
	}

	public void clearMeasures() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setMeasures(null);
	}

	public void clearRevisionId() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setRevisionId(null);
	}

	public void clearSize() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setSize(null);
	}

	public void clearSubItem() {
		if (getSpecificDimensions() != null)
			getSpecificDimensions().setSubItem(null);
	}

	public DTOGenericDimensions fetDtoGenericDimensions() {
		return getGenericDimensions();
	}

	public DTORawQuantity fetchCalculatedQuantity() {
		return null;
	}

	public String fetchConsiderActivePercentageType() {
		return null;
	}

	public String fetchLineID() {
		return getId();
	}

	public boolean fetchWeightSupplement() {
		return false;
	}
}
