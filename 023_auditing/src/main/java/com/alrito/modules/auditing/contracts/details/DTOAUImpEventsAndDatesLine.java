/*
 * Serializable root-element subclass of GeneratedDTOAUImpEventsAndDatesLine that declares no
 * fields or methods of its own.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUImpEventsAndDatesLine extends GeneratedDTOAUImpEventsAndDatesLine implements Serializable {
}
