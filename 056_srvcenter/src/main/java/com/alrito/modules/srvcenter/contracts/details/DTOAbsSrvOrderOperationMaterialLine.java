/*
 * Concrete service order operation material line that adds no members of its own, is serializable
 * and is annotated as a JAXB root element.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsSrvOrderOperationMaterialLine extends GeneratedDTOAbsSrvOrderOperationMaterialLine implements Serializable
{

}
