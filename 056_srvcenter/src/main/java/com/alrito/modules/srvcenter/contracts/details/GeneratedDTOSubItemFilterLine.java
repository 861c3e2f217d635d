/*
 * Describes one filter line: an entity type given both as a string and as a reference, a book
 * reference, a term reference and five separate status strings. Each property is a plain field
 * with a getter and setter, and JAXB maps it by property access. Nothing here ties the fields
 * together or checks them, so any of them may be null.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemFilterLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept next to entityTypeList, but the setters never keep the two in step, so filling one
	 * leaves the other as it was.
	 */
	private String entityType;
	private EntityReferenceData entityTypeList;
	private EntityReferenceData book;
	private EntityReferenceData term;
	/**
	 * status1 to status5 are independent slots, and no ordering or uniqueness is enforced here;
	 * any slot that is not set stays null.
	 */
	private String status1;
	private String status2;
	private String status3;
	private String status4;
	private String status5;

	public GeneratedDTOSubItemFilterLine() {
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public EntityReferenceData getEntityTypeList() {
		return entityTypeList;
	}

	public void setEntityTypeList(EntityReferenceData entityTypeList) {
		this.entityTypeList = entityTypeList;
	}

	public EntityReferenceData getBook() {
		return book;
	}

	public void setBook(EntityReferenceData book) {
		this.book = book;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public String getStatus1() {
		return status1;
	}

	public void setStatus1(String status1) {
		this.status1 = status1;
	}

	public String getStatus2() {
		return status2;
	}

	public void setStatus2(String status2) {
		this.status2 = status2;
	}

	public String getStatus3() {
		return status3;
	}

	public void setStatus3(String status3) {
		this.status3 = status3;
	}

	public String getStatus4() {
		return status4;
	}

	public void setStatus4(String status4) {
		this.status4 = status4;
	}

	public String getStatus5() {
		return status5;
	}

	public void setStatus5(String status5) {
		this.status5 = status5;
	}

}
