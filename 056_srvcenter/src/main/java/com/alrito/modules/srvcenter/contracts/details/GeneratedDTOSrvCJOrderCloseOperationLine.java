/*
 * Adds nothing to DTOSrvCOrderTasksLine; the class only gives these lines their own abstract type
 * for JAXB and serialization.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJOrderCloseOperationLine extends DTOSrvCOrderTasksLine implements Serializable {

}
