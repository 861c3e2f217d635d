/*
 * Concrete JAXB root and Serializable form of GeneratedDTOCRTNOrderManufacturingLine, which is
 * imported from the details package. It adds nothing.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.manufacturing.contracts.details.GeneratedDTOCRTNOrderManufacturingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRTNOrderManufacturingLine extends GeneratedDTOCRTNOrderManufacturingLine implements Serializable {}
