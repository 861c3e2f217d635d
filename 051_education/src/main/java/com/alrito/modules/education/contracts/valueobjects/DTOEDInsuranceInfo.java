/*
 * Concrete, serializable JAXB root for insurance details, with every property inherited unchanged
 * from GeneratedDTOEDInsuranceInfo.
 */
package com.alrito.modules.education.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDInsuranceInfo extends GeneratedDTOEDInsuranceInfo
		implements java.io.Serializable {

}
