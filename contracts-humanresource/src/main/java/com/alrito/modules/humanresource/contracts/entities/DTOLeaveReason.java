/*
 * Defines a leave reason's limits and flags: a monthly cap on permission count, a monthly cap on
 * hours, a Boolean named maxPermissionCountPerReason, a withoutSalary flag, an applyOn string and
 * a description. All six fields start null. Nothing here relates the two monthly caps or keeps
 * them non-negative.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOLeaveReason extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * A free String; the class accepts any text, with no list of allowed values.
	 */
	private java.lang.String applyOn;
	/**
	 * Despite its name this is a Boolean flag, not a number; the whole-number monthly limit is
	 * held in maxPermissionsPerMonth.
	 */
	private java.lang.Boolean maxPermissionCountPerReason;
	/**
	 * BigDecimal, so a fractional value such as 1.5 is held exactly, while maxPermissionsPerMonth
	 * is a whole Integer.
	 */
	private java.math.BigDecimal maxPermissionsHoursPerMonth;
	private java.lang.Integer maxPermissionsPerMonth;
	private java.lang.String reasonDescription;
	private java.lang.Boolean withoutSalary;

	public java.lang.String getApplyOn() {
		return applyOn;
	}

	public void setApplyOn(java.lang.String applyOn) {
		this.applyOn = applyOn;
	}

	public java.lang.Boolean getMaxPermissionCountPerReason() {
		return maxPermissionCountPerReason;
	}

	public void setMaxPermissionCountPerReason(java.lang.Boolean maxPermissionCountPerReason) {
		this.maxPermissionCountPerReason = maxPermissionCountPerReason;
	}

	public java.math.BigDecimal getMaxPermissionsHoursPerMonth() {
		return maxPermissionsHoursPerMonth;
	}

	public void setMaxPermissionsHoursPerMonth(java.math.BigDecimal maxPermissionsHoursPerMonth) {
		this.maxPermissionsHoursPerMonth = maxPermissionsHoursPerMonth;
	}

	public java.lang.Integer getMaxPermissionsPerMonth() {
		return maxPermissionsPerMonth;
	}

	public void setMaxPermissionsPerMonth(java.lang.Integer maxPermissionsPerMonth) {
		this.maxPermissionsPerMonth = maxPermissionsPerMonth;
	}

	public java.lang.String getReasonDescription() {
		return reasonDescription;
	}

	public void setReasonDescription(java.lang.String reasonDescription) {
		this.reasonDescription = reasonDescription;
	}

	public java.lang.Boolean getWithoutSalary() {
		return withoutSalary;
	}

	public void setWithoutSalary(java.lang.Boolean withoutSalary) {
		this.withoutSalary = withoutSalary;
	}
}
