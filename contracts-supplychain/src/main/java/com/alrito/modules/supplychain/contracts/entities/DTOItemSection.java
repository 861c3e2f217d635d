/*
 * Holds an item section master file: a configuration reference, five default categories, a default
 * group, primary and secondary units of measure, a tax plan, a replaceable flag, a reservation
 * type and a slow-moving period. Every value is optional at this level, since each field starts
 * null and every setter stores its argument unchecked. JAXB reads and writes it through the getter
 * and setter pairs.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemUOM;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemSection extends MasterFileDTO implements Serializable {

	/**
	 * configurations points to a configuration record by reference rather than embedding a
	 * DTOItemConfigurations, so that record's full settings are not part of this object.
	 */
	private EntityReferenceData configurations;
	/**
	 * The five default categories are separate numbered fields, not a list. Adding a sixth needs a
	 * new field with its own getter and setter for JAXB to marshal it.
	 */
	private EntityReferenceData defaultCategory1;
	private EntityReferenceData defaultCategory2;
	private EntityReferenceData defaultCategory3;
	private EntityReferenceData defaultCategory4;
	private EntityReferenceData defaultCategory5;
	private EntityReferenceData defaultGroup;
	/**
	 * Nothing here requires secondaryUOM to differ from primaryUOM, or to be set when primaryUOM
	 * is.
	 */
	private DTOItemUOM primaryUOM;
	/**
	 * replaceable is a Boolean wrapper and may be null when unset, which unboxing would turn into
	 * a NullPointerException.
	 */
	private Boolean replaceable;
	/**
	 * reservationType is plain text, with no enum or check on its value.
	 */
	private String reservationType;
	private DTOItemUOM secondaryUOM;
	/**
	 * slowMovingPeriod is stored as a DTOTimePeriod object, not a number, so its unit travels with
	 * the value.
	 */
	private DTOTimePeriod slowMovingPeriod;
	private EntityReferenceData taxPlan;

	public EntityReferenceData getConfigurations() {
		return configurations;
	}

	public void setConfigurations(EntityReferenceData configurations) {
		this.configurations = configurations;
	}

	public EntityReferenceData getDefaultCategory1() {
		return defaultCategory1;
	}

	public void setDefaultCategory1(EntityReferenceData defaultCategory1) {
		this.defaultCategory1 = defaultCategory1;
	}

	public EntityReferenceData getDefaultCategory2() {
		return defaultCategory2;
	}

	public void setDefaultCategory2(EntityReferenceData defaultCategory2) {
		this.defaultCategory2 = defaultCategory2;
	}

	public EntityReferenceData getDefaultCategory3() {
		return defaultCategory3;
	}

	public void setDefaultCategory3(EntityReferenceData defaultCategory3) {
		this.defaultCategory3 = defaultCategory3;
	}

	public EntityReferenceData getDefaultCategory4() {
		return defaultCategory4;
	}

	public void setDefaultCategory4(EntityReferenceData defaultCategory4) {
		this.defaultCategory4 = defaultCategory4;
	}

	public EntityReferenceData getDefaultCategory5() {
		return defaultCategory5;
	}

	public void setDefaultCategory5(EntityReferenceData defaultCategory5) {
		this.defaultCategory5 = defaultCategory5;
	}

	public EntityReferenceData getDefaultGroup() {
		return defaultGroup;
	}

	public void setDefaultGroup(EntityReferenceData defaultGroup) {
		this.defaultGroup = defaultGroup;
	}

	public DTOItemUOM getPrimaryUOM() {
		return primaryUOM;
	}

	public void setPrimaryUOM(DTOItemUOM primaryUOM) {
		this.primaryUOM = primaryUOM;
	}

	public Boolean getReplaceable() {
		return replaceable;
	}

	public void setReplaceable(Boolean replaceable) {
		this.replaceable = replaceable;
	}

	public String getReservationType() {
		return reservationType;
	}

	public void setReservationType(String reservationType) {
		this.reservationType = reservationType;
	}

	public DTOItemUOM getSecondaryUOM() {
		return secondaryUOM;
	}

	public void setSecondaryUOM(DTOItemUOM secondaryUOM) {
		this.secondaryUOM = secondaryUOM;
	}

	public DTOTimePeriod getSlowMovingPeriod() {
		return slowMovingPeriod;
	}

	public void setSlowMovingPeriod(DTOTimePeriod slowMovingPeriod) {
		this.slowMovingPeriod = slowMovingPeriod;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
}
