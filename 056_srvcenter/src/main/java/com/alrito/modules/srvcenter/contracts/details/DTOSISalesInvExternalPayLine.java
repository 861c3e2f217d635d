/*
 * All fields and accessors come from GeneratedDTOSISalesInvExternalPayLine. This subclass adds
 * only JAXB root-element binding through properties and the Serializable marker.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesInvExternalPayLine extends GeneratedDTOSISalesInvExternalPayLine implements Serializable {

}
