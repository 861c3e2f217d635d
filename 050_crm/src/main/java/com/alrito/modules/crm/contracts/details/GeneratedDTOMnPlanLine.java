/*
 * Abstract detail-line DTO on DTODetailLineWithAdditional that carries two Integer counts, seven
 * EntityReferenceData links (ref1 to ref5, technician, mnItinerary) and five free-text
 * descriptions. Each value lives in its own private field and moves only through its matching
 * getter and setter, with no checks, defaults or derived values, so callers fill and read it field
 * by field. The class is Serializable, and under PROPERTY access JAXB maps each getter/setter pair
 * to an XML property, so renaming an accessor changes the XML element name.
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
public abstract class GeneratedDTOMnPlanLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Both counts are Integer wrappers that start null and accept any value, including null, zero
	 * or negative; a caller that unboxes a null one gets a NullPointerException.
	 */
	private Integer noticingCapacity;
	private Integer plannedMnNotices;
	/**
	 * Each reference, like technician and mnItinerary below, is stored and returned as the very
	 * instance the setter received; no copy is made, and any slot may be null.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData technician;
	private EntityReferenceData mnItinerary;

	/**
	 * Descriptions are plain strings with no trimming or length limit here; null stays null, and
	 * nothing ties descriptionN to refN.
	 */
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;

	public EntityReferenceData getMnItinerary() {
		return this.mnItinerary;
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

	public EntityReferenceData getTechnician() {
		return this.technician;
	}

	public Integer getNoticingCapacity() {
		return this.noticingCapacity;
	}

	public Integer getPlannedMnNotices() {
		return this.plannedMnNotices;
	}

	public void setMnItinerary(EntityReferenceData mnItinerary) {
		this.mnItinerary = mnItinerary;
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

	public void setTechnician(EntityReferenceData technician) {
		this.technician = technician;
	}

	public void setNoticingCapacity(Integer noticingCapacity) {
		this.noticingCapacity = noticingCapacity;
	}

	public void setPlannedMnNotices(Integer plannedMnNotices) {
		this.plannedMnNotices = plannedMnNotices;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public String getDescription5() {
		return description5;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

}
