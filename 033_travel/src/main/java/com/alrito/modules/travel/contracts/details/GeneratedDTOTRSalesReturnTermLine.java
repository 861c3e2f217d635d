/*
 * Member-less abstract type extending DTOAbsTRStandardTermLine, exposed to JAXB as a root element
 * whose properties come through accessors.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesReturnTermLine extends DTOAbsTRStandardTermLine implements Serializable {

}
