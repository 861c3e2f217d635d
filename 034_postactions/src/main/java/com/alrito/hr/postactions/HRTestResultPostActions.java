/*
 * Drives the form that records candidates' test results for a vacancy. The vacancy lookup offers
 * only open vacancies, and the test lookup is then narrowed to the tests stored on the chosen
 * vacancy. Choosing a test copies its minimum acceptance and maximum grades into disabled fields,
 * and entering a line score derives a Passed or Failed conclusion from that minimum.
 * collectCandidates fills the detail grid with the candidates linked to the vacancy, skipping any
 * already present.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.details.DTOCandidateVacanciesLine;
import com.alrito.modules.humanresource.contracts.details.DTOTestResultLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHRVacancy;
import com.alrito.modules.humanresource.enums.TestConclusion;
import com.alrito.modules.humanresource.enums.VacancyStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = "HRTestResult")
public class HRTestResultPostActions {

	@SearcherContext(fieldId = "vacancy")
	public DTOCriteria filterVacancies(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("status").equal(VacancyStatus.Open.toString())
				.build();
	}

	@SearcherContext(fieldId = "test", contextFields = { "vacancy" })
	public DTOCriteria filterTest(ActionContext actionContext, EntityReferenceData vacancyRef) {
		// dummy() gives a starting expression that and() can extend; the id filter is appended
		// only when a vacancy is chosen and it has test ids, otherwise the criteria holds just
		// this start.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(vacancyRef)) {
			DTOHRVacancy vacancy = ActionContextUtils.getReference(actionContext, vacancyRef);
			String testsIds = vacancy.getTestsIds();
			if (ObjectChecker.isNotEmptyOrNull(testsIds)) {
				// The vacancy keeps its test ids in one string joined by "_#_", so "5_#_9" splits
				// into {"5", "9"} and yields id in (5, 9).
				String[] tests = testsIds.split("_#_");
				expressionBuilder.and().field("id").in(tests);

			}

		}
		return expressionBuilder.build();
	}

	@PreValidators(value = { @PreValidator(value = "testMinAcceptanceGrade"),
			@PreValidator(value = "testMaxGrade"),
			@PreValidator(value = "details.testConclusion") })
	public WidgetState prevalidateTestFields(ActionContext actionContext) {
		// All three fields are disabled because their values are written by postTest and
		// postLineTestGrade.
		return WidgetState.Disabled;
	}

	@PostActor(value = { "test" })
	public ListOfGenericValues postTest(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The grades are read from the selected reference itself rather than from a loaded entity;
		// clearing the test resets both grades to zero.
		EntityReferenceData testRef = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(testRef)) {
			values.addValue("testMinAcceptanceGrade",
					NaMaMath.toBigDecimal(testRef.get("testMinAcceptanceGrade")));
			values.addValue("testMaxGrade", NaMaMath.toBigDecimal(testRef.get("testMaxGrade")));
		} else {
			values.addValue("testMinAcceptanceGrade", BigDecimal.ZERO);
			values.addValue("testMaxGrade", BigDecimal.ZERO);
		}
		return values;
	}

	@PostActor(value = { "details.testScore" }, contextFields = { "test" })
	public ListOfGenericValues postLineTestGrade(ActionContext actionContext,
			EntityReferenceData testRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal testScore = actionContext.fieldValue();
		// With no test, or an empty or zero score, the conclusion is set to an empty string, so a
		// score of 0 gives no conclusion rather than Failed.
		if (!ObjectChecker.isNotEmptyOrNull(testRef) || !ObjectChecker.isNotEmptyOrZero(testScore)) {
			values.addValue("details.testConclusion", "");
		} else {
			// compareTo >= 0 makes a score equal to the minimum pass: with a minimum of 50, a
			// score of 50 gives Passed and 49.99 gives Failed.
			if (testScore.compareTo(NaMaMath.toBigDecimal(testRef.get("testMinAcceptanceGrade"))) >= 0) {
				values.addValue("details.testConclusion", TestConclusion.Passed.toString());
			} else {
				values.addValue("details.testConclusion", TestConclusion.Failed.toString());
			}
		}
		return values;
	}
	
	@GUIAction(id = "collectCandidates",contextFields = {"vacancy","details"})
	public GUIActionResult collectCandidates(ActionContext actionContext, EntityReferenceData vacancy, List<DTOTestResultLine> candidates) {
		GUIActionResult result = new GUIActionResult();
		
		if(ObjectChecker.isNotEmptyOrNull(vacancy)) {
		// Looks up the candidate-vacancy lines whose vacancy matches the chosen id, compared as a
		// string, and requests only the candidate column.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("vacancy").equal(vacancy.getId().toString()).build();

		List<String> columnsToget = Arrays.asList(new String[] { "candidate" });

		List<DTOTabularResult> tabularResultList = ServiceUtility.searchFor(
				"humanresource", DTOCandidateVacanciesLine.class.getName(),
				columnsToget, criteria, -1);
		
		// drop the blank placeholder line before appending collected candidates
		if(!candidates.isEmpty() && ObjectChecker.isEmptyOrNull(candidates.get(0).getCandidate()))
			candidates.remove(0);
		for (DTOTabularResult tabResult : tabularResultList) {
			EntityReferenceData candidate = (EntityReferenceData) tabResult.get("candidate");
			// Existing lines, with any scores already entered, are kept, and rerunning the action
			// appends only candidates not yet listed.
			if(isNotInCandidates(candidates, candidate)) {
				DTOTestResultLine line = new DTOTestResultLine();
				line.setCandidate(candidate);
				candidates.add(line);
			}
		}
		
		// The whole list, old lines plus new ones, is flattened and sent back as the new details;
		// when no vacancy is chosen the result carries no updates.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(candidates, "details");
		result.addUpdatedValues("details", flatLines);
		}
		return result;
	}
	
	/**
	 * Linear scan that returns false on the first line whose candidate equals the given one by
	 * ObjectChecker.areEqual, and true for an empty list.
	 */
	private boolean isNotInCandidates(List<DTOTestResultLine> candidates,
			EntityReferenceData candidate) {
		for (DTOTestResultLine dtoTestResultLine : candidates) {
			if(ObjectChecker.areEqual(dtoTestResultLine.getCandidate(), candidate))
				return false;
		}
		return true;
	}
}
