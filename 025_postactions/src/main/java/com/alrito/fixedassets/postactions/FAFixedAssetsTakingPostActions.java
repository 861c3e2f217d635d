/*
 * Fills the actual lines of a fixed-asset taking in the GUI. Post actors react when a line's
 * fixedAsset, custody or itemCode field is edited and return values for the sibling fields of that
 * line. The collectFixedAssets action rebuilds the whole actualLines list from assets that match
 * the from/to range fields. Each post actor returns an empty ListOfGenericValues when the edited
 * field is empty. In barcode mode it also queues __MOVE_TO_NEXT_ROW__, so scanning continues on
 * the next row.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.fixedassets.contracts.FixedAssetWS;
import com.alrito.modules.fixedassets.contracts.common.contracts.FixedAssetsUtilityWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFATakingActualLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFACustody;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;

/**
 * Actions here are bound to the FAFixedAssetsTaking entity type; the post actor keys name fields
 * inside the actualLines collection.
 */
@ActionsClass(entityTypes = { "FAFixedAssetsTaking" })
@SuppressWarnings("unused")
public class FAFixedAssetsTakingPostActions {

	@PostActor("actualLines.fixedAsset")
	public ListOfGenericValues postAsset(ActionContext context) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The edited value is cast to EntityReferenceData, so any other runtime type fails here
		// with ClassCastException.
		EntityReferenceData fixedAssetRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fixedAssetRef)) {
			DTOFixedAsset fixedAsset = ActionContextUtils.getReference(context, fixedAssetRef);
			listOfGenericValues.addValue("actualLines.custodian", fixedAsset.getCustodian());
			// Open cost and current system value are only sent when the asset has a calculated
			// value; otherwise those line fields are left as they were.
			if (ObjectChecker.isNotEmptyOrNull(fixedAsset.getAssetCalculatedValue())) {
				listOfGenericValues.addValue("actualLines.openCost", fixedAsset.getAssetCalculatedValue().getOpenCost());
				listOfGenericValues.addValue("actualLines.currentSystemValue",
						fixedAsset.getAssetCalculatedValue().getCurrentSystemValue());
			}
			// The asset's five dimension references are copied into the line's nested dimensions,
			// so the line inherits where the asset is posted.
			listOfGenericValues.addValue("actualLines.dimensions.analysisSet", fixedAsset.getAnalysisSet());
			listOfGenericValues.addValue("actualLines.dimensions.legalEntity", fixedAsset.getLegalEntity());
			listOfGenericValues.addValue("actualLines.dimensions.department", fixedAsset.getDepartment());
			listOfGenericValues.addValue("actualLines.dimensions.sector", fixedAsset.getSector());
			listOfGenericValues.addValue("actualLines.dimensions.branch", fixedAsset.getBranch());
			// With barcode input on, the row is advanced after every resolved asset, letting the
			// user scan the next one straight away.
			if (ObjectChecker.isTrue(context.getBarcodeOn()))
				listOfGenericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}

		return listOfGenericValues;
	}

	@PostActor("actualLines.custody")
	public ListOfGenericValues postCustody(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData custodyRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(custodyRef)) {
			DTOFACustody fACustody = ActionContextUtils.getReference(context, custodyRef);
			listOfGenericValues.addValue("actualLines.custodian", fACustody.getCustodian());
			// A custody supplies only custodian and price as open cost; unlike postAsset, it sets
			// no current system value or dimensions.
			listOfGenericValues.addValue("actualLines.openCost", fACustody.getPrice());
			if (ObjectChecker.isTrue(context.getBarcodeOn()))
				listOfGenericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}

		return listOfGenericValues;
	}

	@PostActor("actualLines.itemCode")
	public ListOfGenericValues postItemCode(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String itemCode = (String) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(itemCode)) {
			// The item code is resolved by a remote call to the fixedassets utility service on
			// every edit of this field.
			FixedAssetsUtilityWS utilityServiceClient = ServiceUtility
					.getUtilityServiceClient(FixedAssetsUtilityWS.class, "fixedassets");
			GetResult<DTOFATakingActualLine> respone = utilityServiceClient.getItemData(new SendRequest(itemCode));
			DTOFATakingActualLine data = respone.getData();
			listOfGenericValues.addValue("actualLines.custodian", data.getCustodian());
			// The response may carry an asset, a custody, both or neither, and each is written
			// back as is, including empty values.
			listOfGenericValues.addValue("actualLines.fixedAsset", data.getFixedAsset());
			listOfGenericValues.addValue("actualLines.openCost", data.getOpenCost());
			listOfGenericValues.addValue("actualLines.currentSystemValue", data.getCurrentSystemValue());
			listOfGenericValues.addValue("actualLines.custody", data.getCustody());
			// Unlike the other actors, the row only advances when the scanned code matched an
			// asset or a custody, so an unknown code keeps focus on the same row.
			if (ObjectChecker.isTrue(context.getBarcodeOn()))
				if (ObjectChecker.isAnyNotEmptyOrNull(data.getFixedAsset(), data.getCustody()))
					listOfGenericValues.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		}
		return listOfGenericValues;
	}

	// The action receives the current lines plus eight from/to pairs of references (group, type,
	// asset, legal entity, branch, sector, department, analysis set) that bound the asset query.
	@GUIAction(id = "collectFixedAssets", contextFields = { "actualLines", "fromGroup", "toGroup", "fromFAType",
			"toFAType", "fromFixedAsset", "toFixedAsset", "fromLegalEntity", "toLegalEntity", "fromBranch", "toBranch",
			"fromSector", "toSector", "fromDept", "toDept", "fromAnalysisSet", "toAnalysisSet" })
	public GUIActionResult collectAssets(ActionContext context, List<DTOFATakingActualLine> faLinesList,
			EntityReferenceData fromFixedAssetGroup, EntityReferenceData toFixedAssetGroup,
			EntityReferenceData fromFixedAssetType, EntityReferenceData toFixedAssetType,
			EntityReferenceData fromFixedAsset, EntityReferenceData toFixedAsset, EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity, EntityReferenceData fromBranch, EntityReferenceData toBranch,
			EntityReferenceData fromSector, EntityReferenceData toSector, EntityReferenceData fromDepartment,
			EntityReferenceData toDepartment, EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet) {
		GUIActionResult result = new GUIActionResult();
		// Range criteria are built by the helper shared with FAOpeningPostActions, so both screens
		// filter assets the same way.
		DTOCriteriaBuilder.DTOExpressionBuilder builder = FAOpeningPostActions.fetchFAFromCriteria(context,
				fromFixedAssetGroup, toFixedAssetGroup, fromFixedAssetType, toFixedAssetType, fromFixedAsset,
				toFixedAsset, fromLegalEntity, toLegalEntity, fromBranch, toBranch, fromSector, toSector,
				fromDepartment, toDepartment, fromAnalysisSet, toAnalysisSet);
		FixedAssetWS fixedAssetWS = (FixedAssetWS) ServiceUtility.getServiceClient("FixedAsset");
		ListResult<DTOFixedAsset> assetsBasedOnCriteria = fixedAssetWS
				.listPageMatching(new ListPageMatchingRequest("FixedAsset", builder.build()));
		// When the query matches nothing, the user's existing lines are kept; otherwise
		// updateActualLines replaces them in place.
		updateActualLines(faLinesList, assetsBasedOnCriteria);
		// Lines without a fixed asset are dropped, which matters when the old lines were kept. For
		// example, lines [asset A, custody-only B] with no match come back as [A].
		faLinesList.removeIf(l -> ObjectChecker.isEmptyOrNull(l.getFixedAsset()));
		FlatObjectList exportedObject = FlatObjectUtilies.processCollection(faLinesList, "actualLines");
		result.addUpdatedValues("actualLines", exportedObject);
		return result;
	}

	// Mutates the caller's list rather than returning a new one, so the removeIf and flattening in
	// collectAssets see the rebuilt lines.
	private static void updateActualLines(List<DTOFATakingActualLine> faLinesList,
			ListResult<DTOFixedAsset> assetsBasedOnCriteria) {
		if (ObjectChecker.isEmptyOrNull(assetsBasedOnCriteria)
				|| ObjectChecker.isEmptyOrNull(assetsBasedOnCriteria.getList()))
			return;
		// Clearing first discards every previously entered line, including manual ones, before one
		// line per matched asset is added.
		faLinesList.clear();
		for (DTOFixedAsset dtoFixedAsset : assetsBasedOnCriteria.getList()) {
			DTOFATakingActualLine faTakingActualLine = new DTOFATakingActualLine();
			faTakingActualLine.setFixedAsset(dtoFixedAsset.toRef());
			faTakingActualLine.setCustodian(dtoFixedAsset.getCustodian());
			faTakingActualLine.setItemCode(dtoFixedAsset.getCode());
			// Dimensions are taken from the asset. Open cost and current system value are not
			// filled here, unlike in postAsset.
			faTakingActualLine.setDimensions(new DTOGenericDimensions().updateDimensionsIfNull(dtoFixedAsset));
			faLinesList.add(faTakingActualLine);
		}
	}
}
