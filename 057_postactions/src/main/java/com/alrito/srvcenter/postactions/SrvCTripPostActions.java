/*
 * Handles the SrvCTrip form. Picking a trip route fills in that route's arrival time, departure
 * time and consumed fuel. Changing either odometer counter recomputes distanceInKM as arrival
 * minus departure. The distance widget's pre-validator returns Disabled, so the value is left to
 * the counter post-actor instead of being typed in.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCTripRoute;

import java.math.BigDecimal;

@ActionsClass(entityTypes = "SrvCTrip")
public class SrvCTripPostActions {

	@PostActor("tripRoute")
	public ListOfGenericValues postCarRouteLine(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// An empty route returns an empty list before any lookup, so getReference is never called
		// with it.
		if (ObjectChecker.isEmptyOrNull(ref))
			return genericValues;

		DTOSrvCTripRoute carRouteLine = (DTOSrvCTripRoute) ActionContextUtils.getReference(actionContext, ref);

		genericValues.addValue("arrivalTime", carRouteLine.getArrivalTime());
		genericValues.addValue("departureTime", carRouteLine.getDepartureTime());
		genericValues.addValue("consumedFuelInLiters", carRouteLine.getConsumedFuelInLiters());

		return genericValues;
	}

	/**
	 * Returns Disabled unconditionally, whatever the context holds.
	 */
	@PreValidator("distanceInKM")
	public WidgetState preValidateDistanceInKM(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Both counter fields trigger this, and both values are passed in. Each counter goes through
	 * toZeroIfNull before the subtraction. For example, arrival 1250 and departure 1200 give 50,
	 * and a departure above the arrival yields a negative distance.
	 */
	@PostActors({
			@PostActor(value = "counterAtArrival",
					contextFields = { "counterAtArrival", "counterAtDeparture" }),
			@PostActor(value = "counterAtDeparture",
					contextFields = { "counterAtArrival", "counterAtDeparture" }) })
	public ListOfGenericValues postCounterAtDepartureAndArrival(ActionContext actionContext, BigDecimal counterAtArrival, BigDecimal counterAtDeparture) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal result = ObjectChecker.toZeroIfNull(counterAtArrival).subtract(ObjectChecker.toZeroIfNull(counterAtDeparture));
		genericValues.addValue("distanceInKM", result);
		return genericValues;
	}

}
