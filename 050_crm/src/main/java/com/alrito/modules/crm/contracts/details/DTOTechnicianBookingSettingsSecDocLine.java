/*
 * Makes GeneratedDTOTechnicianBookingSettingsSecDocLine a serializable top-level XML element; JAXB
 * binds its inherited data through accessor pairs, not fields.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianBookingSettingsSecDocLine extends GeneratedDTOTechnicianBookingSettingsSecDocLine
		implements Serializable {

}
