/*
 * Describes one characterization procedure test by five EntityReferenceData references (account,
 * cycle, design, execution, review) plus a list of DTOAUProcedureP2CharacterizationLine rows,
 * added to what DTOAUAbstractTest holds. JAXB binds each value through its getter/setter pair; the
 * references start null and nothing here checks that they are set.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP2CharacterizationLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUCharaterizationProcedure extends DTOAUAbstractTest implements Serializable {

	private EntityReferenceData account;
	private EntityReferenceData cycle;
	private EntityReferenceData design;
	private EntityReferenceData execution;
	private EntityReferenceData review;
	/**
	 * Starts as an empty list so a fresh object never returns null here; setP2CharProcedures
	 * stores the caller's list without copying, and passing null replaces the default.
	 */
	private List<DTOAUProcedureP2CharacterizationLine> p2CharProcedures = new ArrayList<DTOAUProcedureP2CharacterizationLine>();

	public EntityReferenceData getAccount() {
		return account;
	}

	public EntityReferenceData getCycle() {
		return cycle;
	}

	public EntityReferenceData getDesign() {
		return design;
	}

	public EntityReferenceData getExecution() {
		return execution;
	}

	public EntityReferenceData getReview() {
		return review;
	}

	/**
	 * Returns the live list, so rows added to the result become part of this object.
	 */
	public List<DTOAUProcedureP2CharacterizationLine> getP2CharProcedures() {
		return p2CharProcedures;
	}

	public void setAccount(EntityReferenceData account) {
		this.account = account;
	}

	public void setCycle(EntityReferenceData cycle) {
		this.cycle = cycle;
	}

	public void setDesign(EntityReferenceData design) {
		this.design = design;
	}

	public void setExecution(EntityReferenceData execution) {
		this.execution = execution;
	}

	public void setP2CharProcedures(List<DTOAUProcedureP2CharacterizationLine> p2CharProcedures) {
		this.p2CharProcedures = p2CharProcedures;
	}

	public void setReview(EntityReferenceData review) {
		this.review = review;
	}

}
