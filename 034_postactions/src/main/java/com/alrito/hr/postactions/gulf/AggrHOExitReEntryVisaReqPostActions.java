/*
 * Keeps rows of an AggrHOExitReEntryVisaReq form consistent. Choosing a row's employee copies that
 * employee's residency number and end date. Changing either the visa start date or the visa period
 * recomputes the visa end date as the start date plus that many days. The two date handlers read
 * each other's field as context, so whichever of the two is filled second completes the
 * calculation.
 */
package com.alrito.hr.postactions.gulf;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "AggrHOExitReEntryVisaReq")
public class AggrHOExitReEntryVisaReqPostActions {

	@PostActor(value = "details.employee")
	public ListOfGenericValues postEmployee(ActionContext context) {
		ListOfGenericValues result = new ListOfGenericValues();
		DTOEmployee employee = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		// An unresolved employee returns no values, leaving the row's residency fields as they
		// were.
		if (employee == null) {
			return result;
		}
		DTOLegalDoc residency = employee.getResidency();
		if (ObjectChecker.isNotEmptyOrNull(residency)) {
			result.addValue("details.residency", residency.getNumber());
			result.addValue("details.residencyEndDate", residency.getEnd());
		}
		return result;
	}
	
	@PostActor(value = "details.visaStartDate", contextFields = "details.visaPeriodInDays")
	public ListOfGenericValues postVisaStartDate(ActionContext context, Integer visaPeriodInDays) {
		ListOfGenericValues result = new ListOfGenericValues();
		// Until both the start date and the period are present nothing is returned, so the end
		// date keeps its last value.
		if(ObjectChecker.isEmptyOrNull(context.fieldValue()) || visaPeriodInDays == null)
			return result;
		Date startDate = (Date) context.fieldValue();
		// For example, a start date with a period of 30 days gives an end date 30 days later.
		Date endDate = TimePeriodUtilsNormal.addTimePeriodToDate(startDate, TimePeriodType.Day, BigDecimal.valueOf(visaPeriodInDays));
		result.addValue("details.visaEndDate", endDate);
		return result;
	}
	
	@PostActor(value = "details.visaPeriodInDays", contextFields = "details.visaStartDate")
	public ListOfGenericValues postVisaPeriodInDays(ActionContext context, Date visaStartDate) {
		ListOfGenericValues result = new ListOfGenericValues();
		// Mirrors postVisaStartDate with the roles swapped: the edited value is the period and the
		// start date comes from context.
		if(ObjectChecker.isEmptyOrNull(context.fieldValue()) || ObjectChecker.isEmptyOrNull(visaStartDate))
			return result;
		Integer visaPeriodInDays = (Integer) context.fieldValue();
		Date endDate = TimePeriodUtilsNormal.addTimePeriodToDate(visaStartDate, TimePeriodType.Day, BigDecimal.valueOf(visaPeriodInDays));
		result.addValue("details.visaEndDate", endDate);
		return result;
	}
}
