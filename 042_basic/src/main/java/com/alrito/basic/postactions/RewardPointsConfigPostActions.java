/*
 * Supplies the GUI behaviour for reward points configuration records, and the framework finds each
 * method by its annotation. The methods run when a field changes, is searched, is suggested or is
 * quick-created, or when an action button runs. Choosing a type fills in the matching service url.
 * The owner-field suggestions come from the sales invoice's field metadata, and two actions pass
 * work to the basic utility web service. The OTP searcher and quick creator work as a pair: every
 * definition the creator makes is flagged useManually, which is exactly what the searcher
 * requires.
 */
package com.alrito.basic.postactions;

import com.alrito.common.ServiceResponse;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.QuickCreator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTONotificationDefinition;
import com.alrito.modules.basic.enums.RewardPointsConfigType;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTONotificationTemplates;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;

@ActionsClass(entityTypes = "RewardPointsConfig")
public class RewardPointsConfigPostActions {

	@PostActor("type")
	public ListOfGenericValues postType(ActionContext context) {
		// Each check below is independent and no two compare against the same constant. A type
		// matching none of the eight returns an empty list, so no url is set.
		ListOfGenericValues v = new ListOfGenericValues();
		String type = context.fieldValueStr();

		if (areEqual(type, RewardPointsConfigType.RajhiBankTest)) {
			v.addValue("url", "https://gwt.alrajhibank.com.sa");
		}

		if (areEqual(type, RewardPointsConfigType.RajhiBankProd)) {
			v.addValue("url", "https://dpw.alrajhibank.com.sa");
		}

		if (areEqual(type, RewardPointsConfigType.ANBBankTest)) {
			v.addValue("url", "https://test-api.anb.com.sa");
		}

		if (areEqual(type, RewardPointsConfigType.ANBBankProd)) {
			v.addValue("url", "https://api.anb.com.sa");
		}

		if (areEqual(type, RewardPointsConfigType.STCLoyaltyPointsTest)) {
			v.addValue("url", "https://api-staging.eqitaf.com.sa/api/v1");
		}

		if (areEqual(type, RewardPointsConfigType.STCLoyaltyPointsProd)) {
			v.addValue("url", "https://api.eqitaf.com.sa/api/v1");
		}
		
		if (areEqual(type, RewardPointsConfigType.DatanuumTest)) {
			v.addValue("url", "https://stage-api.datanuum.com");
		}

		if (areEqual(type, RewardPointsConfigType.DatanuumProd)) {
			v.addValue("url", "https://api.datanuum.com/v4");
		}
		
		return v;
	}

	// Suggests the invoice's header reference fields, leaving out those that belong to detail grids
	@SuggestionProvider(fieldId = "pointsOwnerFieldId")
	public SuggestionList suggestRefsFromInvoice(ActionContext context) {
		SuggestionList detailsFields = EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("SalesInvoice", null,
				context, FieldType.Detail);
		// Collects the codes of the invoice's detail grid fields; a field inside a grid has one of
		// these codes as the first segment of its id.
		List<String> grids = detailsFields.getSuggestions().stream().map(i->i.getText().getCode()).collect(Collectors.toList());
		SuggestionList all = EntityFieldIdsSuggestionUtil.suggestListOfFieldsId("SalesInvoice", null, context, FieldType.Reference, FieldType.Genericreference);
		// Ids are split on a literal dot, quoted because split takes a regex where a bare dot
		// matches any character. For example, an id such as lines.item has first segment lines,
		// which is a grid code, so it is removed. An id with no dot is compared whole.
		all.getSuggestions().removeIf(i->grids.contains(i.getId().split(Pattern.quote("."))[0]));
		return all;
	}

	@GUIAction(id = "updateRequestStatus", contextFields = "listViewSelectedIds")
	public GUIActionResult requestResult(ActionContext context, List<String> ids) {
		// Blank ids are removed from the passed list in place before the check, so a selection
		// holding only blank ids counts as no selection.
		ids.removeIf(ObjectChecker::isEmptyOrNull);
		if (isEmptyOrNull(ids))
			return GUIActionResult.pleaseSelectRows();
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		ServiceResponse serviceResponse = ws.updateRequestStatus(new SendListRequest(ids));
		// On success the list view is refreshed; otherwise the service's result text is returned
		// as the failure.
		if (serviceResponse.succeded()) {
			return new GUIActionResult().refresh();
		} else
			return new GUIActionResult().failure(serviceResponse.getResult());
	}
	
	/**
	 * mustBeSaved is set because the request carries the record's entity id.
	 */
	@GUIAction(id = "generateCertificateAndKeys", mustBeSaved = true)
	public GUIActionResult generateCertificateAndKeys(ActionContext context) {
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class);
		// The returned response is not read; the action goes on to report success and refresh.
		ws.generateCertificateAndKeys(new SendRequest(context.getEntityId()));
		return GUIActionResult.success().refresh();
	}
	
	@SearcherContext(fieldId = "otpNotification")
	public DTOCriteria filterManualNotifications(ActionContext context) {
		// Offers only notification definitions with useManually set, which the quick creator below
		// sets on each definition it creates.
		return DTOCriteriaBuilder.create().field("useManually").equal(true).build();
	}
	
	@SearcherContext(fieldId = "discountCouponGroup")
	public DTOCriteria filterDiscountCouponGroups(ActionContext context) {
		// Limits the coupon group lookup to leaf groups whose forType is DiscountCoupon.
		return DTOCriteriaBuilder.create().field("forType").equal("DiscountCoupon").and().field("isLeaf").equal(true).build();
	}
	
	@QuickCreator(fieldId = "otpNotification")
	public DTONotificationDefinition createOTPNotification(ActionContext context) {
		DTONotificationDefinition d = (DTONotificationDefinition) context.getCreatedObject();
		d.setUseManually(true);
		d.setName1("تنبيه إرسال رمز المكافأة للعميل");
		d.setName2("Sending reward OTP to customer notification");
		d.setApplicableFor("Customer");
		// A new definition may have no templates, so an empty holder is created before the two
		// template setters below use it.
		if(d.getTemplates()==null) {
			d.setTemplates(new DTONotificationTemplates());
		}
		// The braced names otpCode, rewardInfo.amount and rewardInfo.redeemedPoints are
		// placeholders. The in-app and SMS texts differ only in spacing.
		d.getTemplates().setNotificationTemplate("Your Reward Points OTP is {otpCode} To Redeem amount:  {rewardInfo.amount} and points: {rewardInfo.redeemedPoints}");
		d.getTemplates().setSmsTemplate("Your Reward Points OTP is {otpCode} To Redeem amount: {rewardInfo.amount} and points: {rewardInfo.redeemedPoints}");
		return d;
	}
	
	@SearcherContext(fieldId = { "applyOn.documentBook",
			"applyOn.documentTerm" }, contextFields = "applyOn.forType")
	public DTOCriteria filterApplyOnDocumentBookAndTerm(ActionContext context, String forType) {
		// One searcher serves both the document book and term fields. With no forType chosen it
		// returns null instead of a criteria; otherwise both lookups match documentType equal to
		// forType.
		if (isEmptyOrNull(forType)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("documentType").equal(forType).build();
	}
}
