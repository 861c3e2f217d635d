package com.alrito.modules.supplychain.contracts.details;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAssemblyDocCoProdLine extends DTOAbsAssemblyDocsCoProdLine implements Serializable {

	private BigDecimal assembledQty;
	private String costLineId;
	private BigDecimal costPercentage;
	private String costType;
	private Date expiryDate;
	private DTOGenericDimensions genericDimensions;
	private Date productionDate;
	private BigDecimal qtyPerItem;
	private String remarks;

	public BigDecimal getAssembledQty() {
		return assembledQty;
	}

	public void setAssembledQty(BigDecimal assembledQty) {
		this.assembledQty = assembledQty;
	}

	public String getCostLineId() {
		return costLineId;
	}

	public void setCostLineId(String costLineId) {
		this.costLineId = costLineId;
	}

	public BigDecimal getCostPercentage() {
		return costPercentage;
	}

	public void setCostPercentage(BigDecimal costPercentage) {
		this.costPercentage = costPercentage;
	}

	public String getCostType() {
		return costType;
	}

	public void setCostType(String costType) {
		this.costType = costType;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public BigDecimal getQtyPerItem() {
		return qtyPerItem;
	}

	public void setQtyPerItem(BigDecimal qtyPerItem) {
		this.qtyPerItem = qtyPerItem;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public BigDecimal fetchPrimeBaseQty() {
		return null;
	}
}
