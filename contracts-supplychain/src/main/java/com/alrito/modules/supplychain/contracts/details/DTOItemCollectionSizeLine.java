/*
 * Holds one size reference as a detail line of an item collection, with no validation.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemCollectionSizeLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * As with the color lines, each line stores one reference, and nothing here prevents the same
	 * size from appearing twice.
	 */
	private EntityReferenceData size;

	public EntityReferenceData getSize() {
		return size;
	}

	public void setSize(EntityReferenceData size) {
		this.size = size;
	}
}
