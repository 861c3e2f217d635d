/*
 * Abstract JAXB-mapped request carrying a value date, seven single entity references and a list of
 * project references. Only subclasses can be instantiated. The setters store exactly what they
 * receive, and PROPERTY access binds each getter and setter pair.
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
public abstract class GeneratedDTOCreateAutoInvoicesReq implements Serializable {

	/**
	 * A mutable Date kept by reference, so later changes to the caller's object show through the
	 * getter.
	 */
	private Date valueDate;
	private EntityReferenceData analysisSet;
	private EntityReferenceData book;
	private EntityReferenceData branch;
	private EntityReferenceData department;
	private EntityReferenceData entity;
	private EntityReferenceData sector;
	private EntityReferenceData term;
	/**
	 * Starts as an empty list, so getProjects returns a non-null list unless setProjects is given
	 * null.
	 */
	private List<EntityReferenceData> projects = new ArrayList<>();


	public GeneratedDTOCreateAutoInvoicesReq() {
		super();
	}
	public Date getValueDate() {
		return valueDate;
	}
	public EntityReferenceData getAnalysisSet() {
		return analysisSet;
	}
	public EntityReferenceData getBook() {
		return book;
	}
	public EntityReferenceData getBranch() {
		return branch;
	}
	public EntityReferenceData getDepartment() {
		return department;
	}
	public EntityReferenceData getEntity() {
		return entity;
	}
	public EntityReferenceData getSector() {
		return sector;
	}
	public EntityReferenceData getTerm() {
		return term;
	}
	/**
	 * Returns the live list itself, so adding to it changes this request's contents.
	 */
	public List<EntityReferenceData> getProjects() {
		return projects;
	}
	public void setAnalysisSet(EntityReferenceData analysisSet) {
		this.analysisSet = analysisSet;
	}
	public void setBook(EntityReferenceData book) {
		this.book = book;
	}
	public void setBranch(EntityReferenceData branch) {
		this.branch = branch;
	}
	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}
	public void setEntity(EntityReferenceData entity) {
		this.entity = entity;
	}
	/**
	 * Replaces the list reference rather than copying entries, so the caller's list and this
	 * object share later changes.
	 */
	public void setProjects(List<EntityReferenceData> projects) {
		this.projects = projects;
	}
	public void setSector(EntityReferenceData sector) {
		this.sector = sector;
	}
	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

}
