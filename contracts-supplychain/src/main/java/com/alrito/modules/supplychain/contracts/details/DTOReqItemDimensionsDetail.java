/*
 * Pairs two entity references, data and itemDimensions, as one detail line that JAXB binds to XML
 * through its getters and setters.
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
public class DTOReqItemDimensionsDetail extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both fields start null and are stored exactly as passed; no link between them is checked
	 * here.
	 */
	private EntityReferenceData data;
	private EntityReferenceData itemDimensions;

	public EntityReferenceData getData() {
		return data;
	}

	public void setData(EntityReferenceData data) {
		this.data = data;
	}

	public EntityReferenceData getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(EntityReferenceData itemDimensions) {
		this.itemDimensions = itemDimensions;
	}
}
