/*
 * Extends DTOAbsJobExecutionLine with two string codes. Lombok generates their getters and
 * setters, and JAXB property access binds the element to XML through those accessors.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public abstract class GeneratedDTOJOJobOrderLine extends DTOAbsJobExecutionLine implements Serializable {

	private String lineCode;

	private String doubleCode;

}
