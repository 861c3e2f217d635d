/*
 * Holds an employee achievement record over MasterFileDTO: an employee reference, one attachment
 * and a list of achievement lines. All three are exposed through plain getters and setters for
 * JAXB property binding and Java serialization.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.housing.contracts.details.DTOHOEmployeeAchievementLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOEmployeeAchievement extends MasterFileDTO implements Serializable{

	private DTOLargeData attachment;

	private EntityReferenceData employee;

	/**
	 * Starting with an empty ArrayList means getDetails() gives a usable list on a fresh object.
	 * Since the getter hands out the live list, callers can add lines straight into it.
	 */
	private List<DTOHOEmployeeAchievementLine> details=new ArrayList<>();

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public List<DTOHOEmployeeAchievementLine> getDetails() {
		return details;
	}

	public void setAttachment(DTOLargeData attachment){
		this.attachment=attachment;
	}

	/**
	 * Replaces the whole list with the one passed in, sharing it rather than copying it. Passing
	 * null makes later getDetails() calls return null, undoing the empty default.
	 */
	public void setDetails(List<DTOHOEmployeeAchievementLine> details){
		this.details=details;
	}

	public void setEmployee(EntityReferenceData employee){
		this.employee=employee;
	}

}
