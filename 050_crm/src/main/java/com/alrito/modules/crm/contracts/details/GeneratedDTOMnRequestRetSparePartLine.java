/*
 * Abstract subclass of DTOMnAbstractSparePartsLine with no own members, made Serializable and
 * annotated for JAXB root-element binding through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestRetSparePartLine extends DTOMnAbstractSparePartsLine implements Serializable {}
