/*
 * Adds no members to DTOMnAbsMaintenanceGroupLine. It is abstract, so JAXB and callers can only
 * instantiate a concrete subclass of it.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceGroup extends DTOMnAbsMaintenanceGroupLine implements Serializable {
}
