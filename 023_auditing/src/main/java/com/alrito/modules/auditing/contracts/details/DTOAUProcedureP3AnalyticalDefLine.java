/*
 * Declares no members; it is the form of GeneratedDTOAUProcedureP3AnalyticalDefLine that can be
 * instantiated and used as a root element.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureP3AnalyticalDefLine extends GeneratedDTOAUProcedureP3AnalyticalDefLine implements Serializable {
}
