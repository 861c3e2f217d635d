/*
 * Ties an entityTypeList reference to a forType string for one block-adder line. The two accessor
 * pairs store and return values unchanged.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCLVBlockAdderLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Although the name reads as a list, this field holds a single EntityReferenceData, not a
	 * collection.
	 */
	private EntityReferenceData entityTypeList;
	private String forType;

	public EntityReferenceData getEntityTypeList() {
		return entityTypeList;
	}

	public void setEntityTypeList(EntityReferenceData entityTypeList) {
		this.entityTypeList = entityTypeList;
	}

	public String getForType() {
		return forType;
	}

	public void setForType(String forType) {
		this.forType = forType;
	}
}
