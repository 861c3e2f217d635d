package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAggrAssemblyDocMaterial extends DTODetailLineWithAdditional implements Serializable, HasDetailsProperty {

	private Date expiryDateLine;
	private String lineId;
	private Date productionDateLine;

	public Date getExpiryDateLine() {
		return expiryDateLine;
	}

	public void setExpiryDateLine(Date expiryDateLine) {
		this.expiryDateLine = expiryDateLine;
	}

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
		
	}

	public void clearBox() {
		
	}

	public void clearColor() {
		
	}

	public void clearInActivePercentage() {
		
	}

	public void clearLocator() {
		
	}

	public void clearLotId() {
		
	}

	public void clearMeasures() {
		
	}

	public void clearRevisionId() {
		
	}

	public void clearSize() {
		
	}

	public void clearSubItem() {
		
	}

	public DTOGenericDimensions fetDtoGenericDimensions() {
		return null;
	}

	public DTORawQuantity fetchCalculatedQuantity() {
		return null;
	}

	public String fetchConsiderActivePercentageType() {
		return null;
	}

	public EntityReferenceData fetchItem() {
		return null;
	}

	public String fetchLineID() {
		return getId();
	}

	public DTOUserQuantity fetchQuantity() {
		return null;
	}

	public DTOItemSpecificDimensions fetchSpecificDimension() {
		return null;
	}

	public boolean fetchWeightSupplement() {
		return false;
	}

	public void updatePrimaryQty(BigDecimal arg0) {
		
	}
}
