/*
 * Exposes GeneratedDTOContractorContractUpdateBeforeTermLine unchanged as a JAXB root element that
 * can also be Java-serialized.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB reads and writes through getter/setter pairs, not directly through fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorContractUpdateBeforeTermLine
		extends GeneratedDTOContractorContractUpdateBeforeTermLine
		implements Serializable {

}
