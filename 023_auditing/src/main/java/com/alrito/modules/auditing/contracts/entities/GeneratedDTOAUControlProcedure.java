/*
 * Describes one control procedure test by an account and a cycle, both EntityReferenceData, plus a
 * list of DTOAUProcedureP2ControlLine rows, added to what DTOAUAbstractTest holds. JAXB binds each
 * value through its getter/setter pair, and nothing here checks that the references are set.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2ControlLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUControlProcedure extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData account;
	private EntityReferenceData cycle;
	/**
	 * Starts as an empty list so the getter returns an empty list, not null, on a fresh object;
	 * the setter stores the caller's list itself, including null.
	 */
	private List<DTOAUProcedureP2ControlLine> p2ControlProcedures = new ArrayList<DTOAUProcedureP2ControlLine>();

	public EntityReferenceData getAccount() {
		return account;
	}

	public EntityReferenceData getCycle() {
		return cycle;
	}

	public List<DTOAUProcedureP2ControlLine> getP2ControlProcedures() {
		return p2ControlProcedures;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setCycle(EntityReferenceData cycle) {
		this.cycle = cycle;
	}

	public void setP2ControlProcedures(List<DTOAUProcedureP2ControlLine> p2ControlProcedures) {
		this.p2ControlProcedures = p2ControlProcedures;
	}

}
