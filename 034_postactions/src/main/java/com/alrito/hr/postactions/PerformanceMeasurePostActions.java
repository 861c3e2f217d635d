/*
 * Supplies the server-side GUI behaviour for PerformanceMeasure screens. A collectEmployees action
 * asks the human resource utility service for performance measure lines and pushes them into
 * detail grids. A pre-validator disables the systemDetails widget, a post actor on hrPeriod reuses
 * SalarySheetPostActions to fill dependent values, and a searcher filter narrows the employee
 * range group pickers. The methods keep no shared state, and each call works only on the
 * ActionContext and field values it receives.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOCollectEmpPerformanceMeasureReq;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOCollectEmpPerformanceMeasureResult;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;

@ActionsClass(entityTypes = {"PerformanceMeasure"})
public class PerformanceMeasurePostActions {

	// Builds a collection request from the period reference, the empRange flat object and the
	// salary generation range, then calls the humanresource utility service. Only the line lists
	// whose flag is true are copied back, and each copied list replaces the whole grid of the same
	// name.
	@GUIAction(id = "collectEmployees", contextFields = {
			"valueDate", "hrPeriod", "empRange",
			"salaryGenerationRange" }, questions = {
					"collectInManual", "collectInBasic",
					"collectInSystem" }, questionsMetadata = @GUIFields(fields = {
							@GuiField(id = "collectInBasic", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "collectInManual", type = FieldType.Boolean, defaultValue = "false"),
							@GuiField(id = "collectInSystem", type = FieldType.Boolean, defaultValue = "false") }))
	public GUIActionResult collectEmployees(ActionContext actionContext, Date valueDate, EntityReferenceData hrPeriod,
			FlatObject flatObject, EntityReferenceData salaryGenerationRange, Boolean collectInManual,
			Boolean collectInCalculated, Boolean collectInSystem) {
		GUIActionResult result = new GUIActionResult();
		// The period is resolved before any service call so that an unresolvable reference costs
		// nothing: the empty result carries no updated values and the form stays as it was.
		DTOHRPeriod period = ActionContextUtils.getReference(actionContext, hrPeriod);
		if (ObjectChecker.isEmptyOrNull(period)) {
			return result;
		}
		DTOCollectEmpPerformanceMeasureReq request = new DTOCollectEmpPerformanceMeasureReq();
		request.setPeriod(hrPeriod);
		// The range arrives as a flat object and is rebuilt into its real object, so the cast
		// holds only if the flat object represents a DTOEmpCollectionRange.
		request.setEmpRange((DTOEmpCollectionRange) FlatObjectUtilies.toRealObject(flatObject));
		request.setSalaryGenerationRange(salaryGenerationRange);
		HRUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class, "humanresource");
		GetResult<DTOCollectEmpPerformanceMeasureResult> resultData = utilityWS
				.collectEmployeePerformanceMeasure(new SendRequest(request));
		// A null response, missing data or an unsuccessful call all end in the empty result, so
		// every grid keeps its current rows.
		if (resultData != null && resultData.getData() != null && resultData.succeded()) {
			if (collectInManual) {
				result.addUpdatedValues("manualDetails", FlatObjectUtilies.processCollection(
						resultData.getData().getManualLines(), "manualDetails"));
			}
			if (collectInSystem) {
				result.addUpdatedValues("systemDetails", FlatObjectUtilies.processCollection(
						resultData.getData().getSystemLines(), "systemDetails"));
			}
			if (collectInCalculated) {
				result.addUpdatedValues("calculatedDetails", FlatObjectUtilies.processCollection(
						resultData.getData().getCalculatedLines(), "calculatedDetails"));
			}
			return result;
		}
		return result;
	}

	// Returns Disabled whatever the context holds, so the systemDetails widget is always shown
	// disabled.
	@PreValidator("systemDetails")
	public WidgetState prevalidateSysIndicators(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@PostActor("hrPeriod")
	public ListOfGenericValues postPeriod(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The post actor fires on hrPeriod, so the field value is the period reference;
		// fillYearAndCal adds the dependent field values into values.
		EntityReferenceData hrPeriodRef = (EntityReferenceData) actionContext.fieldValue();
		SalarySheetPostActions.fillYearAndCal(actionContext, values, hrPeriodRef);
		return values;
	}

	@SearcherContexts(value = { @SearcherContext(fieldId = "empRange.fromGroup"),
			@SearcherContext(fieldId = "empRange.toGroup") })
	public DTOCriteria filterFromGroup(ActionContext actionContext) {
		// Both the fromGroup and toGroup pickers get the same criteria, which keeps only groups
		// whose forType equals PerformanceMeasure.
		return DTOCriteriaBuilder.create().field("forType")
				.equal("PerformanceMeasure").build();
	}

}
