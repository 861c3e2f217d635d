/*
 * Serves the form actions for fixed-asset opening documents, both the plain and the update
 * variant. Lookup filters narrow what the search fields offer, and post actors answer a field
 * change with values for the form to set. Picking a source document copies its header and,
 * depending on a term flag, its lines as new update lines. Editing a line's acquire value or
 * deleting a line goes through one helper that recomputes the document total and the money
 * remaining. The collect action builds a range filter with fetchFAFromCriteria, queries the
 * FixedAsset service and appends lines only for assets the grid does not already hold.
 */
package com.alrito.fixedassets.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.fixedassets.contracts.FixedAssetWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFAAbsOpeningDocLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAOpeningDocLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAOpeningDocUpdateLine;
import com.alrito.modules.fixedassets.contracts.details.GeneratedDTOFAAbsOpeningDocLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAOpeningDocument;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAType;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.modules.fixedassets.contracts.valueobjects.DTOFAProperties;
import com.alrito.modules.fixedassets.enums.FAStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Actions here serve both entity types; the acquire-value actor and the grid actor exclude
 * FAOpeningDocumentUpdate.
 */
@ActionsClass(entityTypes = {"FAOpeningDocument", "FAOpeningDocumentUpdate"})
public class FAOpeningPostActions {

	@SearcherContext(fieldId = "mediatorAccount")
	public DTOCriteria filterMediatorAccounts(ActionContext context) {
		// The mediator account lookup lists only accounts whose type is "Detail".
		return DTOCriteriaBuilder.create().field("type").equal("Detail").build();
	}

	// All three asset lookups, the range bounds and the line asset, list only assets in Initial
	// status.
	@SearcherContexts({@SearcherContext(fieldId = "fromFixedAsset"), @SearcherContext(fieldId = "toFixedAsset"),
			@SearcherContext(fieldId = "details.fixedAsset")})
	public DTOCriteria filterFromAndTOFA(ActionContext context) {
		return DTOCriteriaBuilder.create().field("status").equal(FAStatus.Initial.toString()).build();
	}

	// Fires when faOpeningDocument is set. It loads the referenced document and returns its header
	// fields under the same field ids, so the form takes them over as they are.
	@PostActor("faOpeningDocument")
	public ListOfGenericValues postFAOpeningDoc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		DTOFAOpeningDocument dtoOpening = getReference(actionContext, ref);
		// If the reference does not resolve, an empty result leaves the form unchanged.
		if (dtoOpening == null)
			return values;
		values.addValue("issueDate", dtoOpening.getIssueDate());
		values.addValue("valueDate", dtoOpening.getValueDate());
		values.addValue("fiscalPeriod", dtoOpening.getFiscalPeriod());
		values.addValue("mediatorAccount", dtoOpening.getMediatorAccount());
		values.addValue("remarks", dtoOpening.getRemarks());
		values.addValue("fromGroup", dtoOpening.getFromGroup());
		values.addValue("toGroup", dtoOpening.getToGroup());
		values.addValue("fromFAType", dtoOpening.getFromFAType());
		values.addValue("toFAType", dtoOpening.getToFAType());
		values.addValue("fromFixedAsset", dtoOpening.getFromFixedAsset());
		values.addValue("toFixedAsset", dtoOpening.getToFixedAsset());
		values.addValue("fromLegalEntity", dtoOpening.getFromLegalEntity());
		values.addValue("toLegalEntity", dtoOpening.getToLegalEntity());
		values.addValue("fromBranch", dtoOpening.getFromBranch());
		values.addValue("toBranch", dtoOpening.getToBranch());
		values.addValue("fromSector", dtoOpening.getFromSector());
		values.addValue("toSector", dtoOpening.getToSector());
		values.addValue("fromDept", dtoOpening.getFromDept());
		values.addValue("toDept", dtoOpening.getToDept());
		values.addValue("fromAnalysisSet", dtoOpening.getFromAnalysisSet());
		values.addValue("toAnalysisSet", dtoOpening.getToAnalysisSet());
		values.addValue("acquireValueOpening", dtoOpening.getAcquireValueOpening());
		values.addValue("accDeprValueOpening", dtoOpening.getAccDeprValueOpening());
		values.addValue("legalEntity", dtoOpening.getLegalEntity());
		values.addValue("analysisSet", dtoOpening.getAnalysisSet());
		values.addValue("branch", dtoOpening.getBranch());
		values.addValue("sector", dtoOpening.getSector());
		values.addValue("department", dtoOpening.getDepartment());

		// Lines are copied only when the cached term flag doNotCopyDetailsOfFromDoc reads false;
		// otherwise only header fields are returned.
		if (isFalse((Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.doNotCopyDetailsOfFromDoc")))
			copyDetailsOfFromDoc(dtoOpening, values);

		return values;
	}

	// Turns each source line into a DTOFAOpeningDocUpdateLine carrying its asset, dates, opening
	// properties, values and location. The list is flattened and returned as the new "details"
	// value. A source document with no lines yields an empty list.
	private static void copyDetailsOfFromDoc(DTOFAOpeningDocument openingDocument, ListOfGenericValues values) {
		List<DTOFAOpeningDocUpdateLine> updateLines = new ArrayList<DTOFAOpeningDocUpdateLine>();
		for (DTOFAOpeningDocLine l : openingDocument.getDetails()) {
			DTOFAOpeningDocUpdateLine line = new DTOFAOpeningDocUpdateLine();
			// Each copied line gets a fresh id, so it does not reuse the id of the source line it
			// came from.
			line.setId(SequentialUUID.guiUUID());
			line.setFixedAsset(l.getFixedAsset());
			line.setDepreciationStartDate(l.getDepreciationStartDate());
			line.setFaPropertiesOpening(l.getFaPropertiesOpening());
			line.setAcquireValueOpening(l.getAcquireValueOpening());
			line.setAccDeprValueOpening(l.getAccDeprValueOpening());
			line.setFaLocation(l.getFaLocation());
			line.setPurchaseDate(l.getPurchaseDate());
			updateLines.add(line);
		}
		values.addValue("details", FlatObjectUtilies.processCollection(updateLines, "details"));
	}

	// Fires when a line's acquireValueOpening changes and recomputes the totals over every line in
	// the grid.
	@PostActor(value = "details.acquireValueOpening", contextFields = {"details", "money"}, excludeEntities = "FAOpeningDocumentUpdate")
	public ListOfGenericValues postAcquireValueOpening(ActionContext context, List<? extends DTOFAAbsOpeningDocLine> details, FlatObject flatMoney) {
		return postChangingOfValue(details, flatMoney);
	}

	// Sums acquireValueOpening over the lines and pushes that total into the money block. Example:
	// lines of 1000 and 250.50 give 1250.50, which is returned as acquireValueOpening and
	// money.netValue. Remaining is the net value minus cash, payment methods and vouchers, so with
	// no payments it is also 1250.50.
	private ListOfGenericValues postChangingOfValue(List<? extends DTOFAAbsOpeningDocLine> details, FlatObject flatMoney) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal acquireValueOpeningTotal = CollectionsUtility.totalize(details, GeneratedDTOFAAbsOpeningDocLine::getAcquireValueOpening);
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
		// A document with no money block still gets totals, computed on a new DTOInvoiceMoney.
		if (money == null)
			money = new DTOInvoiceMoney();
		money.setNetValue(acquireValueOpeningTotal);
		money.setTotal(acquireValueOpeningTotal);
		money.updateInvoiceMoney();
		// Remaining reads the net value after updateInvoiceMoney has run, while money.netValue
		// below returns the raw line total.
		BigDecimal remaining = money.getNetValue().subtract(money.getCashAmount()).subtract(money.getTotalPaymentMethods()).subtract(money.getVouchersPayments());
		values.addValue("acquireValueOpening", acquireValueOpeningTotal);
		values.addValue("money.netValue", acquireValueOpeningTotal);
		values.addValue("money.remaining", remaining);
		return values;
	}

	// Deleting a grid line triggers the same recompute, so the totals drop by the removed line's
	// value.
	@GridActor(fieldId = "details", contextFields = {"details", "money"}, excludeEntities = "FAOpeningDocumentUpdate", actions = {GridAction.DeleteLine})
	public ListOfGenericValues postGridActor(ActionContext context, List<? extends DTOFAAbsOpeningDocLine> details, FlatObject flatMoney) {
		return postChangingOfValue(details, flatMoney);
	}

	// Fires when a line's asset changes. A non-countable asset sets assetsCount to 0. The salvage
	// value and useful life defaults come from the asset's FA type.
	@PostActor(value = "details.fixedAsset", fieldsToPrevalidate = "details.assetsCount")
	public <T extends IDTOInvoiceLine> ListOfGenericValues postFixedAssetValue(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fixedAsset = (EntityReferenceData) actionContext.fieldValue();
		// A cleared asset returns nothing, so the line's other fields keep their values.
		if (isEmptyOrNull(fixedAsset))
			return values;
		DTOFixedAsset dtoFixedAsset = getReference(actionContext, fixedAsset);
		if (isFalse(dtoFixedAsset.getCountable())) {
			values.addValue("details.assetsCount", 0);
		}
		// An asset with no FA type gets only the count adjustment.
		if (isEmptyOrNull(dtoFixedAsset.getFaType()))
			return values;
		DTOFAType dtoFaType = getReference(actionContext, dtoFixedAsset.getFaType());
		values.addValue("details.faPropertiesOpening.salvageValue", dtoFaType.getSalvageValue());
		values.addValue("details.faPropertiesOpening.usefulLife", dtoFaType.getDefaultUsefulLife());
		return values;
	}

	// Fills the detail grid with assets matching the header range fields. New lines are added to
	// the lines already there, and the whole list is sent back.
	@GUIAction(id = "collectFixedAssets",
			contextFields = {"details", "fromGroup", "toGroup", "fromFAType", "toFAType", "fromFixedAsset", "toFixedAsset", "fromLegalEntity", "toLegalEntity",
					"fromBranch", "toBranch", "fromSector", "toSector", "fromDept", "toDept", "fromAnalysisSet", "toAnalysisSet"})
	public GUIActionResult collectVacations(ActionContext actionContext, List<DTOFAAbsOpeningDocLine> details,
			EntityReferenceData fromGroup,
			EntityReferenceData toGroup,
			EntityReferenceData fromFAType,
			EntityReferenceData toFAType,
			EntityReferenceData fromFixedAsset,
			EntityReferenceData toFixedAsset,
			EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity,
			EntityReferenceData fromBranch,
			EntityReferenceData toBranch,
			EntityReferenceData fromSector,
			EntityReferenceData toSector,
			EntityReferenceData fromDept,
			EntityReferenceData toDept,
			EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet) {
		GUIActionResult result = new GUIActionResult();
		// The creator picks the line class, so update documents receive update lines and plain
		// documents receive plain lines.
		ObjectCreator<DTOFAAbsOpeningDocLine> creator = DTOFAOpeningDocLine::new;
		if (areEqual(actionContext.getEntityType(), "FAOpeningDocumentUpdate"))
			creator = DTOFAOpeningDocUpdateLine::new;
		DTOExpressionBuilder criteria = fetchFAFromCriteria(actionContext, fromGroup, toGroup, fromFAType, toFAType, fromFixedAsset, toFixedAsset, fromLegalEntity,
				toLegalEntity, fromBranch, toBranch, fromSector, toSector, fromDept, toDept, fromAnalysisSet, toAnalysisSet);

		FixedAssetWS fixedAssetWS = (FixedAssetWS) ServiceUtility.getServiceClient("FixedAsset");
		ListResult<DTOFixedAsset> assets = fixedAssetWS.listPageMatching(new ListPageMatchingRequest("FixedAsset", criteria.build()));
		// A missing grid is treated as empty so new lines can still be appended.
		if (details == null)
			details = new ArrayList<>();
		// Skip assets that already have a line
		Set<String> assetsIds = details.stream().filter(l -> isNotEmptyOrNull(l.getFixedAsset())).map(l -> l.getFixedAsset().getId()).collect(Collectors.toSet());
		// If the service returns no list, the grid is sent back with its existing lines only.
		if (isNotEmptyOrNull(assets) && isNotEmptyOrNull(assets.getList()))
			for (DTOFixedAsset current : assets.getList()) {
				if (assetsIds.contains(current.getId()))
					continue;
				DTOFAAbsOpeningDocLine line = creator.create();
				line.setFixedAsset(current.toRef());
				// Each new line gets its own properties object, so the defaults below have
				// somewhere to go.
				line.setFaPropertiesOpening(new DTOFAProperties());
				DTOFAType dtoFaType = getReference(actionContext, current.getFaType());
				// If the asset's type does not resolve, the line keeps empty properties.
				if (dtoFaType != null) {
					line.getFaPropertiesOpening().setSalvageValue(dtoFaType.getSalvageValue());
					line.getFaPropertiesOpening().setUsefulLife(dtoFaType.getDefaultUsefulLife());
				}
				details.add(line);
			}
		// The result holds the existing lines in their original order, followed by the new ones.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(details, "details");
		result.addUpdatedValues("details", flatLines);
		return result;
	}

	// Builds the asset filter used by the collect action. For FAFixedAssetsTaking the base
	// condition admits every asset that is not Disposed; for any other entity type it admits only
	// Initial assets. Each non-empty bound then ANDs an inclusive comparison on the related code.
	// Example: branches B01 to B05 give branch.code >= B01 and <= B05, and a missing bound leaves
	// that side open. The builder is returned unbuilt, so callers can add conditions before
	// build().
	public static DTOExpressionBuilder fetchFAFromCriteria(ActionContext context, EntityReferenceData fromGroup,
			EntityReferenceData toGroup,
			EntityReferenceData fromFAType,
			EntityReferenceData toFAType,
			EntityReferenceData fromFixedAsset,
			EntityReferenceData toFixedAsset,
			EntityReferenceData fromLegalEntity,
			EntityReferenceData toLegalEntity,
			EntityReferenceData fromBranch,
			EntityReferenceData toBranch,
			EntityReferenceData fromSector,
			EntityReferenceData toSector,
			EntityReferenceData fromDept,
			EntityReferenceData toDept,
			EntityReferenceData fromAnalysisSet,
			EntityReferenceData toAnalysisSet) {
		DTOExpressionBuilder criteria;
		if (areEqual(context.getEntityType(), "FAFixedAssetsTaking"))
			criteria = DTOCriteriaBuilder.create().field("status").notEqual(FAStatus.Disposed.name());
		else
			criteria = DTOCriteriaBuilder.create().field("status").equal(FAStatus.Initial);
		if (isNotEmptyOrNull(fromGroup))
			criteria = criteria.and().field("group.code").greaterThanOrEqual(fromGroup.getCode());
		if (isNotEmptyOrNull(toGroup))
			criteria = criteria.and().field("group.code").lessThanOrEqual(toGroup.getCode());
		if (isNotEmptyOrNull(fromFAType))
			criteria = criteria.and().field("faType.code").greaterThanOrEqual(fromFAType.getCode());
		if (isNotEmptyOrNull(toFAType))
			criteria = criteria.and().field("faType.code").lessThanOrEqual(toFAType.getCode());
		if (isNotEmptyOrNull(fromFixedAsset))
			criteria = criteria.and().field("code").greaterThanOrEqual(fromFixedAsset.getCode());
		if (isNotEmptyOrNull(toFixedAsset))
			criteria = criteria.and().field("code").lessThanOrEqual(toFixedAsset.getCode());
		if (isNotEmptyOrNull(fromLegalEntity))
			criteria = criteria.and().field("legalEntity.code").greaterThanOrEqual(fromLegalEntity.getCode());
		if (isNotEmptyOrNull(toLegalEntity))
			criteria = criteria.and().field("legalEntity.code").lessThanOrEqual(toLegalEntity.getCode());
		if (isNotEmptyOrNull(fromBranch))
			criteria = criteria.and().field("branch.code").greaterThanOrEqual(fromBranch.getCode());
		if (isNotEmptyOrNull(toBranch))
			criteria = criteria.and().field("branch.code").lessThanOrEqual(toBranch.getCode());
		if (isNotEmptyOrNull(fromSector))
			criteria = criteria.and().field("sector.code").greaterThanOrEqual(fromSector.getCode());
		if (isNotEmptyOrNull(toSector))
			criteria = criteria.and().field("sector.code").lessThanOrEqual(toSector.getCode());
		if (isNotEmptyOrNull(fromDept))
			criteria = criteria.and().field("department.code").greaterThanOrEqual(fromDept.getCode());
		if (isNotEmptyOrNull(toDept))
			criteria = criteria.and().field("department.code").lessThanOrEqual(toDept.getCode());
		if (isNotEmptyOrNull(fromAnalysisSet))
			criteria = criteria.and().field("analysisSet.code").greaterThanOrEqual(fromAnalysisSet.getCode());
		if (isNotEmptyOrNull(toAnalysisSet))
			criteria = criteria.and().field("analysisSet.code").lessThanOrEqual(toAnalysisSet.getCode());
		return criteria;
	}

	// The group range lookups list only groups whose forType is FixedAsset.
	@SearcherContexts({@SearcherContext(fieldId = "fromGroup"), @SearcherContext(fieldId = "toGroup")})
	public DTOCriteria filterFixedAssetGroups(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("forType").equal("FixedAsset").build();
	}

}
