/*
 * Exposes GeneratedDTOMnNoticeMobileAttendanceEntry as a Serializable JAXB root element with an
 * empty body.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds through the inherited accessors and uses the default constructor.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnNoticeMobileAttendanceEntry extends GeneratedDTOMnNoticeMobileAttendanceEntry
        implements Serializable {


}
