/*
 * Abstract spare-parts line declaring no fields. JAXB serializes the properties inherited from
 * DTOMnSrvAbstractSparePartsLine, reading and writing them through getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderExecutionSpareParts extends DTOMnSrvAbstractSparePartsLine implements Serializable {

}
