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

	private Boolean doNotAddQty;
	private String entityType;
	private String fieldId;
	private Boolean forceAddQty;
	private DTOGenericDimensions genericDimensions;
	private EntityReferenceData item;
	private DTOItemSpecificDimensions itemDimensions;
	private Boolean largestQtyFirst;
	private Integer recordsCount;
	private Integer startFrom;
	private String textToSearch;
	private EntityReferenceData uom;

	public SearchForItemPropertyDTO() {
	}

	public SearchForItemPropertyDTO(String entityType, EntityReferenceData item, String textToSearch, String fieldId, DTOGenericDimensions genericDimensions, DTOItemSpecificDimensions itemDimensions, EntityReferenceData uom, Boolean doNotAddQty) {
		this.entityType = entityType;
		this.item = item;
		this.textToSearch = textToSearch;
		this.fieldId = fieldId;
		this.genericDimensions = genericDimensions;
		this.itemDimensions = itemDimensions;
		this.uom = uom;
		this.doNotAddQty = doNotAddQty;
	}

	public Boolean getDoNotAddQty() {
		return doNotAddQty;
	}

	public void setDoNotAddQty(Boolean doNotAddQty) {
		this.doNotAddQty = doNotAddQty;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public DTOGenericDimensions getGenericDimensions() {
		return genericDimensions;
	}

	public void setGenericDimensions(DTOGenericDimensions genericDimensions) {
		this.genericDimensions = genericDimensions;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public DTOItemSpecificDimensions getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(DTOItemSpecificDimensions itemDimensions) {
		this.itemDimensions = itemDimensions;
	}

	public String getTextToSearch() {
		return textToSearch;
	}

	public void setTextToSearch(String textToSearch) {
		this.textToSearch = textToSearch;
	}

	public EntityReferenceData getUom() {
		return uom;
	}

	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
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

	// A search of the item's lots for the text, in any dimensions.
	public static SearchForItemPropertyDTO createSearchForItemLot(String entityType, EntityReferenceData item, String textToSearch) {
		return new SearchForItemPropertyDTO(entityType, item, textToSearch, "lotId", null, null, null, false);
	}

	public SearchForItemPropertyDTO creationDate(Date creationDate) {
		setCreationDate(creationDate);
		return this;
	}

	public SearchForItemPropertyDTO valueDate(Date valueDate) {
		setValueDate(valueDate);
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
