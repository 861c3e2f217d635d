/*
 * An item level detail line that extends GeneratedDTOAbsItemLevelLine with four independent
 * references, favouritesLevel2 through favouritesLevel5, each exposed as a getter and setter pair
 * so that JAXB property access binds it as its own element. Nothing links the levels to one
 * another: setting one leaves the others as they were, and any of them may be null.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemLevelLine extends GeneratedDTOAbsItemLevelLine implements Serializable {

	/**
	 * These four fields add to whatever the superclass already carries, and their numbering starts
	 * at 2 in this class.
	 */
	private EntityReferenceData favouritesLevel2;
	private EntityReferenceData favouritesLevel3;
	private EntityReferenceData favouritesLevel4;
	private EntityReferenceData favouritesLevel5;

	public EntityReferenceData getFavouritesLevel2() {
		return favouritesLevel2;
	}

	public void setFavouritesLevel2(EntityReferenceData favouritesLevel2) {
		this.favouritesLevel2 = favouritesLevel2;
	}

	public EntityReferenceData getFavouritesLevel3() {
		return favouritesLevel3;
	}

	public void setFavouritesLevel3(EntityReferenceData favouritesLevel3) {
		this.favouritesLevel3 = favouritesLevel3;
	}

	public EntityReferenceData getFavouritesLevel4() {
		return favouritesLevel4;
	}

	public void setFavouritesLevel4(EntityReferenceData favouritesLevel4) {
		this.favouritesLevel4 = favouritesLevel4;
	}

	public EntityReferenceData getFavouritesLevel5() {
		return favouritesLevel5;
	}

	public void setFavouritesLevel5(EntityReferenceData favouritesLevel5) {
		this.favouritesLevel5 = favouritesLevel5;
	}
}
