/*
 * Abstract JAXB-bound mold line that declares no members, so all its state and behaviour come from
 * DTOAbstractMoldUsageLine.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOStandardOperationMoldLine extends DTOAbstractMoldUsageLine implements Serializable {

}
