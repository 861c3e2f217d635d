/*
 * Declares no members; it turns GeneratedDTOExecutiveBudgetItemReqTermConfig into a Serializable
 * JAXB root element whose values are bound through getter/setter pairs.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOExecutiveBudgetItemReqTermConfig extends GeneratedDTOExecutiveBudgetItemReqTermConfig
		implements Serializable {

}
