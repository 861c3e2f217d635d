/*
 * Keeps the Car form consistent through post-actions, prevalidators and searcher filters. Company
 * ownership clears the owner field and disables it. Clearing isAuthorized empties the four
 * authorization fields, whose enabled state follows the same flag. Choosing a model fills in its
 * brand, and the model, owner and fixed-asset pickers are filtered by brand, party type and the
 * car-asset flag.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.entities.DTOCarModel;
import com.alrito.modules.basic.enums.CarOwnership;
import com.alrito.modules.commonbasic.enums.PartyType;

@ActionsClass(entityTypes = "Car")
public class CarPostActions {

	/**
	 * fieldsToPrevalidate reruns carOwner's prevalidator after this change, so the owner is
	 * cleared and disabled in one step.
	 */
	@PostActor(value = "ownership", fieldsToPrevalidate = "carOwner")
	public ListOfGenericValues postOwnerShip(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();
		// Only company ownership clears the owner; any other value returns no changes and leaves
		// the current owner as it is.
		String ownerShip = actionContext.fieldValue();

		if (ObjectChecker.areEqual(CarOwnership.CompanyOwnership, ownerShip)) {
			values.addValue("carOwner", null);
		}

		return values;
	}

	@PreValidator(value = "carOwner", contextFields = { "ownership" })
	public WidgetState prevalidateOwner(ActionContext actionContext, String ownerShip) {

		// Any other ownership value, including none, leaves the owner editable.
		if (ObjectChecker.areEqual(CarOwnership.CompanyOwnership, ownerShip)) {
			return WidgetState.Disabled;
		}
		return WidgetState.Enabled;
	}

	@SearcherContext(fieldId = "carOwner")
	public DTOCriteria filterOwners(ActionContext actionContext) {
		String type = actionContext.getFilteredTypeForSearcherContext();
		// Only a search over ThirdParty records is narrowed, to those with the CarOwner party
		// type; other owner types are searched without criteria.
		if (ObjectChecker.areEqual(type, "ThirdParty")) {
			return DTOCriteriaBuilder.create().field("partyType").equal(PartyType.CarOwner.toString()).build();
		} else
			return null;
	}

	@SearcherContext(fieldId = "carModel", contextFields = "brand")
	public DTOCriteria filterModels(ActionContext actionContext, EntityReferenceData carBrandRef) {
		// With no brand chosen every model is offered; otherwise models are matched on the brand
		// id.
		if(ObjectChecker.isEmptyOrNull(carBrandRef))
			return null;	
		return  DTOCriteriaBuilder.create().field("carBrand").equal(carBrandRef.getId()).build();	
	}
	
	@PostActor("carModel")
	public ListOfGenericValues postModel(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData model = actionContext.fieldValue();
		// If the model cannot be resolved, an empty result is returned and the brand is left
		// unchanged.
		DTOCarModel carModel = ActionContextUtils.getReference(actionContext, model);
		if (ObjectChecker.isEmptyOrNull(carModel))
			return values;
		values.addValue("brand", carModel.getCarBrand());
		return values;
	}
	
	@PostActor(value = "isAuthorized", fieldsToPrevalidate = { "authorizationType", "authorization.number",
			"authorization.issue", "authorization.end" })
	public ListOfGenericValues postIsAuthorized(ActionContext actionContext) {

		ListOfGenericValues values = new ListOfGenericValues();
		Boolean isAuthorized = actionContext.fieldValue();

		// A null flag counts as not authorized, so the four authorization fields are cleared just
		// as for false.
		if (ObjectChecker.isTrue(isAuthorized)) {
			return values;
		}
		values.addValue("authorizationType", "");
		values.addValue("authorization.number", "");
		values.addValue("authorization.issue", null);
		values.addValue("authorization.end", null);
		return values;

	}

	
	@PreValidators({
		@PreValidator(value = "authorizationType", contextFields = { "isAuthorized" }) ,
		@PreValidator(value = "authorization.number", contextFields = { "isAuthorized" }),
		@PreValidator(value = "authorization.issue", contextFields = { "isAuthorized" }) ,
		@PreValidator(value = "authorization.end", contextFields = { "isAuthorized" }),
		})
	public WidgetState preValidateAuthorization(ActionContext actionContext, Boolean isAuthorized) {
		// The four authorization fields are enabled or disabled from the isAuthorized flag,
		// matching the fields postIsAuthorized clears.
		return WidgetState.fromBoolean(isAuthorized);
	}
	
	@SearcherContext(fieldId = "fixedAsset")
	public DTOCriteria filterFixedAssets(ActionContext actionContext) {
		// Only fixed assets flagged as car assets are offered.
		return DTOCriteriaBuilder.create().field("carAsset").equal(true).build();
		
	}
}
