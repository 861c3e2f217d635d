/*
 * Keeps a warranty or service contract's start date, end date and period (unit plus amount)
 * consistent as the user edits any one of them, and controls whether a serial number can be
 * entered for the chosen product. Each post-actor reads the edited value from the ActionContext
 * and the other fields named in contextFields. It returns a ListOfGenericValues of fields to set,
 * which is empty when nothing can be derived. The product post-actor and the serial pre-validator
 * use the same hasSerial test on the referenced DTOInvItem.
 */
package com.alrito.crm.postactions;

import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReferenceIfInstanceOf;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = {"CRMWarranty", "CRMServiceContract"})
public class CRMWarrantyPostActions {

	@PostActor(value = "startIn", contextFields = {"endIn", "period.uom", "period.value"})
	public ListOfGenericValues postStartIn(ActionContext actionContext, Date endIn, String periodUom,
			BigDecimal periodValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		Date startIn = (Date) actionContext.fieldValue();
		// When both dates are present they take precedence: the period is recomputed from them
		// rather than moving the end date.
		if (areAllNotEmptyOrNull(endIn, startIn)) {
			SimpleEntry<BigDecimal, String> guessPeriod = TimePeriodUtils.guessPeriod(startIn, endIn);
			values.addValue("period.uom", guessPeriod.getValue());
			values.addValue("period.value", guessPeriod.getKey());
		} else if (areAllNotEmptyOrNull(periodUom, periodValue, startIn)) {
			// TimePeriodType.valueOf throws IllegalArgumentException if periodUom is not the exact
			// name of a constant.
			Date endDate = TimePeriodUtils.addTimePeriodToDate(startIn, TimePeriodType.valueOf(periodUom),
					periodValue);
			values.addValue("endIn", endDate);
		}
		return values;
	}

	@PostActor(value = "endIn", contextFields = {"startIn", "period.uom", "period.value"})
	public ListOfGenericValues postEndIn(ActionContext actionContext, Date startIn, String periodUom,
			BigDecimal periodValue) {

		ListOfGenericValues values = new ListOfGenericValues();
		Date endIn = (Date) actionContext.fieldValue();
		// Same precedence as postStartIn: two known dates redefine the period, and only a missing
		// start date is back-filled from the period.
		if (areAllNotEmptyOrNull(endIn, startIn)) {
			SimpleEntry<BigDecimal, String> guessPeriod = TimePeriodUtils.guessPeriod(startIn, endIn);
			values.addValue("period.uom", guessPeriod.getValue());
			values.addValue("period.value", guessPeriod.getKey());
		} else if (areAllNotEmptyOrNull(periodUom, periodValue, endIn)) {
			TimePeriodType periodType = TimePeriodType.valueOf(periodUom);
			// The start is found by subtracting the period as a fixed millisecond span from endIn,
			// not through addTimePeriodToDate.
			long periodInMs = periodType.inMs(periodValue);
			long endDateInMs = endIn.getTime();
			long startDateInMs = endDateInMs - periodInMs;
			Date startDate = new Date(startDateInMs);
			values.addValue("startIn", startDate);
		}
		return values;
	}

	// One method handles edits to either the unit or the amount. The current values of both arrive
	// as context parameters, so actionContext.fieldValue() is not read.
	@PostActors({@PostActor(value = "period.uom", contextFields = {"startIn", "period.uom", "period.value"}),
			@PostActor(value = "period.value", contextFields = {"startIn", "period.uom", "period.value"})})
	public ListOfGenericValues postPeriodUom(ActionContext actionContext, Date startIn, String uom,
			BigDecimal periodValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Only the unit and start date are checked here; periodValue is passed to
		// addTimePeriodToDate even when null. An existing endIn is always overwritten.
		if (areAllNotEmptyOrNull(uom, startIn)) {
			Date endDate = TimePeriodUtils.addTimePeriodToDate(startIn, TimePeriodType.valueOf(uom), periodValue);
			values.addValue("endIn", endDate);
		}
		return values;
	}

	// fieldsToPrevalidate makes serialNumber's pre-validator run again whenever the product
	// changes.
	@PostActor(entityTypes = {"CRMWarranty", "CRMServiceContract",
			"CRMTroubleTicket"},
			value = "product", fieldsToPrevalidate = {"serialNumber"}) // Send fields to prevalidate
	public ListOfGenericValues postProduct(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData product = (EntityReferenceData) actionContext.fieldValue();
		if (isNotEmptyOrNull(product)) {
			DTOInvItem dtoInvItem = getReferenceIfInstanceOf(actionContext, product, DTOInvItem.class);
			// A reference that is not an inventory item yields null, which is treated the same as
			// hasSerial false.
			Boolean hasSerial = dtoInvItem != null ? dtoInvItem.getHasSerial() : null;
			if (!Boolean.TRUE.equals(hasSerial)) {
				// The serial number is cleared to an empty string so that a value left over from a
				// serial-tracked product does not stay on a product without serials.
				values.addValue("serialNumber", "");
			}
		}
		return values;
	}

	@PreValidator(entityTypes = {"CRMWarranty", "CRMServiceContract",
			"CRMTroubleTicket"}, value = "serialNumber", contextFields = "product")
	public WidgetState prevalidateSerial(ActionContext actionContext, EntityReferenceData product) {
		DTOInvItem dtoInvItem = getReferenceIfInstanceOf(actionContext, product, DTOInvItem.class);
		// Enabled only for an inventory item whose hasSerial is TRUE. A null product, a non-item
		// reference, or a null flag gives Disabled, matching the clearing done in postProduct.
		if (isNotEmptyOrNull(dtoInvItem) && Boolean.TRUE.equals(dtoInvItem.getHasSerial())) {
			return WidgetState.Enabled;
		} else {
			return WidgetState.Disabled;
		}
	}
}
