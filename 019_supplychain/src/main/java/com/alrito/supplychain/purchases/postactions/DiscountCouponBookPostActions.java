/*
 * Form behaviour for discount coupon books, plus one field rule on discount coupons. The coding
 * method decides which auto-coding fields apply: prefix and suffixFirstNumber apply only to
 * Automatic, and suffixLength applies to Automatic or Random. The post-actor clears the fields
 * that no longer apply, and the pre-validators enable or disable the same fields by the same rule,
 * so the two must be changed together. The generateLines action asks the supply-chain utility
 * service to build the book's lines and writes them into the details grid. The searcher context
 * narrows Account lookups on target fields to detail accounts.
 */
package com.alrito.supplychain.purchases.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTODiscountCouponBookLine;
import com.alrito.modules.basic.enums.CouponCodingMehod;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.dtos.DTODiscountCouponBookResponse;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.AccountType;

import java.util.List;

@ActionsClass(entityTypes = "DiscountCouponBook")
public class DiscountCouponBookPostActions {

	/**
	 * The fields listed for pre-validation are the three whose pre-validators below read
	 * codingMehod, so their enabled state is refreshed after the method changes.
	 */
	@PostActor(value = "codingMehod", fieldsToPrevalidate = { "autoCodingParams.prefix",
			"autoCodingParams.suffixLength", "autoCodingParams.suffixFirstNumber" })
	public ListOfGenericValues postCodingMethod(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		String codingMehod = actionContext.fieldValueStr();
		// For Random, prefix becomes "" and suffixFirstNumber becomes 0, while suffixLength is
		// kept by the next check; for any method other than Automatic or Random, all three fields
		// are reset.
		if (ObjectChecker.areNotEqual(codingMehod, CouponCodingMehod.Automatic)) {
			values.addValue("autoCodingParams.prefix", "");
			values.addValue("autoCodingParams.suffixFirstNumber", 0L);
		}
		// isAnyEqualToFirst tests the first argument against each of the others, so suffixLength
		// survives only for Automatic or Random.
		if (!ObjectChecker.isAnyEqualToFirst(codingMehod, CouponCodingMehod.Automatic, CouponCodingMehod.Random)) {
			values.addValue("autoCodingParams.suffixLength", 0);
		}
		return values;
	}

	@PreValidators(value = { //
			@PreValidator(value = "autoCodingParams.prefix", contextFields = "codingMehod"), //
			@PreValidator(value = "autoCodingParams.suffixFirstNumber", contextFields = "codingMehod") //
	})
	public WidgetState prevalidateCodingGroup(ActionContext actionContext, String codingMehod) {
		// Uses the same Automatic-only rule that postCodingMethod uses when it clears these two
		// fields.
		if (ObjectChecker.areEqual(codingMehod, CouponCodingMehod.Automatic))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@PreValidator(value = "autoCodingParams.suffixLength", contextFields = "codingMehod")
	public WidgetState prevalidateSuffixLength(ActionContext actionContext, String codingMehod) {
		if (ObjectChecker.isAnyEqualToFirst(codingMehod, CouponCodingMehod.Automatic, CouponCodingMehod.Random))
			return WidgetState.Enabled;
		return WidgetState.Disabled;
	}

	@GUIAction(id = "generateLines", mustBeSaved = true, contextFields = "id")
	public GUIActionResult generateLines(ActionContext actionContext, String id) {
		GUIActionResult guiActionResult = new GUIActionResult();
		// The client is looked up with the "supplychain" module name on every call; nothing is
		// cached between calls.
		SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		DTODiscountCouponBookResponse response = (DTODiscountCouponBookResponse) ws
				.generateDiscountCouponBookLines(new SendRequest(id)).getData();
		// On failure the service's own result is returned and the details grid is left as it was.
		if (response.getResult().isFailed()) {
			return guiActionResult.failure(response.getResult());
		}
		List<DTODiscountCouponBookLine> details = response.getLines();
		// The returned lines are flattened under the "details" path and replace the whole grid,
		// not only the new rows.
		FlatObjectList processCollection = FlatObjectUtilies.processCollection(details, "details");
		guiActionResult.addUpdatedValues("details", processCollection);
		return guiActionResult;
	}

	@SearcherContexts({ @SearcherContext(fieldId = "target"), //
			@SearcherContext(fieldId = "details.target"), //
			@SearcherContext(fieldId = "target", entityTypes = "DiscountCoupon") })
	public DTOCriteria filterAccounts(ActionContext actionContext) {
		// The dummy expression gives a starting point that and() can extend; when no condition is
		// added, the built criteria holds only that expression.
		DTOCriteriaBuilder.DTOExpressionBuilder dummy = DTOCriteriaBuilder.create().dummy();
		String filteredTypeForSearcherContext = actionContext.getFilteredTypeForSearcherContext();
		// The detail-type condition applies only when the searcher is looking up Account; lookups
		// of other types get no extra condition.
		if (ObjectChecker.areEqual(filteredTypeForSearcherContext, "Account")) {
			dummy = dummy.and().field("type").equal(AccountType.Detail.toString());
		}
		return dummy.build();
	}

	/**
	 * genFrom on DiscountCoupon is disabled in every case, whatever the context.
	 */
	@PreValidator(entityTypes = "DiscountCoupon", value = "genFrom")
	public WidgetState prevalidateGenFrom(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

}
