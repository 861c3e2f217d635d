/*
 * Abstract line with an empty body. Every property bound to XML is inherited from DTOMnSrvAbsLine
 * and accessed through getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvNoticeLine extends DTOMnSrvAbsLine implements Serializable {

}
