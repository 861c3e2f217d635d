/*
 * Abstract tool line with no members. Its XML shape is the property set it inherits from
 * DTOMnSrvAbsToolLine, bound by accessor pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceTool extends DTOMnSrvAbsToolLine implements Serializable {

}
