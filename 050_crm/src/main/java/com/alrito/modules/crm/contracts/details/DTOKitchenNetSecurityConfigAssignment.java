/*
 * Carries only its generated base's data; the annotations make JAXB bind it as a root element
 * through properties, and it can be serialized.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOKitchenNetSecurityConfigAssignment
		extends GeneratedDTOKitchenNetSecurityConfigAssignment implements Serializable {

}
