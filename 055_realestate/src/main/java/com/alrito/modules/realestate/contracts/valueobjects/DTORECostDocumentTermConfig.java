/*
 * Concrete, XML-bound, serializable type that adds nothing, so all its term settings come from
 * GeneratedDTORECostDocumentTermConfig.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORECostDocumentTermConfig extends GeneratedDTORECostDocumentTermConfig implements Serializable {

}
