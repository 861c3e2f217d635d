/*
 * Empty abstract subclass of DTOMnAbsMaintenanceGroupLine, made Serializable and annotated so JAXB
 * binds it as a root element through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnPreIntallPreviewGroupLine extends DTOMnAbsMaintenanceGroupLine
		implements Serializable {}
