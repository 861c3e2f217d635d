/*
 * Empty subclass of GeneratedDTOContContractSchedulePayLine, marked as an XML root element so JAXB
 * can marshal it on its own, and marked Serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContContractSchedulePayLine extends GeneratedDTOContContractSchedulePayLine implements Serializable {}
