/*
 * Leaves the document line's data to the generated parent and only declares it a serializable JAXB
 * root element bound via properties.
 */
package com.alrito.modules.manufacturing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOMRPDocumentLine extends GeneratedDTOMRPDocumentLine
		implements java.io.Serializable {

}
