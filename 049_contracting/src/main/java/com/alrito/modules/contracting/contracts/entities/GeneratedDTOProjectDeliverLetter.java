/*
 * Carries the data of a project delivery letter on top of DocumentFileDTO. It holds a project, an
 * engineer and an advisory reference, a delivery date, five attachment slots, and numbered fields
 * 6 through 10, with one BigDecimal, one Date, one EntityReferenceData and one String for each
 * number. Every method is a plain getter or setter with no validation or conversion, so every
 * field is null until set. JAXB with PROPERTY access maps each field through its getter and setter
 * pair, so the accessor names fix the XML element names. Being abstract, it is created only
 * through a concrete subclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProjectDeliverLetter extends DocumentFileDTO implements Serializable {

	/**
	 * The numbered fields are declared out of numeric order, and the code treats each one on its
	 * own. Any grouping by number exists only in the names, and nothing checks that all four
	 * fields for a number are filled.
	 */
	private BigDecimal n8;
	private BigDecimal n9;
	private BigDecimal n10;
	private BigDecimal n6;
	private BigDecimal n7;
	/**
	 * Dates are mutable java.util.Date objects, and the getters return the stored instance, so
	 * changing a returned Date changes this letter.
	 */
	private Date date8;
	private Date date9;
	private Date date10;
	/**
	 * The delivery date is the only date outside the numbered set and, like the rest, stays null
	 * until setDeliveryDate is called.
	 */
	private Date deliveryDate;
	private Date date6;
	private Date date7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	/**
	 * The three named references are set independently, and nothing checks that the engineer or
	 * advisory relate to the chosen project.
	 */
	private EntityReferenceData responsibleEngineer;
	private EntityReferenceData project;
	private EntityReferenceData advisory;
	private String description10;
	private String description8;
	private String description9;
	private String description6;
	private String description7;
	/**
	 * Attachment slots 1 to 5 are separate fields with no ordering rule, so any slot may be filled
	 * while earlier ones stay null.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;

	public GeneratedDTOProjectDeliverLetter() {
		super();
	}

	/**
	 * Returns the BigDecimal exactly as stored, with the scale the caller set; nothing here rounds
	 * or rescales it.
	 */
	public BigDecimal getN10() {
		return this.n10;
	}

	public BigDecimal getN6() {
		return this.n6;
	}

	public BigDecimal getN7() {
		return this.n7;
	}

	public BigDecimal getN8() {
		return this.n8;
	}

	public BigDecimal getN9() {
		return this.n9;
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

	public Date getDate10() {
		return this.date10;
	}

	public Date getDate6() {
		return this.date6;
	}

	public Date getDate7() {
		return this.date7;
	}

	public Date getDate8() {
		return this.date8;
	}

	public Date getDate9() {
		return this.date9;
	}

	public Date getDeliveryDate() {
		return this.deliveryDate;
	}

	public EntityReferenceData getAdvisory() {
		return this.advisory;
	}

	public EntityReferenceData getProject() {
		return this.project;
	}

	public EntityReferenceData getRef10() {
		return this.ref10;
	}

	public EntityReferenceData getRef6() {
		return this.ref6;
	}

	public EntityReferenceData getRef7() {
		return this.ref7;
	}

	public EntityReferenceData getRef8() {
		return this.ref8;
	}

	public EntityReferenceData getRef9() {
		return this.ref9;
	}

	public EntityReferenceData getResponsibleEngineer() {
		return this.responsibleEngineer;
	}

	public String getDescription10() {
		return this.description10;
	}

	public String getDescription6() {
		return this.description6;
	}

	public String getDescription7() {
		return this.description7;
	}

	public String getDescription8() {
		return this.description8;
	}

	public String getDescription9() {
		return this.description9;
	}

	/**
	 * Like every setter here, this stores the reference it is given, so passing null clears the
	 * field and a passed object stays shared with the caller.
	 */
	public void setAdvisory(EntityReferenceData advisory) {
		this.advisory = advisory;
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

	public void setDate10(Date date10) {
		this.date10 = date10;
	}

	public void setDate6(Date date6) {
		this.date6 = date6;
	}

	public void setDate7(Date date7) {
		this.date7 = date7;
	}

	public void setDate8(Date date8) {
		this.date8 = date8;
	}

	public void setDate9(Date date9) {
		this.date9 = date9;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setResponsibleEngineer(EntityReferenceData responsibleEngineer) {
		this.responsibleEngineer = responsibleEngineer;
	}

}
