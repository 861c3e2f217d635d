/*
 * Abstract serializable DTO that declares no members, so all its state and accessors come from
 * GeneratedDTOAbsAssignedEmployees.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public abstract class DTOAbsAssignedEmployees extends GeneratedDTOAbsAssignedEmployees implements Serializable {

}
