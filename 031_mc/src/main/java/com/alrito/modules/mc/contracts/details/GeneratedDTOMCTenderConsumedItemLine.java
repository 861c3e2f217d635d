/*
 * Abstract consumed-item line that adds a text name and an item reference to
 * DTOAbsMCConsumedItemLine, each bound by JAXB through its getter and setter.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCTenderConsumedItemLine extends DTOAbsMCConsumedItemLine implements Serializable {

	/**
	 * Null until set; the setters store values without checks, so name and item can each be
	 * missing independently of the other.
	 */
	private String name;
	private EntityReferenceData item;

	public GeneratedDTOMCTenderConsumedItemLine() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

}
