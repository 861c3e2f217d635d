/*
 * Adds one setting to the inventory document term configuration: a DTOGenerationConfigurations
 * object stored as stckIssueConfigurations, read and written through a JAXB-bound getter and
 * setter with no checks.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenerationConfigurations;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductReturnTermConfig
		extends com.alrito.modules.supplychain.contracts.valueobjects.DTOInvDocTermConfig
		implements Serializable {

	/**
	 * The setter keeps the caller's instance, so the value may be null or shared with other code.
	 */
	private DTOGenerationConfigurations stckIssueConfigurations;

	public DTOGenerationConfigurations getStckIssueConfigurations() {
		return stckIssueConfigurations;
	}

	public void setStckIssueConfigurations(DTOGenerationConfigurations stckIssueConfigurations) {
		this.stckIssueConfigurations = stckIssueConfigurations;
	}

}
