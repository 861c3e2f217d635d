/*
 * Adds no members to GeneratedDTOMRPSalesForecasting; it only makes it Serializable and an XML
 * root that JAXB maps through its properties.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMRPSalesForecasting extends GeneratedDTOMRPSalesForecasting implements Serializable {


}
