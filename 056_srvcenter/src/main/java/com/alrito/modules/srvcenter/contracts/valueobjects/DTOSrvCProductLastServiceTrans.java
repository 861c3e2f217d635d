/*
 * Binds the generated product last service transaction DTO to XML as a root element through its
 * accessor pairs, adding nothing of its own.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCProductLastServiceTrans extends GeneratedDTOSrvCProductLastServiceTrans implements Serializable{
}
