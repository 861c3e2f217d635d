/*
 * Server-side GUI hooks for the SysIndicatorApproval entity. Performance-indicator pickers, in the
 * header and in the details lines, only offer System indicators whose systemIndicator names an
 * approval type, and choosing an indicator or an HR period sends derived field values back to the
 * form.
 */
package com.alrito.hr.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.entities.DTOPerformanceIndicator;
import com.alrito.modules.humanresource.enums.PerformanceIndicatorType;
import com.alrito.modules.humanresource.enums.SysIndicatorApprovalType;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "SysIndicatorApproval" })
public class SysIndicatorApprovalPostActions {

	@SearcherContexts(value = { @SearcherContext(fieldId = "performanceIndicator"),
			@SearcherContext(fieldId = "details.performanceIndicator") })
	public DTOCriteria filterPerformanceIndicator(ActionContext context) {
		// Collects the name of every SysIndicatorApprovalType constant, so a constant added to
		// that enum widens this filter without a change here.
		List<String> systemIndicatorsToShow = Arrays.stream(SysIndicatorApprovalType.values()).map(Enum::name)
				.collect(Collectors.toList());
		// Both conditions must hold: the indicator type is System and its systemIndicator is one
		// of those names.
		return DTOCriteriaBuilder.create().field("indicatorType").equal(PerformanceIndicatorType.System).and()
				.field("systemIndicator").in(systemIndicatorsToShow).build();
	}

	@PostActor(value = { "performanceIndicator" })
	public ListOfGenericValues postPerformanceIndicator(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData entityRefData = (EntityReferenceData) context.fieldValue();
		DTOPerformanceIndicator ref = ActionContextUtils.getReference(context, entityRefData);
		// With no reference or an empty systemIndicator, nothing is added and an empty values
		// object is returned.
		if (ref != null && !ObjectChecker.isEmptyOrNull(ref.getSystemIndicator())) {
			try {
				// valueOf serves only as a case-sensitive membership test and its result is
				// dropped; a name that matches no constant throws before systemIndicator is added.
				SysIndicatorApprovalType.valueOf(ref.getSystemIndicator());
				values.addValue("systemIndicator", ref.getSystemIndicator());
			} catch (Exception e) {
				// not an approval indicator type, leave systemIndicator unset
			}
		}
		return values;
	}

	@PostActor(value = { "hrPeriod" })
	public ListOfGenericValues postPeriod(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData entityRefData = (EntityReferenceData) actionContext.fieldValue();
		// Period handling is shared with SalarySheetPostActions.fillYearAndCal, which receives the
		// same values object that is returned here.
		SalarySheetPostActions.fillYearAndCal(actionContext, values, entityRefData);
		return values;
	}

}
