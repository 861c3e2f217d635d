/*
 * Gives GeneratedDTOIPSMailItemData a concrete, Serializable type with no added members, marked
 * for JAXB as a root element bound through property accessors.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSMailItemData extends GeneratedDTOIPSMailItemData
    implements Serializable {}
