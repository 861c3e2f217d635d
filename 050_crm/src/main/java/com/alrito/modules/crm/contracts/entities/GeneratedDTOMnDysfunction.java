/*
 * Carries one dysfunction record as a serializable, XML-bindable data holder: five separate
 * attachment slots, a machine type reference, free text for details and a proposed solution, and
 * two line lists for spare parts and proposed solutions. Its private fields are reached only
 * through the public getter and setter pairs, which JAXB uses for binding because access is set to
 * PROPERTY. No method checks or derives anything, so any rule about valid content is enforced
 * outside this class.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOMnDysfunctionLine;
import com.alrito.modules.crm.contracts.details.DTOMnDysfunctionProposedSolutionLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so only a concrete subclass can be created; subclasses reach the private fields below
 * only through these accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnDysfunction extends MasterFileDTO implements Serializable{

	/**
	 * The five attachment slots are independent and start as null; setting one does not shift or
	 * clear the others.
	 */
	private DTOLargeData attachment1;

	private DTOLargeData attachment2;

	private DTOLargeData attachment3;

	private DTOLargeData attachment4;

	private DTOLargeData attachment5;

	private EntityReferenceData machineType;

	/**
	 * Both line lists start empty rather than null, so lines can be added to a fresh object
	 * through the getter without any setter call.
	 */
	private List<DTOMnDysfunctionLine> spareParts = new ArrayList<>();

	private List<DTOMnDysfunctionProposedSolutionLine> proposedSolutions = new ArrayList<>();

	private String dysfunctionDetails;

	/**
	 * Kept apart from the proposedSolutions list; nothing here keeps the single text and the list
	 * in step.
	 */
	private String proposedSolution;

	public GeneratedDTOMnDysfunction() {
		super();
	}

	public DTOLargeData getAttachment1() {
		return this.attachment1;
	}

	public DTOLargeData getAttachment2() {
		return this.attachment2;
	}

	public DTOLargeData getAttachment3() {
		return this.attachment3;
	}

	public DTOLargeData getAttachment4() {
		return this.attachment4;
	}

	public DTOLargeData getAttachment5() {
		return this.attachment5;
	}

	public EntityReferenceData getMachineType() {
		return this.machineType;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing through the result changes
	 * this object.
	 */
	public List<DTOMnDysfunctionLine> getSpareParts() {
		return this.spareParts;
	}

	public List<DTOMnDysfunctionProposedSolutionLine> getProposedSolutions() {
		return this.proposedSolutions;
	}

	public String getDysfunctionDetails() {
		return this.dysfunctionDetails;
	}

	public String getProposedSolution() {
		return this.proposedSolution;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setDysfunctionDetails(String dysfunctionDetails) {
		this.dysfunctionDetails = dysfunctionDetails;
	}

	public void setMachineType(EntityReferenceData machineType) {
		this.machineType = machineType;
	}

	public void setProposedSolution(String proposedSolution) {
		this.proposedSolution = proposedSolution;
	}

	public void setProposedSolutions(List<DTOMnDysfunctionProposedSolutionLine> proposedSolutions) {
		this.proposedSolutions = proposedSolutions;
	}

	/**
	 * Replaces the list reference outright; passing null makes getSpareParts return null
	 * afterward, and later edits to the passed list show through here.
	 */
	public void setSpareParts(List<DTOMnDysfunctionLine> spareParts) {
		this.spareParts = spareParts;
	}
}
