/*
 * Adds no fields or methods to GeneratedDTOMnVisitMaintenanceGroupLine; it becomes a
 * property-bound XML root element that is Java serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnVisitMaintenanceGroupLine extends GeneratedDTOMnVisitMaintenanceGroupLine implements Serializable {

}
