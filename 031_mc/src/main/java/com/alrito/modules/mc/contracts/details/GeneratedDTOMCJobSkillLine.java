/*
 * Holds a skill line of three free-text strings: skill, level and description. Each is read and
 * written only through its own getter and setter.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCJobSkillLine extends DTODetailLineWithAdditional implements Serializable{
	
	private String skill;
	/**
	 * level is a plain String, not a number or enum, so no ordering or range of values is enforced
	 * here.
	 */
	private String level;
	private String description;
	public String getDescription() {
		return description;
	}
	public String getLevel() {
		return level;
	}
	public String getSkill() {
		return skill;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setSkill(String skill) {
		this.skill = skill;
	}
}
