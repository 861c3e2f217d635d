/*
 * Carries one common-problem line of a complaint: a problem reference, its classification, five
 * further entity references and a free-text remarks field. Every property is a plain getter/setter
 * pair that JAXB binds under property access. Setters store their argument unchanged, with no null
 * check and no consistency check between problem and problemClassification. The class is abstract
 * and adds no behaviour beyond storage.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMComplainCommonProblemLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The explicit super() behaves exactly like the implicit call; JAXB relies on this no-argument
	 * constructor, and every field starts null.
	 */
	public GeneratedDTOCRMComplainCommonProblemLine() {
		super();
	}

	private EntityReferenceData problem;
	private EntityReferenceData problemClassification;
	/**
	 * ref1 to ref5 are independent slots; nothing here orders or deduplicates them, so the same
	 * reference may sit in several at once.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private String remarks;

	public EntityReferenceData getProblem() {
		return problem;
	}
	public EntityReferenceData getProblemClassification() {
		return problemClassification;
	}
	public EntityReferenceData getRef1() {
		return ref1;
	}
	public EntityReferenceData getRef2() {
		return ref2;
	}
	public EntityReferenceData getRef3() {
		return ref3;
	}
	public EntityReferenceData getRef4() {
		return ref4;
	}
	public EntityReferenceData getRef5() {
		return ref5;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setProblem(EntityReferenceData problem) {
		this.problem = problem;
	}
	public void setProblemClassification(EntityReferenceData problemClassification) {
		this.problemClassification = problemClassification;
	}
	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}
	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}
	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}
	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}
	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
