/*
 * Adds a single entity reference, event, to DTOTermConfig. Its getter returns the reference as
 * stored and its setter replaces it, null included, while JAXB binds it through that getter and
 * setter pair.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSReceptaclesReceiptTermConfig extends DTOTermConfig implements Serializable {

private EntityReferenceData event;

    public EntityReferenceData getEvent(){
    	return event;
    }
    

    public void setEvent( EntityReferenceData  event ){
    this.event = event;
    }
    
}
