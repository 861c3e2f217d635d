/*
 * Couples an item reference with a DTOItemSpecificDimensions value, the type
 * GeneratedDTOAssemblyBOM also uses for its dimensions. Both start null.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** The free item that an offer line gives, with its dimensions. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFreeItemData implements Serializable {

	private EntityReferenceData freeItem;
	/**
	 * Dimensions mean something only together with freeItem. Setting one does not set or clear the
	 * other, so a caller replacing the item must also replace or reset these.
	 */
	private DTOItemSpecificDimensions freeItemDimensions;

	public EntityReferenceData getFreeItem() {
		return freeItem;
	}

	public void setFreeItem(EntityReferenceData freeItem) {
		this.freeItem = freeItem;
	}

	public DTOItemSpecificDimensions getFreeItemDimensions() {
		return freeItemDimensions;
	}

	public void setFreeItemDimensions(DTOItemSpecificDimensions freeItemDimensions) {
		this.freeItemDimensions = freeItemDimensions;
	}
}
