/*
 * Abstract XML-bound DTO declaring no members, so GeneratedDTOAbsMnOrdersLine supplies all of its
 * state.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOAbsMnOrdersLine extends GeneratedDTOAbsMnOrdersLine implements Serializable {

}
