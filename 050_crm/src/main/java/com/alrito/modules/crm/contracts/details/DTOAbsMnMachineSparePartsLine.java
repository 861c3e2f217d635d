/*
 * Abstract DTO with no members of its own. GeneratedDTOAbsMnMachineSparePartsLine provides every
 * field and accessor, bound to XML through properties.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOAbsMnMachineSparePartsLine extends GeneratedDTOAbsMnMachineSparePartsLine implements Serializable {

}
