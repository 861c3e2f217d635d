/*
 * Empty subclass of GeneratedDTOMnSrvWorkPlanLine that adds a JAXB root element bound by property
 * and Java serialization support.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnSrvWorkPlanLine extends GeneratedDTOMnSrvWorkPlanLine implements Serializable {

}
