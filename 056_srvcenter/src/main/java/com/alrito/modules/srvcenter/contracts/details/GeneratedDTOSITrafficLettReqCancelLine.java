/*
 * Declares an abstract line type over DTOAbsSubItemSalesDocsLine from this package, adding no
 * members; JAXB binds it through property accessors.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLettReqCancelLine extends DTOAbsSubItemSalesDocsLine
		implements Serializable {}
