/*
 * Gives GeneratedDTOIPSPostalParcelsSortMissingItems a concrete, Serializable class with no body,
 * marked as a JAXB root element that uses property access for binding.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSPostalParcelsSortMissingItems extends GeneratedDTOIPSPostalParcelsSortMissingItems
    implements Serializable {}
