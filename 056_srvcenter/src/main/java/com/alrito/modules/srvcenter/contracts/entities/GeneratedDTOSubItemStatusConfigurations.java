/*
 * Abstract data holder for a sub-item status configuration record on MasterFileDTO. It holds a
 * flag, a group reference, three string settings and four lists of lines covering groups, filters,
 * status movements and status updaters. JAXB binds each property through its getter and setter
 * pair, and Java serialization covers it through Serializable. The methods only read or write
 * fields; how the lists and strings are interpreted is up to whatever code consumes this object.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.srvcenter.contracts.details.DTOCreatedSubItemGroupLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemFilterLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemStatusMovementLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSubItemStatusUpdaterLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSubItemStatusConfigurations extends MasterFileDTO implements Serializable {

	/**
	 * This is a boxed Boolean, so null is distinct from false, and unboxing it while unset throws
	 * NullPointerException.
	 */
	private Boolean primeQtyMustBeOne;
	private EntityReferenceData createdSubItemGroup;
	/**
	 * All four lists start empty, so a new instance can be filled through each getter's add
	 * without null checks. Each getter returns the live list, not a copy.
	 */
	private java.util.List<DTOCreatedSubItemGroupLine> subItemGroups = new ArrayList<>();
	private java.util.List<DTOSubItemFilterLine> subItemFiltersLines = new ArrayList<>();
	private java.util.List<DTOSubItemStatusMovementLine> statusMovements = new ArrayList<>();
	private java.util.List<DTOSubItemStatusUpdaterLine> statusUpdaterLines = new ArrayList<>();
	/**
	 * Kept as a single String; this class does not parse it or check its format.
	 */
	private String copyFromInvItemFieldsMap;
	/**
	 * initialSubItemStatus and subItemInitialMainStatus are separate plain Strings, with no link
	 * or check between them.
	 */
	private String initialSubItemStatus;
	private String subItemInitialMainStatus;

	public Boolean getPrimeQtyMustBeOne() {
		return primeQtyMustBeOne;
	}

	public EntityReferenceData getCreatedSubItemGroup() {
		return createdSubItemGroup;
	}

	public java.util.List<DTOCreatedSubItemGroupLine> getSubItemGroups() {
		return subItemGroups;
	}

	public java.util.List<DTOSubItemFilterLine> getSubItemFiltersLines() {
		return subItemFiltersLines;
	}

	public java.util.List<DTOSubItemStatusMovementLine> getStatusMovements() {
		return statusMovements;
	}

	public java.util.List<DTOSubItemStatusUpdaterLine> getStatusUpdaterLines() {
		return statusUpdaterLines;
	}

	public String getCopyFromInvItemFieldsMap() {
		return copyFromInvItemFieldsMap;
	}

	public String getInitialSubItemStatus() {
		return initialSubItemStatus;
	}

	public String getSubItemInitialMainStatus() {
		return subItemInitialMainStatus;
	}

	public void setCopyFromInvItemFieldsMap(String copyFromInvItemFieldsMap) {
		this.copyFromInvItemFieldsMap = copyFromInvItemFieldsMap;
	}

	public void setCreatedSubItemGroup(EntityReferenceData createdSubItemGroup) {
		this.createdSubItemGroup = createdSubItemGroup;
	}

	public void setInitialSubItemStatus(String initialSubItemStatus) {
		this.initialSubItemStatus = initialSubItemStatus;
	}

	public void setPrimeQtyMustBeOne(Boolean primeQtyMustBeOne) {
		this.primeQtyMustBeOne = primeQtyMustBeOne;
	}

	/**
	 * Like the other list setters, this replaces the reference with the argument, so passing null
	 * turns the empty-list default into null.
	 */
	public void setStatusMovements(java.util.List<DTOSubItemStatusMovementLine> statusMovements) {
		this.statusMovements = statusMovements;
	}

	public void setStatusUpdaterLines(java.util.List<DTOSubItemStatusUpdaterLine> statusUpdaterLines) {
		this.statusUpdaterLines = statusUpdaterLines;
	}

	public void setSubItemFiltersLines(java.util.List<DTOSubItemFilterLine> subItemFiltersLines) {
		this.subItemFiltersLines = subItemFiltersLines;
	}

	public void setSubItemGroups(java.util.List<DTOCreatedSubItemGroupLine> subItemGroups) {
		this.subItemGroups = subItemGroups;
	}

	public void setSubItemInitialMainStatus(String subItemInitialMainStatus) {
		this.subItemInitialMainStatus = subItemInitialMainStatus;
	}

}
