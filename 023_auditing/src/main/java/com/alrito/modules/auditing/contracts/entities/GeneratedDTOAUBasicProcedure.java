/*
 * Describes one basic procedure test by five EntityReferenceData references (account, cycle,
 * employee, policies, work sheet) plus a list of DTOAUProcedureP2BasicLine rows, added to what
 * DTOAUAbstractTest holds. JAXB binds each value through its getter/setter pair; nothing here
 * checks that the references are set or agree with one another.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2BasicLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUBasicProcedure extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData account;
	private EntityReferenceData cycle;
	private EntityReferenceData employee;
	private EntityReferenceData policies;
	private EntityReferenceData workSheet;
	/**
	 * Starts as an empty list so the getter never returns null on a fresh object;
	 * setP2BasicProcedures keeps the caller's list itself, and passing null replaces the default.
	 */
	private List<DTOAUProcedureP2BasicLine> p2BasicProcedures = new ArrayList<DTOAUProcedureP2BasicLine>();

	public EntityReferenceData getAccount() {
		return account;
	}

	public EntityReferenceData getCycle() {
		return cycle;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public EntityReferenceData getPolicies() {
		return policies;
	}

	public EntityReferenceData getWorkSheet() {
		return workSheet;
	}

	/**
	 * Callers add or remove rows by mutating this returned list, which is the object's own.
	 */
	public List<DTOAUProcedureP2BasicLine> getP2BasicProcedures() {
		return p2BasicProcedures;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setCycle(EntityReferenceData cycle) {
		this.cycle = cycle;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setP2BasicProcedures(List<DTOAUProcedureP2BasicLine> p2BasicProcedures) {
		this.p2BasicProcedures = p2BasicProcedures;
	}

	public void setPolicies(EntityReferenceData policies) {
		this.policies = policies;
	}

	public void setWorkSheet(EntityReferenceData workSheet) {
		this.workSheet = workSheet;
	}

}
