/*
 * Handles GUI actions and field post-actors for CRMWorkPlan forms, working on the details list of
 * work-plan lines. Start and End stamp the current date and time onto the selected line. The three
 * selection actions set, clear or flip each line's selected flag. Each of these edits goes back to
 * the form by converting the whole details list and returning it as the updated details value. A
 * change to any from or to date or time field recomputes that line's netTime through
 * CRMTaskPostActions.calcNetTime. GenerateDocsFromSelectedLines passes the saved record's id to
 * the CRM utility service and asks the form to refresh.
 */
package com.alrito.crm.postactions;

import com.alrito.common.HasIDUtil;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.crm.contracts.common.CRMUtilityWs;
import com.alrito.modules.crm.contracts.details.DTOCRMWorkPlanLine;
import com.alrito.modules.crm.contracts.details.GeneratedDTOCRMWorkPlanLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = "CRMWorkPlan")
public class CRMWorkPlanPostActions {

	/**
	 * The second context field supplies the row currently selected in the details grid, which
	 * initDatesAndTimes then matches by id against the list.
	 */
	@GUIAction(id = "Start", contextFields = { "details", "____SELECTED_LINE___details" })
	public GUIActionResult startTask(ActionContext actionContext, List<DTOCRMWorkPlanLine> detailedLines,
			Object selectedLine) {
		return initDatesAndTimes(detailedLines, selectedLine, true);
	}

	@GUIAction(id = "End", contextFields = { "details", "____SELECTED_LINE___details" })
	public GUIActionResult endTask(ActionContext actionContext, List<DTOCRMWorkPlanLine> detailedLines,
			Object selectedLine) {
		return initDatesAndTimes(detailedLines, selectedLine, false);
	}

	/**
	 * Finds the list element whose id equals the selected row's id, so the edit lands on the DTO
	 * inside detailedLines rather than on the selected-row object. When start is true it sets the
	 * from pair, otherwise the to pair. The date field and the time field each get their own new
	 * Date(), taken at the moment of the call.
	 */
	private GUIActionResult initDatesAndTimes(List<DTOCRMWorkPlanLine> detailedLines, Object selectedLine,
			boolean start) {
		GUIActionResult result = new GUIActionResult();
		DTOCRMWorkPlanLine line = HasIDUtil.find(Fields.id((FlatObject) selectedLine),
				detailedLines);
		if (start) {
			line.setFromDate(new Date());
			line.setFromTime(new Date());
		} else {
			line.setToDate(new Date());
			line.setToTime(new Date());
		}
		// The whole list is returned, not just the edited line, so the details value sent back
		// holds every line.
		result.addUpdatedValues("details",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(detailedLines, "details"));
		return result;
	}

	/**
	 * Recomputes net time whenever any of the four fields that feed it changes on a detail line.
	 */
	@PostActors(value = {
			@PostActor(value = "details.fromDate", contextFields = { "details.fromDate", "details.fromTime",
					"details.toTime", "details.toDate" }),
			@PostActor(value = "details.fromTime", contextFields = { "details.fromDate", "details.fromTime",
					"details.toTime", "details.toDate" }),
			@PostActor(value = "details.toTime", contextFields = { "details.fromDate", "details.fromTime",
					"details.toTime", "details.toDate" }),
			@PostActor(value = "details.toDate", contextFields = { "details.fromDate", "details.fromTime",
					"details.toTime", "details.toDate" }) })
	public ListOfGenericValues postDatesActions(ActionContext context, Date fromDate, Date fromTime, Date toTime,
			Date toDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Without an end date the end is taken on the start's day, so only the times differ.
		Date netTime = CRMTaskPostActions.calcNetTime(fromDate, ObjectChecker.isEmptyOrNull(toDate) ? fromDate : toDate,
				fromTime, toTime);
		values.addValue("details.netTime", netTime);
		return values;
	}

	@GUIAction(id = "ChooseAllLines", contextFields = "details")
	public GUIActionResult chooseAllLines(ActionContext context, List<DTOCRMWorkPlanLine> details) {
		return updateSelectedLines(details, true);
	}

	/**
	 * Shared by ChooseAllLines (true) and DoNotChooseAllLines (false). It applies setSelected with
	 * the given flag to each line, then returns the converted list as the new details value.
	 */
	private GUIActionResult updateSelectedLines(List<DTOCRMWorkPlanLine> details, boolean ifSelected) {
		CollectionsUtility.setInDetails(details, GeneratedDTOCRMWorkPlanLine::setSelected, ifSelected);
		return GUIActionResult.create().addUpdatedValues("details",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(details, "details"));
	}

	@GUIAction(id = "DoNotChooseAllLines", contextFields = "details")
	public GUIActionResult doNotChooseAllLines(ActionContext context, List<DTOCRMWorkPlanLine> details) {
		return updateSelectedLines(details, false);
	}

	@GUIAction(id = "ReverseSelectedLines", contextFields = "details")
	public GUIActionResult reverseSelectedLines(ActionContext context, List<DTOCRMWorkPlanLine> details) {
		GUIActionResult result = new GUIActionResult();
		List<DTOCRMWorkPlanLine> newList = new ArrayList<DTOCRMWorkPlanLine>();
		// Flips each line's flag in place, and newList holds the same line objects in their
		// original order. For example, lines [selected, unselected] come back as [unselected,
		// selected].
		for (DTOCRMWorkPlanLine l : details) {
			if (l.getSelected().equals(true)) {
				l.setSelected(false);
			} else {
				l.setSelected(true);
			}
			newList.add(l);
		}
		return result.addUpdatedValues("details",
				(List<Object>) (List<?>) FlatObjectUtilies.processCollection(newList, "details"));

	}

	/**
	 * The service receives only the entity type and the record id, not the form's current lines.
	 * The returned result reports success and asks the form to refresh.
	 */
	@GUIAction(id = "GenerateDocsFromSelectedLines", mustBeSaved = true, contextFields = "id")
	public GUIActionResult createVisitFromSelectedLine(ActionContext context, String id) {
		CRMUtilityWs ws = ServiceUtility.getUtilityServiceClient(CRMUtilityWs.class);
		ws.generateDocsFromSelectedLines(new ByIdRequest(context.getEntityType(), id));
		return GUIActionResult.success().refresh();
	}

}
