/*
 * Abstract, serializable request for generating a project, holding copy switches, a start date,
 * source and target customer references, a list of ids and three text values. Nothing is
 * interpreted here. Each setter stores its argument in one field, and JAXB binds each through its
 * get/set pair.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectGenReq implements Serializable{

	/**
	 * Boolean wrappers may be null, which is not the same as false; unboxing null throws
	 * NullPointerException.
	 */
	private Boolean copyExecuters;
	private Boolean copyTasks;
	private Date startDate;
	private EntityReferenceData fromCustomer;
	private EntityReferenceData toCustomer;
	/**
	 * Starts as an empty ArrayList, so getIds returns a list rather than null on a fresh object.
	 * The getter hands out the live list, so adding to it changes this request. setIds replaces
	 * the list outright and can set it to null.
	 */
	private List<String> ids = new ArrayList<String> ();
	/**
	 * copyMileCount is kept as text; no parsing or range check happens here.
	 */
	private String copyMileCount;
	private String mileName;
	private String projectName;
	
	public Boolean getCopyExecuters() {
		return copyExecuters;
	}
	public Boolean getCopyTasks() {
		return copyTasks;
	}
	public Date getStartDate() {
		return startDate;
	}
	public EntityReferenceData getFromCustomer() {
		return fromCustomer;
	}
	public EntityReferenceData getToCustomer() {
		return toCustomer;
	}
	public List<String> getIds() {
		return ids;
	}
	public String getCopyMileCount() {
		return copyMileCount;
	}
	public String getMileName() {
		return mileName;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setCopyExecuters(Boolean copyExecuters) {
		this.copyExecuters = copyExecuters;
	}
	public void setCopyMileCount(String copyMileCount) {
		this.copyMileCount = copyMileCount;
	}
	public void setCopyTasks(Boolean copyTasks) {
		this.copyTasks = copyTasks;
	}
	public void setFromCustomer(EntityReferenceData fromCustomer) {
		this.fromCustomer = fromCustomer;
	}
	public void setIds(List<String> ids) {
		this.ids = ids;
	}
	public void setMileName(String mileName) {
		this.mileName = mileName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setToCustomer(EntityReferenceData toCustomer) {
		this.toCustomer = toCustomer;
	}
	
	
}
