/*
 * Abstract subclass of DTOAbsAnalysisCardLine with no members of its own, adding only JAXB
 * root-element binding through accessors and the Serializable marker.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractTemplateExpenseLine extends DTOAbsAnalysisCardLine implements Serializable {

}
