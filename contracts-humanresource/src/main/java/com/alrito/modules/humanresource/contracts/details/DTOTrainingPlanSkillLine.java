/*
 * Detail line tying an employee reference to a skill reference and an expected skill level
 * reference; all three are independent nullable references with plain accessors.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTrainingPlanSkillLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * The expected level is itself an entity reference, not a number, so comparing levels needs
	 * the referenced data rather than arithmetic on this field.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData expectedSkillLevel;
	/**
	 * Nothing here requires skill to be set when expectedSkillLevel is.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData skill;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getExpectedSkillLevel() {
		return expectedSkillLevel;
	}

	public void setExpectedSkillLevel(com.alrito.common.flatobjects.EntityReferenceData expectedSkillLevel) {
		this.expectedSkillLevel = expectedSkillLevel;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSkill() {
		return skill;
	}

	public void setSkill(com.alrito.common.flatobjects.EntityReferenceData skill) {
		this.skill = skill;
	}
}
