/*
 * An empty concrete subclass of GeneratedDTOIPSMailItemAdjustmentLine; the annotations let JAXB
 * read and write it as a top-level element through its getters and setters.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSMailItemAdjustmentLine extends GeneratedDTOIPSMailItemAdjustmentLine
    implements Serializable {}
