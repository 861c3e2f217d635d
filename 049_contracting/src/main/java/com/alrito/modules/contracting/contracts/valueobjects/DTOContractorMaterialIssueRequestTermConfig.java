/*
 * Makes GeneratedDTOContractorMaterialIssueRequestTermConfig usable as a JAXB root element with
 * property-based binding and as Serializable, without adding any fields or methods.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractorMaterialIssueRequestTermConfig extends GeneratedDTOContractorMaterialIssueRequestTermConfig
		implements Serializable {

}
