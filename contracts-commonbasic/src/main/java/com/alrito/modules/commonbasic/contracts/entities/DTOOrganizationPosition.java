/*
 * Record for an organization position made of a free-text duties string and a list of
 * responsibility lines, both bound for XML through their accessor pairs.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOOPResponsibilityLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOOrganizationPosition extends MasterFileDTO implements Serializable {

	private String dutiesAndTasks;
	/**
	 * Starts as an empty list that callers can add to. setResponsibilities replaces it with the
	 * caller's list object without copying it.
	 */
	private List<DTOOPResponsibilityLine> responsibilities = new ArrayList<>();

	public String getDutiesAndTasks() {
		return dutiesAndTasks;
	}

	public void setDutiesAndTasks(String dutiesAndTasks) {
		this.dutiesAndTasks = dutiesAndTasks;
	}

	public List<DTOOPResponsibilityLine> getResponsibilities() {
		return responsibilities;
	}

	public void setResponsibilities(List<DTOOPResponsibilityLine> responsibilities) {
		this.responsibilities = responsibilities;
	}
}
