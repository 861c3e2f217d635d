/*
 * Adds no members to DTOAbsSubItemSalesDocsLine from this package; it is abstract, serializable,
 * and JAXB maps it through getters and setters.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetterLine extends DTOAbsSubItemSalesDocsLine
		implements Serializable {

}
