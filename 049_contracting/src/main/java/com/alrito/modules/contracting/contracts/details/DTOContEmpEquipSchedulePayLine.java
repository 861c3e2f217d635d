/*
 * Memberless serializable subclass of GeneratedDTOContEmpEquipSchedulePayLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Root element with property access, so JAXB maps the inherited getter/setter pairs, not fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContEmpEquipSchedulePayLine extends GeneratedDTOContEmpEquipSchedulePayLine implements Serializable {}
