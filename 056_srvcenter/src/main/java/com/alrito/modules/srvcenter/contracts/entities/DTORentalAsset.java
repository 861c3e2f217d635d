/*
 * Empty serializable subclass; JAXB treats it as a root element and maps its inherited accessor
 * pairs.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentalAsset extends GeneratedDTORentalAsset implements Serializable{

}
