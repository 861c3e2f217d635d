/*
 * Empty abstract specialisation of DTOMnAbsMaintenanceGroupLine, declared Serializable and
 * annotated so JAXB treats it as a root element bound through getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderGroup extends DTOMnAbsMaintenanceGroupLine implements Serializable {}
