/*
 * Abstract tool line that adds nothing to DTOMnSrvAbsToolLine. JAXB maps the inherited properties
 * through their getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceReturnTool extends DTOMnSrvAbsToolLine implements Serializable {

}
