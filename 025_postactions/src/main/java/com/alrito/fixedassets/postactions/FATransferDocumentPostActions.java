/*
 * Fills dependent form fields on fixed-asset transfer documents and requests when the user picks a
 * value. Each post-actor reads the chosen reference from the ActionContext, resolves it to a DTO
 * through ActionContextUtils.getReference, and returns a ListOfGenericValues keyed by field path.
 * Picking a fixed asset seeds both from- and to-dimensions from the asset, and picking a
 * to-location replaces only the to-dimensions. So if the asset is picked after the location, the
 * location's dimensions are overwritten.
 */
package com.alrito.fixedassets.postactions;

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
import com.alrito.modules.fixedassets.contracts.entities.DTOFALocation;
import com.alrito.modules.fixedassets.contracts.entities.DTOFATransferRequest;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;

/**
 * Both entity types share these handlers, and only postFromDoc is switched off for
 * FATransferRequest.
 */
@ActionsClass(entityTypes = {"FATransferDocument", "FATransferRequest"})
public class FATransferDocumentPostActions {
	@PostActor("fixedAsset")
	public ListOfGenericValues postAssetAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData assetRef = (EntityReferenceData) actionContext.fieldValue();
		DTOFixedAsset fixedAsset = ActionContextUtils.getReference(actionContext, assetRef);
		// If the asset reference cannot be resolved, the empty list is returned and no field is
		// changed.
		if (ObjectChecker.isNotEmptyOrNull(fixedAsset)) {
			listOfGenericValues.addValue("fromDimensions.legalEntity",
					fixedAsset.getLegalEntity());
			listOfGenericValues.addValue("fromDimensions.analysisSet",
					fixedAsset.getAnalysisSet());
			listOfGenericValues.addValue("fromDimensions.department",
					fixedAsset.getDepartment());
			listOfGenericValues.addValue("fromDimensions.sector",
					fixedAsset.getSector());
			listOfGenericValues.addValue("fromDimensions.branch",
					fixedAsset.getBranch());
			listOfGenericValues.addValue("custodian", fixedAsset.getCustodian());

			// The asset's subsidiary accounts are copied into the same nested paths on the
			// document, the account1 lookup is narrowed by postFxedsubsidiary, and this expects
			// getSubsidiaryAccounts() to be non-null.
			listOfGenericValues.addValue("subsidiaryAccounts.mainAccount",
					fixedAsset.getSubsidiaryAccounts().getMainAccount());
			listOfGenericValues.addValue("subsidiaryAccounts.account1",
					fixedAsset.getSubsidiaryAccounts().getAccount1());
			listOfGenericValues.addValue("subsidiaryAccounts.account2",
					fixedAsset.getSubsidiaryAccounts().getAccount2());

			// To-dimensions start as a copy of the asset's current dimensions, so a transfer keeps
			// them unless a to-location is chosen later.
			listOfGenericValues.addValue("toDimensions.legalEntity",
					fixedAsset.getLegalEntity());
			listOfGenericValues.addValue("toDimensions.analysisSet",
					fixedAsset.getAnalysisSet());
			listOfGenericValues.addValue("toDimensions.department",
					fixedAsset.getDepartment());
			listOfGenericValues.addValue("toDimensions.sector",
					fixedAsset.getSector());
			listOfGenericValues.addValue("toDimensions.branch",
					fixedAsset.getBranch());

			listOfGenericValues.addValue("fromLocation", fixedAsset.getLocation());
		}
		return listOfGenericValues;
	}

	@PostActor("toLocation")
	public ListOfGenericValues postLocationAction(ActionContext actionContext) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData toLocationRef = (EntityReferenceData) actionContext.fieldValue();
		DTOFALocation toLocation = ActionContextUtils.getReference(actionContext, toLocationRef);
		// Only the five to-dimension paths are set here, so custodian, accounts and
		// from-dimensions keep whatever the asset selection gave them.
		if (ObjectChecker.isNotEmptyOrNull(toLocation)) {
			listOfGenericValues.addValue("toDimensions.legalEntity",
					toLocation.getLegalEntity());
			listOfGenericValues.addValue("toDimensions.analysisSet",
					toLocation.getAnalysisSet());
			listOfGenericValues.addValue("toDimensions.department",
					toLocation.getDepartment());
			listOfGenericValues.addValue("toDimensions.sector",
					toLocation.getSector());
			listOfGenericValues.addValue("toDimensions.branch",
					toLocation.getBranch());
		}
		return listOfGenericValues;
	}

	@SearcherContext(fieldId = "subsidiaryAccounts.account1")
	public DTOCriteria postFxedsubsidiary(ActionContext context) {
		DTOCriteriaBuilder criteria = DTOCriteriaBuilder.create();
		// Both conditions are joined with and(), so only records whose type is "Subsidiary" and
		// whose subsidiaryType is "FixedAsset" appear in the account1 search.
		return criteria.field("type").equal("Subsidiary").and().field("subsidiaryType").equal("FixedAsset")
				.build();
	}
	@PostActor(value = "fromDoc", excludeEntities = "FATransferRequest")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fromRef = (EntityReferenceData) context.fieldValue();
		// An empty reference and a reference that does not resolve both yield an empty list,
		// leaving the form as it was.
		if (ObjectChecker.isNotEmptyOrNull(fromRef)) {
			DTOFATransferRequest dtofaTransferRequest = ActionContextUtils.getReference(context, fromRef);
			if (!ObjectChecker.isNotEmptyOrNull(dtofaTransferRequest)) {
				return values;
			}
			// Unlike the asset handler, this copies whole dimension objects and the request's own
			// locations and custodians rather than setting individual nested paths.
			values.addValue("fixedAsset",dtofaTransferRequest.getFixedAsset());
			values.addValue("fromLocation",dtofaTransferRequest.getFromLocation());
			values.addValue("toLocation",dtofaTransferRequest.getToLocation());
			values.addValue("fromDimensions",dtofaTransferRequest.getFromDimensions());
			values.addValue("toDimensions",dtofaTransferRequest.getToDimensions());
			values.addValue("custodian",dtofaTransferRequest.getCustodian());
			values.addValue("newCustodian",dtofaTransferRequest.getNewCustodian());
		}
		return values;
	}
}
