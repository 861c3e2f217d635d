/*
 * Builds and maintains the payment schedule of invoice-like documents, and fills their external
 * payment lines from vouchers. generatePayments turns the dialog answers into period objects and
 * passes them to calcEqualsPayments. postPaymentTemplate reads a stored schedule template,
 * optionally books a down payment, and hands off to the equal or variable calculation by payment
 * type. Every schedule path gets its lines from createInvoiceScheduleLine, which asks a fresh DTO
 * of the current entity type for lines. Each path then passes the lines through calcApproximation
 * and returns them under "scheduleLines" together with updated "money.*" fields. The two
 * post-actors keep each schedule line's value and percentage consistent with each other.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.accounting.postactions.RVPVPostActions;
import com.alrito.common.ResultDTO;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.ServerNamaRep;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.modules.accounting.contracts.details.DTORVPVInvoiceLine;
import com.alrito.modules.basic.enums.PaymentType;
import com.alrito.modules.basic.enums.PaymentsType;
import com.alrito.modules.commonbasic.contracts.details.DTOScheduleTemplateLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentScheduleTemplate;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoice;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The entity type names listed here are the documents these actions are bound to; each
 * post-actor's excludeEntities then drops some of them again.
 */
@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "SalesQuotation", "SalesQuotationRequest", "SalesInvoice","SISalesInvoice", "CRTNSalesInvoice", "SIProformaSalesInvoice", "SalesReplacement", "SalesReplacementReq", 
								     "SalesOrder","CouponsSalesOrder", "SISalesOrder", "SISalesApproval", "SalesReturn", "SalesReturnRequest", "PurchaseInvoice", "PurchaseOrder", "SIPurchaseOrder", "FinishedProductPricing", "PurchaseQuotation", 
									 "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "PurchaseReturn", "LCProformaInvoice", "LCShipmentProformaInvoice", "SalesForecast", "PurchaseForecast", 
									 "LcExpenseDocument", "MiscPurchaseInvoice", "FAPurchaseOrder", "FAInitialReceipt", "FAPurchaseOffer", "EDCourseContract", "EDCourseContractCancel", 
									 "MachineRentInvoice", "MiscContractingInvoice", "MiscContractingOrder", "MiscContractingRequest", "ProjContrExtract", "ContractingPurchaseOrder", "ContractorContrExtract", "ProjectContract", 
									 "ContractorContract", "RERentContract", "MiscPurchaseOrder", "MiscPurchaseReq", "Tender", "ItemRequest", "ContractingPurchaseRequest", "NamaPOSSalesInvoice", "NamaPOSSalesReturn", 
									"NamaPOSSalesReplacement", "FRMPurchaseInvoice", "FRMSalesInvoice", "FRMSalesOrder", "FRMPurchaseReturn", "FRMSalesReturn", "ChargeItemInvoice", "MagentoPriceUpdaterDoc", "FAPurchaseDocument", 
									"FACustodyPurchaseDocument", "SIPurchaseInvoice", "ReceiptAdditionalCost", "RARentalInvoice", "SIProformaPurchaseInvoice", "RARentalRequest", "SIReceiptCancel", "ReceiptInspection", "SIFinalDeliveryCancel", 
									"ContractorMaterialIssue", "ContractorMaterialIssueRequest", "JOTransportBetwenWarehouse", "JODamageDoc", "SITrafficLetterReq", "SITrafficLetter", "SISalesQuotation", 
									"SISalesQuotationReq", "SrvCRawMaterialIssue", "SIAllocationCancel", "SITrafficLetterCancel", "JOCustomerDelivery", "DeliveryCancellationDoc", "JOOutSourcManufacturReceipt","SITrafficLetterReqCancel",
									"LoadingDocument","SISalesOrderCancel","SrvCRawMaterialIssueRequest","SIAllocation","PurchasePriceComparing","SrvcRawMaterialReturn","SIReceipt","InvoiceReceiptDoc","PurchaseReturnReq",
									"GlassJobOrder","DeliveryDocument","ContractorMaterialReturn","NamaPOSOrderReservation","JOOutSourceManufactureIssue","ReservationCancellationDoc","LoadingCancellationDoc","JOSalesOrder",
									"SIFinalDelivery","JOSalesInvoice","JOSalesQuotationReq","JOSalesQuotation","CustomersReqsShortageDoc","ConsolidatedPurchaseReq","GlassJobOrderReq","ReservationDocument","ProformaSalesInvoice",
									"ProformaPurchaseInvoice", "SIPurchaseReturn", "SISalesReturn", "CPASalesQuotation", "FAOpeningDocument", "NamaPOSStockReceipt", "MnInvoice", "TRPurchaseInvoice", "TRPurchaseReturn", "TRSalesInvoice", 
									"TRSalesReturn", "TRPurchaseOrder", "TRSalesOrder", "NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice",
									"MnContract","MnNotice", "PurchaseDocumentUpdate", "RECostDocument", "CRTNOrder", "CouponsSalesOrderReturn" })
public class PaymentCommonPostActions {

	// Parameters after actionContext line up in order with contextFields (five) and then questions
	// (fourteen). On success it returns an UpdateList result carrying the recalculated money
	// fields, the cash amount and, when a schedule could be built, the new scheduleLines.
	@SuppressWarnings("unchecked")
	@GUIAction(id = "GeneratePayments", contextFields = { "valueDate", "money", "currency", "payDate", "totalDueValue" }, questions = { "paymentsCount", "approximation", "paymentPeriodValue",
			"paymentPeriodUom", "startPaymentsFromDate", "gracePeriodValue", "gracePeriodUom", "paymentDateAtDay", "downPaymentValue", "firstPaymentValue", "secondPaymentValue", "lastPaymentValue",
			"roundingMode", "paymentsPeriodFromDueDate" }, questionsMetadata = @GUIFields(fields = {

					@GuiField(id = "paymentsCount", type = FieldType.Decimal),
					@GuiField(id = "paymentsCount", type = FieldType.Decimal),
					@GuiField(id = "approximation", type = FieldType.Decimal),
					@GuiField(id = "paymentPeriodValue", type = FieldType.Decimal, defaultValue = "1"),
					@GuiField(id = "paymentPeriodUom", type = FieldType.Enum, allowedValues = { "Day", "Week", "Month", "Year", "Second", "Minute", "Hour" }, defaultValue = "Month"),
					@GuiField(id = "startPaymentsFromDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "gracePeriodValue", type = FieldType.Decimal),
					@GuiField(id = "gracePeriodUom", type = FieldType.Enum, allowedValues = { "Day", "Week", "Month", "Year", "Second", "Minute", "Hour" }),
					@GuiField(id = "paymentDateAtDay", type = FieldType.Enum, allowedValues = { "saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday" }),
					@GuiField(id = "downPaymentValue", type = FieldType.Decimal), @GuiField(id = "firstPaymentValue", type = FieldType.Decimal),
					@GuiField(id = "secondPaymentValue", type = FieldType.Decimal), @GuiField(id = "lastPaymentValue", type = FieldType.Decimal),
					@GuiField(id = "roundingMode", type = FieldType.Enum, allowedValues = { "CEILING", "FLOOR", "HALF_UP" }),
					@GuiField(id = "paymentsPeriodFromDueDate", type = FieldType.Boolean) }))
	public GUIActionResult generatePayments(ActionContext actionContext, Date valueDate, FlatObject flatMoney, EntityReferenceData currency, Date payDate, BigDecimal totalDueValue, BigDecimal count,
			BigDecimal approxmation, BigDecimal paymentPeriodValue, String paymentUom, Date startPaymentsFrom, BigDecimal gracePeriodValue, String graceUom, String paymentDay,
			BigDecimal downPaymentValue, BigDecimal firstPaymentValue, BigDecimal secondPaymentValue, BigDecimal lastPaymentValue, String roundingMode, Boolean paymentsPeriodFromDueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		GUIActionResult result = new GUIActionResult();
		List<IDTOPaymentScheduleLine> tempLines = new ArrayList<>();

		// The money block comes from the form; when the form has none, it is seeded below from
		// totalDueValue.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);

		// Without a money block on the form, the total due serves as total, net value and
		// remaining, so a document without money fields can still be scheduled.
		if (flatMoney == null) {
			money.setTotal(totalDueValue);
			money.setNetValue(totalDueValue);
			money.setRemaining(totalDueValue);
			money.updateNulls();
			money.updateInvoiceMoney();
		}
		money.updateNulls();

		// A zero or empty net value stops the action before any line is built.
		if (ObjectChecker.areAllEmptyOrZero(money.getNetValue())) {
			return result.failure(NaMaText.resource("netValueCanNotBeZero"));
		}
		// The down payment is stored as the cash amount and the money is recalculated afterwards;
		// remaining is read only after this step.
		if (ObjectChecker.isNotEmptyOrZero(downPaymentValue)) {
			money.setCashAmount(downPaymentValue);
			money.updateInvoiceMoney();
			DTOMoneyUtils.setCalculatedFields(money, values);
		}
		BigDecimal remaining = money.getRemaining();
		// For FAPurchaseOrder only, a zero or empty remaining falls back to the total, so a
		// schedule can still be spread over the whole amount.
		if (ObjectChecker.isEmptyOrZero(remaining) && ObjectChecker.areEqual(actionContext.getEntityType(), "FAPurchaseOrder")) {
			remaining = money.getTotal();
		}
		// The grace unit may be empty here; calcEqualsPayments then counts the grace period in
		// days.
		DTOTimePeriod paymentPeriod = new DTOTimePeriod();
		paymentPeriod.setValue(paymentPeriodValue);
		paymentPeriod.setUom(paymentUom);
		DTOTimePeriod gracePeriod = new DTOTimePeriod();
		gracePeriod.setValue(gracePeriodValue);
		gracePeriod.setUom(graceUom);
		DTOMoneyUtils.setCalculatedFields(money, values);

		// The scale defaults to 2 and is replaced by the currency's fractionDecimalPlaces. The
		// currency in the money block takes priority over the context currency field.
		Integer decimalPlaces = 2;
		EntityReferenceData currecnyRef = ObjectChecker.getFirstNotEmptyObj(money.getCurrency(), currency);
		if (currecnyRef != null) {
			decimalPlaces = (Integer) currecnyRef.get("fractionDecimalPlaces");
		}
		// A missing value date is replaced by the current time, so the schedule starts from today.
		if (ObjectChecker.isEmptyOrNull(valueDate)) {
			valueDate = new Date();
		}
		Date date = valueDate;
		// With paymentsPeriodFromDueDate set, periods count from payDate, or from valueDate when
		// payDate is empty.
		if (ObjectChecker.isTrue(paymentsPeriodFromDueDate)) {
			date = ObjectChecker.getFirstNotEmptyObj(payDate, valueDate);
		}
		// Appends "scheduleLines" to values. It returns without adding lines when count is empty
		// or zero, and throws when the payment period has no unit.
		calcEqualsPayments(values, date, tempLines, decimalPlaces, remaining, count, approxmation, paymentPeriod, gracePeriod, paymentDay, actionContext, startPaymentsFrom, roundingMode,
				firstPaymentValue, secondPaymentValue, lastPaymentValue, money.getNetValue());
		// The cash amount is published explicitly, next to the fields that setCalculatedFields
		// added.
		values.addValue("money.cashAmount", money.getCashAmount());

		result.setUpdateList(values);
		result.setType(GUIActionResultType.UpdateList);
		return result;
	}

	// A single method serves both action ids, so payment and receipt vouchers are collected the
	// same way for either a customer or a supplier.
	@GUIActions({
			@GUIAction(id = "CollectPaymentVouchers", contextFields = { "supplier", "customer", "money" }, questions = { "fromDate", "toDate", "ignoreAmountInHeader" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false), @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "ignoreAmountInHeader", type = FieldType.Boolean, enabled = true, calculated = false) })),
			@GUIAction(id = "CollectReceiptVouchers", contextFields = { "supplier", "customer", "money" }, questions = { "fromDate", "toDate", "ignoreAmountInHeader" }, questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false), @GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "ignoreAmountInHeader", type = FieldType.Boolean, enabled = true, calculated = false) }))
	})
	public GUIActionResult collectPaymentVouchers(ActionContext context, EntityReferenceData supplierRef, EntityReferenceData customerRef, FlatObject flatMoney, Date fromDate, Date toDate,
			Boolean ignoreAmountInHeader) {
		GUIActionResult result = new GUIActionResult();
		DTOCustomer customer = ActionContextUtils.getReference(context, customerRef);
		DTOSupplier supplier = ActionContextUtils.getReference(context, supplierRef);
		// The customer is preferred when both references resolve; the chosen party must have a
		// main subsidiary account.
		DTOHasSubsidiaryAccounts dto = ObjectChecker.getFirstNotEmptyObj(customer, supplier);
		if (dto == null || dto.getSubsidiaryAccounts() == null || dto.getSubsidiaryAccounts().getMainAccount() == null) {
			return GUIActionResult.create().failure(TranslationUtil.translatedText("Customer is not selected or customer does not have accounts"));
		}

		// The voucher search is narrowed to that single main account and that single subsidiary.
		List<String> accounts = Collections.singletonList(dto.getSubsidiaryAccounts().getMainAccount().getId());
		List<String> subsidiary = Collections.singletonList(dto.getId());

		DTOInvoiceMoney money = FlatObjectUtilies.toRealObject(flatMoney);
		money.updateInvoiceMoney();
		// Vouchers already applied are added back to the target. With remaining 300 and
		// vouchersPayments 200, vouchers worth up to 500 are sought, and the new total replaces
		// the old one below instead of adding to it.
		BigDecimal remaining = money.getRemaining().add(money.getVouchersPayments());
		List<DTORVPVInvoiceLine> invoices = RVPVPostActions.calcInvoicesToPayOrReceipt(context, remaining, money.getCurrency(), money.getCurrencyRate(), new ArrayList<>(), fromDate,
				toDate, "", accounts, subsidiary, false, ignoreAmountInHeader, BigDecimal.ZERO);
		// A blank DTO of the current entity type is created only as a factory for external payment
		// lines.
		IDTOInvoice invoice = (IDTOInvoice) ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType())).create();
		List<IDTOExternalPaymentLine> lines = new ArrayList<>();
		BigDecimal total = BigDecimal.ZERO;
		// Each found invoice becomes one external payment line, and its amount is summed for the
		// header.
		for (DTORVPVInvoiceLine line : invoices) {
			IDTOExternalPaymentLine paymentLine = invoice.createExternalPaymentLine();
			paymentLine.setPaymentDocument(line.getInvoice());
			paymentLine.setPaymentValue(line.getValue().getAmount());
			lines.add(paymentLine);
			total = total.add(line.getValue().getAmount());
		}
		// The collected total overwrites vouchersPayments. Recalculating the money after this
		// makes remaining, totalPaid, remainingCash and cashAmount reflect the new voucher total.
		money.setVouchersPayments(total);
		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "externalPaymentLines");
		result.addUpdatedValues("externalPaymentLines", flatList);
		money.updateInvoiceMoney();
		result.addUpdatedValues("money.vouchersPayments", total);
		result.addUpdatedValues("money.remaining", money.getRemaining());
		result.addUpdatedValues("money.totalPaid", money.getTotalPaid());
		result.addUpdatedValues("money.remainingCash", money.getRemainingCash());
		result.addUpdatedValues("money.cashAmount", money.getCashAmount());
		return result;
	}

	// Lines come in this order: the fixed first payment, the fixed second payment, equal shares,
	// and the fixed last payment, each one period after the previous. Example: remaining 1000,
	// count 5, first 100, last 200 → startFrom 2, share (1000−300)/3 = 233.33 at scale 2. Three
	// shares sum to 699.99; with 100 and 200 the sum is 999.99, so the last line becomes 200.01.
	private static void calcEqualsPayments(ListOfGenericValues values, Date date, List<IDTOPaymentScheduleLine> tempLines, Integer decimalPlaces, BigDecimal remaining, BigDecimal paymentsCount,
			BigDecimal approxmation, DTOTimePeriod paymentPeriod, DTOTimePeriod gracePeriod, String paymentDay, ActionContext context, Date startPaymentsFrom, String roundingMode,
			BigDecimal firstPaymentValue, BigDecimal secondPaymentValue, BigDecimal lastPaymentValue, BigDecimal netValue) {

		paymentDay = ObjectChecker.toStringOrEmpty(paymentDay);
		// The first date is the start date plus the grace period, counted in days when no grace
		// unit was chosen.
		Date currentPaymentDate = TimePeriodUtilsNormal.addTimePeriodToDate(date, TimePeriodType.valueOf(ObjectChecker.getFirstNotEmptyObj(gracePeriod.getUom(), TimePeriodType.Day.name())),
				gracePeriod.getValue());
		// An explicit start date replaces the date derived from the grace period.
		if (ObjectChecker.isNotEmptyOrNull(startPaymentsFrom)) {
			currentPaymentDate = startPaymentsFrom;
		}
		BigDecimal sum = BigDecimal.valueOf(0);
		ObjectCreator<IDTOPaymentScheduleLine> lineCreator = createInvoiceScheduleLine(context);
		// Entity types whose DTO cannot create payment schedule lines fail here. This check runs
		// before the count check.
		if (lineCreator == null) {
			throw new NaMaServiceExcepption(ResultDTO.fail("The entity type " + context.getEntityType() + " does not implement createPaymentScheduleLine correctly"));
		}
		// An empty or zero count leaves values without scheduleLines, so the form keeps its
		// current lines.
		if (ObjectChecker.isEmptyOrZero(paymentsCount)) {
			return;
		}
		if (paymentPeriod != null && !ObjectChecker.isEmptyOrNull(paymentPeriod.getUom())) {
			int startFrom = 0;
			// Each fixed leading payment takes one slot of the count and moves the date on by one
			// payment period.
			if (ObjectChecker.isNotEmptyOrZero(firstPaymentValue)) {
				IDTOPaymentScheduleLine scheduledLine = lineCreator.create();
				scheduledLine.setPaymentDate(calcPaymentDateAtDay(paymentDay, currentPaymentDate));
				scheduledLine.setPaymentValue(firstPaymentValue);
				tempLines.add(scheduledLine);
				sum = sum.add(firstPaymentValue);
				startFrom++;
				currentPaymentDate = TimePeriodUtilsNormal.addTimePeriodToDate(currentPaymentDate, TimePeriodType.valueOf(paymentPeriod.getUom()), paymentPeriod.getValue());
			}
			if (ObjectChecker.isNotEmptyOrZero(secondPaymentValue)) {
				IDTOPaymentScheduleLine scheduledLine = lineCreator.create();
				scheduledLine.setPaymentDate(calcPaymentDateAtDay(paymentDay, currentPaymentDate));
				scheduledLine.setPaymentValue(secondPaymentValue);
				tempLines.add(scheduledLine);
				sum = sum.add(secondPaymentValue);
				startFrom++;
				currentPaymentDate = TimePeriodUtilsNormal.addTimePeriodToDate(currentPaymentDate, TimePeriodType.valueOf(paymentPeriod.getUom()), paymentPeriod.getValue());
			}
			IDTOPaymentScheduleLine lastLine = null;
			// The last line is created now so it takes a slot from the equal shares. Its date is
			// set only after the loop, once the date of the final share is known.
			if (ObjectChecker.isNotEmptyOrZero(lastPaymentValue)) {
				lastLine = lineCreator.create();
				lastLine.setPaymentValue(lastPaymentValue);
				startFrom++;
			}

			// For CPASalesQuotation, the net value is spread instead of the remaining amount, so a
			// down payment does not reduce the spread amount there.
			if (ObjectChecker.areEqual(context.getEntityType(), "CPASalesQuotation")) {
				remaining = netValue;
			}
			// The share is the amount left after the fixed payments, divided by the slots not
			// taken by them, at the currency scale.
			BigDecimal paymentValue = NaMaMath.divide(remaining.subtract(ObjectChecker.toZeroIfNull(firstPaymentValue).add(ObjectChecker.toZeroIfNull(secondPaymentValue))
					.add(ObjectChecker.toZeroIfNull(lastPaymentValue))), BigDecimal.valueOf(paymentsCount.intValue() - startFrom), decimalPlaces);
			// A share that rounds to zero produces no equal lines at all. The loop only fills the
			// slots from startFrom up to the count.
			for (int i = startFrom; ObjectChecker.isNotEmptyOrZero(paymentValue) && i < paymentsCount.intValue(); i++) {
				sum = sum.add(paymentValue);
				IDTOPaymentScheduleLine scheduledLine = lineCreator.create();
				scheduledLine.setPaymentDate(calcPaymentDateAtDay(paymentDay, currentPaymentDate));
				scheduledLine.setPaymentValue(paymentValue);
				tempLines.add(scheduledLine);
				currentPaymentDate = TimePeriodUtilsNormal.addTimePeriodToDate(currentPaymentDate, TimePeriodType.valueOf(paymentPeriod.getUom()), paymentPeriod.getValue());
			}

			// The last fixed payment is dated one period after the final equal share, because the
			// date has already been advanced past it.
			if (lastLine != null) {
				lastLine.setPaymentDate(currentPaymentDate);
				tempLines.add(lastLine);
				sum = sum.add(lastLine.getPaymentValue());
			}

			// Whatever the line values don't cover, including the rounding residue of the shares,
			// is added to the final line, so the lines add up to the spread amount.
			if (ObjectChecker.isNotEmptyOrNull(tempLines)) {
				tempLines.get(tempLines.size() - 1).setPaymentValue(tempLines.get(tempLines.size() - 1).getPaymentValue().add(remaining.subtract(sum)));
			}

			// Approximation runs after the residue fix. When an approximation is set, it sets the
			// last line again as the amount left over by the rounded lines before it.
			calcApproximation(tempLines, decimalPlaces, remaining, approxmation, roundingMode);
			FlatObjectList newLines = FlatObjectUtilies.processCollection(tempLines, "scheduleLines");
			values.addValue(new GenericValue("scheduleLines", newLines));
		} else {
			throw new NaMaServiceExcepption(ResultDTO.fail("Payment Period | UOM must be selected"));
		}
	}

	// Returns null when the entity type's DTO does not implement IDTOHasInstallmentLines.
	// Otherwise the creator reuses that one DTO for every line, and gives null for lines that are
	// not IDTOPaymentScheduleLine.
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static ObjectCreator<IDTOPaymentScheduleLine> createInvoiceScheduleLine(ActionContext context) {
		ObjectCreator creator = ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType()));
		Object o = creator.create();
		if (o instanceof IDTOHasInstallmentLines) {
			IDTOHasInstallmentLines o1 = (IDTOHasInstallmentLines) o;
			return () -> {
				IDTOInstallmentLine l = o1.createPaymentScheduleLine();
				if (l instanceof IDTOPaymentScheduleLine) {
					return (IDTOPaymentScheduleLine) l;
				}
				return null;
			};
		}

		return null;
	}

	// With no weekday requested, the date stays as it is. Otherwise it walks forward one day at a
	// time until ServerNamaRep.dayName matches, ignoring case. For example, a Tuesday with
	// "friday" requested moves three days ahead.
	private static Date calcPaymentDateAtDay(String paymentDay, Date currentPaymentDate) {
		if (ObjectChecker.isEmptyOrNull(paymentDay)) {
			return currentPaymentDate;
		}
		// Offsets 0 through 7 are checked, which covers every weekday, including the start day
		// itself.
		for (int i = 0; i < 8; i++) {
			String nameOfDay = ObjectChecker.toStringOrEmpty(ServerNamaRep.dayName(currentPaymentDate));
			if (nameOfDay.equalsIgnoreCase(paymentDay)) {
				return currentPaymentDate;
			}
			currentPaymentDate = TimePeriodUtilsNormal.addTimePeriodToDate(currentPaymentDate, TimePeriodType.Day, BigDecimal.ONE);
		}

		return currentPaymentDate;
	}

	// When a line's percentage changes, its value becomes base × percent / 100. The base is
	// remaining plus vouchersPayments, or totalPrice when that sum is empty or zero. Example:
	// remaining 800, vouchers 200, 25% → 250. A zero or empty percentage sets the value to zero.
	@PostActor(value = "scheduleLines.paymentPercent", contextFields = { "money.remaining", "totalPrice", "money.vouchersPayments" }, excludeEntities = { "SalesReturn", "SISalesReturn",
			"SalesReturnRequest", "PurchaseReturn", "ReceiptAdditionalCost", "LcExpenseDocument", "SIPurchaseReturn" })
	@SuppressWarnings("unchecked")
	public ListOfGenericValues postPaymentPercentage(ActionContext actionContext, BigDecimal remaining, BigDecimal totalPrice, BigDecimal voucherPayments) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal paymentPercent = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(paymentPercent)) {
			BigDecimal price = ObjectChecker.getFirstNotEmptyOrZero(NaMaMath.add(remaining, voucherPayments), totalPrice);
			values.addValue("scheduleLines.paymentValue",
					NaMaMath.divide(ObjectChecker.toZeroIfNull(price).multiply(paymentPercent), BigDecimal.valueOf(100), ActionContextUtils.getPercentageSacle()));
		} else {
			values.addValue("scheduleLines.paymentValue", BigDecimal.ZERO);
		}
		return values;
	}

	// This is the inverse of postPaymentPercentage: percent = value × 100 / base, on the same
	// base. Example: 250 of 1000 → 25. A zero or empty value clears the percentage. The result
	// uses the percentage scale, not the currency scale.
	@PostActor(value = "scheduleLines.paymentValue", contextFields = { "money.remaining", "totalPrice", "money.vouchersPayments" }, excludeEntities = { "SalesReturn", "SISalesReturn", "SalesReturnRequest",
			"PurchaseReturn", "ReceiptAdditionalCost", "LcExpenseDocument", "SIPurchaseReturn" })
	@SuppressWarnings("unchecked")
	public ListOfGenericValues postPaymentLineVal(ActionContext actionContext, BigDecimal remaining, BigDecimal totalPrice, BigDecimal voucherPayments) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal paymentVal = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(paymentVal)) {
			BigDecimal price = ObjectChecker.getFirstNotEmptyOrZero(NaMaMath.add(remaining, voucherPayments), totalPrice);
			values.addValue("scheduleLines.paymentPercent",
					NaMaMath.divide(paymentVal.multiply(BigDecimal.valueOf(100)), price, ActionContextUtils.getPercentageSacle()));
		} else {
			values.addValue("scheduleLines.paymentPercent", BigDecimal.ZERO);
		}
		return values;
	}

	// Runs when a schedule template is chosen. An unresolved template returns an empty list, so no
	// field changes. The fixed down payment takes priority over the down payment percentage.
	@PostActor(value = "paymentTemplate", contextFields = { "valueDate", "money", "payDate" }, excludeEntities = { "SalesReturn", "SISalesReturn", "SalesReturnRequest", "PurchaseReturn",
			"SIPurchaseReturn", "ProjContrExtract", "ContractorContrExtract", "ProjectContract" })
	public static ListOfGenericValues postPaymentTemplate(ActionContext actionContext, Date valueDate, FlatObject flatMoney, Date payDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData templateRef = (EntityReferenceData) actionContext.fieldValue();
		DTOPaymentScheduleTemplate template = ActionContextUtils.getReference(actionContext, templateRef);
		if (template == null) {
			return values;
		}
		List<IDTOPaymentScheduleLine> tempLines = new ArrayList<>();
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
		money.updateNulls();
		BigDecimal remaining = money.getRemaining();
		BigDecimal downPaymentVal = NaMaMath.zeroIfNull(template.getDownPaymentVal());
		BigDecimal downPaymentPercent = NaMaMath.zeroIfNull(template.getDownPaymentPercent());
		// The currency scale is read straight from the money block, which must therefore carry a
		// currency.
		int decimalPlaces = (Integer) money.getCurrency().get("fractionDecimalPlaces");
		if (ObjectChecker.isNotEmptyOrZero(downPaymentVal)) {
			money.setCashAmount(downPaymentVal);
			money.updateInvoiceMoney();
			remaining = money.getRemaining();
		} else if (ObjectChecker.isNotEmptyOrZero(downPaymentPercent)) {
			// The percentage is taken of remaining plus the current cash amount, so it applies to
			// the amount before any earlier cash payment. Example: remaining 900, cash 100, 10% →
			// 100.
			downPaymentVal = NaMaMath.calcPercentageValue(money.getRemaining().add(money.getCashAmount()), downPaymentPercent, decimalPlaces);
			money.setCashAmount(downPaymentVal);
			money.updateInvoiceMoney();
			remaining = money.getRemaining();
		}
		// When the template counts periods from the due date, payDate is used, or valueDate when
		// payDate is empty.
		Date date = valueDate;
		if (ObjectChecker.isTrue(template.getPaymentsPeriodFromDueDate())) {
			date = ObjectChecker.getFirstNotEmptyObj(payDate, valueDate);
		}
		Date nextPaymentDate = addDownPaymentValueLineAndGetNextPaymentDateIfNeeded(actionContext, template, tempLines, downPaymentVal, downPaymentPercent, date);

		// Only variable and equal payment types build lines. For any other type, only the money
		// fields and the cash amount are returned.
		if (ObjectChecker.areEqual(template.getPaymentType(), PaymentsType.VariablePayments)) {
			postTempCalcVariablePayments(actionContext, nextPaymentDate, values, tempLines, money, template, remaining);
		} else if (ObjectChecker.areEqual(template.getPaymentType(), PaymentsType.EqualsPayments)) {
			postTempCalcEqualsPayments(values, nextPaymentDate, tempLines, decimalPlaces, remaining, BigDecimal.valueOf(template.getPaymentsCount().intValue()), template.getApproximation(), template.getPaymentsPeriod(),
					template.getGracePeriod(), template, actionContext);
		}

		DTOMoneyUtils.setCalculatedFields(money, values);
		values.addValue(new GenericValue("money.cashAmount", money.getCashAmount()));
		return values;
	}

	// The optional down payment line gets its value, its percentage and the given date as due
	// date. The returned date is one payment period later, or the same date when the template
	// period has no unit.
	private static Date addDownPaymentValueLineAndGetNextPaymentDateIfNeeded(ActionContext actionContext, DTOPaymentScheduleTemplate template, List<IDTOPaymentScheduleLine> tempLines,
			BigDecimal downPaymentVal, BigDecimal downPaymentPercent, Date currentPaymentDate) {
		if (ObjectChecker.isEmptyOrZero(downPaymentVal) || ObjectChecker.isEmptyOrZero(downPaymentPercent)) {
			return currentPaymentDate;
		}
		ObjectCreator<IDTOPaymentScheduleLine> lineCreator = createInvoiceScheduleLine(actionContext);
		IDTOPaymentScheduleLine line = lineCreator.create();
		tempLines.add(line);
		line.setPaymentValue(downPaymentVal);
		line.setPaymentPercent(downPaymentPercent);
		line.setDueDate(currentPaymentDate);
		if (ObjectChecker.isEmptyOrNull(template.getPaymentsPeriod().getUom())) {
			return currentPaymentDate;
		} else {
			return TimePeriodUtils.addTimePeriodToDate(currentPaymentDate, TimePeriodType.valueOf(template.getPaymentsPeriod().getUom()), template.getPaymentsPeriod().getValue());
		}
	}

	// Each iteration takes its period from the matching template detail when details exist,
	// otherwise from the template's payment period. Details must therefore hold at least
	// paymentsCount entries. Every line gets remaining / count at the currency scale.
	private static void postTempCalcEqualsPayments(ListOfGenericValues values, Date valueDate, List<IDTOPaymentScheduleLine> tempLines, Integer decimalPlaces, BigDecimal remaining,
			BigDecimal paymentsCount, BigDecimal approximation, DTOTimePeriod paymentsPeriod, DTOTimePeriod gracePeriod, DTOPaymentScheduleTemplate template, ActionContext context) {
		if (gracePeriod == null) {
			gracePeriod = new DTOTimePeriod();
		}
		if (ObjectChecker.isEmptyOrNull(gracePeriod.getUom())) {
			gracePeriod.setUom(TimePeriodType.Day.name());
		}
		// details is checked for emptiness on every iteration, but the list itself does not change
		// inside the loop.
		List<DTOScheduleTemplateLine> details = template.getDetails();
		BigDecimal sum = BigDecimal.valueOf(0);
		ObjectCreator<IDTOPaymentScheduleLine> lineCreator = createInvoiceScheduleLine(context);
		for (int i = 0; i < paymentsCount.intValue(); i++) {
			TimePeriodType timePeriodType = ObjectChecker.isNotEmptyOrNull(details) ? TimePeriodType.valueOf(details.get(i).getPaymentPeriod().getUom()) : TimePeriodType.valueOf(paymentsPeriod.getUom());
			BigDecimal timePeriodDate = ObjectChecker.isNotEmptyOrNull(details) ? details.get(i).getPaymentPeriod().getValue() : paymentsPeriod.getValue();

			IDTOPaymentScheduleLine scheduledLine = lineCreator.create();
			// If firstPaymentDateIsDocumentDate is false or missing, the date is advanced before
			// it is assigned, so the first payment falls one period after the start date. If it is
			// true, the first payment falls on the start date itself.
			if (ObjectChecker.isFalseOrNull(template.getFirstPaymentDateIsDocumentDate())) {
				valueDate = TimePeriodUtilsNormal.addTimePeriodToDate(valueDate, timePeriodType, timePeriodDate);
				scheduledLine.setPaymentDate(valueDate);
			} else {
				scheduledLine.setPaymentDate(valueDate);
				valueDate = TimePeriodUtilsNormal.addTimePeriodToDate(valueDate, timePeriodType, timePeriodDate);
			}

			BigDecimal paymentValue = NaMaMath.divide(remaining, paymentsCount, decimalPlaces);
			sum = sum.add(paymentValue);
			scheduledLine.setPaymentValue(paymentValue);
			tempLines.add(scheduledLine);
		}
		// This residue fix adds the rounding gap to the last list entry. Example: 1000 over 3 →
		// 333.33 three times, so the last line becomes 333.34.
		tempLines.get(tempLines.size() - 1).setPaymentValue(tempLines.get(tempLines.size() - 1).getPaymentValue().add(remaining.subtract(sum)));
		calcApproximation(tempLines, decimalPlaces, remaining, approximation, template.getRoundingType());
		FlatObjectList newLines = FlatObjectUtilies.processCollection(tempLines, "scheduleLines");
		values.addValue(new GenericValue("scheduleLines", newLines));
	}

	// Each template detail yields exactly one line. A FixedValue detail keeps its value and gets
	// its percentage of remaining; any other detail keeps its percentage and gets its value.
	// Example: remaining 1000, detail A fixed 300 → 30%; detail B 70% → 700. Values use the
	// percentage scale, and no residue goes to the last line unless an approximation is set.
	private static void postTempCalcVariablePayments(ActionContext context, Date valueDate, ListOfGenericValues values, List<IDTOPaymentScheduleLine> tempLines, DTOInvoiceMoney money,
			DTOPaymentScheduleTemplate template, BigDecimal remaining) {

		List<DTOScheduleTemplateLine> details = template.getDetails();
		// A template without details leaves values without scheduleLines.
		if (ObjectChecker.isEmptyOrNull(details)) {
			return;
		}
		TimePeriodType uom = null;
		// An empty period is attached to the first detail so that reading its unit and value below
		// does not hit null.
		if (details.get(0).getPaymentPeriod() == null) {
			details.get(0).setPaymentPeriod(new DTOTimePeriod());
		}

		if (ObjectChecker.isNotEmptyOrNull(details.get(0).getPaymentPeriod().getUom()))
			uom = TimePeriodType.valueOf(details.get(0).getPaymentPeriod().getUom());
		BigDecimal timePeriodDate = ObjectChecker.isNotEmptyOrNull(details) && details.get(0).getPaymentPeriod() != null ? details.get(0).getPaymentPeriod().getValue() : BigDecimal.ZERO;
		// The first payment falls one first-detail period after the start date.
		Date currentPaymentDate = TimePeriodUtils.addTimePeriodToDate(valueDate, uom, details.get(0).getPaymentPeriod().getValue());
		ObjectCreator<IDTOPaymentScheduleLine> lineCreator = createInvoiceScheduleLine(context);
		for (int i = 0; i < details.size(); i++) {
			DTOScheduleTemplateLine tempLine = details.get(i);
			IDTOPaymentScheduleLine scheduledLine = lineCreator.create();
			scheduledLine.setPaymentDate(currentPaymentDate);
			int scale = ActionContextUtils.getPercentageSacle();
			BigDecimal paymentValue;
			BigDecimal paymentPercent;
			if (ObjectChecker.areEqual(tempLine.getPaymentType(), PaymentType.FixedValue.name())) {
				paymentValue = tempLine.getFixedValue();
				paymentPercent = NaMaMath.calcPercentage(remaining, paymentValue, scale);
			} else {
				paymentPercent = tempLine.getPaymentPercent();
				paymentValue = NaMaMath.calcPercentageValue(remaining, paymentPercent, scale);
			}

			scheduledLine.setPaymentPercent(paymentPercent);
			scheduledLine.setPaymentValue(paymentValue);
			scheduledLine.setRemarks(tempLine.getRemarks());
			tempLines.add(scheduledLine);
			// The next line's date advances by the next detail's own period, so each detail sets
			// the gap before its own payment.
			if (i + 1 < details.size()) {
				DTOTimePeriod paymentPeriod = details.get(i + 1).getPaymentPeriod();
				if (paymentPeriod == null) {
					paymentPeriod = new DTOTimePeriod();
				}
				TimePeriodType periodType = null;
				if (ObjectChecker.isNotEmptyOrNull(paymentPeriod.getUom())) {
					periodType = TimePeriodType.valueOf(paymentPeriod.getUom());
				}
				currentPaymentDate = TimePeriodUtils.addTimePeriodToDate(currentPaymentDate, periodType, paymentPeriod.getValue());
			}
		}
		// The currency scale comes from the money block, and approximation and rounding type come
		// from the template.
		calcApproximation(tempLines, (Integer) money.getCurrency().get("fractionDecimalPlaces"), remaining, template.getApproximation(), template.getRoundingType());
		FlatObjectList newLines = FlatObjectUtilies.processCollection(tempLines, "scheduleLines");
		values.addValue(new GenericValue("scheduleLines", newLines));
	}

	// Nothing changes when no approximation is set. Otherwise every line except the last is
	// rounded with roundValue, and the last takes remaining, rounded to the currency scale, minus
	// their sum. Example: remaining 1000; if the first two lines round to 340 each, the last
	// becomes 320.
	private static void calcApproximation(List<IDTOPaymentScheduleLine> tempLines, Integer decimalPlaces, BigDecimal remaining, BigDecimal approxmation, String roundingMode) {
		BigDecimal sum = BigDecimal.ZERO;
		remaining = NaMaMath.round(remaining, decimalPlaces);
		if (ObjectChecker.isNotEmptyOrZero(approxmation)) {
			for (int i = 0; i < tempLines.size() - 1; i++) {
				BigDecimal approxValue = NaMaMath.roundValue(tempLines.get(i).getPaymentValue(), approxmation, roundingMode, decimalPlaces);
				sum = sum.add(approxValue);
				tempLines.get(i).setPaymentValue(approxValue);
			}
			// the last line absorbs the rounding difference
			tempLines.get(tempLines.size() - 1).setPaymentValue(remaining.subtract(sum));
		}
	}
}
