/*
 * Extends GeneratedDTOIPSMailItemTransferLine without adding members, so that JAXB and Java
 * serialization have a concrete class to create and bind by property.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSMailItemTransferLine extends GeneratedDTOIPSMailItemTransferLine
    implements Serializable {}
