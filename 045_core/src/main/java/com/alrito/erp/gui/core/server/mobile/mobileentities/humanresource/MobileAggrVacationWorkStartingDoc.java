/*
 * Converts an aggregated vacation starting document between its DTO and a mobile form. copyFrom
 * fills the employee id, the start date as a string, five attachments and the DTO's detail lines.
 * copyTo writes the employee reference, the parsed start date, a single detail line built from the
 * vacation type, and the attachments back to the DTO. The details field is state shared by both
 * directions, and copyTo overwrites whatever copyFrom put there.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.modules.humanresource.contracts.details.DTOAggrVacationStartDocLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationStartingDoc;

import java.util.ArrayList;
import java.util.List;

public class MobileAggrVacationWorkStartingDoc extends AbsMobileWorkStarting<DTOAggregatedVacationStartingDoc> {

	List<DTOAggrVacationStartDocLine> details = new ArrayList<>();

	public MobileAggrVacationWorkStartingDoc(DTOAggregatedVacationStartingDoc entity) {
		super(entity);
	}

	/**
	 * Only this no-argument constructor restricts the allowed types to the single name
	 * "AggregatedVacationStartingDoc"; the entity constructor leaves that setting to the
	 * superclass.
	 */
	public MobileAggrVacationWorkStartingDoc() {
		super();
		setAllowedTypes(CollectionsUtility.asList(new String[] { "AggregatedVacationStartingDoc" }));
	}

	@Override
	public void copyTo(DTOAggregatedVacationStartingDoc entity) {
		super.copyTo(entity);
		entity.setEmployee(new EntityReferenceData("Employee", getEmployeeId()));
		entity.setStartingDate(convertStringToDate(getStartDate()));
		// The list is replaced with one holding the single line, and that list is handed to the entity.
		// Lines already present, such as those loaded by copyFrom, are not sent again.
		setDetails(new ArrayList<>());
		// Because the list was reset just above, the entity receives exactly one line, whose
		// vacation type comes from getVacationTypeRef.
		createLine();
		entity.setDetails(getDetails());
		// Each of the five slots passes both the mobile attachment and the entity's current value
		// to toLargeData, so the entity keeps whatever that method builds from the pair.
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment1(), entity.getAttachment1()));
		entity.setAttachment2(MobileAttachment.toLargeData(getAttachment2(), entity.getAttachment2()));
		entity.setAttachment3(MobileAttachment.toLargeData(getAttachment3(), entity.getAttachment3()));
		entity.setAttachment4(MobileAttachment.toLargeData(getAttachment4(), entity.getAttachment4()));
		entity.setAttachment5(MobileAttachment.toLargeData(getAttachment5(), entity.getAttachment5()));
	}

	/**
	 * Appends to the current details field rather than to a fresh list, so calling it without
	 * copyTo's reset would add to existing lines.
	 */
	private void createLine() {
		DTOAggrVacationStartDocLine l = new DTOAggrVacationStartDocLine();
		l.setVacationType(toEntityRef(getVacationTypeRef()));
		details.add(l);
	}

	@Override
	public void copyFrom(DTOAggregatedVacationStartingDoc entity) {
		super.copyFrom(entity);
		setEmployee(refId(entity.getEmployee()));
		setStartDate(convertDateToString(entity.getStartingDate()));
		setAttachment1(MobileAttachment.toMobileAttachment(entity.getAttachment1()));
		setAttachment2(MobileAttachment.toMobileAttachment(entity.getAttachment2()));
		setAttachment3(MobileAttachment.toMobileAttachment(entity.getAttachment3()));
		setAttachment4(MobileAttachment.toMobileAttachment(entity.getAttachment4()));
		setAttachment5(MobileAttachment.toMobileAttachment(entity.getAttachment5()));
		// Stores the list reference the entity returns, so later changes through setDetails
		// replace it here rather than editing the entity's list.
		setDetails(entity.getDetails());
	}

	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// The DTO must be a DTOAggregatedVacationStartingDoc, otherwise the cast throws
		// ClassCastException; the cast to M is unchecked.
		return (M) new MobileAggrVacationWorkStartingDoc((DTOAggregatedVacationStartingDoc) dto);
	}

	public List<DTOAggrVacationStartDocLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAggrVacationStartDocLine> details) {
		this.details = details;
	}

}
