/*
 * Concrete, serializable JAXB root for the contract term config; it declares nothing itself, so
 * every property comes from GeneratedDTOEDCourseContractTermConfig.
 */
package com.alrito.modules.education.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseContractTermConfig extends GeneratedDTOEDCourseContractTermConfig
		implements java.io.Serializable {

}
