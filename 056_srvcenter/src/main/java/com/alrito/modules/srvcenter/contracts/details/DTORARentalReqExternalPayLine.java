/*
 * Empty subclass giving the rental request external payment line an XML root binding; JAXB uses
 * the getter/setter pairs the generated base provides.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalReqExternalPayLine extends GeneratedDTORARentalReqExternalPayLine implements Serializable {

}
