/*
 * Serializable maintenance plan line that JAXB binds through its getters and setters; it declares
 * no members beyond GeneratedDTOMCMaintenancePlanLine.
 */
package com.alrito.modules.mc.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCMaintenancePlanLine extends GeneratedDTOMCMaintenancePlanLine implements Serializable {}
