/*
 * Runs a two-step reward-points redemption on a sales-type document. In the first step, either
 * request action gathers the amount, reward code, currency and points owner into a
 * RequestRedeemInfo. It resolves the reward points config from the term or from a payment method,
 * validates the inputs for that config's type, and asks the supply-chain utility service to create
 * a coupon and request a token. It then returns a follow-up GUI action carrying a flat redeem
 * request and an externalPayment flag. That follow-up calls the service to redeem and merges the
 * returned line into either the external payment lines or the payment lines.
 */
package com.alrito.supplychain.sales.postactions;

import static com.alrito.common.utilities.CollectionsUtility.filterAndReturnLast;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalse;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.BonatProd;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.BonatTest;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.DatanuumProd;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.DatanuumTest;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.RajhiBankProd;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.RajhiBankTest;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.STCLoyaltyPointsProd;
import static com.alrito.modules.basic.enums.RewardPointsConfigType.STCLoyaltyPointsTest;
import static com.alrito.specialserialization.FlatObjectUtilies.convertBetweenCompatibleTypes;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.basic.contracts.entities.DTORewardPointsConfig;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOSalesExternalPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPaymentLine;
import com.alrito.modules.supplychain.contracts.dtos.DTORedeemRequest;
import com.alrito.modules.supplychain.contracts.dtos.DTORewardPointsRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.List;

/**
 * Binds the actions below to the listed document entity types; the class keeps no fields, so every
 * call works only from its arguments and the action context.
 */
@ActionsClass(entityTypes = {
		"NamaPOSCancelReservation",
		"SalesInvoice", "SalesReplacement", "SalesReplacementReq",
		"SalesOrder", "CouponsSalesOrder", "RARentalInvoice",
		"RARentalRequest", "SalesQuotation", "SalesQuotationRequest",
		"SalesReturn", "SalesReturnRequest", "SalesForecast",
		"Tender", "SrvcRawMaterialReturn", "SrvCRawMaterialIssue",
		"SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc", "LoadingDocument",
		"LoadingCancellationDoc", "ContractorMaterialIssue", "ContractorMaterialReturn",
		"SIAllocation", "SIAllocationCancel", "SIFinalDelivery",
		"SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval",
		"SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SITrafficLetter", "SITrafficLetterCancel", "SISalesQuotation",
		"SISalesQuotationReq", "JOSalesQuotationReq", "JOSalesOrder",
		"JOSalesQuotation", "JOSalesInvoice", "JOCustomerDelivery",
		"ReservationCancellationDoc", "NamaPOSSalesReplacement",
		"DeliveryDocument", "JOTransportBetwenWarehouse",
		"NamaPOSOrderReservation", "JOOutSourceManufactureIssue",
		"NamaPOSSalesReturn", "JOOutSourcManufacturReceipt",
		"DeliveryCancellationDoc", "NamaPOSSalesInvoice",
		"JODamageDoc", "CustomersReqsShortageDoc",
		"ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice",
		"SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn", "MnOrder", "MnNotice", "MnRequest",
		"MnInvoice", "CouponsSalesOrderReturn" })
public class RewardDocsPostAction {

	// First step for documents that settle through external payment lines; the context fields fill
	// the parameters after the context in order, then the question answers follow in the order of
	// the questions list.
	@GUIAction(
			id = "requestRedeemCustomerAmount",
			contextFields = { "_WHOLE_ENTITY__", "money.currency", "money.netValue", "externalPaymentLines" },
			questions = { "redeemAmount", "rewardCode", "invoiceNetValue", "remainingRewardAmount",
					"remainingRewardPoints", "pointsOwner" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "redeemAmount", type = FieldType.Decimal, calculated = false),
					@GuiField(id = "rewardCode", type = FieldType.Text, calculated = false),
					@GuiField(id = "invoiceNetValue", enabled = false, type = FieldType.Decimal),
					@GuiField(id = "remainingRewardPoints", enabled = false, type = FieldType.Decimal),
					@GuiField(id = "remainingRewardAmount", enabled = false, type = FieldType.Decimal),
					@GuiField(id = "pointsOwner", enabled = false, type = FieldType.Genericreference) }),
			defaultsProvider = SalesOrderInvoicePostActions.RewardActionDefaultsProvider.class
	)
	public GUIActionResult requestRedeemCustomerAmount(ActionContext context, FlatObject invoice,
			EntityReferenceData currency, BigDecimal netValue,
			List<? extends IDTOExternalPaymentLine> externalPaymentLines, BigDecimal amount, String rewardCode,
			BigDecimal invoiceNetValue, BigDecimal remainingRewardAmount, BigDecimal remainingRewardPoints,
			EntityReferenceData pointsOwner) {
		// The whole entity is turned into its concrete class, named by getActualClassName, so the
		// order can later supply its book, term, dimensions and entity reference.
		RequestRedeemInfo info = new RequestRedeemInfo()
				.order(toRealObject(invoice, invoice.getActualClassName()));
		// Setting externalPaymentLines last makes externalPaymentAction true, which skips the
		// payment-method override of the config and routes the follow-up step to the external
		// payment lines.
		return requestRedeemToken(info.context(context)
				.pointsOwner(pointsOwner)
				.currency(currency)
				.amount(amount)
				.rewardCode(rewardCode)
				.externalPaymentLines(externalPaymentLines));
	}

	// First step for documents that settle through payment lines; it differs from the external
	// variant only in the list it passes on.
	@GUIAction(
			id = "requestRedeemCustomerAmountForPayment",
			contextFields = { "_WHOLE_ENTITY__", "money.currency", "money.netValue", "paymentLines" },
			questions = { "redeemAmount", "rewardCode", "invoiceNetValue", "remainingRewardAmount",
					"remainingRewardPoints", "pointsOwner" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "redeemAmount", type = FieldType.Decimal, calculated = false),
					@GuiField(id = "rewardCode", type = FieldType.Text, calculated = false),
					@GuiField(id = "invoiceNetValue", enabled = false, type = FieldType.Decimal),
					@GuiField(id = "remainingRewardPoints", enabled = false, type = FieldType.Decimal),
					@GuiField(id = "remainingRewardAmount", enabled = false, type = FieldType.Decimal),
					@GuiField(id = "pointsOwner", enabled = false, type = FieldType.Genericreference) }),
			defaultsProvider = SalesOrderInvoicePostActions.RewardActionDefaultsProvider.class
	)
	public GUIActionResult requestRedeemCustomerAmountForPayment(ActionContext context, FlatObject invoice,
			EntityReferenceData currency, BigDecimal netValue, List<? extends IDTOInvoicePaymentLine> paymentLines,
			BigDecimal amount, String rewardCode, BigDecimal invoiceNetValue, BigDecimal remainingRewardAmount,
			BigDecimal remainingRewardPoints, EntityReferenceData pointsOwner) {
		RequestRedeemInfo info = new RequestRedeemInfo()
				.order(toRealObject(invoice, invoice.getActualClassName()));
		// Setting paymentLines makes externalPaymentAction false, so the payment method of a
		// qualifying payment line may replace the term's reward points config.
		return requestRedeemToken(info.context(context)
				.pointsOwner(pointsOwner)
				.currency(currency)
				.amount(amount)
				.rewardCode(rewardCode)
				.paymentLines(paymentLines));
	}

	// Resolves the reward points config, validates the inputs, and obtains a token from the
	// utility service. It then returns a list update that triggers one of the three redeem
	// actions, with the prepared DTORedeemRequest attached as the redeemRequest context value.
	private GUIActionResult requestRedeemToken(RequestRedeemInfo info) {
		ActionContext context = info.context;
		BigDecimal amount = info.amount;
		String rewardCode = info.rewardCode;
		// The term's configured reward points config is the default; for external payments it is
		// the only source.
		EntityReferenceData rewardPointsConfig = toRealObject(
				getTermCachedField(context, "termConfig.rewardPointsConfig"));
		if (isFalse(info.externalPaymentAction)) {
			// The last payment line that has a payment method and no discount coupon may override the term's config
			IDTOInvoicePaymentLine line = filterAndReturnLast(info.paymentLines,
					l -> isNotEmptyOrNull(l.getPaymentMethod()) && isEmptyOrNull(l.fetchDiscountCoupon()));
			// With no qualifying line, paymentMethod stays null and is passed to getReference as
			// is.
			EntityReferenceData paymentMethod = null;
			if (line != null)
				paymentMethod = line.getPaymentMethod();
			DTOPaymentMethod method = getReference(context, paymentMethod);
			if (method != null) {
				// The method's own config wins when not empty; for example, a method with config A
				// under a term with config B gives A, and a method with none gives B.
				rewardPointsConfig = getFirstNotEmptyObj(method.getRewardPointsConfig(), rewardPointsConfig);
			}
		}
		// Resolving happens after the override, so a missing config from both sources ends the
		// action with the bilingual failure below, before any service call.
		DTORewardPointsConfig config = getReference(context, rewardPointsConfig);

		if (config == null)
			return GUIActionResult.create().failure(NaMaText.text("\u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0646\u0642\u0627\u0637 \u0627\u0644\u0645\u0643\u0627\u0641\u0623\u0629 \u0645\u0637\u0644\u0648\u0628",
					"Reward points configuration is required"));

		// Checks depend only on the config type, so they run before any request is built or sent.
		GUIActionResult validationResult = validateParameters(config, amount, rewardCode);
		if (validationResult.failed())
			return validationResult;
		// The amount travels as the money total, and the chosen config reference, not the resolved
		// DTO, is sent as the reward config.
		DTORewardPointsRequest requestOTPReq = new DTORewardPointsRequest();
		requestOTPReq.setInvoiceId(context.getEntityId());
		requestOTPReq.setValueDate(context.getValueDate());
		requestOTPReq.setRewardConfig(rewardPointsConfig);
		requestOTPReq.setPointsOwner(info.pointsOwner);
		requestOTPReq.setMoney(new DTOInvoiceMoney());
		requestOTPReq.getMoney().updateNulls();
		requestOTPReq.getMoney().setCurrency(info.currency);
		requestOTPReq.getMoney().setTotal(amount);
		requestOTPReq.setRewardCode(rewardCode);
		requestOTPReq.setOrder(info.order.toEntityReferenceData());
		// Dimensions are filled from the order onto a fresh DTOGenericDimensions.
		requestOTPReq.setGenericDimensions(new DTOGenericDimensions().updateDimensionsIfNull(info.order));
		// Book and term ids are set only when the order has them, so either may be absent from the
		// request.
		if (info.order.getBook() != null)
			requestOTPReq.setBookId(info.order.getBook().getId());
		if (info.order.getTerm() != null)
			requestOTPReq.setTermId(info.order.getTerm().getId());
		SupplyChainUtilityWS ws = getUtilityServiceClient(SupplyChainUtilityWS.class);
		// A failed result ends the action with that result, and no follow-up action is scheduled;
		// on success the returned string becomes the redeem request's OTP token.
		GetResult<String> response = ws.createCouponAndRequestTokenIfNeeded(new SendRequest(requestOTPReq));
		if (response.getResult().isFailed())
			return GUIActionResult.create().failure(response.getResult());

		// The redeem request is built from the reward request just sent, so the second step works
		// from the same invoice, money, config and order data.
		DTORedeemRequest redeemRequest = new DTORedeemRequest(requestOTPReq);
		redeemRequest.setOtpToken(response.getData());
		EntityReferenceData discountCouponGroup = toRealObject(
				getTermCachedField(context, "termConfig.discountCouponGroup"));
		EntityReferenceData discountCouponBook = toRealObject(
				getTermCachedField(context, "termConfig.discountCouponBook"));
		// The config's coupon group and book take priority over the term config's values, which
		// serve only as fallbacks.
		redeemRequest.setDiscountCouponGroup(
				getFirstNotEmptyObj(config.getDiscountCouponGroup(), discountCouponGroup));
		redeemRequest
				.setDiscountCouponBook(getFirstNotEmptyObj(config.getDiscountCouponBook(), discountCouponBook));
		// These two values reach the follow-up action as its redeemRequest and externalPayment
		// context fields; the request is flattened so it can travel through the GUI layer.
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("redeemRequest", FlatObjectUtilies.createFlatObject(redeemRequest));
		values.addValue("externalPayment", info.externalPaymentAction);
		// Order of checks matters: the first two types always go to the action that also asks for
		// an amount, even if redeemWithoutOtp is set. Next, the redeemWithoutOtp flag or the next
		// two types skip the OTP question. Every other config asks for an OTP only.
		if (isAnyEqualToFirst(config.type(), STCLoyaltyPointsProd.name(), STCLoyaltyPointsTest.name())) {
			values.performGUIAction("redeemCustomerWithAmount");
		} else if (isTrue(config.getRedeemWithoutOtp())
				|| isAnyEqualToFirst(config.type(), DatanuumTest.name(), DatanuumProd.name())) {
			values.performGUIAction("redeemCustomerAmountWithoutOTP");
		} else {
			values.performGUIAction("redeemCustomerAmount");
		}
		return GUIActionResult.create().updateList(values);
	}

	// Returns success unless the config type requires an input that is missing; only the two
	// amount-checked types and the two reward-code-checked types can fail.
	private GUIActionResult validateParameters(DTORewardPointsConfig config, BigDecimal amount, String rewardCode) {
		GUIActionResult success = GUIActionResult.success();
		// These types skip input checks here because their follow-up action asks for the amount
		// itself.
		if (isAnyEqualToFirst(config.type(), STCLoyaltyPointsProd.name(), STCLoyaltyPointsTest.name())) {
			return success;
		}
		if (isAnyEqualToFirst(config.type(), RajhiBankTest.name(), RajhiBankProd.name())) {
			// An amount that fails isNotEmptyOrZero is reported with the amountIsRequired resource
			// text.
			if (isNotEmptyOrZero(amount))
				return success;
			return GUIActionResult.create().failure(NaMaText.resource("amountIsRequired"));
		}
		if (isAnyEqualToFirst(config.type(), BonatTest.name(), BonatProd.name())) {
			// For these types the reward code typed in the first step is required instead of an
			// amount.
			if (isNotEmptyOrNull(rewardCode))
				return success;
			return GUIActionResult.create().failure(NaMaText.resource("rewardCodeIsRequired"));
		}
		return success;
	}

	// Follow-up that asks only for the OTP; the context fields bring back the lists from the
	// document and the request and flag set by the first step.
	@GUIAction(
			id = "redeemCustomerAmount",
			contextFields = { "externalPaymentLines", "paymentLines", "redeemRequest", "externalPayment" },
			questions = { "OTP" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "OTP", enabled = true, calculated = false)
			})
	)
	public GUIActionResult redeemCustomerAmount(ActionContext context,
			List<IDTOExternalPaymentLine> externalPaymentLines, List<IDTOInvoicePaymentLine> paymentLines,
			FlatObject flatRequest, Boolean forExternalPayments, String otpValue) {
		// The OTP answer is placed on the stored request before the redeem call.
		return redeemAmount(context, externalPaymentLines, paymentLines, flatRequest, forExternalPayments, otpValue);
	}

	// Follow-up used when no OTP is needed; it asks no questions and runs directly with the stored
	// request.
	@GUIAction(
			id = "redeemCustomerAmountWithoutOTP",
			contextFields = { "externalPaymentLines", "paymentLines", "redeemRequest", "externalPayment" }
	)
	public GUIActionResult redeemCustomerAmountWithoutOTP(ActionContext context,
			List<IDTOExternalPaymentLine> externalPaymentLines, List<IDTOInvoicePaymentLine> paymentLines,
			FlatObject flatRequest, Boolean forExternalPayments) {
		// A null OTP value is set on the request, so the service receives no OTP.
		return redeemAmount(context, externalPaymentLines, paymentLines, flatRequest, forExternalPayments, null);
	}

	// Shared by the OTP and no-OTP follow-ups: the flag chosen in the first step decides which
	// list gets the redeemed line.
	private GUIActionResult redeemAmount(ActionContext context, List<IDTOExternalPaymentLine> externalPaymentLines,
			List<IDTOInvoicePaymentLine> paymentLines, FlatObject flatRequest, Boolean forExternalPayments,
			String otpValue) {
		DTORedeemRequest redeemRequest = toRealObject(flatRequest);
		redeemRequest.setOtpValue(otpValue);
		if (forExternalPayments)
			return redeemExternalPaymentLines(externalPaymentLines, redeemRequest, context.getEntityType());
		return redeemPaymentLines(paymentLines, redeemRequest, context.getEntityType());
	}

	// Follow-up for the config types that ask for both an OTP and an amount; the amount entered
	// here is set as the redeemed amount instead of relying on the first step's total.
	@GUIAction(
			id = "redeemCustomerWithAmount",
			contextFields = { "externalPaymentLines", "paymentLines", "redeemRequest", "externalPayment" },
			questions = { "OTP", "redeemWithAmount" },
			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "OTP", enabled = true, calculated = false),
					@GuiField(id = "redeemWithAmount", type = FieldType.Decimal, enabled = true, calculated = false)
			})
	)
	public GUIActionResult redeemCustomerAmount(ActionContext context,
			List<IDTOExternalPaymentLine> externalPaymentLines, List<IDTOInvoicePaymentLine> paymentLines,
			FlatObject flatRequest, Boolean forExternalPayments, String otpValue, BigDecimal qitafRedeemAmount) {
		DTORedeemRequest redeemRequest = toRealObject(flatRequest);
		redeemRequest.setOtpValue(otpValue);
		redeemRequest.setRedeemedAmount(qitafRedeemAmount);
		if (forExternalPayments)
			return redeemExternalPaymentLines(externalPaymentLines, redeemRequest, context.getEntityType());
		return redeemPaymentLines(paymentLines, redeemRequest, context.getEntityType());
	}

	// Redeems through the service, converts the returned line into the detail class the entity
	// type uses for externalPaymentLines, and sends the whole list back as an update. When the
	// service returns no line, the list is sent back unchanged.
	private GUIActionResult redeemExternalPaymentLines(List<IDTOExternalPaymentLine> externalPaymentLines,
			DTORedeemRequest redeemRequest, String entityType) {
		SupplyChainUtilityWS ws = getUtilityServiceClient(SupplyChainUtilityWS.class);
		GetResult<DTOSalesExternalPaymentLine> lineResult = ws
				.redeemAmount(new SendRequest(redeemRequest));
		Class<IDTOExternalPaymentLine> klass = DTOClassCalculator.calcDetailsClass(entityType,
				"externalPaymentLines");
		if (lineResult.getData() != null) {
			// An empty trailing line is replaced by the redeemed line
			IDTOExternalPaymentLine last = CollectionsUtility.getLast(externalPaymentLines);
			if (last != null && isEmptyOrNull(last.getPaymentDocument()))
				externalPaymentLines.remove(last);
			// Example: lines [A with a payment document, B without one] become [A, R], where R is
			// the converted redeemed line.
			externalPaymentLines.add(
					convertBetweenCompatibleTypes(lineResult.getData(), klass));
		}
		GUIActionResult result = GUIActionResult.create();
		result.addUpdatedValues("externalPaymentLines",
				FlatObjectUtilies.processCollection(externalPaymentLines, "externalPaymentLines"));
		return result;
	}

	// Redeems into the payment lines, giving the new line the payment method of a trailing line
	// that has no discount coupon and replacing that line. The whole list is returned as an update
	// even when no line comes back.
	private GUIActionResult redeemPaymentLines(List<IDTOInvoicePaymentLine> paymentLines,
			DTORedeemRequest redeemRequest, String entityType) {
		SupplyChainUtilityWS ws = getUtilityServiceClient(SupplyChainUtilityWS.class);
		GetResult<DTOSalesPaymentLine> lineResult = ws
				.redeemAmountForPayment(new SendRequest(redeemRequest));
		Class<IDTOInvoicePaymentLine> klass = DTOClassCalculator.calcDetailsClass(entityType, "paymentLines");
		if (lineResult.getData() != null) {
			// The last line must be read before the add, otherwise getLast would return the new
			// line itself.
			IDTOInvoicePaymentLine last = CollectionsUtility.getLast(paymentLines);
			IDTOInvoicePaymentLine paymentLine = convertBetweenCompatibleTypes(lineResult.getData(), klass);
			paymentLines.add(paymentLine);
			// A trailing line without a coupon is replaced by the redeemed line, keeping its payment method
			if (last != null && last.fetchDiscountCoupon() == null) {
				// Example: [P1 with a coupon, P2 without one and with method M] becomes [P1, R],
				// with R's method set to M; if P2 had a coupon the result would be [P1, P2, R].
				paymentLine.setPaymentMethod(last.getPaymentMethod());
				paymentLines.remove(last);
			}
		}
		GUIActionResult result = GUIActionResult.create();
		result.addUpdatedValues("paymentLines", FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));
		return result;
	}

	// Fluent holder for the first step's inputs, each setter returning the same instance so calls
	// can be chained before requestRedeemToken reads the fields.
	private static class RequestRedeemInfo {
		private ActionContext context;
		private EntityReferenceData pointsOwner;
		private EntityReferenceData currency;
		private DocumentFileDTO order;
		private BigDecimal amount;
		private String rewardCode;
		/**
		 * Defaults to false and is rewritten by whichever list setter runs; only one of the two
		 * lists is expected to be set per request.
		 */
		private boolean externalPaymentAction;
		private List<? extends IDTOExternalPaymentLine> externalPaymentLines;
		private List<? extends IDTOInvoicePaymentLine> paymentLines;

		private RequestRedeemInfo context(ActionContext context) {
			this.context = context;
			return this;
		}

		private RequestRedeemInfo pointsOwner(EntityReferenceData pointsOwner) {
			this.pointsOwner = pointsOwner;
			return this;
		}

		private RequestRedeemInfo currency(EntityReferenceData currency) {
			this.currency = currency;
			return this;
		}

		private RequestRedeemInfo order(DocumentFileDTO order) {
			this.order = order;
			return this;
		}

		private RequestRedeemInfo amount(BigDecimal amount) {
			this.amount = amount;
			return this;
		}

		private RequestRedeemInfo rewardCode(String rewardCode) {
			this.rewardCode = rewardCode;
			return this;
		}

		private RequestRedeemInfo externalPaymentLines(List<? extends IDTOExternalPaymentLine> externalPaymentLines) {
			// Marks the request as an external payment, which later skips the payment-method
			// config lookup and selects the external redeem path.
			this.externalPaymentAction = true;
			this.externalPaymentLines = externalPaymentLines;
			return this;
		}

		private RequestRedeemInfo paymentLines(List<? extends IDTOInvoicePaymentLine> paymentLines) {
			// Clears the external flag so the payment lines are searched for a config override and
			// receive the redeemed line.
			this.externalPaymentAction = false;
			this.paymentLines = paymentLines;
			return this;
		}
	}
}
