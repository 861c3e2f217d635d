/*
 * Serializable XML root-element DTO that also implements IDTOQuestion. It declares no members, so
 * the inherited parent or the interface's defaults must meet that interface's requirements.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.IDTOQuestion;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMQuestion extends GeneratedDTOCRMQuestion implements Serializable, IDTOQuestion {

}
