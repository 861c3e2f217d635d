/*
 * Maps a leave reason master record between its DTO and the mobile form, copying the description,
 * apply-on value, without-salary flag and the monthly permission limits in both directions. The
 * only type change is the hours-per-month limit, which is a Double here and a BigDecimal on the
 * DTO.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileMasterFile;
import com.alrito.modules.humanresource.contracts.entities.DTOLeaveReason;

public class MobileLeaveReason extends MobileMasterFile<DTOLeaveReason> {

	private String reasonDescription;
	private String applyOn;
	private Boolean withoutSalary;
	private Integer maxPermissionsPerMonth;
	/**
	 * Kept as Double for the mobile side; copyFrom narrows the DTO's BigDecimal with doubleValue
	 * and copyTo widens it back through NaMaMath.toBigDecimal, so precision beyond a double is
	 * lost on a round trip.
	 */
	private Double maxPermissionsHoursPerMonth;
	private Boolean maxPermissionCountPerReason;

	public MobileLeaveReason() {
		// The entity type is fixed to LeaveReason for every instance built this way.
		super("LeaveReason");
	}

	public String getReasonDescription() {
		return reasonDescription;
	}

	public void setReasonDescription(String reasonDescription) {
		this.reasonDescription = reasonDescription;
	}

	public String getApplyOn() {
		return applyOn;
	}

	public void setApplyOn(String applyOn) {
		this.applyOn = applyOn;
	}

	public Boolean getWithoutSalary() {
		return withoutSalary;
	}

	public void setWithoutSalary(Boolean withoutSalary) {
		this.withoutSalary = withoutSalary;
	}

	public Integer getMaxPermissionsPerMonth() {
		return maxPermissionsPerMonth;
	}

	public void setMaxPermissionsPerMonth(Integer maxPermissionsPerMonth) {
		this.maxPermissionsPerMonth = maxPermissionsPerMonth;
	}

	public Double getMaxPermissionsHoursPerMonth() {
		return maxPermissionsHoursPerMonth;
	}

	public void setMaxPermissionsHoursPerMonth(Double maxPermissionsHoursPerMonth) {
		this.maxPermissionsHoursPerMonth = maxPermissionsHoursPerMonth;
	}

	public Boolean getMaxPermissionCountPerReason() {
		return maxPermissionCountPerReason;
	}

	public void setMaxPermissionCountPerReason(Boolean maxPermissionCountPerReason) {
		this.maxPermissionCountPerReason = maxPermissionCountPerReason;
	}

	@Override
	public void copyFrom(DTOLeaveReason entity) {
		super.copyFrom(entity);
		
		setReasonDescription(entity.getReasonDescription());
		setApplyOn(entity.getApplyOn());
		setWithoutSalary(entity.getWithoutSalary());
		setMaxPermissionsPerMonth(entity.getMaxPermissionsPerMonth());
		// Guarded because doubleValue on a null would throw; when the DTO has no limit, the setter
		// is skipped and the field keeps its previous value, which is null on a new instance.
		if (entity.getMaxPermissionsHoursPerMonth() != null)
			setMaxPermissionsHoursPerMonth(entity.getMaxPermissionsHoursPerMonth().doubleValue());
		setMaxPermissionCountPerReason(entity.getMaxPermissionCountPerReason());
	}

	@Override
	public void copyTo(DTOLeaveReason entity) {
		super.copyTo(entity);
		
		entity.setReasonDescription(getReasonDescription());
		entity.setApplyOn(getApplyOn());
		entity.setWithoutSalary(getWithoutSalary());
		entity.setMaxPermissionsPerMonth(getMaxPermissionsPerMonth());
		entity.setMaxPermissionsHoursPerMonth(NaMaMath.toBigDecimal(getMaxPermissionsHoursPerMonth()));
		entity.setMaxPermissionCountPerReason(getMaxPermissionCountPerReason());
	}

	/**
	 * Only passes the DTO to the master-file base constructor; it calls no copy method of its own.
	 */
	public MobileLeaveReason(DTOLeaveReason entity) {
		super(entity);
	}

	/**
	 * Factory that wraps a DTO in a new mobile object; the cast fails if the DTO is not a
	 * DTOLeaveReason.
	 */
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		return (M) new MobileLeaveReason((DTOLeaveReason) dto);
	}

}
