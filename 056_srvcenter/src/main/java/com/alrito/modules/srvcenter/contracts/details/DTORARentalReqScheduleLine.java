/*
 * Binds a rental request schedule line to XML by property and makes it serializable, without
 * adding any members of its own.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalReqScheduleLine extends GeneratedDTORARentalReqScheduleLine implements Serializable{

}
