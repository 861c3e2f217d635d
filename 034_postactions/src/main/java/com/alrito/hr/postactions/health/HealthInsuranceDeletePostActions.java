/*
 * Fills an employee health insurance deletion from the chosen deletion request. The request's
 * company and insurance offer go to the header. Each request line is turned into a deletion line
 * by the shared helper, the master row ids are updated across the new list, and the list is
 * returned as the details grid. An empty reference produces no changes.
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
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsurDeleteReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceDeleteLine;
import com.alrito.modules.humanresource.contracts.entities.DTOEmpHealthInsurDeleteReq;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "EmpHealthInsurDelete" })
public class HealthInsuranceDeletePostActions {

    @PostActor(value = "fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext actionContext) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
	if (ObjectChecker.isNotEmptyOrNull(fromDoc) && ObjectChecker.isNotEmptyOrNull(fromDoc)) {
	    DTOEmpHealthInsurDeleteReq request = (DTOEmpHealthInsurDeleteReq) ActionContextUtils
		    .getReference(actionContext, fromDoc);
	    listOfGenericValues.addValue("company", request.getCompany());
	    listOfGenericValues.addValue("insuranceOffer",
		    request.getInsuranceOffer());
	    // An anonymous Converter maps each request line to a new deletion line, keeping the
	    // request's line order.
	    List<DTOEmpHealthInsuranceDeleteLine> lines = CollectionsUtility.convert(request.getDetails(),
		    new Converter<DTOEmpHealthInsurDeleteReqLine, DTOEmpHealthInsuranceDeleteLine>() {

			@Override
			public DTOEmpHealthInsuranceDeleteLine convert(DTOEmpHealthInsurDeleteReqLine object) {
			    DTOEmpHealthInsuranceDeleteLine line = new DTOEmpHealthInsuranceDeleteLine();
			    // Field copying is done by the shared helper rather than here, the same way the
			    // upgrade form builds its lines.
			    HealthPostActionsUtils.createLineFromLine(object, line);
			    return line;
			}
		    });
	    // This runs on the finished list so that the master rows are resolved between the new
	    // lines.
	    HealthPostActionsUtils.updateMasterRowId(lines);
	    listOfGenericValues.addValue("details",
		    FlatObjectUtilies.processCollection(lines, "details"));
	}
	return listOfGenericValues;
    }

}
