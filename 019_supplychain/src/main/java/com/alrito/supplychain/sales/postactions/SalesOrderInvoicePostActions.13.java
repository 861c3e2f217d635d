package com.alrito.supplychain.sales.postactions;

import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.common.flatobjects.IGUIActionParameters;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTONamaRewardInfo;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.IGUIActionDefaultsProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTORVInstallmentLines;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.basic.contracts.details.DTODiscountCouponBookPercentageTierLine;
import com.alrito.modules.basic.contracts.entities.DTODiscountCouponBook;
import com.alrito.modules.basic.contracts.entities.DTORewardPointsConfig;
import com.alrito.modules.basic.enums.CouponInvoiceValueSource;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTORewardPointsInfo;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSalesOrderCouponSysEntry;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement",
		"SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice", "RARentalRequest",
		"SalesQuotation", "SalesQuotationRequest", "SalesReturn", "SalesReturnRequest", "SalesForecast", "Tender",
		"SrvcRawMaterialReturn", "SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc",
		"LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue", "ContractorMaterialIssueRequest",
		"ContractorMaterialReturn", "SIAllocation", "SIAllocationCancel", "SIFinalDelivery",
		"SIFinalDeliveryCancel", "SISalesOrder", "SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq",
		"SITrafficLetterReqCancel", "SITrafficLetter", "SITrafficLetterCancel", "SISalesQuotation",
		"SISalesQuotationReq", "JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice",
		"JOCustomerDelivery", "ReservationCancellationDoc", "NamaPOSSalesReplacement", "DeliveryDocument",
		"JOTransportBetwenWarehouse", "NamaPOSOrderReservation", "JOOutSourceManufactureIssue",
		"NamaPOSSalesReturn", "JOOutSourcManufacturReceipt", "DeliveryCancellationDoc", "NamaPOSSalesInvoice",
		"JODamageDoc", "CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice",
		"CRTNSalesInvoice", "SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn",
		"NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn" })
public class SalesOrderInvoicePostActions {

	// Any other source, including none, applies the coupon to the net value.
	private static BigDecimal invoiceValueToApplyCouponOn(DTODiscountCouponBook couponBook, DTOInvoiceMoney money) {
		String source = couponBook.getInvoiceValueSource();
		if (ObjectChecker.areEqual(CouponInvoiceValueSource.Total, source))
			return money.getTotal();
		else if (ObjectChecker.areEqual(CouponInvoiceValueSource.AfterHTaxValue, source))
			return money.getAfterHTaxValue();
		else if (ObjectChecker.areEqual(CouponInvoiceValueSource.AfterDiscount1, source))
			return money.getAfterDiscount1();
		else
			return money.getNetValue();
	}

	// Both bounds are inclusive and a null bound leaves that side open, so a tier of 100 to 500
	// matches 100 and 500 but not 500.01.
	private static boolean tierMatchesInvoiceValue(DTODiscountCouponBookPercentageTierLine tier,
			BigDecimal invoiceValue) {
		BigDecimal greaterThanOrEqual = tier.getInvoiceValueGreaterThanOrEqual();
		BigDecimal lessThanOrEqual = tier.getInvoiceValueLessThanOrEqual();
		if (greaterThanOrEqual != null && NaMaMath.isLessThan(invoiceValue, greaterThanOrEqual))
			return false;
		if (lessThanOrEqual != null && !NaMaMath.isLessThanOrEquals(invoiceValue, lessThanOrEqual))
			return false;
		return true;
	}

	@GUIAction(id = "GenerateReceiptVoucher", contextFields = { "id", "code", "customer", "money.remaining",
			"money.currency", "money.currencyRate", "subsidiary" })
	public GUIActionResult generateReceiptVoucher(ActionContext actionContext, String id, String code,
			EntityReferenceData customer, BigDecimal remaining, EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary) {
		// The customer is used as the counterpart; the subsidiary is used only when the customer
		// is empty.
		return RVPVUtils.createRVFromDoc(actionContext, id, code, currency, rate, remaining,
				(EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(customer, subsidiary));
	}

	@GUIAction(id = "GenerateReceiptVoucherForSelectedPayments", contextFields = { "id", "code", "customer",
			"money.currency", "money.currencyRate", "subsidiary", "scheduleLines" })
	public GUIActionResult generateReceiptVoucherForSelectedPayments(ActionContext actionContext, String id,
			String code, EntityReferenceData customer, EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary, List<DTOPaymentScheduleLine> lines) {
		// Only rows ticked as selected are passed on; none selected ends in the "please select
		// rows" failure.
		lines = lines.stream().filter(l -> ObjectChecker.isTrue(l.getSelected())).collect(Collectors.toList());
		return createRVVoucherForSelectedLines(actionContext, id, code, customer, currency, rate, subsidiary, lines);
	}

	public static GUIActionResult createRVVoucherForSelectedLines(ActionContext actionContext, String id, String code,
			EntityReferenceData customer, EntityReferenceData currency, BigDecimal rate,
			EntityReferenceData subsidiary, List<? extends IDTOPaymentScheduleLine> lines) {
		if (ObjectChecker.isEmptyOrNull(lines))
			return new GUIActionResult().failure(NaMaText.pleaseSelectRows());
		// Lines with nothing remaining are dropped; if every selected line was paid, a separate
		// message is returned instead of an empty voucher.
		lines = lines.stream().filter(l -> ObjectChecker.isNotEmptyOrZero(l.getRemaining())).toList();
		if (ObjectChecker.isEmptyOrNull(lines))
			return GUIActionResult.create()
					.failure(NaMaText.resource("Please select installment line with remaining value"));
		// The voucher amount is the sum of the payment values of the kept lines.
		BigDecimal linesTotal = BigDecimal.ZERO;
		for (IDTOPaymentScheduleLine line : lines) {
			linesTotal = NaMaMath.add(linesTotal, line.getPaymentValue());
		}
		DTOReceiptVoucher voucher = RVPVUtils.createRVVoucher(actionContext, id, code, currency, rate, linesTotal,
				(EntityReferenceData) ObjectChecker.getFirstNotEmptyObj(customer, subsidiary));
		// Starts a fresh list so only the kept lines appear as installments on the voucher.
		voucher.setInstallmentLines(new ArrayList<>());
		for (IDTOPaymentScheduleLine line : lines) {
			DTORVInstallmentLines rvLine = new DTORVInstallmentLines();
			rvLine.setInstallmentCode(line.getInstallmentCode());
			rvLine.setInstallmentDescription(line.fetchInstallmentDescription());
			rvLine.setDueDate(line.getPaymentDate());
			// Each installment line is paid its full remaining value, leaving zero on that line.
			rvLine.setPaidValue(line.getRemaining());
			rvLine.setRemaining(BigDecimal.ZERO);
			voucher.getInstallmentLines().add(rvLine);
		}
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(voucher));
	}

	@GUIAction(id = "callUpdateCalculatedFieldsOnServer", contextFields = "_WHOLE_ENTITY__", confirmationResourceId = "confirmContinueAction")
	public GUIActionResult callUpdateCalculatedFieldsOnServer(ActionContext context, FlatObject wholeObject) {
		GUIActionResult r = new GUIActionResult();
		CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		GetResult<FlatObject> response = ws.callUpdateCalculatedFields(new SendRequest(wholeObject));
		FlatObject newObject = response.getData();
		// Only details and money are copied back to the form; other fields recalculated on the
		// server are not applied.
		r.addUpdatedValues("details", newObject.getFieldValue("details"));
		r.addUpdatedValues("money", newObject.getFieldValue("money"));
		return r;
	}

	// Fills the reward action's questions with the points owner, remaining reward amount and
	// points, and the invoice net value.
	public static class RewardActionDefaultsProvider implements IGUIActionDefaultsProvider {
		@Override
		public List<DTOFilledQuestionField> defaults(IGUIActionParameters parameters) {
			CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
			DTORewardPointsInfo requestData = new DTORewardPointsInfo();
			ArrayList<DTOFilledQuestionField> questionFields = new ArrayList<>();
			Map<String, GenericValue> contextFields = parameters.fetchContextFields();
			GenericValue invoiceObject = contextFields.get("_WHOLE_ENTITY__");
			// The reward points config comes from the term's cached config; when it is missing,
			// the owner field falls back to "customer".
			EntityReferenceData term = extractReferenceFromEntity(invoiceObject, "term");
			EntityReferenceData configRef = (EntityReferenceData) FlatObjectUtilies
					.toRealObject((FlatObject) ActionContextUtils.getTermCachedField(new ActionContext(), term,
							"termConfig.rewardPointsConfig"));
			DTORewardPointsConfig config = ActionContextUtils.getReference(new ActionContext(), configRef);
			String fieldId = null;
			if (config != null)
				fieldId = config.getPointsOwnerFieldId();
			EntityReferenceData customer = extractReferenceFromEntity(invoiceObject, fieldId);
			// The points owner question is added only when the owner reference can be resolved.
			if (customer != null) {
				questionFields.add(
						new DTOFilledQuestionField("pointsOwner", FieldTypesUtils.toString(FieldType.Genericreference,
								customer), customer));
			}
			requestData.setCustomerRef(customer);
			requestData.setOnDate(contextFields.get("valueDate").dateData_asDate());
			DTONamaRewardInfo info = null;
			requestData.setConfigRef(configRef);
			info = ws.calculateRemainingRewardInfo(new SendRequest(requestData)).getData();
			questionFields.add(new DTOFilledQuestionField("remainingRewardAmount",
					ObjectChecker.toStringOrEmpty(info.getRemainingRewardAmount()), info.getRemainingRewardAmount()));
			questionFields.add(new DTOFilledQuestionField("remainingRewardPoints",
					ObjectChecker.toStringOrEmpty(info.getRemainingRewardPoints()), info.getRemainingRewardPoints()));
			Object netValue = contextFields.get("money.netValue").fieldValue();
			questionFields.add(
					new DTOFilledQuestionField("invoiceNetValue", ObjectChecker.toStringOrEmpty(netValue), netValue));

			return questionFields;
		}

		private static EntityReferenceData extractReferenceFromEntity(GenericValue wholeEntity, String fieldId) {
			try {

				// An empty field id reads the "customer" field.
				fieldId = (String) ObjectChecker.getFirstNotEmptyObj(fieldId, "customer");
				if (wholeEntity.getFlatObject() != null) {
					Object object = FlatObjectUtilies.toRealObject(
							(FlatObject) wholeEntity.getFlatObject().getFieldValue(fieldId, new Integer[] {}));
					// A full entity is reduced to a reference built from its type, id and code.
					if (object instanceof EntityReferenceData) {
						return (EntityReferenceData) object;
					} else {
						if (!(object instanceof BaseEntityDTO)) {
							return null;
						}
						BaseEntityDTO entity = (BaseEntityDTO) object;
						return new EntityReferenceData(entity.getEntityType(), entity.getId(), entity.getCode());
					}
				} else {
					// Without a flat object, the entity is read from its JSON form; a read failure
					// is rethrown as a service exception.
					Map map = NamaJSON.read(wholeEntity.getJsonData(), Map.class);
					return extractValueFromMap(map, fieldId);
				}
			} catch (IOException e) {
				throw new NaMaServiceExcepption(e);
			}

		}

		/**
		 * Walks a dotted field path one level per call, so "customer.parent" reads
		 * map["customer"]["parent"].
		 */
		private static EntityReferenceData extractValueFromMap(Map map, String fieldId) {
			if (ObjectChecker.isEmptyOrNull(fieldId)) {
				return null;
			}
			String[] split = fieldId.split(Pattern.quote("."));
			Map<String, Object> value = (Map<String, Object>) map.get(split[0]);
			// Any missing step along the path gives null rather than failing.
			if (value == null) {
				return null;
			}
			if (split.length == 1) {
				EntityReferenceData data = new EntityReferenceData(
						ObjectChecker.toStringOrEmpty(value.get("entityType")),
						ObjectChecker
								.toStringOrEmpty(ObjectChecker.getFirstNotEmptyObj(value.get("id"), value.get("g2Id"))),
						ObjectChecker.toStringOrEmpty(value.get("code")));
				data.setName1(ObjectChecker.toStringOrEmpty(value.get("name1")));
				data.setName2(ObjectChecker.toStringOrEmpty(value.get("name2")));
				return data;
			}
			List<String> list = Arrays.asList(split);
			return extractValueFromMap(value, StringUtils.toCSVLineWithSep(".", list.subList(1, list.size())));
		}

	}

	private static void updateCouponsSalesOrderReturnQtyToUnconsumed(List details,
			List<DTOTabularResult> allCoupons) {
		// With no coupons found, every line keeps its current quantity.
		if (ObjectChecker.isEmptyOrNull(allCoupons)) {
			return;
		}

		// Counts the unconsumed coupons per source line; a coupon with two ids "A" and one "B"
		// gives {A=1, B=1} if one "A" was consumed. The key column must match the name requested
		// in findCouponsOfOrder.
		Map<String, Long> unConsumedBySourceLineId = allCoupons.stream()
				.filter(c -> ObjectChecker.isFalse((Boolean) c.get("consumed")))
				.collect(Collectors.groupingBy(c -> ObjectChecker.toStringOrEmpty(c.get("sourceLienId")),
						Collectors.counting()));

		for (Object line : details) {
			DTOBasicSCDocumentLine scLine = (DTOBasicSCDocumentLine) line;
			String sourceLineId = scLine.getSourceLineId();
			// Lines not copied from a source line keep their quantity unchanged.
			if (ObjectChecker.isEmptyOrNull(sourceLineId)) {
				continue;
			}
			// A source line with no unconsumed coupons is set to quantity 0, so its returned
			// quantity can never exceed the unconsumed count.
			long unconsumed = unConsumedBySourceLineId.getOrDefault(sourceLineId, 0l);
			scLine.getQuantity().getQuantity().getPrimeQty().setValue(BigDecimal.valueOf(unconsumed));
		}

	}

	private static List<DTOTabularResult> findCouponsOfOrder(EntityReferenceData fromDocRef) {
		// "sourceLienId" is spelled as the column is read in
		// updateCouponsSalesOrderReturnQtyToUnconsumed; both must change together.
		List<String> columnsToGet = Arrays.asList("consumed", "returned", "item", "sourceLienId");
		// Coupons are matched by the order's id as their origin document.
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("originDoc").equal(fromDocRef.getId()).build();
		return ServiceUtility.searchFor("supplychain", DTOSalesOrderCouponSysEntry.class
				.getName(), columnsToGet, criteria, -1);
	}

}
