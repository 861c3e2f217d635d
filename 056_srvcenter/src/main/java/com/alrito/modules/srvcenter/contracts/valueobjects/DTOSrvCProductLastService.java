/*
 * Exposes the generated product last service DTO as a serializable JAXB root element whose content
 * comes entirely from its superclass.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvCProductLastService extends GeneratedDTOSrvCProductLastService implements Serializable{
}
