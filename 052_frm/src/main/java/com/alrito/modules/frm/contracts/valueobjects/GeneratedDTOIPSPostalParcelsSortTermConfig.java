/*
 * Extends DTOAbsIPSDocumentTermConfig with references to a delivery request book and term, plus a
 * list of delivery status event lines. The accessors store and return values exactly as given, and
 * the event list starts empty rather than null.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.frm.contracts.details.DTODLVDeliveryStatusEventLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSPostalParcelsSortTermConfig extends DTOAbsIPSDocumentTermConfig
		implements Serializable {

/**
 * The book and term references are set separately. Nothing here requires both to be present or
 * checks that they agree.
 */
private EntityReferenceData deliveryRequestBook;
    private EntityReferenceData deliveryRequestTerm;
	/**
	 * Starts as an empty ArrayList, so a new object yields an empty list rather than null. The
	 * getter returns this same list, so edits made through it change the DTO, and the setter keeps
	 * the caller's reference, null included.
	 */
	private java.util.List<DTODLVDeliveryStatusEventLine> eventLines = new java.util.ArrayList<>();

    public EntityReferenceData getDeliveryRequestBook(){
    	return deliveryRequestBook;
    }
    
    public EntityReferenceData getDeliveryRequestTerm(){
    	return deliveryRequestTerm;
    }
    
    public java.util.List<DTODLVDeliveryStatusEventLine> getEventLines(){
    	return eventLines;
    }
    

    public void setDeliveryRequestBook( EntityReferenceData  deliveryRequestBook ){
    this.deliveryRequestBook = deliveryRequestBook;
    }
    
    public void setDeliveryRequestTerm( EntityReferenceData  deliveryRequestTerm ){
    this.deliveryRequestTerm = deliveryRequestTerm;
    }
    
    public void setEventLines( java.util.List<DTODLVDeliveryStatusEventLine>  eventLines ){
    this.eventLines = eventLines;
    }
    
}
