/*
 * Fills a radiology result form from the radiology request chosen in its fromDoc field, and limits
 * which requests the fromDoc searcher lists. When fromDoc changes, postFromDoc loads the
 * referenced request and copies its patient, doctor, type, status, remarks and price onto the
 * result. filterFromDoc supplies the criteria the searcher uses to pick candidate requests.
 */
package com.alrito.hms.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.hms.contracts.entities.DTOHMSRadiologyReq;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = {"HMSRadiologyResult"})
public class HMSRadiologyResultPostActions {

    @PostActor("fromDoc")
    public ListOfGenericValues postFromDoc(ActionContext context) {
        ListOfGenericValues actionResult = new ListOfGenericValues();
        EntityReferenceData req = (EntityReferenceData) context.fieldValue();
        // An empty or cleared reference returns an empty result, so no field on the form is
        // changed.
        if (ObjectChecker.isEmptyOrNull(req))
            return actionResult;
        // Values are copied only from a reference to a radiology request; any other entity type
        // leaves the form untouched.
        if (ObjectChecker.areNotEqual(req.getEntityType(), "HMSRadiologyReq"))
            return actionResult;
        DTOHMSRadiologyReq reqDTO = ActionContextUtils.getReference(context, req);
        actionResult.addValue("patient", reqDTO.getPatient());
        actionResult.addValue("doctor", reqDTO.getDoctor());
        actionResult.addValue("radiologyType", reqDTO.getRadiologyType());
        actionResult.addValue("radiologyStatus", reqDTO.getRadiologyStatus());
        actionResult.addValue("remarks", reqDTO.getRemarks());
        // The price is turned into a flat object before it is added, while the other values are
        // added as they come from the request.
        actionResult.addValue("price", FlatObjectUtilies.createFlatObject(reqDTO.getPrice()));
        return actionResult;
    }

    @SearcherContext(fieldId = "fromDoc")
    public DTOCriteria filterFromDoc(ActionContext context) {
        // Lists requests whose radiologyResult is this entity or is empty, so a request already
        // linked to another result is hidden; for any other searched type null is returned.
        if (ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "HMSRadiologyReq")) {
            return DTOCriteriaBuilder.create()
                    .field("radiologyResult.id").equal(context.getEntityId()).or().field("radiologyResult.id").isNull()
                    .build();
        }
        return null;
    }


}
