/*
 * Form actions for service-center products. The chosen brand narrows the model lookup, and
 * choosing a model fills in its brand. Both odometer fields are always disabled. Changing either
 * the insurance period value or its unit recomputes the insurance end date from the start date,
 * and the initial-contact lookup reuses the common contact filter.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvProductModel;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = {"SrvCProduct"})
public class SrvcProductPostAction {


    // With no brand the method returns null; otherwise only models whose brand equals the brand's
    // id match.
    @SearcherContext(fieldId = "model", contextFields = {"brand"})
    public DTOCriteria filterItemCode(ActionContext context, EntityReferenceData brand) {
        if (ObjectChecker.isEmptyOrNull(brand))
            return null;
        return DTOCriteriaBuilder.create().field("brand").equal(brand.getId()).build();
    }

    // Brand is added only when both the model reference and the loaded model's brand are
    // non-empty; otherwise the list comes back empty.
    @PostActor("model")
    public ListOfGenericValues postSrvcProductModel(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        EntityReferenceData modelref = ((EntityReferenceData) actionContext.fieldValue());
        if (ObjectChecker.isNotEmptyOrNull(modelref)) {
            DTOSrvProductModel dtomodel = ActionContextUtils.getReference(actionContext, modelref);
            if (ObjectChecker.isNotEmptyOrNull(dtomodel.getBrand()))
                listOfGenericValues.addValue("brand", dtomodel.getBrand());
        }
        return listOfGenericValues;
    }

    @PreValidators({@PreValidator("lastOdometer"),
    	@PreValidator("lastOdometerDate")})
    public WidgetState preValidateLastOdometer(ActionContext actionContext) {
        return WidgetState.Disabled;
    }
    
    // Changing either the unit or the value triggers the same recomputation, which receives the
    // start date, the value and the unit in that order. An end date is added only when all three
    // are non-empty. The unit text must name a TimePeriodType constant, since valueOf throws
    // IllegalArgumentException for any other name. For example, with no start date the list stays
    // empty.
    @PostActors({@PostActor(value = "insurancePeriod.uom", contextFields = {"insuranceStartDate","insurancePeriod.value", "insurancePeriod.uom" }),
		@PostActor(value = "insurancePeriod.value", contextFields = {"insuranceStartDate","insurancePeriod.value", "insurancePeriod.uom" })})
	public ListOfGenericValues postPeriods(ActionContext actionContext, Date startDate, BigDecimal periodValue, String uom) {
		var values = new ListOfGenericValues();
		if (ObjectChecker.areAllNotEmptyOrNull( uom, periodValue, startDate)) {
			Date endDate = TimePeriodUtils.addTimePeriodToDate(startDate, TimePeriodType.valueOf(uom), periodValue);
			values.addValue("insuranceEndDate", endDate);
		}
		return values;
	}
    
    // Delegates directly to the shared contact filter, passing both references through unchanged.
    @SearcherContext(fieldId = "initialContact", contextFields = { "currentOwner", "currentOwner" })
	public static DTOCriteria filterContact(ActionContext actionContext, EntityReferenceData customerRef,
			EntityReferenceData currentOwnerRef) {
		return SrvcCommonPostActions.filterContact(actionContext, customerRef, currentOwnerRef);
	}

}
