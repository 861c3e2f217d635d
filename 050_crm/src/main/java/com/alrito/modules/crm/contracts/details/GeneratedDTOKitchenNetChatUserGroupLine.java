/*
 * Pairs one user reference with a single string named field, stored and returned exactly as given.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetChatUserGroupLine extends DTODetailLineWithAdditional implements Serializable {



	private EntityReferenceData user;

	/**
	 * A free string with no format imposed here; null and empty are both accepted.
	 */
	private String field;



    public EntityReferenceData getUser() {
		return this.user;
	}

    public String getField() {
		return this.field;
	}



    public void setField(String field) {
		this.field = field;
	}
    public void setUser(EntityReferenceData user) {
		this.user = user;
	}
    
}
