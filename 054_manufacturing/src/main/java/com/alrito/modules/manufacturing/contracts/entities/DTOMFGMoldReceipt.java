/*
 * Adds nothing to GeneratedDTOMFGMoldReceipt but makes it Serializable and an XML root element
 * that JAXB binds through getter and setter pairs.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMFGMoldReceipt extends GeneratedDTOMFGMoldReceipt implements Serializable {
}
