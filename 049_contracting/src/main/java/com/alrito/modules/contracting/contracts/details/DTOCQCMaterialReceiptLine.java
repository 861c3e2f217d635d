/*
 * Carries only inherited state from GeneratedDTOCQCMaterialReceiptLine; JAXB reads and writes it
 * through properties, and it can stand as an XML root.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCQCMaterialReceiptLine extends GeneratedDTOCQCMaterialReceiptLine implements Serializable {}
