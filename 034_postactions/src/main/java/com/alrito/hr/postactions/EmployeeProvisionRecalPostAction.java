/*
 * Form actions for a provision recalculation document. Choosing an HR period, or a source document
 * that carries one, fills the HR calendar and year from that period without overwriting values
 * already present. The recalculateDoc action sends the whole form, converted back into a
 * DTOEmployeeProvisionsRecalc, to the HR utility service. It then replaces the details collection
 * with the lines the service returns.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOEmployeeProvisionsLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeProvisionsRecalc;
import com.alrito.modules.humanresource.contracts.entities.DTOHRPeriod;
import com.alrito.modules.humanresource.contracts.entities.DTOUpdateEmployeeInfo;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = "EmployeeProvisionsRecalc")
public class EmployeeProvisionRecalPostAction {

	@PostActor(value = "hrPeriod", contextFields = { "hrCalendar", "hrYear" })
	public ListOfGenericValues postHrPeriodAction(ActionContext actionContext, EntityReferenceData calenderRef,
			EntityReferenceData yearRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOHRPeriod period = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		// An unresolvable period writes nothing, so calendar and year stay as they are.
		if (period == null) {
			return values;
		}
		// Only empty calendar and year are taken from the period. Values the user already chose
		// are echoed back unchanged.
		if (calenderRef == null) {
			calenderRef = period.getHrCalendar();
		}
		if (yearRef == null) {
			yearRef = period.getHrYear();
		}
		values.addValue("hrCalendar", calenderRef);
		values.addValue("hrYear", yearRef);
		return values;
	}

	@PostActor(value = "fromDoc", contextFields = { "hrPeriod", "hrCalendar", "hrYear" })
	public ListOfGenericValues postFromDoc(ActionContext actionContext, EntityReferenceData periodRef,
			EntityReferenceData calenderRef, EntityReferenceData yearRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		BaseEntityDTO entity = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		// Only a source document of type DTOUpdateEmployeeInfo fills anything; any other entity
		// type returns an empty result.
		if (!(entity instanceof DTOUpdateEmployeeInfo info))
			return values;
		// The period entity comes from the source document's own period, not from a period already
		// on the form. The form's period is kept unless empty.
		DTOHRPeriod period = ActionContextUtils.getReference(actionContext, info.getHrPeriod());
		if (periodRef == null) {
			periodRef = info.getHrPeriod();
		}
		// If the source period cannot be resolved, nothing is written, not even the period
		// reference taken above.
		if (period == null) {
			return values;
		}
		if (calenderRef == null) {
			calenderRef = period.getHrCalendar();
		}
		if (yearRef == null) {
			yearRef = period.getHrYear();
		}
		values.addValue("hrPeriod", periodRef);
		values.addValue("hrCalendar", calenderRef);
		values.addValue("hrYear", yearRef);
		return values;
	}

	@GUIAction(id = "recalculateDoc", contextFields = "_WHOLE_ENTITY__")
	public GUIActionResult recalculateDocument(ActionContext actionContext, FlatObject doc) {
		GUIActionResult result = GUIActionResult.success();
		HRUtilityWS ws = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class);
		// The flat form is turned back into a typed document so the service can recompute every
		// provision line.
		ListResult<DTOEmployeeProvisionsLine> response = ws.recalculateEmpProvisionDoc(new SendRequest<DTOEmployeeProvisionsRecalc>((DTOEmployeeProvisionsRecalc) FlatObjectUtilies.toRealObject(doc)));
		// The returned lines replace the details table as a whole.
		result.addUpdatedValues("details",FlatObjectUtilies.processCollection(response.getList(), "details"));
		return result;
	}
}
