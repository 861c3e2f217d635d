/*
 * Abstract task-line subtype of DTOSrvCOrderTasksLine from this package; it adds no members and
 * JAXB maps it through accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSerReqTaskLine extends DTOSrvCOrderTasksLine implements Serializable {

}
