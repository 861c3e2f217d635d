/*
 * Supplies server-side post actions and suggestion providers for the FAMaintenanceRecord entity
 * type, answering field changes on a maintenance record with lists of field values to fill in.
 * Choosing a source request document copies its fields and check list lines, with new line ids.
 * Choosing a plan line code fills type, company, asset, the type's default check list and that
 * list's questions. Choosing a check list rebuilds the items from its questions. The suggestion
 * providers offer answers for a question and open plan line codes; no state is kept between calls,
 * and each method resolves its references through ActionContextUtils.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODetailLine;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.details.DTOFAMaintenanceCheckListItem;
import com.alrito.modules.fixedassets.contracts.details.DTOFAMaintenanceRCheckListItem;
import com.alrito.modules.fixedassets.contracts.details.DTOFAMaintenanceReqLine;
import com.alrito.modules.fixedassets.contracts.details.DTOMaintenancePlanLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFACheckListItem;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAMaintenanceCheckList;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAMaintenancePlan;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAMaintenanceRecordRequest;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAMaintenanceType;
import com.alrito.modules.fixedassets.enums.MaintenanceStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "FAMaintenanceRecord" })
public class FAMaintenanceRecodPostAction {

	// The changed field holds a reference to a maintenance request document. If the reference
	// resolves to nothing, the empty value list is returned and nothing is copied.
	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData referenceDoc = (EntityReferenceData) actionContext.fieldValue();
		DTOFAMaintenanceRecordRequest requestDoc = ActionContextUtils.getReference(actionContext, referenceDoc);
		if (ObjectChecker.isEmptyOrNull(requestDoc)) {
			return values;
		}
		values.addValue("responsibleEngineer", requestDoc.getResponsibleEngineer());
		values.addValue("maintenanceCompany", requestDoc.getMaintenanceCompany());
		values.addValue("maintenanceValue", requestDoc.getMaintenanceValue());
		values.addValue("maintenancePlan", requestDoc.getMaintenancePlan());
		values.addValue("maintenanceCheckList", requestDoc.getMaintenanceCheckList());
		values.addValue("fixedAsset", requestDoc.getFixedAsset());
		values.addValue("planLineCode", requestDoc.getPlanLineCode());
		values.addValue("maintenanceType", requestDoc.getMaintenanceType());
		values.addValue("startDate", requestDoc.getStartDate());
		values.addValue("endDate", requestDoc.getEndDate());
		values.addValue("startTime", requestDoc.getStartTime());
		values.addValue("endTime", requestDoc.getEndTime());
		values.addValue("attachment1", requestDoc.getAttachment1());
		values.addValue("attachment2", requestDoc.getAttachment2());
		values.addValue("attachment3", requestDoc.getAttachment3());
		values.addValue("attachment4", requestDoc.getAttachment4());
		values.addValue("attachment5", requestDoc.getAttachment5());

		// The request's check list items are converted to request line objects and then given
		// fresh ids before flattening, so the copied lines do not keep the ids of the request
		// document's lines.
		List<DTOFAMaintenanceReqLine> lines = FlatObjectUtilies.convertListToAnotherType(requestDoc.getCheckListItems(), DTOFAMaintenanceReqLine.class);
		resetIds(lines);
		values.addValue("checkListItems", FlatObjectUtilies.processCollection(lines, "checkListItems"));
		return values;
	}

	// Gives every line in the list a new id from SequentialUUID.guiUUID, replacing any existing
	// one. A null or empty list is left alone.
	public static void resetIds(List<? extends DTODetailLine> lines) {
		if (ObjectChecker.isEmptyOrNull(lines))
			return;
		for (DTODetailLine l : lines) {
			l.setId(SequentialUUID.guiUUID());
		}
	}

	// The plan reference and the current check list items come in through the declared context
	// fields. The plan line is found by its code.
	@PostActor(value = "planLineCode", contextFields = { "maintenancePlan", "checkListItems" })
	public ListOfGenericValues postPlanLineCode(ActionContext actionContext, EntityReferenceData maintenancePlanref,
			List<DTOFAMaintenanceRCheckListItem> checkListItems) {
		String code = (String) actionContext.fieldValue();
		DTOFAMaintenancePlan maintenancePlan = ActionContextUtils.getReference(actionContext, maintenancePlanref);
		ListOfGenericValues values = new ListOfGenericValues();
		// Without a resolvable plan there is nothing to look up, so no values are returned.
		if (ObjectChecker.isEmptyOrNull(maintenancePlan))
			return values;
		List<DTOMaintenancePlanLine> details = maintenancePlan.getDetails();
		// Every plan line whose code equals the entered code, compared with
		// ObjectChecker.areEqual, adds its values. If no line matches, the returned list stays
		// empty.
		for (DTOMaintenancePlanLine planLine : details) {
			if (ObjectChecker.areEqual(code, planLine.getCode())) {
				EntityReferenceData maintenanceType = planLine.getMaintenanceType();
				values.addValue("maintenanceType", maintenanceType);
				values.addValue("maintenanceCompany", planLine.getMaintenanceCompany());
				values.addValue("fixedAsset", planLine.getFixedAsset());
				values.addValue("maintenanceType", maintenanceType);
				// The check list is not on the plan line itself: it is the default check list of
				// the line's maintenance type, resolved in two steps.
				DTOFAMaintenanceType dtoMaintenanceType = ActionContextUtils.getReference(actionContext, maintenanceType);
				EntityReferenceData checkList = dtoMaintenanceType.getDefaultCheckList();
				values.addValue("maintenanceCheckList", checkList);
				DTOFAMaintenanceCheckList dtoMaintenanceCheckList = ActionContextUtils.getReference(actionContext, checkList);
				List<DTOFAMaintenanceCheckListItem> questions = dtoMaintenanceCheckList.getQuestions();
				// Each check list question becomes a new record item that carries only the
				// question, with its answer left unset.
				checkListItems = CollectionsUtility.convert(questions, new Converter<DTOFAMaintenanceCheckListItem, DTOFAMaintenanceRCheckListItem>() {

					@Override
					public DTOFAMaintenanceRCheckListItem convert(DTOFAMaintenanceCheckListItem object) {
						DTOFAMaintenanceRCheckListItem checkListItem = new DTOFAMaintenanceRCheckListItem();
						checkListItem.setQuestion(object.getQuestion());
						return checkListItem;
					}
				});
				// The new items are flattened into a FlatObjectList, which is returned as the
				// value of the checkListItems field.
				FlatObjectList list = FlatObjectUtilies.processCollection(checkListItems, "checkListItems");
				values.addValue(new GenericValue("checkListItems", list));
			}
		}

		return values;
	}

	// Although the method is named postCustody, it runs when maintenanceCheckList changes and
	// rebuilds the items from that check list's questions. If the field is empty, no values are
	// returned.
	@PostActor("maintenanceCheckList")
	public ListOfGenericValues postCustody(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData maintenanceChekListRef = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(maintenanceChekListRef)) {
			DTOFAMaintenanceCheckList dtoMaintenanceCheckList = ActionContextUtils.getReference(actionContext, maintenanceChekListRef);
			List<DTOFAMaintenanceCheckListItem> questions = dtoMaintenanceCheckList.getQuestions();
			List<DTOFAMaintenanceRCheckListItem> ListOfQuestions = CollectionsUtility.convert(questions,
					new Converter<DTOFAMaintenanceCheckListItem, DTOFAMaintenanceRCheckListItem>() {

						@Override
						public DTOFAMaintenanceRCheckListItem convert(DTOFAMaintenanceCheckListItem object) {
							DTOFAMaintenanceRCheckListItem checkListItem = new DTOFAMaintenanceRCheckListItem();
							checkListItem.setQuestion(object.getQuestion());
							return checkListItem;
						}
					});
			FlatObjectList list = FlatObjectUtilies.processCollection(ListOfQuestions, "checkListItems");
			values.addValue(new GenericValue("checkListItems", list));
		}
		return values;
	}

	// Suggests answers for an item's answer cell from the question reference in the same row.
	@SuggestionProvider(fieldId = "checkListItems.answer",

			contextFields = {
					"checkListItems.question" })

	public SuggestionList suggestanswer(ActionContext actionContext, EntityReferenceData questRef) {
		SuggestionList list = new SuggestionList();
		DTOFACheckListItem question = ActionContextUtils.getReference(actionContext, questRef);
		if (ObjectChecker.isEmptyOrNull(question))
			return list;
		// The stored answers are split on commas without trimming. For example, "Yes,No" gives
		// "Yes" and "No", while "Yes, No" gives "Yes" and " No" with a leading space. String.split
		// also drops trailing empty entries.
		String answers = question.getAnswers();
		if (ObjectChecker.areAllNotEmptyOrNull(answers)) {
			String[] split = answers.split(",");
			for (String item : split) {
				list.addItem(item);
			}
		}
		return list;
	}

	// Suggests plan line codes from the selected plan. With nothing typed yet, every open line is
	// offered.
	@SuggestionProvider(fieldId = "planLineCode", contextFields = { "maintenancePlan" })
	public SuggestionList suggestPlanLineCode(ActionContext actionContext, EntityReferenceData planRef) {
		SuggestionList list = new SuggestionList();
		DTOFAMaintenancePlan maintenancePlan = ActionContextUtils.getReference(actionContext, planRef);
		if (ObjectChecker.isEmptyOrNull(maintenancePlan))
			return list;

		for (DTOMaintenancePlanLine PlanLine : maintenancePlan.getDetails()) {
			// Otherwise a code must contain the typed text, checked case-sensitively with
			// String.contains. Lines with status Cancelled or Executed are always excluded. For
			// example, typing "02" against open lines "PL-01" and "PL-02" offers only "PL-02".
			if ((ObjectChecker.isEmptyOrNull(actionContext.fieldValueStr())
					|| PlanLine.getCode().contains(actionContext.fieldValueStr()))
					&& (ObjectChecker.areNotEqual(PlanLine.getStatus(), MaintenanceStatus.Cancelled)
							&& ObjectChecker.areNotEqual(PlanLine.getStatus(), MaintenanceStatus.Executed)))
				list.addItem(PlanLine.getCode());
		}
		return list;
	}

}
