/*
 * Empty subclass of the generated operation line, exposed to JAXB as a root element bound through
 * its properties, and made serializable.
 */
package com.alrito.modules.joborder.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOJOOperationLine extends GeneratedDTOJOOperationLine implements Serializable {
}
