/*
 * Security line carrying a target entity as a string and a target-entities reference, each with a
 * getter and a setter, bound to XML as a root element.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbstractStandardSecurityLine implements Serializable {

	/**
	 * The two fields are independent: targetEntities is a single EntityReferenceData, not a list,
	 * and targetEntity is a plain string. Setting one leaves the other as it was.
	 */
	private EntityReferenceData targetEntities;
	private String targetEntity;

	public EntityReferenceData getTargetEntities() {
		return targetEntities;
	}

	public void setTargetEntities(EntityReferenceData targetEntities) {
		this.targetEntities = targetEntities;
	}

	public String getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(String targetEntity) {
		this.targetEntity = targetEntity;
	}
}
