/*
 * Abstract, serializable DTO base for dysfunction lines that JAXB maps through its properties; it
 * declares no members beyond those of its generated parent.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnSrvAbsDysFunctionLine extends GeneratedDTOMnSrvAbsDysFunctionLine
		implements Serializable {

}
