/*
 * Holds an elementType string and a list of DTOAppFormElementLine entries, with a getter and
 * setter for each that expose the stored values directly.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
abstract public class GeneratedDTOAppFormElement  extends MasterFileDTO implements java.io.Serializable   {


    
    /**
     * Starts as an empty ArrayList, so getDetails() never returns null on a fresh instance, and
     * lines can be added through the getter without calling the setter first.
     */
    private java.util.List<com.alrito.modules.contracting.contracts.details.DTOAppFormElementLine> details = new java.util.ArrayList<com.alrito.modules.contracting.contracts.details.DTOAppFormElementLine>();

    
    private java.lang.String elementType;

    public java.util.List<com.alrito.modules.contracting.contracts.details.DTOAppFormElementLine> getDetails() {
        return details;
    }



    public java.lang.String getElementType() {
        return elementType;
    }



    /**
     * Replaces the list reference with the caller's list, which is then shared: later changes on
     * either side are visible to both, and passing null makes getDetails() return null.
     */
    public void setDetails(java.util.List<com.alrito.modules.contracting.contracts.details.DTOAppFormElementLine> details) {
        this.details = details;
    }



    public void setElementType(java.lang.String elementType) {
        this.elementType = elementType;
    }



}
