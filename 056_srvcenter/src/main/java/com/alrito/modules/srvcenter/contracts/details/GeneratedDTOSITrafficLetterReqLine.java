/*
 * Abstract line type extending DTOAbsSubItemSalesDocsLine from this package with nothing added;
 * JAXB binds its properties through accessor pairs.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSITrafficLetterReqLine extends DTOAbsSubItemSalesDocsLine
		implements Serializable {

}
