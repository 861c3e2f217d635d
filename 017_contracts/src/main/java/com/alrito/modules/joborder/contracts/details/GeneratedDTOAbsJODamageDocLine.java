/*
 * Abstract generated base for damage-document lines, adding a single damage-document reference on
 * top of DTODetailLineWithAdditional.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJODamageDocLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Held as an EntityReferenceData with no default; the setter stores whatever instance it is
	 * given, including null.
	 */
	private EntityReferenceData damageDoc;

	public EntityReferenceData getDamageDoc() {
		return damageDoc;
	}

	public void setDamageDoc(EntityReferenceData damageDoc) {
		this.damageDoc = damageDoc;
	}
}
