/*
 * Holds only a reference to one item, bound by JAXB through its accessor pair on top of the base
 * detail line.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

/** An item of a free item group. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOFreeItemGroupLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Null until set. Nothing here checks that the item is unique within its group.
	 */
	private EntityReferenceData item;

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}
}
