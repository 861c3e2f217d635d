/*
 * Fills an EmployeeHealthInsurance document from a chosen source request when its fromDoc field
 * changes. It resolves the referenced request and copies its company and insurance offer. It then
 * converts each request line into an insurance line through HealthPostActionsUtils and returns
 * them, flattened, as the new details grid. An empty fromDoc yields an empty result, so no field
 * is changed.
 */
package com.alrito.hr.postactions.health;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceReqLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmployeeHealthInsuranceReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = "EmployeeHealthInsurance")
public class EmployeeHealthInsurancPostActions {

	@PostActor("fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext actionContext) {
		ListOfGenericValues result = new ListOfGenericValues();
		// The edited field holds the reference to the source request document, so its value is
		// cast to EntityReferenceData.
		EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
				DTOEmployeeHealthInsuranceReq request = ActionContextUtils.getReference(actionContext, fromDoc);
				result.addValue("company", request.getCompany());
				result.addValue("insuranceOffer", request.getInsuranceOffer());
				// Builds exactly one insurance line per request line, in the request's order,
				// copying the values across with HealthPostActionsUtils.
				List<DTOEmpHealthInsuranceLine> lines = CollectionsUtility.convert(request.getDetails(),
						new Converter<DTOEmpHealthInsuranceReqLine, DTOEmpHealthInsuranceLine>() {
							@Override
							public DTOEmpHealthInsuranceLine convert(DTOEmpHealthInsuranceReqLine object) {
								DTOEmpHealthInsuranceLine line = new DTOEmpHealthInsuranceLine();
								HealthPostActionsUtils.createLineFromLine(object, line);
								return line;
							}
						});
				// Runs on the complete converted list, after every line exists, so the master-row
				// links are set across the whole set of lines.
				HealthPostActionsUtils.updateMasterRowId(lines);
				// The lines are flattened under the "details" key so the client replaces the whole
				// details grid.
				result.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
			}
		}
		return result;
	}

}
