/*
 * Serializable XML root element whose properties all come from GeneratedDTOMnSrvOrderLine, with
 * JAXB reading and writing them through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvOrderLine extends GeneratedDTOMnSrvOrderLine implements Serializable {

}
