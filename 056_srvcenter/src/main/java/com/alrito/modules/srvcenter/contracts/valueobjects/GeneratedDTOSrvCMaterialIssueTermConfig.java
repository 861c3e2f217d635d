/*
 * Declares no fields or methods of its own, so it carries only what DTOAbsSrvcMaterialTermConfig
 * defines, and its constructor only runs the parent's no-argument constructor.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents SrvCMaterialIssueTermConfig
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCMaterialIssueTermConfig extends DTOAbsSrvcMaterialTermConfig
		implements Serializable {

	public GeneratedDTOSrvCMaterialIssueTermConfig() {
	    // Empty constructor
	}

}
