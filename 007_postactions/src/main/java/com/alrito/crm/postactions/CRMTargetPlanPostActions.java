/*
 * Keeps the monthly planned and actual figures of a CRM target plan consistent on the form. When
 * any of the twelve monthly actual or planned cells of a details line changes, the post actor
 * rebuilds that line, totals its months and sends back both totals and each month's
 * planned-minus-actual difference. The ActualUpdate action instead pulls the year's target plan
 * lines from the CRM utility service and copies their monthly actuals into the form lines that
 * match by employee and type. It then recomputes each matched line's differences and totals and
 * replaces the whole details grid. Both paths call updateNulls on a line before totaling it.
 */
package com.alrito.crm.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOCRMPlanLine;
import com.alrito.modules.crm.contracts.details.DTOCRMTargetPlanLine;
import com.alrito.modules.crm.contracts.valueobjects.DTOCRMTargetPlanRequst;
import com.alrito.modules.crm.contracts.valueobjects.DTOCRMTargetPlanResponse;
import com.alrito.modules.crm.contracts.valueobjects.DTOMonthTarget;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

@ActionsClass(entityTypes = "CRMTargetPlan")
public class CRMTargetPlanPostActions {
	
		// TODO can this be done by the bulk way ?!?
		@PostActors({
			// These twenty-four triggers cover one actual and one planned field for each month.
			// Each receives the currently selected details line as context, so the whole row can
			// be recalculated from a single edit.
			@PostActor(value = "details.m1.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m2.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m3.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m4.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m5.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m6.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m7.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m8.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m9.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m10.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m11.actual", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m12.actual", contextFields = "____SELECTED_LINE___details"),
			
			@PostActor(value = "details.m1.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m2.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m3.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m4.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m5.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m6.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m7.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m8.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m9.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m10.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m11.planned", contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.m12.planned", contextFields = "____SELECTED_LINE___details") 
		})
		public ListOfGenericValues postMonthPlanned(ActionContext actionContext, FlatObject flatObjectline) {
			ListOfGenericValues genericValues = new ListOfGenericValues();
			Object fieldValue = actionContext.fieldValue();
			Integer intValue = (Integer) fieldValue;
			// Recalculation runs for every new value, including an empty or zero one.
			{
				// The selected line arrives as a flat object and is converted to the typed line so
				// its months can be listed. updateNulls runs before any totaling because the
				// totals unbox every month's value.
				DTOCRMPlanLine line = (DTOCRMPlanLine) FlatObjectUtilies.toRealObject(flatObjectline);
				line.updateNulls();
				// Totals go out as BigDecimal under totalOfExcuted and totalOfPlanned. For
				// example, planned values 10 and 20 with zeros elsewhere give a totalOfPlanned of
				// 30.
				genericValues.addValue("details.totalOfExcuted", totalizeActual(line.toListOfMonthTargets()));
				genericValues.addValue("details.totalOfPlanned", totalizePlanned(line.toListOfMonthTargets()));
				updateAllDifrencess(line, genericValues);
			}
			return genericValues;
		}

		/**
		 * Writes one difference per month, planned minus actual, and treats an empty or zero value
		 * as 0. Position i in the month list maps to field mN, where N = i+1.
		 */
		private void updateAllDifrencess(DTOCRMPlanLine line, ListOfGenericValues genericValues) {
			List<DTOMonthTarget> listOfMonthTargets = line.toListOfMonthTargets();
			for (int i = 0; i < listOfMonthTargets.size(); i++) {
				DTOMonthTarget m = listOfMonthTargets.get(i);
				Integer actual = 0, planned = 0;
				if(ObjectChecker.isNotEmptyOrZero(m.getActual())) { actual = m.getActual();}
				if(ObjectChecker.isNotEmptyOrZero(m.getPlanned())) { planned = m.getPlanned();}
				// The template holds a single '1', in m1, so the replacement yields m1 through
				// m12. For example, i = 9 gives details.m10.actualDifference, and with planned 50
				// and actual 35 the value sent is 15.
				genericValues.addValue("details.m1.actualDifference".replace("1", String.valueOf(i+1)), planned - actual);
			}
		}

		
		/**
		 * Bound to the ActualUpdate button, with the whole details grid and the plan year as
		 * inputs.
		 */
		@GUIAction(id = "ActualUpdate", contextFields = { "details", "year" })
		public GUIActionResult updateEmployeeResults(ActionContext context, List<DTOCRMTargetPlanLine> lines, Integer year) {
			GUIActionResult result = new GUIActionResult();
			CRMUtilityWs utilityServiceClient = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class, "crm");
			DTOCRMTargetPlanRequst request = new DTOCRMTargetPlanRequst();
			request.setYear(year);
			// Fetches the target plan lines for the given year from the crm utility service; these
			// supply the actual values.
			GetResult<DTOCRMTargetPlanResponse> getresult = utilityServiceClient.retrieveTargetPlanList(new SendRequest<DTOCRMTargetPlanRequst>(request));
			DTOCRMTargetPlanResponse data = getresult.getData();
			List<DTOCRMTargetPlanLine> retrievedTargetPlanLines = data.getLines();
			List<DTOCRMTargetPlanLine> updatedLines = matchEmployeeEfforts(retrievedTargetPlanLines, lines, year);
			// The entire grid is flattened and returned, not only the changed rows, so the client
			// replaces details wholesale.
			FlatObjectList solidList = FlatObjectUtilies.processCollection(updatedLines, "details");
			result.addUpdatedValues("details", solidList);
			return result;
		}

		/**
		 * Mutates the lines passed in and returns that same list. A line with no retrieved
		 * counterpart keeps its existing values and totals.
		 */
		private List<DTOCRMTargetPlanLine> matchEmployeeEfforts(List<DTOCRMTargetPlanLine> retrievedTargetPlanLines, List<DTOCRMTargetPlanLine> lines, Integer year) {

			for (int i = 0; i < lines.size(); i++) {
				DTOCRMTargetPlanLine employeeLine = lines.get(i);
				DTOCRMTargetPlanLine retrievedTargetPlanLine = findMatchingLine(retrievedTargetPlanLines, employeeLine);
				
				if(retrievedTargetPlanLine != null) {
					// Both lines are normalized before their months are listed, because
					// updateActuals and the totals read each month's numbers directly.
					employeeLine.updateNulls();
					retrievedTargetPlanLine.updateNulls();
					List<DTOMonthTarget> empLineList = employeeLine.toListOfMonthTargets();
					List<DTOMonthTarget>  retrievedLineList = retrievedTargetPlanLine.toListOfMonthTargets();
					
					// update actuals
					updateActuals( empLineList,  retrievedLineList);
					// Totals are recomputed from the form line's months after its actuals have
					// been replaced, so this step must follow updateActuals.
					employeeLine.setTotalOfExcuted(totalizeActual(empLineList));
					employeeLine.setTotalOfPlanned(totalizePlanned(empLineList));
					
				}
			}
			return lines;
		}

		// a retrieved line matches when both employee and type are equal
		private DTOCRMTargetPlanLine findMatchingLine(List<DTOCRMTargetPlanLine> retrievedTargetPlanLines, DTOCRMTargetPlanLine employeeLine) {
			// The first retrieved line in list order that matches wins; any later line with the
			// same employee and type is ignored.
			for (int i = 0; i < retrievedTargetPlanLines.size(); i++) {
				DTOCRMTargetPlanLine retrievedTargetPlanLine = retrievedTargetPlanLines.get(i);
				if(ObjectChecker.areEqual(employeeLine.getEmployee(), retrievedTargetPlanLine.getEmployee()) && 
						ObjectChecker.areEqual(employeeLine.getType(), retrievedTargetPlanLine.getType())) {					
					return retrievedTargetPlanLine;
				}
			}
			// A null result tells matchEmployeeEfforts to leave the form line untouched.
			return null;
		}

		/**
		 * Sums the planned values as BigDecimal, starting from zero; an empty list totals 0.
		 */
		private BigDecimal totalizePlanned(List<DTOMonthTarget> empLineList) {
			BigDecimal total = BigDecimal.ZERO;
			for (DTOMonthTarget dtoMonthTarget : empLineList) {
				total = total.add(new BigDecimal(dtoMonthTarget.getPlanned()));
			}
			return total;
		}

		/**
		 * Sums the actual values the same way. A null actual would fail on unboxing, which is why
		 * callers normalize lines first.
		 */
		private BigDecimal totalizeActual(List<DTOMonthTarget> empLineList) {
			BigDecimal total = BigDecimal.ZERO;
			for (DTOMonthTarget dtoMonthTarget : empLineList) {
				total = total.add(new BigDecimal(dtoMonthTarget.getActual()));
			}
			return total;
		}

		/**
		 * Copies actuals month by month by index, so the retrieved list must have at least as many
		 * months as the form line. The difference is recomputed from the new actual: planned 40
		 * with a retrieved actual of 25 gives 15.
		 */
		private void updateActuals(List<DTOMonthTarget> empLineList, List<DTOMonthTarget> retrievedLineList) {
			for (int i = 0; i < empLineList.size(); i++) {
				empLineList.get(i).setActual(retrievedLineList.get(i).getActual());
				empLineList.get(i).setActualDifference(empLineList.get(i).getPlanned() - empLineList.get(i).getActual());
			}
		}
		

}
