/*
 * Asks for the times of one rental asset on one date; the asset is a reference and the date is a
 * java.util.Date. Whatever time of day the Date holds is passed on unchanged, because this class
 * does not truncate it.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAssetTimesRequest implements Serializable {

	private EntityReferenceData rentalAsset;
	private Date onDate;

	public DTORentalAssetTimesRequest() {
	}

	public EntityReferenceData getRentalAsset() {
		return rentalAsset;
	}

	public void setRentalAsset(EntityReferenceData rentalAsset) {
		this.rentalAsset = rentalAsset;
	}

	public Date getOnDate() {
		return onDate;
	}

	public void setOnDate(Date onDate) {
		this.onDate = onDate;
	}

}
