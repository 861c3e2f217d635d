package com.alrito.supplychain.sales.postactions;

import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.enums.SalesReturnType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.BasicSCDocumentPostActions;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActionsClass(entityTypes = {"NamaPOSCancelReservation", "SalesInvoice", "SalesReplacement",
		"SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "RARentalInvoice",
		"RARentalRequest", "SalesQuotation", "SalesQuotationRequest", "SalesReturn",
		"SalesReturnRequest", "SalesForecast", "Tender", "SrvcRawMaterialReturn",
		"SrvCRawMaterialIssue", "SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc",
		"LoadingDocument", "LoadingCancellationDoc", "ContractorMaterialIssue",
		"ContractorMaterialIssueRequest", "ContractorMaterialReturn", "SIAllocation",
		"SIAllocationCancel", "SIFinalDelivery", "SIFinalDeliveryCancel", "SISalesOrder",
		"SISalesApproval", "SISalesOrderCancel", "SITrafficLetterReq", "SITrafficLetterReqCancel",
		"SITrafficLetter", "SITrafficLetterCancel", "SISalesQuotation", "SISalesQuotationReq",
		"JOSalesQuotationReq", "JOSalesOrder", "JOSalesQuotation", "JOSalesInvoice",
		"JOCustomerDelivery", "ReservationCancellationDoc", "NamaPOSSalesReplacement",
		"DeliveryDocument", "JOTransportBetwenWarehouse", "NamaPOSOrderReservation",
		"JOOutSourceManufactureIssue", "NamaPOSSalesReturn", "JOOutSourcManufacturReceipt",
		"DeliveryCancellationDoc", "NamaPOSSalesInvoice", "JODamageDoc",
		"CustomersReqsShortageDoc", "ReservationDocument", "InvoiceReceiptDoc", "SISalesInvoice",
		"CRTNSalesInvoice", "SIProformaSalesInvoice", "ProformaSalesInvoice", "SISalesReturn",
		"NamaPOSShortfallsDoc", "NamaPOSScrapDoc", "NamaPOSHeldInvoice", "CouponsSalesOrderReturn"})
public class SalesOrderInvoicePostActions {

	// Parameters after context are filled from contextFields in the listed order. This is why
	// warehouse and contractorContract arrive as wareHouse and contract.
	@PostActor(value = "fromDoc", //
			excludeEntities = {"SalesForecast", "SrvCRawMaterialIssue",
					"SrvCRawMaterialIssueRequest", "MagentoPriceUpdaterDoc",
					"JOSalesQuotationReq", "JOSalesOrder", "JOSalesInvoice",
					"JOCustomerDelivery", "JOSalesQuotation", "JOTransportBetwenWarehouse",
					"JOOutSourcManufacturReceipt"}, //
			contextFields = {"salesMan", "term", "warehouse", "code", "id",
					"entityType", "customer", "contractorContract", "money",
					"invoiceType", "invoiceClassification", "valueDate", "returnType",
					"taxable", "allowEditingHdrTaxInDetails", "fromDoc",
					"priceClassifier1", "priceClassifier2", "priceClassifier3",
					"priceClassifier4", "priceClassifier5", "subsidiary", "details"},
			fieldsToPrevalidate = {"details.price.discount1.percentage",
					"details.price.discount1.value", "details.price.discount2.percentage",
					"details.price.discount2.value", "details.price.discount3.percentage",
					"details.price.discount3.value", "details.price.discount4.percentage",
					"details.price.discount4.value"})
	public ListOfGenericValues postFromDocument(ActionContext context, //
			EntityReferenceData salesMan, //
			EntityReferenceData term, //
			EntityReferenceData wareHouse, //
			String code, //
			String id, //
			String entityType, //
			EntityReferenceData customer, //
			EntityReferenceData contract, //
			FlatObject flatMoney, //
			String invoiceType, //
			EntityReferenceData invoiceClassififcation, //
			Date valueDate, //
			String returnType, //
			Boolean taxable, //
			Boolean allowEditingHdrTaxInDetails, //
			EntityReferenceData fromDoc, //
			EntityReferenceData priceClassifier1, //
			EntityReferenceData priceClassifier2, //
			EntityReferenceData priceClassifier3, //
			EntityReferenceData priceClassifier4, //
			EntityReferenceData priceClassifier5, //
			EntityReferenceData subsidiary, //
			List<DTOSalesLine> currentDetails) {
		// The document counts as taxable if either its own flag or the term's cached
		// termConfig.taxable is true. Null on either side counts as not true.
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		listOfGenericValues.addValue("fromTime", ActionContextUtils.adjustedNow());

		// The new fromDoc value is read from the context field value, not from the fromDoc
		// parameter. All later checks use this value, and an empty one means the source was
		// cleared.
		EntityReferenceData fromDocRef = (EntityReferenceData) context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(fromDocRef)) {
			// Clearing fromDoc also clears the origin document on the lines.
			listOfGenericValues.addValue("details.orginDoc", null);
		}

		// When fromDoc is cleared and the document already has lines, prices are recalculated
		// if the term is configured so
		if (ObjectChecker.isEmptyOrNull(fromDocRef)
				&& shouldRecalculatePricesAfterRemovingFromDoc(context, currentDetails)) {
			// This path runs only when the document still has lines and the term flag is true. It
			// returns before createDocFromDoc and the Tender discount reset.
			return recalculatePricesAfterRemovingFromDoc(context, listOfGenericValues, currentDetails, flatMoney,
					valueDate, customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, salesMan,
					priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, term,
					contract, subsidiary);
		}

		// A SalesInvoice created from a Tender starts with all line discounts reset
		if (fromDocRef != null && ObjectChecker.areEqual(context.getEntityType(), "SalesInvoice")
				&& ObjectChecker.areEqual(fromDocRef.getEntityType(), "Tender")) {
			listOfGenericValues.addValue("details.price.discount1.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount1.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount2.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount3.value", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.percentage", BigDecimal.ZERO);
			listOfGenericValues.addValue("details.price.discount4.value", BigDecimal.ZERO);
		}
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse,
				code, id, entityType, listOfGenericValues, customer);
		if (response != null && !ObjectChecker.isEmptyOrNull(response.getDetails())) {
			// Header values found on the source document override the ones on the current
			// document. The same helper is used for invoiceClassification and customer even though
			// its name mentions only price classifiers.
			priceClassifier1 = calcPriceClassifiersIfNeeded(priceClassifier1, response, "priceClassifier1");
			priceClassifier2 = calcPriceClassifiersIfNeeded(priceClassifier2, response, "priceClassifier2");
			priceClassifier3 = calcPriceClassifiersIfNeeded(priceClassifier3, response, "priceClassifier3");
			priceClassifier4 = calcPriceClassifiersIfNeeded(priceClassifier4, response, "priceClassifier4");
			priceClassifier5 = calcPriceClassifiersIfNeeded(priceClassifier5, response, "priceClassifier5");
			EntityReferenceData invoiceClassification = calcPriceClassifiersIfNeeded(invoiceClassififcation, response,
					"invoiceClassification");
			EntityReferenceData custref = calcPriceClassifiersIfNeeded(customer, response, "customer");

			Boolean copyPaymentMethods = (Boolean) ActionContextUtils.getTermCachedField(context,
					"termConfig.copyPaymentMethods");
			// Payment lines are copied from the source only when the term enables
			// copyPaymentMethods.
			if (ObjectChecker.isTrue(copyPaymentMethods)) {
				listOfGenericValues.addValue("paymentLines", response.getPaymentLines());
			}
			// A Full return copies the source lines and money unchanged and returns early. It
			// skips repricing, the replacement cash reset, coupon quantities and returned-row
			// styling.
			if (ObjectChecker.areEqual(SalesReturnType.Full, returnType)) {
				listOfGenericValues.addValue("details", response.getDetails());
				listOfGenericValues.addValue("money", response.getHeader().get("money"));
				return BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(context,
						listOfGenericValues);
			}
			// The source document's money takes precedence. The current document's money is used
			// only when the source header has none.
			FlatObject sourceMoney = (FlatObject) response.getHeader().get("money");
			if (sourceMoney != null)
				flatMoney = sourceMoney;
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);

			// Replacement documents start with cash, paid cash, remaining cash and payment-method
			// totals all at zero.
			if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "SalesReplacement", "SalesReplacementReq")) {
				money.setPaidCash(BigDecimal.ZERO);
				money.setCashAmount(BigDecimal.ZERO);
				money.setRemainingCash(BigDecimal.ZERO);
				money.setTotalPaymentMethods(BigDecimal.ZERO);
			}

			List details;
			try {
				// A failure to convert the copied lines is rethrown as a service exception.
				details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
			} catch (Exception e) {
				throw new NaMaServiceExcepption(e);
			}
			if (ObjectChecker.areEqual(context.getEntityType(), "CouponsSalesOrderReturn")) {
				List<DTOTabularResult> allCoupons = findCouponsOfOrder(fromDocRef);
				updateCouponsSalesOrderReturnQtyToUnconsumed(details, allCoupons);
			}
			if (shouldUpdatePricesAfterFromDoc(term)) {
				// Any money value already queued is dropped before the lines are repriced.
				listOfGenericValues.remove("money");
				// when taxable, reset the tax percentages copied from the source document
				if (ObjectChecker.isTrue(taxable))
				{
					BasicSCDocumentPostActions.resetTaxPercentages(context, details);
				}
				// Each line's unit price is summed, and a line with no price object counts as
				// zero. For example, lines priced 10 and 15 give 25.
				BigDecimal totalPrice = CollectionsUtility.totalize(details,
						(l) -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
								: ((IDTOInvoiceLine) l).getPrice().getPrice());
				listOfGenericValues.addValue("updateHeaderDiscount", true);
				updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, custref,
						invoiceClassification, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan,
						priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
						TaxConfigUtil.findTaxPlan(term), totalPrice, contract, subsidiary);
			} else {
				// When the term forbids repricing, the copied line prices are kept and only the
				// money totals are recomputed from them.
				DTOMoneyUtils.applyLinePricesInMoney(custref, //
						listOfGenericValues, //
						details, //
						null, //
						money, //
						false, //
						taxable, //
						allowEditingHdrTaxInDetails, //
						context, //
						TaxConfigUtil.findTaxPlan(term));
			}

			// Details are written after pricing, so the form receives the repriced lines rather
			// than the copied ones.
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));

			// Mark lines with a negative quantity as returned rows
			for (Object o : details) {
				IDTOInvoiceLine line = (IDTOInvoiceLine) o;
				if (ObjectChecker.isNegative(line.unitQuantity())) {
					listOfGenericValues.addValue("details.namaStyle", "dataGridReturnedRow");
				}
			}
			return BasicSCDocumentPostActions.callSpreadAssemblyComponentsGuiActionIfNeeded(context,
					listOfGenericValues);
		} else {
			// With no response or no copied lines, origin document and source line ids are
			// cleared.
			return BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(listOfGenericValues);
		}
	}

	// Returns false when there are no lines. A missing term flag counts as false.
	private static boolean shouldRecalculatePricesAfterRemovingFromDoc(ActionContext context, List<DTOSalesLine> currentDetails) {
		if (ObjectChecker.isEmptyOrNull(currentDetails))
			return false;
		Boolean doNotUpdatePricesWhenThereSalesDocInFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.doNotUpdatePricesWhenThereSalesDocInFromDoc");
		return ObjectChecker.isTrue(doNotUpdatePricesWhenThereSalesDocInFromDoc);
	}

	@SuppressWarnings("rawtypes")
	private static ListOfGenericValues recalculatePricesAfterRemovingFromDoc(ActionContext context,
			ListOfGenericValues values, List<DTOSalesLine> details, FlatObject flatMoney, Date valueDate,
			EntityReferenceData customer, EntityReferenceData invoiceClassification, Boolean taxable,
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData salesMan,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2,
			EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, EntityReferenceData term, EntityReferenceData contract,
			EntityReferenceData subsidiary) {
		// Clear source links on the header level
		BasicSCDocumentPostActions.setOriginDocAndSourceLineIdToNull(values);

		// Clear source links on each line
		for (DTOSalesLine line : details) {
			// Source links are cleared on the passed lines themselves, so the lines written back
			// no longer point to any source.
			line.setOrginDoc(null);
			line.setSourceLineId(null);
			line.setSourceType(null);
		}

		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);

		if (ObjectChecker.isTrue(taxable)) {
			BasicSCDocumentPostActions.resetTaxPercentages(context, new ArrayList<>(details));
		}

		BigDecimal totalPrice = CollectionsUtility.totalize(details,
				(l) -> l.getPrice() == null ? BigDecimal.ZERO : l.getPrice().getPrice());

		values.addValue("updateHeaderDiscount", true);
		// fromDoc is passed as null because the source has just been removed.
		updateAllLinesPrices(context, values, details, money, valueDate, customer, invoiceClassification,
				taxable, allowEditingHdrTaxInDetails, null, salesMan, priceClassifier1, priceClassifier2,
				priceClassifier3, priceClassifier4, priceClassifier5, TaxConfigUtil.findTaxPlan(term), totalPrice,
				contract, subsidiary);

		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		return values;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public static EntityReferenceData calcPriceClassifiersIfNeeded(EntityReferenceData current,
			DTOCreateSCDocFromDocResult response, String fieldId) {
		// This tests for the key, not for a value. If the source header carries the key with a
		// null value, null is returned and replaces the current value.
		if (response.getHeader().containsKey(fieldId)) {
			return (EntityReferenceData) response.getHeader().get(fieldId);
		} else
			return current;
	}

	@GUIAction(id = "addDocument", //
			excludeEntities = {"SalesForecast", "SalesReturn", "SISalesReturn"}, //
			contextFields = {"term", "warehouse", "code", "id", "entityType",
					"customer", "contractorContract", "money", "invoiceType",
					"invoiceClassification", "valueDate", "returnType", "taxable",
					"allowEditingHdrTaxInDetails", "details", "salesMan", "priceClassifier1",
					"priceClassifier2", "priceClassifier3", "priceClassifier4",
					"priceClassifier5", "subsidiary"}, //
			questions = {"document"}, //
			questionsMetadata = @GUIFields(fields = { //
					@GuiField(id = "document", //
							type = FieldType.Genericreference, //
							allowedValues = {"StockIssue", //
									"StockReceipt", //
									"StockTransfer", //
									"DeliveryDocument", //
									"ReservationDocument", //
									"IssueStockTransfer", //
									"ReceiptStockTransfer"} //
					) //
			})) //
	public GUIActionResult addDocument(ActionContext context, EntityReferenceData term, //
			EntityReferenceData wareHouse, //
			String code, //
			String id, //
			String entityType, //
			EntityReferenceData customer, EntityReferenceData contract, //
			FlatObject flatMoney, String invoiceType, EntityReferenceData invoiceClassififcation, //
			Date valueDate, //
			String returnType, //
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, List<DTOBasicSCDocumentLine> lines, //
			EntityReferenceData salesMan, //
			EntityReferenceData priceClassifier1, //
			EntityReferenceData priceClassifier2, //
			EntityReferenceData priceClassifier3, //
			EntityReferenceData priceClassifier4, //
			EntityReferenceData priceClassifier5, //
			EntityReferenceData subsidiary, EntityReferenceData fromDoc) {
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// The answer to the "document" question is stored as the context field value, which is
		// where postFromDocument reads the source from, before createDocFromDoc runs.
		context.setFieldValue(fromDoc);
		DTOCreateSCDocFromDocResult response = BasicSCDocumentPostActions.createDocFromDoc(context, term, wareHouse,
				code, id, entityType, listOfGenericValues, customer);

		// Clear empty lines
		for (int i = lines.size() - 1; i >= 0; i--) {
			if (ObjectChecker.isEmptyOrNull(lines.get(i).getItem())
					|| ObjectChecker.isEmptyOrNull(lines.get(i).getItem().getItem()))
				lines.remove(i);
		}
		// The remaining current lines are appended after the lines copied from the chosen
		// document, so the source lines come first.
		if (ObjectChecker.isNotEmptyOrNull(lines)) {
			FlatObjectList myDetails = FlatObjectUtilies.processCollection(lines, "details");
			// keep the document's current lines together with the lines of the added document
			response.getDetails().getList().addAll(myDetails.getList());
		}
		if (ObjectChecker.isNotEmptyOrNull(response.getDetails())) {
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			List details = (List) FlatObjectUtilies.toRealObject(response.getDetails(), ArrayList.class.getName());
			if (shouldUpdatePricesAfterFromDoc(term)) {
				BigDecimal totalPrice = CollectionsUtility.totalize(details,
						(l) -> ((IDTOInvoiceLine) l).getPrice() == null ? BigDecimal.ZERO
								: ((IDTOInvoiceLine) l).getPrice().getPrice());
				// When the term allows repricing but the document is not taxable, neither
				// repricing nor applyLinePricesInMoney runs, so lines keep their copied prices and
				// the money is not recomputed.
				if (ObjectChecker.isTrue(taxable)) {
					// Any queued updateHeaderDiscount is removed here, whereas postFromDocument
					// sets it to true before repricing.
					listOfGenericValues.remove("updateHeaderDiscount");
					updateAllLinesPrices(context, listOfGenericValues, details, money, valueDate, //
							customer, invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, //
							priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5,
							TaxConfigUtil.findTaxPlan(term), totalPrice, contract, subsidiary);
				}
			} else {
				DTOMoneyUtils.applyLinePricesInMoney(customer, //
						listOfGenericValues, //
						details, //
						null, //
						money, //
						false, //
						taxable, //
						allowEditingHdrTaxInDetails, //
						context, //
						TaxConfigUtil.findTaxPlan(term));
			}

			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		}
		GUIActionResult result = GUIActionResult.success();

		// All queued values are copied into the result for the form.
		listOfGenericValues.addTo(result);
		return result;
	}

	// A null term always allows repricing. Otherwise repricing is blocked only when
	// doNotUpdatePricesAfterFromDoc is true on the term's config, and null counts as allowed.
	public static boolean shouldUpdatePricesAfterFromDoc(EntityReferenceData term) {
		boolean updatePrices = true;
		if (term != null) {
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
			FlatObject config = documentTerm.getTermConfig();
			Boolean doNotUpdatePricesAfterFromDoc = (Boolean) config
					.getFieldValue(Fields.removeTermConfig("termConfig.doNotUpdatePricesAfterFromDoc"));
			updatePrices = ObjectChecker.isFalseOrNull(doNotUpdatePricesAfterFromDoc);
		}
		return updatePrices;
	}

	@GUIAction(id = "restoreTaxes", //
			contextFields = {"details", "customer", "money", "taxable",
					"allowEditingHdrTaxInDetails", "modifiableTax", "term"})
	public GUIActionResult restoreTaxesAction(ActionContext context, List<IDTOInvoiceLine> details,
			EntityReferenceData customer, FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
			Boolean modifiableTax, EntityReferenceData termRef) {
		taxable = ObjectChecker.isAnyTrue(taxable,
				(Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		return BasicSCDocumentPostActions.restoreTaxes(context, customer, details, flatMoney, taxable,
				allowEditingHdrTaxInDetails, modifiableTax, termRef);

	}

}
