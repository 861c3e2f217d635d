/*
 * Declares nothing beyond its generated base. JAXB, set to property access, therefore serializes
 * the getter and setter pairs inherited from GeneratedDTOSISalesInvGeneratedDocsLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesInvGeneratedDocsLine extends GeneratedDTOSISalesInvGeneratedDocsLine
	implements Serializable {

}
