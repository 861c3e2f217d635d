/*
 * An item voting line that holds a data reference and an itemOpiningRequest reference and carries
 * an item code, item dimensions and a suggested price, all as plain JAXB-bound properties of a
 * serializable object. Its fields and accessors match DTOItemVotingFileLine one for one, but the
 * two are separate classes with separate XML root elements. A value of one therefore cannot stand
 * in for the other without copying each property.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemVotingDocLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData data;
	private String itemCode;
	private DTOItemDimensions itemDimensions;
	private EntityReferenceData itemOpiningRequest;
	/**
	 * suggestedPrice may be null. As a BigDecimal it keeps its scale, so 7.5 and 7.50 are unequal
	 * under equals but equal under compareTo.
	 */
	private BigDecimal suggestedPrice;

	public EntityReferenceData getData() {
		return data;
	}

	public void setData(EntityReferenceData data) {
		this.data = data;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public DTOItemDimensions getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(DTOItemDimensions itemDimensions) {
		this.itemDimensions = itemDimensions;
	}

	public EntityReferenceData getItemOpiningRequest() {
		return itemOpiningRequest;
	}

	public void setItemOpiningRequest(EntityReferenceData itemOpiningRequest) {
		this.itemOpiningRequest = itemOpiningRequest;
	}

	public BigDecimal getSuggestedPrice() {
		return suggestedPrice;
	}

	public void setSuggestedPrice(BigDecimal suggestedPrice) {
		this.suggestedPrice = suggestedPrice;
	}
}
