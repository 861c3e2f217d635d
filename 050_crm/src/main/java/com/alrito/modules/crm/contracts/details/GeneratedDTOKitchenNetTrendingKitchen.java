/*
 * Describes a trending kitchen entry with two name strings and five numbered image slots, each a
 * separate large-data property. The slots are not a list: there is no count, ordering rule or
 * packing. image3 can be set while image1 and image2 stay null, so a reader must check each slot
 * on its own.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetTrendingKitchen extends DTODetailLineWithAdditional implements Serializable {



	/**
	 * Adding a sixth image needs a new field plus a getter and setter pair, since nothing here
	 * iterates over the slots.
	 */
	private DTOLargeData image1;
	private DTOLargeData image2;
	private DTOLargeData image3;
	private DTOLargeData image4;
	private DTOLargeData image5;

	private String arTrendingKitchenName;
	private String enTrendingKitchenName;



    /**
     * Returns this slot's stored object or null, with no fallback to another slot.
     */
    public DTOLargeData getImage1() {
		return this.image1;
	}

    public DTOLargeData getImage2() {
		return this.image2;
	}

    public DTOLargeData getImage3() {
		return this.image3;
	}

    public DTOLargeData getImage4() {
		return this.image4;
	}

    public DTOLargeData getImage5() {
		return this.image5;
	}

    public String getArTrendingKitchenName() {
		return this.arTrendingKitchenName;
	}

    public String getEnTrendingKitchenName() {
		return this.enTrendingKitchenName;
	}



    public void setArTrendingKitchenName(String arTrendingKitchenName) {
		this.arTrendingKitchenName = arTrendingKitchenName;
	}
    public void setEnTrendingKitchenName(String enTrendingKitchenName) {
		this.enTrendingKitchenName = enTrendingKitchenName;
	}
    public void setImage1(DTOLargeData image1) {
		this.image1 = image1;
	}
    public void setImage2(DTOLargeData image2) {
		this.image2 = image2;
	}
    public void setImage3(DTOLargeData image3) {
		this.image3 = image3;
	}
    public void setImage4(DTOLargeData image4) {
		this.image4 = image4;
	}
    public void setImage5(DTOLargeData image5) {
		this.image5 = image5;
	}
}
