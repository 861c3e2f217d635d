/*
 * Abstract detail-line DTO recording one dysfunction: a dysfunction reference, an originating
 * document, details and a proposed solution. It also holds generic slots of two numbers, two
 * dates, five references and five descriptions. It carries no behaviour: each accessor reads or
 * writes one field, JAXB binds the line through these getter/setter pairs under property access,
 * and the class is marked Serializable for Java serialization.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Property access makes the public accessor names, not the field names, determine the XML
 * elements, so the numbered slots appear as ref1 to ref5 and description1 to description5.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsDysFunctionLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * n1
	 */
	private BigDecimal n1;
	/**
	 * n2
	 */
	private BigDecimal n2;
	/**
	 * date1
	 */
	private Date date1;
	/**
	 * date2
	 */
	private Date date2;
	/**
	 * dysfunction
	 */
	private EntityReferenceData dysfunction;
	/**
	 * originDoc
	 */
	private EntityReferenceData originDoc;
	/**
	 * ref1
	 */
	private EntityReferenceData ref1;
	/**
	 * ref2
	 */
	private EntityReferenceData ref2;
	/**
	 * ref3
	 */
	private EntityReferenceData ref3;
	/**
	 * ref4
	 */
	private EntityReferenceData ref4;
	/**
	 * ref5
	 */
	private EntityReferenceData ref5;
	/**
	 * description1
	 */
	private String description1;
	/**
	 * description2
	 */
	private String description2;
	/**
	 * description3
	 */
	private String description3;
	/**
	 * description4
	 */
	private String description4;
	/**
	 * description5
	 */
	private String description5;
	/**
	 * dysfunctionDetails
	 */
	private String dysfunctionDetails;
	/**
	 * proposedSolution
	 */
	private String proposedSolution;

	/**
	 * Number slots keep the BigDecimal exactly as set, including its scale; no rounding happens
	 * here.
	 */
	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	/**
	 * Returns the stored Date itself, so a caller that changes it changes this line.
	 */
	public Date getDate1() {
		return this.date1;
	}

	public Date getDate2() {
		return this.date2;
	}

	/**
	 * dysfunction and originDoc are plain references with no link between them, and either may be
	 * null.
	 */
	public EntityReferenceData getDysfunction() {
		return this.dysfunction;
	}

	public EntityReferenceData getOriginDoc() {
		return this.originDoc;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public EntityReferenceData getRef3() {
		return this.ref3;
	}

	public EntityReferenceData getRef4() {
		return this.ref4;
	}

	public EntityReferenceData getRef5() {
		return this.ref5;
	}

	public String getDescription1() {
		return this.description1;
	}

	public String getDescription2() {
		return this.description2;
	}

	public String getDescription3() {
		return this.description3;
	}

	public String getDescription4() {
		return this.description4;
	}

	public String getDescription5() {
		return this.description5;
	}

	/**
	 * dysfunctionDetails and proposedSolution are Strings with no length or emptiness check made
	 * here.
	 */
	public String getDysfunctionDetails() {
		return this.dysfunctionDetails;
	}

	public String getProposedSolution() {
		return this.proposedSolution;
	}

	/**
	 * Each setter replaces one field, accepts null, and can be called in any order relative to the
	 * others.
	 */
	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public void setDate2(Date date2) {
		this.date2 = date2;
	}

	/**
	 * description1 to description5 are stored independently, so empty and null values are kept as
	 * given.
	 */
	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	public void setDysfunction(EntityReferenceData dysfunction) {
		this.dysfunction = dysfunction;
	}

	public void setDysfunctionDetails(String dysfunctionDetails) {
		this.dysfunctionDetails = dysfunctionDetails;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public void setProposedSolution(String proposedSolution) {
		this.proposedSolution = proposedSolution;
	}

	/**
	 * The five ref setters are independent; setting ref1 does not shift or clear ref2 to ref5.
	 */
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

}
