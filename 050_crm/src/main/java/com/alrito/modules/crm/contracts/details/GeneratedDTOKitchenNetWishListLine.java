/*
 * Represents one wish list line as a single item reference added to the inherited detail-line
 * fields.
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
public abstract class GeneratedDTOKitchenNetWishListLine extends DTODetailLineWithAdditional implements Serializable {



	/**
	 * The only property this class adds. It may be null, and no duplicate check against other
	 * lines happens here.
	 */
	private EntityReferenceData item;





    public EntityReferenceData getItem() {
		return this.item;
	}




    
    public void setItem(EntityReferenceData item) {
		this.item = item;
	}
    
}
