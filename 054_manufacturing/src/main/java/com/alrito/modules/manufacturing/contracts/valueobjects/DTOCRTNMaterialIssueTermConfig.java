/*
 * Concrete class that makes GeneratedDTOCRTNMaterialIssueTermConfig a JAXB root element and
 * Serializable. Its body is empty.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRTNMaterialIssueTermConfig extends GeneratedDTOCRTNMaterialIssueTermConfig implements Serializable {

}
