/*
 * Holds one catalog line's two title strings and two large-data attachments, image and pdf, as
 * plain nullable properties added to the inherited detail-line fields. Nothing is validated or
 * derived: each setter stores the given reference, and the matching getter returns it unchanged.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB read and write through the getter/setter pairs below, so renaming a
 * pair also renames its XML element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetCatalogLine extends DTODetailLineWithAdditional implements Serializable {



	private DTOLargeData image;
	private DTOLargeData pdf;

	private String arTitle;
	private String enTitle;



    public DTOLargeData getImage() {
		return this.image;
	}

    public DTOLargeData getPdf() {
		return this.pdf;
	}

    public String getArTitle() {
		return this.arTitle;
	}

    public String getEnTitle() {
		return this.enTitle;
	}



    public void setArTitle(String arTitle) {
		this.arTitle = arTitle;
	}
    public void setEnTitle(String enTitle) {
		this.enTitle = enTitle;
	}
    
    public void setImage(DTOLargeData image) {
		this.image = image;
	}
    public void setPdf(DTOLargeData pdf) {
		this.pdf = pdf;
	}
    
}
