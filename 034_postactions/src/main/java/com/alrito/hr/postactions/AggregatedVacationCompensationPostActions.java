/*
 * Serves the aggregated vacation compensation form. A button action gathers matching employees
 * from the human resource utility service and fills the details grid with them. A post actor keeps
 * each line's total compensation equal to its compensated days times its compensation value.
 */
package com.alrito.hr.postactions;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.humanresource.contracts.HRUtilityWS;
import com.alrito.modules.humanresource.contracts.details.DTOAggregatedVacationCompensationLine;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOEmpCollectionRange;
import com.alrito.modules.humanresource.requests.DTOCollectCompensationEmployeeRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "AggregatedVacationCompensation" })
public class AggregatedVacationCompensationPostActions {
	// The range flat object is converted back to its real type and sent together with the four
	// date bounds as given; the service's list becomes the details rows of a success result.
	@GUIAction(id = "collectEmployees", contextFields = { "empRange", "fromHiringDate", "toHiringDate",
			"fromLastCompensationDate", "toLastCompensationDate" })
	public GUIActionResult collectEmployees(ActionContext actionContext, FlatObject empRange, Date fromHiringDate,
			Date toHiringDate, Date fromLastCompensationDate, Date toLastCompensationDate) {

		DTOCollectCompensationEmployeeRequest request = new DTOCollectCompensationEmployeeRequest();
		request.setEmpCollectionRange((DTOEmpCollectionRange) FlatObjectUtilies.toRealObject(empRange));
		request.setFromHiringDate(fromHiringDate);
		request.setToHiringDate(toHiringDate);
		request.setFromLastCompensationDate(fromLastCompensationDate);
		request.setToLastCompensationDate(toLastCompensationDate);

		// The client is looked up by the service contract and the humanresource module name.
		HRUtilityWS wsService = ServiceUtility.getUtilityServiceClient(HRUtilityWS.class,
				"humanresource");

		ListResult<DTOAggregatedVacationCompensationLine> response = wsService
				.collectCompensationEmployee(new SendRequest<>(request));
		GUIActionResult result = GUIActionResult.success();
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(response.getList(), "details"));

		return result;
	}
	
	// An edit to either field recomputes the total amount as days times value, so 3 days at 150
	// give an amount of 450.
	@PostActor(value = { "details.compensatedDays", "details.compensationValue" }, contextFields = { "details.compensatedDays", "details.compensationValue" })
	public ListOfGenericValues postCompensationDaysAndValue(ActionContext context, BigDecimal days, BigDecimal value) {
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("details.totalCompensation.amount", NaMaMath.multiply(days, value));
		return values;
	}
}
