/*
 * Extends GeneratedDTOIPSReceptaclesReceiptLine with an empty body so that the type can be
 * instantiated, serialized, and bound by JAXB as a root element.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSReceptaclesReceiptLine extends GeneratedDTOIPSReceptaclesReceiptLine
    implements Serializable {}
