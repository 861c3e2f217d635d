/*
 * Models an offer line with two description strings, a validity window of two dates and an image.
 * The image can be held as large data, as a URL string, or both. No accessor relates one field to
 * another.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetOffer extends DTODetailLineWithAdditional implements Serializable {



	private DTOLargeData offerImage;

	/**
	 * Neither setter compares fromDate with toDate, so the pair is stored exactly as given,
	 * including a start that falls after the end.
	 */
	private Date fromDate;
	private Date toDate;

	private String arDescription;
	private String enDescription;
	private String offerImageUrl;



    public DTOLargeData getOfferImage() {
		return this.offerImage;
	}

    /**
     * Returns the stored Date instance itself. Date is mutable, so changing the returned object
     * also changes this DTO.
     */
    public Date getFromDate() {
		return this.fromDate;
	}

    public Date getToDate() {
		return this.toDate;
	}

    public String getArDescription() {
		return this.arDescription;
	}

    public String getEnDescription() {
		return this.enDescription;
	}

    public String getOfferImageUrl() {
		return this.offerImageUrl;
	}



    public void setArDescription(String arDescription) {
		this.arDescription = arDescription;
	}
    public void setEnDescription(String enDescription) {
		this.enDescription = enDescription;
	}
    public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
    public void setOfferImage(DTOLargeData offerImage) {
		this.offerImage = offerImage;
	}
    public void setOfferImageUrl(String offerImageUrl) {
		this.offerImageUrl = offerImageUrl;
	}
    
    public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
    
}
