/*
 * Concrete response DTO that adds nothing to GeneratedDTOCRMCallResponse, whose generated members
 * hold all of its state.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMCallResponse extends GeneratedDTOCRMCallResponse implements Serializable {

}
