/*
 * Declares nothing beyond DTOMnAbsMaintenanceGroupLine except Serializable and JAXB annotations
 * for a property-accessed root element.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestGroupLine extends DTOMnAbsMaintenanceGroupLine implements Serializable {}
