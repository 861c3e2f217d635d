/*
 * Holds configuration values as plain properties: four Boolean flags, three default-value strings,
 * a default update type and a list of DTOMCConfigLine rows. Each getter and setter reads or writes
 * one field directly, with no checks or conversion. JAXB binds this type through these getter and
 * setter pairs, so callers and XML see exactly what was stored.
 */
package com.alrito.modules.mc.contracts.common;

import com.alrito.modules.mc.contracts.details.DTOMCConfigLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCConfiguration implements Serializable {

	// Fields
	private Boolean adjustTotalsToFloor;
	/**
	 * These Boolean wrapper fields, like adjustTotalsToFloor above, start as null, so each flag
	 * has an unset state. Unboxing a getter result into boolean while it is still null throws
	 * NullPointerException.
	 */
	private Boolean allowCompanyEquipmentInContract;
	private Boolean allowOwnerEquipmentInContract;
	private Boolean allowRentedEquipmentInContract;
	/**
	 * Starts as an empty ArrayList, so a fresh DTO hands callers a non-null list they can add
	 * lines to. Only setConfigLines can make it null.
	 */
	private List<DTOMCConfigLine> configLines = new ArrayList<>();
	private String defaultUpdateType;
	private String defaultValueForEquipment;
	private String defaultValueForLabor;
	private String defaultValueForOperation;

	// Constructors
	public GeneratedDTOMCConfiguration() {

	}

	// Getters and Setters
	public Boolean getAdjustTotalsToFloor() {
		return adjustTotalsToFloor;
	}

	public Boolean getAllowCompanyEquipmentInContract() {
		return allowCompanyEquipmentInContract;
	}

	public Boolean getAllowOwnerEquipmentInContract() {
		return allowOwnerEquipmentInContract;
	}

	public Boolean getAllowRentedEquipmentInContract() {
		return allowRentedEquipmentInContract;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through the result changes
	 * this DTO.
	 */
	public List<DTOMCConfigLine> getConfigLines() {
		return configLines;
	}

	public String getDefaultUpdateType() {
		return defaultUpdateType;
	}

	public String getDefaultValueForEquipment() {
		return defaultValueForEquipment;
	}

	public String getDefaultValueForLabor() {
		return defaultValueForLabor;
	}

	public String getDefaultValueForOperation() {
		return defaultValueForOperation;
	}

	public void setAdjustTotalsToFloor(Boolean adjustTotalsToFloor) {
		this.adjustTotalsToFloor = adjustTotalsToFloor;
	}

	public void setAllowCompanyEquipmentInContract(Boolean allowCompanyEquipmentInContract) {
		this.allowCompanyEquipmentInContract = allowCompanyEquipmentInContract;
	}

	public void setAllowOwnerEquipmentInContract(Boolean allowOwnerEquipmentInContract) {
		this.allowOwnerEquipmentInContract = allowOwnerEquipmentInContract;
	}

	public void setAllowRentedEquipmentInContract(Boolean allowRentedEquipmentInContract) {
		this.allowRentedEquipmentInContract = allowRentedEquipmentInContract;
	}

	/**
	 * Stores the given list reference as is, replacing the default empty list; passing null makes
	 * getConfigLines return null.
	 */
	public void setConfigLines(List<DTOMCConfigLine> configLines) {
		this.configLines = configLines;
	}

	public void setDefaultUpdateType(String defaultUpdateType) {
		this.defaultUpdateType = defaultUpdateType;
	}

	public void setDefaultValueForEquipment(String defaultValueForEquipment) {
		this.defaultValueForEquipment = defaultValueForEquipment;
	}

	public void setDefaultValueForLabor(String defaultValueForLabor) {
		this.defaultValueForLabor = defaultValueForLabor;
	}

	public void setDefaultValueForOperation(String defaultValueForOperation) {
		this.defaultValueForOperation = defaultValueForOperation;
	}

}
