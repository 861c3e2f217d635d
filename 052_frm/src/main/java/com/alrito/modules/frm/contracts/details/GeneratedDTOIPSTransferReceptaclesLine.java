/*
 * Abstract JAXB root type with an empty body that takes all its properties from
 * DTOAbstractIPSReceptaclesLine.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSTransferReceptaclesLine extends DTOAbstractIPSReceptaclesLine implements Serializable {
}
