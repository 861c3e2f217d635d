/*
 * Concrete timesheet DTO that adds no members to its generated base; it is marked as an XML root
 * element and is serializable.
 */
package com.alrito.modules.ecpa.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPATimeSheet extends GeneratedDTOCPATimeSheet implements Serializable {

}
