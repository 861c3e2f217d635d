/*
 * Supplies GUI behaviour for reward and penalty documents, both single ones and aggregated ones
 * whose detail lines carry the same fields under a "details." prefix. Post actors keep related
 * fields in step: picking a reward or penalty copies its operation type and value, changing the
 * document type clears the pick, and a nonzero calculation factor derives finalValue.
 * calcPrefixFromId lets each handler serve both the header field and the detail field by taking
 * the prefix from the triggering field id. Two actions that run only for aggregated documents fill
 * the detail lines: one adds a line for each working employee in the range, and the other has the
 * human resource utility service recalculate the lines.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggrRewardPenaltieLine;
import com.alrito.modules.humanresource.contracts.entities.DTOAggrRewardAndPenaltieDoc;
import com.alrito.modules.humanresource.contracts.entities.DTORewardAndPenalty;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = { "RewardAndPenaltieDocument",
		"AggrRewardAndPenaltieDoc" })
public class RewardAndPenaltieDocumentPostActions {

	// Serves header calcFactor and details.calcFactor; the value from the matching
	// rewardAndPenaltyValue field and the new factor are combined by NaMaMath.multiply into the
	// finalValue field under the same prefix.
	@PostActors(value = { @PostActor(value = "calcFactor", contextFields = "rewardAndPenaltyValue"),
	@PostActor(entityTypes = {"AggrRewardAndPenaltieDoc"},
	value = "details.calcFactor", contextFields = "details.rewardAndPenaltyValue")})
	public ListOfGenericValues postCalcFactor(ActionContext actionContext, BigDecimal rewardAndPenaltyValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal calcFactor = (BigDecimal) actionContext.fieldValue();
		// An empty or zero factor returns no values, so any existing finalValue is left as it was
		// rather than recomputed.
		if (ObjectChecker.isEmptyOrZero(calcFactor)) {
			return genericValues;
		}
		BigDecimal finalValue = NaMaMath.multiply(rewardAndPenaltyValue, calcFactor);
		String prefix = calcPrefixFromId(actionContext);
		genericValues.addValue(prefix + "finalValue", finalValue);
		return genericValues;
	}

	// For a detail field such as "details.calcFactor" returns "details.", otherwise an empty prefix
	public String calcPrefixFromId(ActionContext actionContext) {
		String prefix = "";
		// The field id must be non-null, since contains is called on it directly.
		String fielId = actionContext.getFieldId();
		// Only the text before the first dot is kept: "details.calcFactor" gives "details.",
		// "a.b.c" gives "a.", and "calcFactor" keeps the empty prefix.
		if(fielId.contains(".")) {
			prefix = fielId.substring(0,fielId.indexOf(".")) +".";
		}
		return prefix;
	}

	@PostActors(value = { @PostActor("rewardAndPenalty"),
	@PostActor(entityTypes = { "AggrRewardAndPenaltieDoc" }, value = "details.rewardAndPenalty")})
	public ListOfGenericValues postRewardAndPenaltieAction (ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData rewardAndPenaltieRef = (EntityReferenceData) context.fieldValue();
		String prefix = calcPrefixFromId(context);
		// A cleared reference writes nothing, so documentType and rewardAndPenaltyValue keep their
		// earlier values.
		if(ObjectChecker.isNotEmptyOrNull(rewardAndPenaltieRef)) {
			DTORewardAndPenalty dtoRewardAndPenaltie = ActionContextUtils.getReference(context, rewardAndPenaltieRef);
			// The resolved record must have an operation type; both copied values go under the
			// same prefix as the field that fired.
			values.addValue(prefix +"documentType", dtoRewardAndPenaltie.getOperationType().toString());
			values.addValue(prefix +"rewardAndPenaltyValue", dtoRewardAndPenaltie.getValue());
		}
		return values;
	}

	@PostActors(value = { @PostActor("documentType"),
	@PostActor(entityTypes = { "AggrRewardAndPenaltieDoc" }, value = "details.documentType")})
	public ListOfGenericValues postDocumentType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		String prefix = calcPrefixFromId(context);
		// Writing null clears the chosen reward or penalty whenever the type changes, and the
		// searcher below then offers only records of the new type.
		values.addValue(prefix +"rewardAndPenalty", null);
		return values;
	}

	@SearcherContexts(value = {
			@SearcherContext(fieldId = "rewardAndPenalty", contextFields = "documentType"),
			@SearcherContext(entityTypes = { "AggrRewardAndPenaltieDoc" }, fieldId = "details.rewardAndPenalty", contextFields = "details.documentType")
	})
	public DTOCriteria filterRewardAndPenaltie(ActionContext context, String docType) {
		// Without a document type a fresh DTOCriteria is returned with no operationType condition
		// added here.
		DTOCriteria criteria = new DTOCriteria();
		if(ObjectChecker.isNotEmptyOrNull(docType)) {
			criteria = DTOCriteriaBuilder.create().field("operationType").equal(docType).build();
		}
		return criteria;
	}

	@GUIAction(entityTypes = { "AggrRewardAndPenaltieDoc" }, id = "collectEmployees", contextFields = {
			"details", "empRange" })
	public GUIActionResult collectEmployees(ActionContext actionContext, List<DTOAggrRewardPenaltieLine> lines,
			FlatObject flatObject) {
		GUIActionResult result = new GUIActionResult();

		// The action's value date serves as both range dates, and only employees in the Working
		// state are requested.
		DTOCriteria criteria = SalarySheetPostActions.bulidSearchingCriteria(actionContext, actionContext.getValueDate(),
				actionContext.getValueDate(), null, flatObject, false, EmployeeState.Working.toString());
		EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeeWS
				.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));
		if (lines == null) {
			lines = new ArrayList<>();
		}
		List<String> empIds = new ArrayList<>();
		// Walking backwards lets lines be removed by index without skipping the element that
		// shifts into the freed slot; lines without an employee are dropped, and the rest have
		// their ids collected.
		for (int i = lines.size() - 1; i >= 0; i--) {
			DTOAggrRewardPenaltieLine object = lines.get(i);
			if (ObjectChecker.isEmptyOrNull(object.getEmployee())) {
				lines.remove(i);
			} else {
				empIds.add(object.getEmployee().getId());
			}
		}
		// Returning here sends back no updated values, so when no employees are found the grid
		// keeps its rows, including those just dropped from the local list.
		if (ObjectChecker.isEmptyOrNull(employees) || ObjectChecker.isEmptyOrNull(employees.getList())) {
			return result;
		}
		for (EntityReferenceData currentEmp : employees.getList()) {
			// Employees already on a line are skipped, and adding each new id to empIds also stops
			// a repeated employee in the service list from producing two lines.
			if (empIds.contains(currentEmp.getId())) {
				continue;
			}
			DTOAggrRewardPenaltieLine line = new DTOAggrRewardPenaltieLine();
			line.setEmployee(currentEmp);
			lines.add(line);
			empIds.add(currentEmp.getId());
		}
		// Existing lines stay first in their original order, new employees are appended, and the
		// whole list replaces the details grid.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}
	
	@GUIAction(entityTypes = { "AggrRewardAndPenaltieDoc" }, id = "recalculateRewardValues", contextFields = "_WHOLE_ENTITY__")
	public GUIActionResult recalculateRewardValues(ActionContext actionContext, FlatObject doc){
		GUIActionResult result = GUIActionResult.success();
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		// The whole entity is sent, rebuilt from its flat form, so the cast needs the flat object
		// to represent a DTOAggrRewardAndPenaltieDoc.
		ListResult<DTOAggrRewardPenaltieLine> response = ws.recalculateAggrRewardAndPenaltieValues(new SendRequest((DTOAggrRewardAndPenaltieDoc) FlatObjectUtilies.toRealObject(doc)));
		// A failed response becomes a failure result carrying the service's result, so the details
		// grid is not touched.
		if (response != null && !response.succeded()) {
			return result.failure(response.getResult());
		}
		// A null response or list yields a new empty result rather than the success object, again
		// leaving details unchanged.
		if (response == null || response.getList() == null) {
			return new GUIActionResult();
		}
		result.addUpdatedValues("details", 
				FlatObjectUtilies.processCollection(response.getList(), "details"));
		return result;
	}

}
