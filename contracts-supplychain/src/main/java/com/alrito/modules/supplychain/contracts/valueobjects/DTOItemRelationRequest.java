/*
 * Describes an item relation query by an item reference, a legal entity reference, a relation type
 * string and a value date, each null until set.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemRelationRequest implements Serializable {

	private EntityReferenceData invItem;
	private EntityReferenceData legalEntity;
	/**
	 * relationType is a free string; no set of allowed values is enforced here.
	 */
	private String relationType;
	/**
	 * setValueDate stores the Date reference as passed, so mutating that Date later also changes
	 * this request.
	 */
	private Date valueDate;

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
