/*
 * Serializable JAXB root element with no members of its own; its contents come from
 * GeneratedDTOHOMaintenanceBudgetLine.
 */
package com.alrito.modules.housing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHOMaintenanceBudgetLine extends GeneratedDTOHOMaintenanceBudgetLine implements Serializable{

}
