/*
 * Abstract JAXB root with no members of its own; its serializable state and bound properties all
 * come from DTOAbsRESalesStandardTermLine.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREWaiverDocStandardTermLine extends DTOAbsRESalesStandardTermLine
		implements Serializable {

}
