/*
 * Fills a health insurance credence from the chosen offer request. When fromDoc is set, the
 * request's period and company are copied to the header. Each request line becomes a new credence
 * line with a fresh id. The shared helper then updates the master row ids across the new lines,
 * and the result is returned as the details grid.
 */
package com.alrito.hr.postactions.health;

import com.alrito.common.SequentialUUID;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsOffReqLine;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsurCredenceLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceOfferRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

@ActionsClass(entityTypes = { "HealthInsuranceCredence" })
public class HealthInsuranceCredencePostActions {

    @PostActor(value = "fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext actionContext) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData fromDoc = (EntityReferenceData) actionContext.fieldValue();
	// An empty reference returns no values, so the current header and lines are left untouched.
	if (ObjectChecker.isNotEmptyOrNull(fromDoc) && ObjectChecker.isNotEmptyOrNull(fromDoc)) {
	    DTOHealthInsuranceOfferRequest request = (DTOHealthInsuranceOfferRequest) ActionContextUtils
		    .getReference(actionContext, fromDoc);
	    listOfGenericValues.addValue("fromDate", request.getFromDate());
	    listOfGenericValues.addValue("toDate", request.getToDate());
	    listOfGenericValues.addValue("company", request.getCompany());
	    // The lines are copied field by field, not as objects, because the request line and the
	    // credence line are different classes.
	    List<DTOHealthInsurCredenceLine> lines = CollectionsUtility.convert(request.getDetails(), (item) -> {
		DTOHealthInsOffReqLine object = (DTOHealthInsOffReqLine) item;
		DTOHealthInsurCredenceLine line = new DTOHealthInsurCredenceLine();
		// Each line gets a new GUI id instead of reusing the request line's id.
		line.setId(SequentialUUID.guiUUID());
		line.setAge(object.getAge());
		line.setBirthDate(object.getBirthDate());
		line.setEmployee(object.getEmployee());
		line.setName(object.getName());
		line.setInsuranceCardNumber(object.getInsuranceCardNumber());
		line.setInsuranceCategory(object.getInsuranceCategory());
		line.setNamaStyle(object.getNamaStyle());
		line.setNationality(object.getNationality());
		line.setRelationType(object.getRelationType());
		line.setResidencyId(object.getResidencyId());
		line.setLaborID(object.getLaborID());
		line.setGender(object.getGender());
		line.setLaborID(object.getLaborID());
		return line;
	    });
	    // The master row ids are updated only after the full list is built, so the helper sees
	    // every line with its new id and in its final order.
	    HealthPostActionsUtils.updateMasterRowId(lines);
	    listOfGenericValues.addValue("details",
		    FlatObjectUtilies.processCollection(lines, "details"));
	}
	return listOfGenericValues;
    }

}
