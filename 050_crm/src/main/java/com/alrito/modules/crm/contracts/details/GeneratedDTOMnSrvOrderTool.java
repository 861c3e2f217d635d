/*
 * Abstract tool line with an empty body. JAXB binds the properties inherited from
 * DTOMnSrvAbsToolLine through their accessor pairs.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvOrderTool extends DTOMnSrvAbsToolLine implements Serializable {

}
