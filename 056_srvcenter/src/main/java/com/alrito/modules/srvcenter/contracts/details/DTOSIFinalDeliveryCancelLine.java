/*
 * Makes the final delivery cancel line a serializable XML root element; JAXB binds it through the
 * get/set pairs its generated base provides.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSIFinalDeliveryCancelLine extends GeneratedDTOSIFinalDeliveryCancelLine implements Serializable {

}
