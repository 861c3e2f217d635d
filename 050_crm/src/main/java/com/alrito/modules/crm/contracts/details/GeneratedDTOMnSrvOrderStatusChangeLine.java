/*
 * Abstract status-change line with no members. JAXB serializes the properties inherited from
 * DTOAbsMnStatusChangeLine, using their getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderStatusChangeLine extends DTOAbsMnStatusChangeLine implements Serializable {

}
