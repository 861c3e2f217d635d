/*
 * Serializable XML root element over GeneratedDTOMnSrvOrderStatusChangeLine; JAXB accesses its
 * data only through the inherited getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvOrderStatusChangeLine extends GeneratedDTOMnSrvOrderStatusChangeLine implements Serializable {

}
