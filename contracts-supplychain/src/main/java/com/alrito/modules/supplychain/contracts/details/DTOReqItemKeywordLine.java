/*
 * Extends DTOKeywordLine with two extra properties, each written and read through a plain
 * getter/setter pair that JAXB binds as an XML element.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.basic.contracts.details.DTOKeywordLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOReqItemKeywordLine extends DTOKeywordLine implements Serializable {

	/**
	 * Typed as an entity reference rather than a boolean, and stored as passed.
	 */
	private EntityReferenceData deleteWithSave;
	/**
	 * Kept as a String, so no numeric range or format is enforced here; any parsing is left to the
	 * caller.
	 */
	private String relativeWeight;

	public EntityReferenceData getDeleteWithSave() {
		return deleteWithSave;
	}

	public void setDeleteWithSave(EntityReferenceData deleteWithSave) {
		this.deleteWithSave = deleteWithSave;
	}

	public String getRelativeWeight() {
		return relativeWeight;
	}

	public void setRelativeWeight(String relativeWeight) {
		this.relativeWeight = relativeWeight;
	}
}
