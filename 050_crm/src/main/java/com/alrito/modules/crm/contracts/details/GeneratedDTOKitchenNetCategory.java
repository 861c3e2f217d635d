/*
 * Carries a category line with two title strings, an image URL string, a large-data image and a
 * reference to an item section entity. All five properties are independent nullable values with no
 * checks. imageUrl and imageItemSection can both be set, or neither, and the class does not choose
 * between them.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetCategory extends DTODetailLineWithAdditional implements Serializable {



	private DTOLargeData imageItemSection;
	/**
	 * Holds a reference object, not the section itself, and the setter keeps whatever reference
	 * instance it receives.
	 */
	private EntityReferenceData itemSection;

	private String arTitle;
	private String enTitle;
	private String imageUrl;



    public DTOLargeData getImageItemSection() {
		return this.imageItemSection;
	}

    public EntityReferenceData getItemSection() {
		return this.itemSection;
	}

    public String getArTitle() {
		return this.arTitle;
	}

    public String getEnTitle() {
		return this.enTitle;
	}

    public String getImageUrl() {
		return this.imageUrl;
	}



    public void setArTitle(String arTitle) {
		this.arTitle = arTitle;
	}
    public void setEnTitle(String enTitle) {
		this.enTitle = enTitle;
	}
    public void setImageItemSection(DTOLargeData imageItemSection) {
		this.imageItemSection = imageItemSection;
	}
    public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
    public void setItemSection(EntityReferenceData itemSection) {
		this.itemSection = itemSection;
	}
    
}
