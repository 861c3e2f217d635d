/*
 * Adds no fields or methods to DTOAbsSrvcMaterialTermConfig, so its data and accessors come wholly
 * from that parent.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCRawMaterialIssueRequestTermConfig extends DTOAbsSrvcMaterialTermConfig
		implements Serializable {

}
