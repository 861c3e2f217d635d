/*
 * Marks the maintenance accrual line DTO as an XML root element bound through its properties, and
 * makes it Serializable, adding nothing else.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREMaintenanceAccrualLine extends GeneratedDTOREMaintenanceAccrualLine
        implements Serializable {

}
