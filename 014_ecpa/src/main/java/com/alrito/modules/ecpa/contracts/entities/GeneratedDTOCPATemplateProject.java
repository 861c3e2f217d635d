/*
 * Describes a template project as project details, subsidiary accounts and a list of template
 * lines, exposed through plain accessors for JAXB property binding on top of MasterFileDTO.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.ecpa.contracts.details.DTOCPATemplateProjectLine;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATemplateProject extends MasterFileDTO implements java.io.Serializable {

	/**
	 * Details and subsidiary accounts are single value objects that stay null until set.
	 */
	private DTOCPAProjectDetails projectDetails;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * The list starts empty, so getLines returns a usable list on a new object; setLines swaps in
	 * the caller's list by reference, and null is stored as given.
	 */
	private List<DTOCPATemplateProjectLine> lines = new java.util.ArrayList<DTOCPATemplateProjectLine>();

	public GeneratedDTOCPATemplateProject() {
	}

	public DTOCPAProjectDetails getProjectDetails() {
		return projectDetails;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public List<DTOCPATemplateProjectLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOCPATemplateProjectLine> lines) {
		this.lines = lines;
	}

	public void setProjectDetails(DTOCPAProjectDetails projectDetails) {
		this.projectDetails = projectDetails;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

}
