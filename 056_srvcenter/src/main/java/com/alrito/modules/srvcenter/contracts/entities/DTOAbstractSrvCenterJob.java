/*
 * Concrete serializable JAXB DTO, not abstract; because it declares nothing, whatever
 * IDTOHasCustomer requires must be met by inherited members or interface defaults.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOHasCustomer;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractSrvCenterJob extends GeneratedDTOAbstractSrvCenterJob
		implements Serializable, IDTOHasCustomer {

}
