package com.alrito.modules.supplychain.contracts.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class SearchForItemPropertyDTO implements Serializable {

	private Boolean forceAddQty;
	private Boolean largestQtyFirst;
	private Integer recordsCount;
	private Integer startFrom;

	public SearchForItemPropertyDTO() {
	}

	public SearchForItemPropertyDTO(String arg0, EntityReferenceData arg1, String arg2, String arg3, DTOGenericDimensions arg4, DTOItemSpecificDimensions arg5, EntityReferenceData arg6, Boolean arg7) {
	}

	public Boolean getForceAddQty() {
		return forceAddQty;
	}

	public void setForceAddQty(Boolean forceAddQty) {
		this.forceAddQty = forceAddQty;
	}

	public Boolean getLargestQtyFirst() {
		return largestQtyFirst;
	}

	public void setLargestQtyFirst(Boolean largestQtyFirst) {
		this.largestQtyFirst = largestQtyFirst;
	}

	public Integer getRecordsCount() {
		return recordsCount;
	}

	public void setRecordsCount(Integer recordsCount) {
		this.recordsCount = recordsCount;
	}

	public Integer getStartFrom() {
		return startFrom;
	}

	public void setStartFrom(Integer startFrom) {
		this.startFrom = startFrom;
	}

	public static SearchForItemPropertyDTO createSearchForItemLot(String arg0, EntityReferenceData arg1, String arg2) {
		return new SearchForItemPropertyDTO();
	}

	public SearchForItemPropertyDTO creationDate(Date arg0) {
		setCreationDate(arg0);
		return this;
	}

	public SearchForItemPropertyDTO valueDate(Date arg0) {
		setValueDate(arg0);
		return this;
	}

	private java.util.Date creationDate;

	public java.util.Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(java.util.Date creationDate) {
		this.creationDate = creationDate;
	}

	private java.util.Date valueDate;

	public java.util.Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(java.util.Date valueDate) {
		this.valueDate = valueDate;
	}
}
