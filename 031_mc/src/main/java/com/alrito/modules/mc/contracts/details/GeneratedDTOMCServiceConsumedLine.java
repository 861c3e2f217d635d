/*
 * Abstract service line that adds a free-text description and an item reference to
 * DTOAbsMCServiceLine; JAXB maps both through their getters and setters under PROPERTY access.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCServiceConsumedLine extends DTOAbsMCServiceLine implements Serializable {

	/**
	 * Both fields start null and the setters assign without checks, so readers must allow for a
	 * missing description or item.
	 */
	private String description;
	private EntityReferenceData item;

	public GeneratedDTOMCServiceConsumedLine() {
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

}
