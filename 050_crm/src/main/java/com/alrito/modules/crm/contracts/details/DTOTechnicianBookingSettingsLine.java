/*
 * Empty subclass of GeneratedDTOTechnicianBookingSettingsLine that adds only property-based JAXB
 * root-element mapping and support for Java serialization.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianBookingSettingsLine extends GeneratedDTOTechnicianBookingSettingsLine implements Serializable {

}
