/*
 * Detail line that holds a single EntityReferenceData named favouritesLevel1. The reference goes
 * to and from XML through its accessor pair.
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
public class GeneratedDTOAbsItemLevelLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Starts null, and nothing in this class fills or checks it.
	 */
	private EntityReferenceData favouritesLevel1;

	public EntityReferenceData getFavouritesLevel1() {
		return favouritesLevel1;
	}

	public void setFavouritesLevel1(EntityReferenceData favouritesLevel1) {
		this.favouritesLevel1 = favouritesLevel1;
	}
}
