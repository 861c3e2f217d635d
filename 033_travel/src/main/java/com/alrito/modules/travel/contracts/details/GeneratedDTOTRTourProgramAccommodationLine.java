/*
 * Abstract subclass of DTOAbsTourAccommodationLine adding nothing, unlike the tour accommodation
 * line with its check-in, check-out and order fields.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRTourProgramAccommodationLine extends DTOAbsTourAccommodationLine implements Serializable {

}
