/*
 * Concrete XML-bound DTO with an empty body, so GeneratedDTOCRMAdditionsLine provides every field
 * and accessor.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMAdditionsLine extends GeneratedDTOCRMAdditionsLine implements Serializable {

}
