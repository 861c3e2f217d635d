/*
 * Makes GeneratedDTOExecutiveBudgetItemReqLine a JAXB root element that is also Serializable, with
 * nothing declared here.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB marshals through the inherited accessors, not the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOExecutiveBudgetItemReqLine extends GeneratedDTOExecutiveBudgetItemReqLine
		implements Serializable {

}
