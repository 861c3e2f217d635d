/*
 * Adds no state to GeneratedDTOIPSRequestExternalPaymentLine; its annotations mark it as a JAXB
 * root element that binds properties through accessor pairs.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSRequestExternalPaymentLine extends GeneratedDTOIPSRequestExternalPaymentLine
    implements Serializable {}
