/*
 * Drives the visa handling form from a chosen visa delegation and keeps each detail line's
 * fromDate, expiryPeriod and toDate consistent. Choosing a delegation copies its visa info, issued
 * visa and authorized office. It also rebuilds details with one line per delegation line, each
 * carrying the delegation's nationality and a 90-day period. Changes to the period, fromDate or
 * toDate all pass through calcMissedDate, which adds or subtracts the period to fill the other
 * date.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOHRVisaHandlingLine;
import com.alrito.modules.humanresource.contracts.details.DTOHRVisasDelegationLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRVisasDelegation;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = { "HRVisaHandling" })
public class HRVisaHandlingPostActions {

	@PostActor("delegation")
	public ListOfGenericValues postDelegation(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		// With no delegation selected nothing is returned, so none of the four fields is filled.
		if (ObjectChecker.isNotEmptyOrNull(ref)) {
			DTOHRVisasDelegation delegation = ActionContextUtils.getReference(actionContext, ref);
			listOfGenericValues.addValue("visaInfo", FlatObjectUtilies.createFlatObject(delegation.getVisaInfo()));
			listOfGenericValues.addValue("issuedVisa", delegation.getIssuedVisa());
			listOfGenericValues.addValue("authorizedOffice", delegation.getAuthorizedOffice());
			List<DTOHRVisaHandlingLine> lines = findCandidateLines(delegation);
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		}

		return listOfGenericValues;
	}

	@PostActor("details.job")
	public ListOfGenericValues postJob(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Choosing a job resets that line's expiry period to 90 days, the same default given to
		// generated lines.
		listOfGenericValues.addValue("details.expiryPeriod", 90);
		return listOfGenericValues;
	}

	@PostActor(value = "details.expiryPeriod", contextFields = { "details.fromDate" })
	public ListOfGenericValues postPeriod(ActionContext actionContext, Date fromDate) {
		// A changed period recomputes toDate forward from the line's current fromDate.
		return calcMissedDate(actionContext, fromDate, (Integer) actionContext.getFieldValue(), "details.toDate");
	}

	// Returns the target field moved by days from date. Days are negated only when the target is
	// details.fromDate, so fromDate is counted back from toDate. Example: fromDate 1 March with
	// period 10 gives toDate 11 March; toDate 11 March with period 10 gives fromDate 1 March. A
	// zero or missing period returns no value.
	private ListOfGenericValues calcMissedDate(ActionContext actionContext, Date date, Integer days, String field) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(days))
			return listOfGenericValues;
		if (ObjectChecker.areEqual(field, "details.fromDate"))
			days = days * -1;
		listOfGenericValues.addValue(field, DateFieldUtils.addDaysToDate(days, date));
		return listOfGenericValues;
	}

	@PostActor(value = "details.fromDate", contextFields = { "details.expiryPeriod" })
	public ListOfGenericValues postFromDate(ActionContext actionContext, Integer period) {
		// A changed fromDate recomputes toDate using the line's period.
		return calcMissedDate(actionContext, (Date) actionContext.getFieldValue(), period, "details.toDate");
	}

	@PostActor(value = "details.toDate", contextFields = { "details.expiryPeriod" })
	public ListOfGenericValues postToDate(ActionContext actionContext, Integer period) {
		// A changed toDate recomputes fromDate; the target name details.fromDate is what makes
		// calcMissedDate subtract the period.
		return calcMissedDate(actionContext, (Date) actionContext.getFieldValue(), period, "details.fromDate");
	}

	private List<DTOHRVisaHandlingLine> findCandidateLines(DTOHRVisasDelegation delegation) {
		List<DTOHRVisaHandlingLine> lines = new ArrayList<>();
		// Every delegation line becomes one handling line, with no filter on counts, and the
		// nationality comes from the delegation header.
		for (DTOHRVisasDelegationLine line : delegation.getDetails())
			addNewLineToCandidate(line, lines, delegation.getNationality());
		return lines;
	}

	private void addNewLineToCandidate(DTOHRVisasDelegationLine line, List<DTOHRVisaHandlingLine> lines,
			EntityReferenceData nationality) {
		DTOHRVisaHandlingLine handlingLine = new DTOHRVisaHandlingLine();
		handlingLine.setJob(line.getJob());
		handlingLine.setNationality(nationality);
		// Generated lines start with the same 90-day period that postJob sets.
		handlingLine.setExpiryPeriod(90);
		lines.add(handlingLine);
	}

}
