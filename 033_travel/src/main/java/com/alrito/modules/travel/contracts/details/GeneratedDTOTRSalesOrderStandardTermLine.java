/*
 * Abstract standard-term line type that inherits everything from DTOAbsTRStandardTermLine and is
 * bound to XML through property accessors.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesOrderStandardTermLine extends DTOAbsTRStandardTermLine implements Serializable {

}
