/*
 * Maps one mobile aggregated-vacation form onto either an aggregated vacation request DTO or an
 * aggregated vacation document DTO. copyTo converts the string dates to dates and builds
 * references from plain ids or from reference objects. It derives the vacation period from the two
 * dates and replaces the DTO's detail lines with one new line built from the same header values.
 * copyFrom does the reverse and takes the DTO's own detail list as this object's details.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.humanresource;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileAttachment;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.humanresource.contracts.details.DTOAbsAggregateVacationLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationDocLine;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationReqLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAbstractAggregateVacation;
import com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationDocument;
import com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MobileAggrVacationDoc extends AbsMobileVacationDoc<DTOAbstractAggregateVacation> {

	/**
	 * Package-visible and starts empty; copyLine appends to it, and setDetails swaps it for the
	 * list it is given.
	 */
	List<DTOAbsAggregateVacationLine> details = new ArrayList<>();

	public MobileAggrVacationDoc() {
		super();
		// Limits this no-argument form to the two aggregated vacation entity types.
		setAllowedTypes(CollectionsUtility.asList(new String[] { "AggregatedVacationRequest", "AggregatedVacationDocument" }));
	}

	public MobileAggrVacationDoc(DTOAbstractAggregateVacation entity) {
		// The superclass is given the entity, then this class's copyFrom fills the fields declared
		// here.
		super(entity);
		copyFrom(entity);
	}

	public MobileAggrVacationDoc(String entityType) {
		super(entityType);
	}

	@Override
	public void copyTo(DTOAbstractAggregateVacation entity) {
		super.copyTo(entity);
		entity.setFromMobileDeviceId(getDeviceId());
		// The employee reference is set only when an id is present, while the alternative employee
		// is always overwritten.
		if (getEmployee() != null) {
			entity.setEmployee(EntityReferenceData.id("Employee", getEmployee()));
		}
		entity.setAlternativeEmployee(toEntityRef(getAlternativeEmployee()));
		entity.setDayPercentage(getDayPercentage());
		entity.setAttachment1(MobileAttachment.toLargeData(getAttachment(), entity.getAttachment1()));
		entity.setStartDate(convertStringToDate(getStartDate()));
		entity.setReturnDate(convertStringToDate(getReturnDate()));
		// Uses the same day count that calcVacationPeriod also stores on the detail line, so
		// header and line agree.
		entity.setVacationPeriod(calcVacationPeriod());
		copyDetails(entity);
	}

	private BigDecimal calcVacationPeriod() {
		// Parses both strings again on each call and wraps CalendarUtils' day count in a
		// BigDecimal.
		return BigDecimal
				.valueOf(CalendarUtils.getDaysBetween(convertStringToDate(getStartDate()), convertStringToDate(getReturnDate())));
	}

	private void copyDetails(DTOAbstractAggregateVacation entity) {
		// Any entity that is not a DTOAggregatedVacationDocument is cast to
		// DTOAggregatedVacationRequest, so the entity must be one of these two types or the cast
		// throws.
		if (entity instanceof DTOAggregatedVacationDocument) {
			DTOAggregatedVacationDocument aggrVacationDoc = (DTOAggregatedVacationDocument) entity;
			DTOAggregatedVacationDocLine l = new DTOAggregatedVacationDocLine();
			copyLine(aggrVacationDoc, l);
			// The DTO's details become a list with exactly this one new line, dropping any lines
			// it held before.
			aggrVacationDoc.setDetails(List.of(l));
		} else {
			DTOAggregatedVacationRequest aggrVacationReq = (DTOAggregatedVacationRequest) entity;
			DTOAggregatedVacationReqLine l = new DTOAggregatedVacationReqLine();
			copyLine(aggrVacationReq, l);
			aggrVacationReq.setDetails(List.of(l));
		}
	}

	private void copyLine(DTOAbstractAggregateVacation entity, DTOAbsAggregateVacationLine l) {
		// A filled reference object takes priority; only when it is empty is a reference built
		// from the plain id with the entity type "VacationType".
		if (ObjectChecker.isEmptyOrNull(getVacationTypeRef())) {
			l.setVacationType(EntityReferenceData.id("VacationType", getVacationType()));
		} else {
			l.setVacationType(toEntityRef(getVacationTypeRef()));
		}
		// Same rule for the reason, with the entity type "LeaveReason" for the id fallback.
		if (ObjectChecker.isEmptyOrNull(getVacationReasonRef())) {
			l.setVacationReason(EntityReferenceData.id("LeaveReason", getVacationReason()));
		} else {
			l.setVacationReason(toEntityRef(getVacationReasonRef()));
		}
		l.setStartDate(convertStringToDate(getStartDate()));
		l.setReturnDate(convertStringToDate(getReturnDate()));
		l.setVacationPeriod(calcVacationPeriod());
		// Besides going to the DTO, the line is also appended to this object's own details list.
		details.add(l);
	}

	@Override
	public void copyFrom(DTOAbstractAggregateVacation entity) {
		super.copyFrom(entity);
		// Copies header fields back as strings and mobile attachments, with dates formatted by
		// convertDateToString.
		setDeviceId(entity.getFromMobileDeviceId());
		setEmployee(refId(entity.getEmployee()));
		setAlternativeEmployee(new MobileFileOrDocReference(entity.getAlternativeEmployee()));
		setRemarks(entity.getRemarks());
		setDayPercentage(entity.getDayPercentage());
		setReturnDate(convertDateToString(entity.getReturnDate()));
		setStartDate(convertDateToString(entity.getStartDate()));
		setAttachment(MobileAttachment.toMobileAttachment(entity.getAttachment1()));

		// Only the two known subtypes supply details; for any other subtype the current list is
		// kept.
		if (entity instanceof DTOAggregatedVacationDocument) {
			DTOAggregatedVacationDocument document = (DTOAggregatedVacationDocument) entity;
			setDetails(document.getDetails());
		} else if (entity instanceof DTOAggregatedVacationRequest) {
			DTOAggregatedVacationRequest request = (DTOAggregatedVacationRequest) entity;
			setDetails(request.getDetails());
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <M extends MobileBaseEntity, DTO extends BaseEntityDTO> M createMobileDocFromDTO(DTO dto) {
		// Factory used through MobileBaseEntity; the DTO must be a DTOAbstractAggregateVacation or
		// the cast throws.
		return (M) new MobileAggrVacationDoc((DTOAbstractAggregateVacation) dto);
	}

	public List<DTOAbsAggregateVacationLine> getDetails() {
		return details;
	}

	public void setDetails(List<? extends DTOAbsAggregateVacationLine> details) {
		// Stores the given list itself, not a copy, so changes through either side show in both.
		this.details = (List<DTOAbsAggregateVacationLine>) details;
	}
}
