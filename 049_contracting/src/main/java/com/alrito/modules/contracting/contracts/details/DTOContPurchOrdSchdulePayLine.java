/*
 * Memberless serializable subclass of GeneratedDTOContPurchOrdSchdulePayLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB maps it through inherited getter/setter pairs and may marshal it as a root element.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContPurchOrdSchdulePayLine extends GeneratedDTOContPurchOrdSchdulePayLine implements Serializable {}
