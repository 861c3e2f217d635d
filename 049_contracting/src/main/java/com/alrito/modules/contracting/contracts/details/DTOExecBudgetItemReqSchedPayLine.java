/*
 * Exposes GeneratedDTOExecBudgetItemReqSchedPayLine as a Serializable JAXB root element, adding no
 * members.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access: JAXB binds the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOExecBudgetItemReqSchedPayLine extends GeneratedDTOExecBudgetItemReqSchedPayLine
		implements Serializable {

}
