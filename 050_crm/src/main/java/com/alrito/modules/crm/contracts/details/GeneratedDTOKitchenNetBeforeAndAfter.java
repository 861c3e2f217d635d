/*
 * Pairs a before image and an after image on one detail line, each given two ways: as DTOLargeData
 * content and as a URL string. All four values are bound through their own getter and setter
 * pairs, and each setter replaces only its own field.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetBeforeAndAfter extends DTODetailLineWithAdditional implements java.io.Serializable {
	/**
	 * Image data and its URL are independent fields: setting afterImage leaves afterImageUrl as it
	 * was, and nothing here prefers one over the other or checks that they match.
	 */
	private DTOLargeData afterImage ;
	private DTOLargeData beforeImage ;
	private String afterImageUrl ;
	private String beforeImageUrl ;

	public DTOLargeData getAfterImage() {
		return afterImage;
	}
	public DTOLargeData getBeforeImage() {
		return beforeImage;
	}
	public String getAfterImageUrl() {
		return afterImageUrl;
	}
	public String getBeforeImageUrl() {
		return beforeImageUrl;
	}

	public void setAfterImage(DTOLargeData obj){
		afterImage = obj;
	}
	public void setAfterImageUrl(String obj){
		afterImageUrl = obj;
	}
	public void setBeforeImage(DTOLargeData obj){
		beforeImage = obj;
	}
	public void setBeforeImageUrl(String obj){
		beforeImageUrl = obj;
	}
}
