package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.mc.contracts.details.DTOMCJobResponsibilityLine;
import com.alrito.modules.mc.contracts.details.DTOMCJobSkillLine;
import com.alrito.modules.mc.contracts.valueobjects.DTOMCLaborCost;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract field holder for a job. The amounts are stored only as given, and the lists start
 * empty.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCContractualJob extends MasterFileDTO implements Serializable {
	/**
	 * Nothing here derives net from the totals or labor cost. Callers must set them together or
	 * they will disagree.
	 */
	private BigDecimal net;
	private BigDecimal totalAdditions;
	private BigDecimal totalDeductions;
	private DTOMCLaborCost laborCost;
	private EntityReferenceData contractualJobDep;
	private List<DTOMCJobResponsibilityLine> responsibilities;
	private List<DTOMCJobSkillLine> skills;
	private String dutiesAndTasks;

	/**
	 * Both lists start empty, so a fresh object returns lists, not null. The setters below can
	 * still put null back.
	 */
	public GeneratedDTOMCContractualJob() {
		responsibilities = new ArrayList<DTOMCJobResponsibilityLine>();
		skills = new ArrayList<DTOMCJobSkillLine>();
	}
	
	public BigDecimal getNet() {
		return this.net;
	}

	public void setNet(BigDecimal value) {
		this.net = value;
	}
	
	public BigDecimal getTotalAdditions() {
		return this.totalAdditions;
	}

	public void setTotalAdditions(BigDecimal value) {
		this.totalAdditions = value;
	}
	
	public BigDecimal getTotalDeductions() {
		return this.totalDeductions;
	}

	public void setTotalDeductions(BigDecimal value) {
		this.totalDeductions = value;
	}
	
	public DTOMCLaborCost getLaborCost() {
		return this.laborCost;
	}

	public void setLaborCost(DTOMCLaborCost value) {
		this.laborCost = value;
	}
	
	public EntityReferenceData getContractualJobDep() {
		return this.contractualJobDep;
	}

	public void setContractualJobDep(EntityReferenceData value) {
		this.contractualJobDep = value;
	}
	
	/**
	 * Returns the live list, not a copy. Adding or removing lines through it changes this DTO
	 * directly.
	 */
	public List<DTOMCJobResponsibilityLine> getResponsibilities() {
		return this.responsibilities;
	}

	/**
	 * Stores the given list as is, and null is accepted. Later reads then return null instead of
	 * an empty list.
	 */
	public void setResponsibilities(List<DTOMCJobResponsibilityLine> value) {
		this.responsibilities = value;
	}
	
	public List<DTOMCJobSkillLine> getSkills() {
		return this.skills;
	}

	public void setSkills(List<DTOMCJobSkillLine> value) {
		this.skills = value;
	}
	
	public String getDutiesAndTasks() {
		return this.dutiesAndTasks;
	}

	public void setDutiesAndTasks(String value) {
		this.dutiesAndTasks = value;
	}
	

	

}
