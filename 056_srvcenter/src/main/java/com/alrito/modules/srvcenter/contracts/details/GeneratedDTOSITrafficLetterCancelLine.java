/*
 * Abstract, serializable subtype of DTOAbsSubItemSalesDocsLine from this package with no members
 * of its own; JAXB maps it through accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetterCancelLine extends DTOAbsSubItemSalesDocsLine
		implements Serializable {}
