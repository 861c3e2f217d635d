/*
 * Runs the grid and header callbacks for invoice, order, quotation and return documents: it locks
 * computed money fields, decides whether discount fields can be edited, recalculates line and
 * header money after price, discount or tax edits, and maintains payment lines. The money handlers
 * share one path. They turn the flat line or header into typed DTOs with prepareLine and
 * SCInvoicesUtils.prepareMoney, adjust the edited values, then call
 * DTOMoneyUtils.applyLinePricesInMoney, which writes recalculated fields into a
 * ListOfGenericValues sent back to the screen. The payment handlers use updateLinePaymentValue for
 * per-line fees and remaining cash, then updateInvoiceTotalMoneyGroup for header totals. The class
 * keeps no state, so each call works only from its arguments, the ActionContext and the term
 * settings read through ActionContextUtils.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.PaymentMethodFeeCalculator;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOMoneyEffectDetails;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxConfiguration;
import com.alrito.modules.commonbasic.enums.DiscountLocation;
import com.alrito.modules.supplychain.contracts.details.DTOExternalPaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesPaymentLine;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOExternalPaymentLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class-level list registers these handlers for every listed document type. Each handler's own
 * annotation can narrow this further with entityTypes or excludeEntities. The class declares no
 * fields, so the static and instance handlers share nothing between calls; everything comes from
 * the injected context fields and the ActionContext.
 */
@ActionsClass(entityTypes = { "NamaPOSCancelReservation", "CPASalesQuotation", "SalesQuotation",
 		"SalesQuotationRequest", "SalesInvoice", "SISalesInvoice","CRTNSalesInvoice","SIProformaSalesInvoice",
		"SalesReplacement","SalesReplacementReq", "SalesOrder", "CouponsSalesOrder",
		"SalesReturn", "SalesReturnRequest", "PurchaseInvoice", "PurchaseOrder", "FinishedProductPricing",
		"PurchaseQuotation", "ExecutiveBudgetItemRequest", "PurchaseQuotationRequest", "PurchaseReturn","LCProformaInvoice",
		"LCShipmentProformaInvoice", "SalesForecast", "PurchaseForecast", "MiscPurchaseInvoice",
		"EDCourseContract", "EDCourseContractCancel", "MachineRentInvoice", "MiscContractingInvoice",
		"MiscContractingOrder", "MiscContractingRequest", "ProjContrExtract","ContractorContrExtract","ContractingPurchaseOrder",
		"RERentContract","MiscPurchaseOrder","MiscPurchaseReq","Tender","ItemRequest","ContractingPurchaseRequest",
		"NamaPOSSalesInvoice","NamaPOSSalesReturn","NamaPOSSalesReplacement","FRMPurchaseInvoice","FRMSalesInvoice",
		"FRMSalesOrder","FRMPurchaseReturn","FRMSalesReturn","ChargeItemInvoice","MagentoPriceUpdaterDoc",
		"FAPurchaseDocument","FACustodyPurchaseDocument", "FAPurchaseOrder", "FAInitialReceipt", "FAPurchaseOffer",
		"ContractorMaterialIssue","ContractorMaterialIssueRequest","ContractorMaterialReturn","SISalesOrder",
		"SISalesApproval","SISalesOrderCancel","SIReceipt","SIReceiptCancel","SITrafficLetter","SITrafficLetterCancel",
		"SISalesQuotation","SISalesQuotationReq","SITrafficLetterReq","SITrafficLetterReqCancel","SIAllocation",
		"SIInsurancePurchaseInvoice","SIInsurancePolicyDelivery","SIInsurancePurchaseReturn","SIInsurancePolicyDeliveryCancel",
		"SIAllocationCancel","SIFinalDelivery","SIFinalDeliveryCancel","SIPurchaseOrder","SIPurchaseInvoice",
		"SIProformaPurchaseInvoice","JOSalesQuotationReq","JOSalesQuotation","JOSalesOrder","JOSalesInvoice","JOCustomerDelivery",
		"RARentalInvoice","RARentalRequest","CRMServiceContract","LoadingCancellationDoc","ReservationDocument","JOOutSourcManufacturReceipt",
		"InvoiceReceiptDoc","SrvCRawMaterialIssue","CustomersReqsShortageDoc","GlassJobOrder","PurchasePriceComparing",
		"JOOutSourceManufactureIssue",
		"SrvCRawMaterialIssueRequest","ReceiptInspection","NamaPOSOrderReservation","JODamageDoc","PurchaseReturnReq",
		"ReservationCancellationDoc","JOTransportBetwenWarehouse","GlassJobOrderReq",
		"DeliveryCancellationDoc","ConsolidatedPurchaseReq","LoadingDocument",
		"SrvcRawMaterialReturn","DeliveryDocument","ProformaSalesInvoice","ProformaPurchaseInvoice",
		"SIPurchaseReturn","SISalesReturn","MnInvoice","MnOrder","MnNotice","MnRequest","NamaPOSStockReceipt","TRPurchaseInvoice",
		"TRPurchaseReturn","TRSalesInvoice","TRSalesReturn","TRPurchaseOrder","TRSalesOrder","NamaPOSShortfallsDoc",
		"NamaPOSScrapDoc","NamaPOSHeldInvoice","PurchaseDocumentUpdate","RECostDocument","CRTNOrder","CouponsSalesOrderReturn"})
public class InvoicesPostActions {
    
	// --------------------------------------------------
	// -------- FILTERING CLASSIFICATION --------
	// --------------------------------------------------
	
	@SearcherContext(fieldId="invoiceClassification")
	public DTOCriteria filterClassifications(ActionContext actionContext) {
		// Builds two alternatives joined by or: an exact match of classifiedEntity on the current
		// document's entity type, or a match on the empty-string value. The searcher therefore
		// offers classifications stored with either value and drops those bound to any other
		// entity type.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("classifiedEntity").equal(actionContext.getEntityType())
				.or().field("classifiedEntity").equal("");
		// Only the built criteria is returned; the search itself is run by the framework that
		// calls this searcher.
		return criteria.build();
	}


	// Every field listed here is an after-discount, net, total, after-tax or remaining amount.
	// Each is produced by the money recalculation, not typed in. The two fixed-asset purchase
	// documents are excluded on every entry, so this handler never sets their state.
	@PreValidators({
		@PreValidator(value = "details.price.discount1.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount2.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount3.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount4.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount5.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount6.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount7.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount8.afterValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount1", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount2", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount3", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount5", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount4", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount7", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount8", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterDiscount6", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.netValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.total", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.netValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterTaxValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.afterHTaxValue", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "money.remaining", excludeEntities = { "FAPurchaseDocument","FACustodyPurchaseDocument"}) })
	public WidgetState preValidatePrices(ActionContext actionContext) {
		// Returns Disabled without reading the context, so the listed fields are read-only
		// whenever this validator applies, whatever the line or header holds.
		return WidgetState.Disabled;
	}

	// Covers the value and percentage of discounts 1 to 4 only; discounts 5 to 8 are not listed.
	// Besides the fixed-asset purchase documents, sales returns and return requests are excluded
	// on each entry, so their discount fields are left to other handlers.
	@PreValidators({
		@PreValidator(value = "details.price.discount1.value", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest","FAPurchaseDocument","FACustodyPurchaseDocument","SISalesReturn" }),
		@PreValidator(value = "details.price.discount1.percentage", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest","FAPurchaseDocument","FACustodyPurchaseDocument","SISalesReturn" }),
		@PreValidator(value = "details.price.discount2.value", contextFields = { "details.freeLine", "details.price.unitPrice" ,"fromDoc"}, excludeEntities = { "SalesReturn", "SalesReturnRequest" ,"SISalesReturn","FAPurchaseDocument","FACustodyPurchaseDocument" }),
		@PreValidator(value = "details.price.discount2.percentage", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest" ,"SISalesReturn" ,"FAPurchaseDocument","FACustodyPurchaseDocument"}),
		@PreValidator(value = "details.price.discount3.value", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest" ,"SISalesReturn","FAPurchaseDocument","FACustodyPurchaseDocument" }),
		@PreValidator(value = "details.price.discount3.percentage", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest" ,"SISalesReturn","FAPurchaseDocument","FACustodyPurchaseDocument" }),
		@PreValidator(value = "details.price.discount4.value", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest" ,"SISalesReturn","FAPurchaseDocument","FACustodyPurchaseDocument" }),
		@PreValidator(value = "details.price.discount4.percentage", contextFields = { "details.freeLine", "details.price.unitPrice","fromDoc" }, excludeEntities = { "SalesReturn", "SalesReturnRequest" ,"SISalesReturn","FAPurchaseDocument","FACustodyPurchaseDocument" }) })
	public WidgetState preValidateDiscountAndTax(ActionContext actionContext, Boolean freeLine,
			BigDecimal value, EntityReferenceData fromDoc) {
		// The source-document check runs before the free-line check, so its result wins. A
		// SalesInvoice created from a Tender gets locked discounts even on a line that is not
		// free.
		if (ObjectChecker.isNotEmptyOrNull(fromDoc)) {
			// Both comparisons go through ObjectChecker.areEqual on the entity-type strings. Any
			// other pair of current type and source type falls through to the free-line rule.
			if (ObjectChecker.areEqual(actionContext.getEntityType(), "SalesInvoice")) {
				if (ObjectChecker.areEqual(fromDoc.getEntityType(), "Tender")) {
					return WidgetState.Disabled;					
				} 
			}
			
		}
		// A line counts as paid unless freeLine is explicitly true. For example, freeLine null or
		// false gives Enabled, and freeLine true gives Disabled, because a free line carries no
		// price to discount.
		if (ObjectChecker.isFalseOrNull(freeLine)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;

	}



	// Asks the user six yes/no questions, all defaulting to true. The answers arrive as the last
	// six Boolean parameters, after the seven context fields. The relatedToFeature value ties the
	// action to the sales-tax feature.
	@GUIAction(id="removeTaxes", relatedToFeature = "scSalesTax", contextFields = { "details", "customer", "money",
			"taxable", "allowEditingHdrTaxInDetails" , "modifiableTax", "term" }, questions = {
			"remove.tax1", "remove.tax2", "remove.tax3", "remove.tax4","remove.tax1Per", "remove.tax2Per" }, 
			questionsMetadata=@GUIFields(fields= {
					@GuiField(id="remove.tax1",type=FieldType.Boolean, defaultValue="true" ),
					@GuiField(id="remove.tax2",type=FieldType.Boolean, defaultValue="true" ),
					@GuiField(id="remove.tax3",type=FieldType.Boolean, defaultValue="true" ),
					@GuiField(id="remove.tax4",type=FieldType.Boolean, defaultValue="true" ),
					@GuiField(id="remove.tax1Per",type=FieldType.Boolean, defaultValue="true" ),
					@GuiField(id="remove.tax2Per",type=FieldType.Boolean, defaultValue="true" )
					
			}))
	public GUIActionResult removeTaxesAction(ActionContext context, List lines, EntityReferenceData customer,
			FlatObject headerMoney, Boolean taxable, Boolean allowEditingHdrTax, Boolean modifiableTax,EntityReferenceData termRef ,
			Boolean removeTax1, Boolean removeTax2, Boolean removeTax3, Boolean removeTax4,
			Boolean removeTax3Per, Boolean removeTax4Per) {
		// A document is treated as taxable when either its own flag or the cached term setting
		// termConfig.taxable is true. For example, a document flag of false with a term flag of
		// true still lets taxes be removed. The same merge starts every money handler in this
		// class.
		taxable = ObjectChecker
				.isAnyTrue(new Boolean[]{taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable")});
		GUIActionResult result = new GUIActionResult();
		// Both refusals return a failure result carrying a text resource key, before any line is
		// touched. Nothing is modified on a non-taxable document or one whose tax is locked.
		if (ObjectChecker.isFalse(taxable)) {
		    return result.failure(NaMaText.resource("documentNotTaxable"));
		}
		if (ObjectChecker.isFalse(modifiableTax)) {
		    return result.failure(NaMaText.resource("documentTaxNotModifiable"));
		}
		// With no lines, the empty result goes back as it is, and the header money is not
		// recalculated.
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return result;
		}
		// The lines are cleared in place before recalculation, so the totals built next already
		// see zero taxes. The result's update list is then reused, so the changed details and the
		// recalculated money travel back in one response.
		removeTaxes(result, lines, removeTax1, removeTax2, removeTax3, removeTax4);
		ListOfGenericValues values = result.getUpdateList();
		// Builds the typed header money from the flat header. The header percentages for tax 3 and
		// tax 4 are then reset on that object when the last two answers ask for it.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney, true);
		if(removeTax3Per){ money.setTax3Per(BigDecimal.ZERO);}
		if(removeTax4Per){ money.setTax4Per(BigDecimal.ZERO);}
		// Recalculates from the full line list, not from a single line with sums as the post
		// actors do. The tax plan comes from the document's term reference.
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, lines, null, money, false, taxable,
				allowEditingHdrTax, context,TaxConfigUtil.findTaxPlan(termRef));
		return result;
	}

	// For every line, each tax slot selected by its flag gets its percentage, value and maximum
	// normal percent set to zero. Slots whose flag is false are left as they were. The whole list
	// is then queued as the new details value.
	private void removeTaxes(GUIActionResult result, List<DTOInvoiceLine> lines, boolean removeTax1, boolean removeTax2,
			boolean removeTax3, boolean removeTax4) {
		// Each line must already hold a price with all four tax effects present. Unlike
		// postHeaderTaxPercent, this loop does not create a missing price or call updateNulls.
		for (DTOInvoiceLine line : lines) {
			if (removeTax1) {
				// All three figures of a slot are cleared together, so the slot keeps no leftover
				// percentage or cap.
				line.getPrice().getTax1().setPercentage(BigDecimal.ZERO);
				line.getPrice().getTax1().setValue(BigDecimal.ZERO);
				line.getPrice().getTax1().setMaxNormalPercent(BigDecimal.ZERO);
			}
			if (removeTax2) {
				line.getPrice().getTax2().setPercentage(BigDecimal.ZERO);
				line.getPrice().getTax2().setValue(BigDecimal.ZERO);
				line.getPrice().getTax2().setMaxNormalPercent(BigDecimal.ZERO);
			}
			if (removeTax3) {
				line.getPrice().getTax3().setPercentage(BigDecimal.ZERO);
				line.getPrice().getTax3().setValue(BigDecimal.ZERO);
				line.getPrice().getTax3().setMaxNormalPercent(BigDecimal.ZERO);
			}
			if (removeTax4) {
				line.getPrice().getTax4().setPercentage(BigDecimal.ZERO);
				line.getPrice().getTax4().setValue(BigDecimal.ZERO);
				line.getPrice().getTax4().setMaxNormalPercent(BigDecimal.ZERO);
			}

		}
		// The full list is sent back under details, including lines that were not changed.
		result.addUpdatedValues("details", lines);
	}

	
	
	// Runs when the header percentage for tax 3 or tax 4 changes. Both fields share this method,
	// so either edit copies both header percentages down to the lines.
	@PostActors({ @PostActor(value = "money.tax3Per",contextFields = { "details", "customer", "money",
		"taxable","allowEditingHdrTaxInDetails","term" }),
		@PostActor(value = "money.tax4Per",contextFields = { "details", "customer", "money",
				"taxable","allowEditingHdrTaxInDetails","term" }) })
	public ListOfGenericValues postHeaderTaxPercent(ActionContext context, List lines,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable,Boolean allowEditingHdrTaxInDetails,EntityReferenceData termRef) {
		// Uses the same taxable merge as the other money handlers: the document flag or the cached
		// term flag.
		taxable = ObjectChecker
				.isAnyTrue(new Boolean[]{taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable")});
		ListOfGenericValues values = new ListOfGenericValues();
		// With no lines, nothing is pushed down and no totals are recalculated.
		if (ObjectChecker.isEmptyOrNull(lines)) {
			return values;
		}
		// The typed header money is the source of the two percentages copied into the lines below.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(headerMoney, true);
		// These two entries are column-wide detail values, so the grid shows the new caps on every
		// line, not only the recalculated totals.
		values.addValue("details.price.tax3.maxNormalPercent", money.getTax3Per());
		values.addValue("details.price.tax4.maxNormalPercent", money.getTax4Per());
		for (Object o : lines) {
			IDTOInvoiceLine invLine = (IDTOInvoiceLine) o;
			// Lines without a price get a new DTOInvoiceLineMoney, and updateNulls then fills its
			// members. This lets getTax3 and getTax4 be called safely on every line.
			if(invLine.getPrice() == null) {
				invLine.setPrice(new DTOInvoiceLineMoney());
			}
			invLine.getPrice().updateNulls();
			// The header percentage becomes each line's maximum normal percent for that tax slot.
			// This happens before recalculation so that the line amounts use the new caps.
			invLine.getPrice().getTax3().setMaxNormalPercent(money.getTax3Per());
			invLine.getPrice().getTax4().setMaxNormalPercent(money.getTax4Per());
		}
		// Header totals are rebuilt from every line after the caps change.
		DTOMoneyUtils.applyLinePricesInMoney(customer, values, lines, null, money, false, taxable,
				allowEditingHdrTaxInDetails, context,TaxConfigUtil.findTaxPlan(termRef));
		return values;
	}
	

	
	// Runs when the header total of tax 3 or tax 4 is typed directly. The field id is passed on,
	// so the shared helper can tell which of the two taxes was edited.
	@PostActors({ @PostActor(value = "money.tax3Total", contextFields = { "details", "customer", "money",
													"taxable","allowEditingHdrTaxInDetails","term" }),
	   @PostActor(value = "money.tax4Total", contextFields = { "details", "customer", "money",
																 "taxable","allowEditingHdrTaxInDetails","term" }) })
	public ListOfGenericValues postHeaderTaxValue(ActionContext context, List lines,
			EntityReferenceData customer, FlatObject headerMoney, Boolean taxable,Boolean allowEditingHdrTaxInDetails,EntityReferenceData termRef) {
		taxable = ObjectChecker
				.isAnyTrue(new Boolean[]{taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable")});
		// A cleared field counts as zero, so deleting the header tax total spreads a zero tax
		// rather than failing.
		BigDecimal taxValue = NaMaMath.zeroIfNull((BigDecimal) context.getFieldValue());
		// SCInvoicesUtils.postHeaderTaxValue builds the returned values from the lines, the header
		// and the typed amount, using the same taxable flag and tax-plan lookup as the other
		// handlers.
		return SCInvoicesUtils.postHeaderTaxValue(customer, lines, headerMoney, taxValue, taxable, allowEditingHdrTaxInDetails, context.getFieldId(), context,TaxConfigUtil.findTaxPlan(termRef));
	}
	
	
	// Handles edits that change one line's money: discount percentages 1 to 8, tax caps 1 to 4,
	// price and unit price, and quantity or amount for the document types named on those entries.
	// The context field ____ALL_LINE___details supplies the edited line as one FlatObject. Each
	// sums list has 26 entries, and the method takes 26 BigDecimal parameters after termRef in the
	// same order. The header is therefore updated from column sums instead of from every line.
	@PostActors({
		@PostActor(value = "details.price.discount1.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount2.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount3.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount4.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount5.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount6.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount7.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.discount8.percentage", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.tax1.maxNormalPercent", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.tax2.maxNormalPercent", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.tax3.maxNormalPercent", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(value = "details.price.tax4.maxNormalPercent", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(entityTypes  = "ChargeItemInvoice",value = "details.quantity", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" } , excludeEntities = { "FAPurchaseOrder","FAInitialReceipt","FAPurchaseOffer"}),
		@PostActor(entityTypes  = "ChargeItemInvoice",value = "details.amount", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor(entityTypes = { "CRTNOrder" },value = "details.quantity", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor( excludeEntities = { "SalesForecast", "PurchaseForecast","FAPurchaseOrder", "FAInitialReceipt", "FAPurchaseOffer"},value = "details.price.unitPrice", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
		@PostActor( excludeEntities = { "SalesForecast", "PurchaseForecast","FAPurchaseOrder" , "FAInitialReceipt", "FAPurchaseOffer"},value = "details.price.price", contextFields = { "____ALL_LINE___details",
				"supplier", "money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = {
						"details.price.price", "details.price.discount1.afterValue", "details.price.discount2.afterValue",
						"details.price.discount3.afterValue", "details.price.discount4.afterValue",
						"details.price.discount5.afterValue", "details.price.discount6.afterValue",
						"details.price.discount7.afterValue", "details.price.discount8.afterValue",
						"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
						"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
						"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
						"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
						"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
						"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }) })
	public static ListOfGenericValues postDiscountPercentAndUnitPrice(ActionContext context, FlatObject line,
			EntityReferenceData supplier, FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,EntityReferenceData termRef,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal afterTax2, BigDecimal afterTax4,
			// ACCUMULATE TAXES AND DISCOUNTS
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5,
			BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4) {
		// Uses the same taxable merge as the other money handlers: the document flag or the cached
		// term flag.
		taxable = ObjectChecker
				.isAnyTrue(new Boolean[]{taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable")});
		ListOfGenericValues values = new ListOfGenericValues();
		// The flag is true as soon as any of the 26 column sums is non-empty and non-zero. For
		// example, a grid whose sums are all zero or null gives false, so 1 is passed below; any
		// non-zero sum gives 2.
		boolean hasMultipleLines = ObjectChecker.isAnyNotEmptyOrZero(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3,
				sumDiscount4, sumDiscount5, sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount,
				sumHeaderDiscount, sumNetValue, afterTax2, afterTax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6,
				sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		// When the async helper agrees, the edited line and the still-empty values list are handed
		// to generateOrUpdateDocAsyncWithAction. The method then returns at once, without any
		// local recalculation.
		if (BasicSCDocumentsAsyncSaveUtils.shouldCallAsyncGenerateOrUpdate(context, false, hasMultipleLines ? 2 : 1)) {
			BasicSCDocumentsAsyncSaveUtils.generateOrUpdateDocAsyncWithAction(context, line, values);
			return values;
		}
		// Converts the flat line into its typed DTO so that its price object can be changed
		// directly.
		IDTOInvoiceLine dto = prepareLine(line);
		// For ChargeItemInvoice, an edit of details.amount is echoed back and also becomes the
		// unit price. A cleared amount counts as zero, so the line's unit price becomes zero too.
		if(ObjectChecker.areEqual(context.getEntityType(), "ChargeItemInvoice")) {
			if(context.getFieldId().equals("details.amount")) {
				BigDecimal value = ObjectChecker.toZeroIfNull((BigDecimal)context.fieldValue());
				values.addValue("details.amount", value);
				dto.getPrice().setUnitPrice(value);
			}

		}
		// The header money is built here with false as the second argument, while calculateTotals
		// and the tax handlers pass true.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
		// When the total line price is typed, the unit price is derived from it. For example, a
		// price of 100 on a unit quantity of 3 with 2 decimal places gives a unit price of about
		// 33.33, with the exact last digit depending on NaMaMath's rounding.
		if(context.getFieldId().equals("details.price.price")) {
			// Two decimal places apply when the header carries no currency. Otherwise the
			// currency's fractionDecimalPlaces is used.
			Integer scale = 2;
			if (ObjectChecker.isNotEmptyOrNull(money.getCurrency())) {
				scale = (Integer) money.getCurrency().get("fractionDecimalPlaces");
			}
			dto.getPrice().setUnitPrice(NaMaMath.divide((BigDecimal)context.fieldValue(), dto.unitQuantity(), scale));
		}
		// The column sums are loaded into the money object before recalculation.
		// applyLinePricesInMoney then receives a list holding only this one line, so the header is
		// rebuilt from these sums together with the edited line, not from the full grid.
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
				sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2,
				afterTax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		// The true argument is passed here and in postDiscountValue, the two single-line paths;
		// the full-list paths pass false.
		DTOMoneyUtils.applyLinePricesInMoney(supplier, values, CollectionsUtility.toList(dto), money, true, taxable,
				allowEditingHdrTaxInDetails, context,TaxConfigUtil.findTaxPlan(termRef));

		return values;
	}

	// Recalculates the whole document from every line on demand, rather than from one line plus
	// column sums.
	@GUIAction(id="calculateTotals",contextFields = { "details", "money", "taxable", "supplier", "customer" , "allowEditingHdrTaxInDetails" ,"term" })
	public static GUIActionResult calculateTotals(ActionContext context, List lines, FlatObject flatMoney,
			Boolean taxable, EntityReferenceData supplier,EntityReferenceData customer,
			Boolean allowEditingHdrTaxInDetails,EntityReferenceData termRef) {
		GUIActionResult result = new GUIActionResult();
		ListOfGenericValues values = new ListOfGenericValues();
		// Uses the same taxable merge as the other money handlers: the document flag or the cached
		// term flag.
		taxable = ObjectChecker
				.isAnyTrue(new Boolean[]{taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable")});
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		// The party reference is the customer when one is set, otherwise the supplier. This lets
		// one action serve both sales and purchase documents.
		DTOMoneyUtils.applyLinePricesInMoney(
				ObjectChecker.getFirstNotEmptyObj(customer, supplier), values, lines, money, false, taxable,
				allowEditingHdrTaxInDetails, context,TaxConfigUtil.findTaxPlan(termRef));

		// The values are wrapped into the action result as its update list. No failure path exists
		// here.
		return result.updateList(values);
	}

	// Runs when a discount amount 1 to 8 is typed on a line. The amount is turned into the
	// matching percentage, and the line and header are then recalculated from the column sums, as
	// in postDiscountPercentAndUnitPrice.
	@PostActors({ @PostActor(value = "details.price.discount1.value", contextFields = { "____ALL_LINE___details",
			"supplier", "money", "taxable", "allowEditingHdrTaxInDetails","term" }, sums = { "details.price.price",
					"details.price.discount1.afterValue", "details.price.discount2.afterValue",
					"details.price.discount3.afterValue", "details.price.discount4.afterValue",
					"details.price.discount5.afterValue", "details.price.discount6.afterValue",
					"details.price.discount7.afterValue", "details.price.discount8.afterValue",
					"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
					"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
					"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
					"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
					"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
					"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount2.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term"}, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount3.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount4.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount5.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount6.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount7.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }),
			@PostActor(value = "details.price.discount8.value", contextFields = { "____ALL_LINE___details", "supplier",
					"money", "taxable", "allowEditingHdrTaxInDetails" ,"term" }, sums = { "details.price.price",
							"details.price.discount1.afterValue", "details.price.discount2.afterValue",
							"details.price.discount3.afterValue", "details.price.discount4.afterValue",
							"details.price.discount5.afterValue", "details.price.discount6.afterValue",
							"details.price.discount7.afterValue", "details.price.discount8.afterValue",
							"details.price.headerDicount.value", "details.price.headerDicount.afterValue",
							"details.price.netValue", "details.price.tax2.afterValue", "details.price.tax4.afterValue",
							"details.price.discount1.value", "details.price.discount2.value", "details.price.discount3.value",
							"details.price.discount4.value", "details.price.discount5.value", "details.price.discount6.value",
							"details.price.discount7.value", "details.price.discount8.value", "details.price.tax1.value",
							"details.price.tax2.value", "details.price.tax3.value", "details.price.tax4.value" }) })
	public static ListOfGenericValues postDiscountValue(ActionContext context, FlatObject line,
			EntityReferenceData supplier, FlatObject flatMoney, Boolean taxable, Boolean allowEditingHdrTaxInDetails,EntityReferenceData termRef,
			BigDecimal sumPrice, BigDecimal sumDiscount1, BigDecimal sumDiscount2, BigDecimal sumDiscount3,
			BigDecimal sumDiscount4, BigDecimal sumDiscount5, BigDecimal sumDiscount6, BigDecimal sumDiscount7,
			BigDecimal sumDiscount8, BigDecimal headerDiscount, BigDecimal sumHeaderDiscount, BigDecimal sumNetValue,
			BigDecimal afterTax2, BigDecimal afterTax4,
			// ACCUMULATE TAXES AND DISCOUNTS
			BigDecimal sumD1, BigDecimal sumD2, BigDecimal sumD3, BigDecimal sumD4, BigDecimal sumD5,
			BigDecimal sumD6, BigDecimal sumD7, BigDecimal sumD8, BigDecimal sumT1, BigDecimal sumT2, BigDecimal sumT3,
			BigDecimal sumT4) {
		ListOfGenericValues values = new ListOfGenericValues();
		IDTOInvoiceLine dto =  prepareLine(line);
		taxable = ObjectChecker
				.isAnyTrue(new Boolean[]{taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable")});
		// The tax configuration comes from the line's subjectedMF value. It is needed because the
		// base that a discount applies to can depend on taxes.
		DTOTaxConfiguration taxConfiguration = TaxConfigUtil.findTaxConfiguration(dto.subjectedMF(), null, context, null);
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
		// The 26 column sums are loaded into the money object so that the header can be rebuilt
		// from them plus this one line.
		money.setAccumulatingData(sumPrice, sumDiscount1, sumDiscount2, sumDiscount3, sumDiscount4, sumDiscount5,
				sumDiscount6, sumDiscount7, sumDiscount8, headerDiscount, sumHeaderDiscount, sumNetValue, afterTax2,
				afterTax4, sumD1, sumD2, sumD3, sumD4, sumD5, sumD6, sumD7, sumD8, sumT1, sumT2, sumT3, sumT4);
		BigDecimal discountValue =(BigDecimal)context.getFieldValue();
		// The effect id, with its first letter made upper case, is later passed to
		// DiscountLocation.valueOf, so it must match a constant name exactly. Otherwise valueOf
		// throws IllegalArgumentException.
		String effectId=DTOMoneyUtils.getEffectIdFromFieldId(context.getFieldId());
		// Fills empty money members on the line before the base is read, so that getPreviousTotal
		// and fetchDiscountEffect find non-null effects.
		dto.getPrice().updateNulls();
		// The base is the line amount before this discount, judged by the effect id and the tax
		// configuration. The typed amount is then expressed as a percentage of that base.
		BigDecimal previousTotal=DTOMoneyUtils.getPreviousTotal(effectId,dto,taxConfiguration);
		BigDecimal discountPercentage=NaMaMath.calcPercentage(previousTotal, discountValue);
		// The percentage field id is made by replacing "value" in the edited id. For example,
		// details.price.discount3.value becomes details.price.discount3.percentage. Each id
		// handled here contains the substring "value" only once.
		values.addValue(context.getFieldId().replace("value","percentage"), discountPercentage);
		// The new percentage is stored on the line's discount effect for this location, so the
		// recalculation below works from the percentage that matches the typed amount.
		DTOMoneyEffectDetails discountEffect=dto.getPrice().fetchDiscountEffect(DiscountLocation.valueOf(StringUtils.firstLetterUpper(effectId)));
		discountEffect.setPercentage(discountPercentage);
		DTOMoneyUtils.applyLinePricesInMoney(
				supplier, values, CollectionsUtility.toList(dto), money, true, taxable, allowEditingHdrTaxInDetails,
				context,TaxConfigUtil.findTaxPlan(termRef));
		// Written last, so the amount the user typed replaces whatever the recalculation put under
		// this field id.
		values.updateValue(context.getFieldId(), context.getFieldValue());
		return values;
	}
	
	// Runs when the header cash amount or paid cash changes. The maintenance documents are
	// excluded from both entries; the fixed-asset purchase documents are excluded only for the
	// cash amount.
	@PostActors({ 
		@PostActor(value = "money.cashAmount", contextFields = {"money"}, excludeEntities = {"FAPurchaseDocument","FACustodyPurchaseDocument","MnInvoice","MnOrder","MnNotice","MnRequest"}), 
		@PostActor(value = "money.paidCash", contextFields = {"money"}, excludeEntities = {"MnInvoice","MnOrder","MnNotice","MnRequest"}),
		})
	public static ListOfGenericValues postPaidAmount(ActionContext context, FlatObject flatMoney) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A cleared field gives a null cash value, which is stored as it is.
		BigDecimal cash = (BigDecimal) context.getFieldValue();
		String fielId = context.getFieldId();
		// The key is the field id from its first dot onward, dot included. For example,
		// money.cashAmount gives .cashAmount, and that is the key under which the flat money
		// object is updated.
		flatMoney.setFieldValue(fielId.substring(fielId.indexOf("."), fielId.length()), cash);
		// The money object is built only after the flat header holds the new value, so the
		// recalculation sees the edit.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
		// After updateInvoiceMoney recalculates the header, setCalculatedFields copies the derived
		// fields into the returned list.
		money.updateInvoiceMoney();
		DTOMoneyUtils.setCalculatedFields(money, listOfGenericValues);
		return listOfGenericValues;
	}
    

	// Converts a flat grid line into its typed invoice-line DTO, and runs prepareLineMoney on it,
	// before the money handlers read or change its price.
	public static IDTOInvoiceLine prepareLine(FlatObject line ) {
		IDTOInvoiceLine dto = (IDTOInvoiceLine) FlatObjectUtilies.toRealObject(line);
		prepareLineMoney(dto);
		return dto;
	}
	
	// Returns the line's price object. For a null line it builds a new DTOPurchaseLine, fills its
	// members with updateNulls, and returns that line's price instead. The cast to T is unchecked.
	public static<T extends IDTOInvoiceLine> DTOInvoiceLineMoney prepareLineMoney(T dto) {
		if (dto == null) {
			dto = (T)new DTOPurchaseLine();
			((DTOPurchaseLine)dto).updateNulls();
		}
		return dto.getPrice();
	}
	
// Runs when a payment line's value changes. The edited line is found by the context's object
// index. Its fees, after-fees value, paid cash and remaining cash are recalculated and echoed, and
// the header totals are refreshed through updateInvoiceTotalMoneyGroup. The header money must
// carry a currency, because its fractionDecimalPlaces is read without a null check.
@PostActor(value = "paymentLines.paymentValue", contextFields = {"paymentLines", "externalPaymentLines", "money"})
public static ListOfGenericValues postPaymentLineValue(ActionContext context, List<? extends IDTOInvoicePaymentLine> paymentLines, List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	// The flat header is converted by explicit class name into a typed DTOInvoiceMoney so that its
	// currency can be read.
	DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
	Integer decimalPlaces = (Integer) money.getCurrency().get("fractionDecimalPlaces");
	// The line is changed in place, so the reads that follow see the new fees and cash figures.
	updateLinePaymentValue(paymentLines.get(context.getObjectIndex()), decimalPlaces, context.getValueDate(),
			context.getEntityType());
	listOfGenericValues.addValue("paymentLines.feesValue", paymentLines.get(context.getObjectIndex()).getFeesValue());
	listOfGenericValues.addValue("paymentLines.afterFeesValue",paymentLines.get(context.getObjectIndex()).getAfterFeesValue());
	listOfGenericValues.addValue("paymentLines.paidCash", paymentLines.get(context.getObjectIndex()).getPaidCash());
	listOfGenericValues.addValue("paymentLines.remainingCash", paymentLines.get(context.getObjectIndex()).getRemainingCash());
	// The doNotAffectRemaining attribute is copied from the payment method only when one is set;
	// without a method the field is left as it was.
	if (ObjectChecker.isNotEmptyOrNull(paymentLines.get(context.getObjectIndex()).getPaymentMethod())) {		
		listOfGenericValues.addValue("paymentLines.doNotAffectRemaining", paymentLines.get(context.getObjectIndex()).getPaymentMethod().get("doNotAffectRemaining"));
	}
	// Passing false marks this as a field edit, which lets the first-cash-line copy run if the
	// term enables it.
	updateInvoiceTotalMoneyGroup(context, paymentLines, externalPaymentLines, flatMoney, listOfGenericValues, false);
	return listOfGenericValues;
}

// Refreshes the payment totals and the money group on request. It passes fromGUIAction true;
// findFirstCashLine shows how that flag changes the cash-line lookup.
@GUIAction(id = "copyRemainingToFirstCashPaymentMethodLine", contextFields = {"paymentLines", "externalPaymentLines", "money"})
public GUIActionResult copyRemainingToFirstCashPaymentMethodLine(ActionContext context, List<? extends DTOInvoicePaymentLine> paymentLines, List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney) {
	GUIActionResult result = new GUIActionResult();
	ListOfGenericValues listOfGenericValues  = new ListOfGenericValues();
	updateInvoiceTotalMoneyGroup(context, paymentLines,externalPaymentLines, flatMoney, listOfGenericValues,true);
	return result.updateList(listOfGenericValues);
}

// Computes what is still to be paid, lets updateFirstCashLine absorb it, then rebuilds the header
// money from the payment lines. The cash line has to be set before the lines are summed, or the
// header total would miss its new value.
private static void updateInvoiceTotalMoneyGroup(ActionContext context, List<? extends IDTOInvoicePaymentLine> paymentLines, List<IDTOExternalPaymentLine> externalPaymentLines,
		FlatObject flatMoney, ListOfGenericValues listOfGenericValues, boolean fromGUIAction) {
	// The currency must be present, because its fractionDecimalPlaces is read directly.
	DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney, DTOInvoiceMoney.class.getName());
	Integer decimalPlaces = (Integer) money.getCurrency().get("fractionDecimalPlaces");
	// The amount to cover is the net value less the cash amount and less vouchersPayments from the
	// flat header. For example, net 1000, cash 200 and vouchers 50 leave 750.
	BigDecimal invoiceValue = SafeBigDecimal.zero().add(money.getNetValue()).subtract(money.getCashAmount()).subtract(flatMoney.getFieldValue_BigDecimal("vouchersPayments")).v();
	updateFirstCashLine(context, paymentLines, invoiceValue, decimalPlaces, listOfGenericValues,fromGUIAction);
	// The money object is rebuilt from flatMoney with totalPaymentMethods set, so the header now
	// reflects the updated payment lines. The earlier object was used only to find the amount to
	// cover.
	money = calculateTotalsAndUpdateMoneyGroup(paymentLines, flatMoney);
	// The header is recalculated after the payment total is set, and the result is then sent out
	// under the money prefix.
	money.updateInvoiceMoney();
	InvoicesCommonUtilsPostActions.updateMoneyGroupFields(listOfGenericValues, money, "money");
}

// A variant for vouchers, orders and bank transfers. It updates only the edited payment line's
// fees and cash fields and leaves header totals alone. Its decimals come from the amount's
// currency context field.
@PostActor(value = "paymentLines.paymentValue", entityTypes = {"PaymentVoucher", "PaymentOrder", "ReceiptVoucher", "ReceiptOrder", "BankTransfer"}, contextFields = {"paymentLines", "amount.value.currency"})
public static ListOfGenericValues postPaymentLineValueForRVPVVoucher(ActionContext context, List<? extends IDTOInvoicePaymentLine> paymentLines, EntityReferenceData currency) {
	ListOfGenericValues values = new ListOfGenericValues();
	// Two decimal places apply when no currency is set; otherwise the currency's
	// fractionDecimalPlaces is used.
	Integer decimalPlaces = 2;
	if (ObjectChecker.isNotEmptyOrNull(currency)) {		
    	decimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
	}
	updateLinePaymentValue(paymentLines.get(context.getObjectIndex()), decimalPlaces, context.getValueDate(),
			context.getEntityType());
	values.addValue("paymentLines.feesValue", paymentLines.get(context.getObjectIndex()).getFeesValue());
	values.addValue("paymentLines.afterFeesValue",paymentLines.get(context.getObjectIndex()).getAfterFeesValue());
	values.addValue("paymentLines.paidCash", paymentLines.get(context.getObjectIndex()).getPaidCash());
	values.addValue("paymentLines.remainingCash", paymentLines.get(context.getObjectIndex()).getRemainingCash());

	return values;
}

// Sets the first cash-method line to whatever the other payment lines leave unpaid, if the term
// enables it. The result has no lower bound. For example, with 750 to cover and 300 on other
// lines, the cash line gets 450; if the other lines total 900, it gets -150.
private static void updateFirstCashLine(ActionContext context, List<? extends IDTOInvoicePaymentLine> paymentLines, BigDecimal invoiceValue, Integer decimalPlaces,
		ListOfGenericValues values, boolean fromGUIAction) {
	// Both the cached term setting and findFirstCashLine must allow the copy. A false or missing
	// setting stops here without changes.
	Boolean copyToFirstCashLine = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.copyToFirstCashLine");
	if (ObjectChecker.isFalseOrNull(copyToFirstCashLine)) {
		return;
	}
	IDTOInvoicePaymentLine firstCashLine = findFirstCashLine(fromGUIAction, context, paymentLines);
	// Identity comparison finds out whether the user is typing the payment value on the cash line
	// itself. In that case the typed value is kept and nothing is overwritten.
	boolean isPaymentValueOnCashMethodLine = !fromGUIAction && (paymentLines.get(context.getObjectIndex()) == firstCashLine) && ObjectChecker.areEqual(context.getFieldId(), "paymentLines.paymentValue");
	if (firstCashLine == null ||  isPaymentValueOnCashMethodLine) {
		return;
	}
	// Other lines are excluded by reference, not by equality, and their empty payment values count
	// as zero.
	BigDecimal totalPaymentValueFromLines = paymentLines.stream().filter(l -> firstCashLine != l).map(l -> NaMaMath.zeroIfNull(l.getPaymentValue())).reduce(BigDecimal.ZERO, BigDecimal::add);
	BigDecimal paymentValue = SafeBigDecimal.n(invoiceValue).subtract(totalPaymentValueFromLines).v();
	// A non-zero paid cash caps the copied value. For example, 450 still to pay with 400 paid cash
	// gives 400; with zero or empty paid cash the 450 stands.
	if (ObjectChecker.isNotEmptyOrZero(firstCashLine.getPaidCash())) {
		paymentValue = NaMaMath.getMin(firstCashLine.getPaidCash(), paymentValue);
	}
	firstCashLine.setPaymentValue(paymentValue);
	// The fees and remaining cash are recalculated for the new payment value, and the whole
	// payment grid is returned so that the cash line's new figures show.
	updateLinePaymentValue(firstCashLine, decimalPlaces, context.getValueDate(), context.getEntityType());
	values.addValue("paymentLines", FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));
}


// Returns the first line whose payment method is marked as cash, in list order. It returns null
// when the term setting copyToFirstCashLine is false or missing, when fromGUIAction is true, or
// when no line has a cash method.
public static IDTOInvoicePaymentLine findFirstCashLine(boolean fromGUIAction, ActionContext context,  List<? extends IDTOInvoicePaymentLine> paymentLines) {
	Boolean copyToFirstCashLine = (Boolean) ActionContextUtils.getTermCachedField(context,
			"termConfig.copyToFirstCashLine");
	if (!ObjectChecker.isFalseOrNull(copyToFirstCashLine) && !fromGUIAction) {
		return paymentLines.stream().filter(l -> ObjectChecker.isTrue(isPaymentMethodCash(l.getPaymentMethod())))
				.findFirst().orElse(null);
	}
	return null;
}

// Reads the cashPaymentMethod attribute of a payment method reference. A missing reference counts
// as non-cash. The attribute is unboxed straight to boolean, so a present reference must carry it.
private static boolean isPaymentMethodCash(EntityReferenceData paymentMethodRef) {
	if (paymentMethodRef == null) {
		return false;
	}
	return (Boolean) paymentMethodRef.get("cashPaymentMethod");
}

	// Runs when a payment line's paid cash changes. If the term flag is true and the edited line
	// is the first cash line, the whole money group is refreshed. In that path updateFirstCashLine
	// recalculates the cash line, because the field id is paidCash, not paymentValue, and the new
	// paid cash now caps its payment value.
	@PostActor(value = "paymentLines.paidCash", contextFields = { "paymentLines", "externalPaymentLines", "money", "paymentLines.paymentValue" })
	public ListOfGenericValues postPaidCash(ActionContext context, List<DTOSalesPaymentLine> paymentLines,
			List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney  , BigDecimal paymentValue) {
			ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
			BigDecimal paidCash = (BigDecimal) context.fieldValue();
			Boolean	copyToFirstCashLine  = (Boolean) ActionContextUtils.getTermCachedField(context,
					"termConfig.copyToFirstCashLine");
			// Unlike findFirstCashLine, this lookup ignores the term flag; the flag is checked
			// separately in the condition below.
			IDTOInvoicePaymentLine firstCashLine = paymentLines.stream().filter(l -> ObjectChecker.isTrue(isPaymentMethodCash(l.getPaymentMethod())))
					.findFirst().orElse(null);
			// Identity comparison with the line at the context's object index limits the refresh
			// to edits on the first cash line itself.
			if (ObjectChecker.isTrue(copyToFirstCashLine) && (firstCashLine == paymentLines.get(context.getObjectIndex()))) {
				updateInvoiceTotalMoneyGroup(context, paymentLines, externalPaymentLines, flatMoney,
						listOfGenericValues, false);
			}

			// A zero or empty paid cash always sends remainingCash as zero. This covers lines and
			// cases the refresh above does not reach.
			if (ObjectChecker.isEmptyOrZero(paidCash)) {
				listOfGenericValues.addValue("paymentLines.remainingCash", BigDecimal.ZERO);
			}
			return listOfGenericValues;
	}
	
	// Recalculates one payment line in place. The fees come from the method's fees, feesValue and
	// feeRanges through PaymentMethodFeeCalculator. The after-fees value is the payment value less
	// the fees, and the remaining cash is the paid cash less the payment value. For example,
	// payment 450 with fees 5 and paid cash 500 gives after-fees 445 and remaining 50.
	public static void updateLinePaymentValue(IDTOInvoicePaymentLine paymentLine, Integer decimalPlaces, Date valueDate, String entityType) {
		BigDecimal fees = BigDecimal.ZERO;
		BigDecimal feeValue = BigDecimal.ZERO;
		String feeRages = "";
		// Without a payment method the fee rate and fixed fee stay zero and the ranges string
		// stays empty.
		if (ObjectChecker.isNotEmptyOrNull(paymentLine.getPaymentMethod())) {
			fees = NaMaMath.toBigDecimal(paymentLine.getPaymentMethod().get("fees"));
			feeValue = NaMaMath.toBigDecimal(paymentLine.getPaymentMethod().get("feesValue"));
			feeRages = (String) paymentLine.getPaymentMethod().get("feeRanges");
		}
		// A missing fee rate and missing decimal places fall back to zero and 2, so the calculator
		// always receives a rate and a scale.
		if (ObjectChecker.isEmptyOrNull(fees)) {
			fees = BigDecimal.ZERO;
		}
		if (ObjectChecker.isEmptyOrNull(decimalPlaces)) {
			decimalPlaces = 2;
		}
		BigDecimal paymentValue = paymentLine.getPaymentValue();
		// An empty payment value is treated as zero both for the fees and for the after-fees
		// subtraction.
		if (ObjectChecker.isEmptyOrNull(paymentValue)) {
			paymentValue = BigDecimal.ZERO;
		}
		BigDecimal feesValue = PaymentMethodFeeCalculator.calculatePaymentFeesValue(valueDate, paymentValue, fees,
				feeValue, decimalPlaces, feeRages, entityType);
		paymentLine.setFeesValue(feesValue);
		paymentLine.setAfterFeesValue(paymentValue.subtract(feesValue));
		// A line with no payment value cannot hold paid cash, so paid cash is cleared before the
		// remaining cash is worked out.
		if (ObjectChecker.isEmptyOrZero(paymentLine.getPaymentValue())) {
			paymentLine.setPaidCash(BigDecimal.ZERO);
		}
		BigDecimal remainingCash = NaMaMath.zeroIfNull(paymentLine.getPaidCash())
				.subtract(NaMaMath.zeroIfNull(paymentLine.getPaymentValue()));
		// Remaining cash is only reported when cash was actually handed over. With no paid cash it
		// is zero, not the negative of the payment value.
		if (ObjectChecker.isEmptyOrZero(paymentLine.getPaidCash())) {
			paymentLine.setRemainingCash(BigDecimal.ZERO);
		} else {
			paymentLine.setRemainingCash(remainingCash);			
		}
	}
	
	// After a payment row is deleted, the total of the remaining rows' payment values is
	// recalculated and written to the money group. The external payment lines are then passed to
	// HasExternalPaymentPostActions.updateTotalMoney along with that money.
	@GridActor(fieldId = "paymentLines", actions = { GridAction.DeleteLine }, contextFields = { "paymentLines",
			"externalPaymentLines", "money" })
	public ListOfGenericValues postDeleteLine(ActionContext context, List<DTOSalesPaymentLine> paymentLines, List<IDTOExternalPaymentLine> externalPaymentLines ,
			FlatObject flatMoney) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOInvoiceMoney money = calculateTotalsAndUpdateMoneyGroup(paymentLines, flatMoney);
		InvoicesCommonUtilsPostActions.updateMoneyGroupFields(listOfGenericValues, money, "money");
		HasExternalPaymentPostActions.updateTotalMoney(listOfGenericValues, externalPaymentLines, money, paymentLines, context);
		return listOfGenericValues;
	}
	
	// Uses an empty DTOInvoiceMoney when no flat header is given. Only totalPaymentMethods is set,
	// so callers must call updateInvoiceMoney themselves if they need the derived fields. For
	// example, payment values 100, empty and 50 give 150, and an empty list gives zero.
	private static DTOInvoiceMoney calculateTotalsAndUpdateMoneyGroup(List<? extends IDTOInvoicePaymentLine> paymentLines, FlatObject flatMoney) {
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		if (ObjectChecker.isNotEmptyOrNull(flatMoney)) {
			money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
		}
		BigDecimal totalPaidValues =  BigDecimal.ZERO;
		for (IDTOInvoicePaymentLine paymentLine : paymentLines) {
			BigDecimal linePaidValue = paymentLine.getPaymentValue();
			totalPaidValues = totalPaidValues.add(NaMaMath.zeroIfNull(linePaidValue));
		}  
		money.setTotalPaymentMethods(totalPaidValues);
		return money;
	}
	
	// Runs when a payment line's method changes. The fees depend on the method, so the
	// payment-value handling is reused first. The paid cash and remaining cash fields are listed
	// for prevalidation.
	@PostActor(contextFields = { "paymentLines", "externalPaymentLines", "money" } , fieldsToPrevalidate = 
		{"paymentLines.paidCash", "paymentLines.remainingCash"}, value = "paymentLines.paymentMethod")
	public ListOfGenericValues postPaymentMethodValue(ActionContext context,
			List<? extends DTOInvoicePaymentLine> paymentLines, List<IDTOExternalPaymentLine> externalPaymentLines, FlatObject flatMoney) {
		ListOfGenericValues  values= postPaymentLineValue(context, paymentLines, externalPaymentLines, flatMoney);
		BigDecimal  paymentMethodDiscount  = BigDecimal.ZERO; 
		// The header discount offers of all lines with a method are added up. For example, methods
		// offering 2 and 3 give a header discount percentage of 5.
		for (IDTOInvoicePaymentLine paymentLine : paymentLines) {
			if (paymentLine.getPaymentMethod() != null) {
				paymentMethodDiscount = paymentMethodDiscount.add(NaMaMath.toBigDecimal(paymentLine.getPaymentMethod().get("pmHeaderDiscountPercentOffer")));
			}
		}
		// The discount field is set only when the total is non-zero; a total of zero leaves the
		// header discount percentage as it was. addCalledPostActor registers that field's post
		// actor with the returned values.
		if (ObjectChecker.isNotEmptyOrZero(paymentMethodDiscount)) {
			values.addValue("money.headerDiscount.percentage", paymentMethodDiscount);
			values.addCalledPostActor("money.headerDiscount.percentage");
		}
		return values;
	}
	
	
	// Copies the unpaid balance into the first cash-method line on request. Unlike
	// updateFirstCashLine, it ignores the term flag, does not subtract vouchersPayments, subtracts
	// external payments, and applies no paid-cash cap.
	@GUIAction(id = "copyToFirstCashLine", contextFields = { "paymentLines", "money", "money.currency",
			"externalPaymentLines" })
	public GUIActionResult copyToFirstCashLine(ActionContext actionContext,
			List<? extends DTOInvoicePaymentLine> paymentLines, FlatObject flatMoney, EntityReferenceData currency,
			List<? extends DTOExternalPaymentLine> externalPayments) {
		GUIActionResult result = new GUIActionResult();
		// The currency context field must be set, because its decimal places are read without a
		// null check.
		Integer decimalPlaces = (Integer) currency.get("fractionDecimalPlaces");
		DTOInvoiceMoney money = calculateTotalsAndUpdateMoneyGroup(paymentLines, flatMoney);
		// BigDecimal.subtract is used directly here, so the header must carry both a net value and
		// a cash amount.
		BigDecimal invoiceValue = money.getNetValue().subtract(money.getCashAmount());
		DTOInvoicePaymentLine firstCashLine = paymentLines.stream()
				.filter(l -> ObjectChecker.isTrue(isPaymentMethodCash(l.getPaymentMethod()))).findFirst().orElse(null);
		// With no cash-method line the result goes back empty and nothing is changed.
		if (firstCashLine == null) {
			return result;
		}
		BigDecimal totalPaymentValueFromLines = paymentLines.stream().filter(l -> firstCashLine != l)
				.map(l -> NaMaMath.zeroIfNull(l.getPaymentValue())).reduce(BigDecimal.ZERO, BigDecimal::add);
		
		// A missing external payment list is treated as empty, so only the payment lines reduce
		// the balance.
		if (externalPayments == null) {
			externalPayments = new ArrayList<>();
		}
		BigDecimal totalExternalPayments = externalPayments.stream().map(GeneratedDTOExternalPaymentLine::getPaymentValue).map(NaMaMath::zeroIfNull)
				.reduce(BigDecimal.ZERO, BigDecimal::add);
		firstCashLine
				.setPaymentValue(SafeBigDecimal.n(invoiceValue).subtract(totalPaymentValueFromLines).subtract(totalExternalPayments).v());
		// Fees and remaining cash are recalculated for the new payment value, and the whole
		// payment grid is returned.
		updateLinePaymentValue(firstCashLine, decimalPlaces, actionContext.getValueDate(), actionContext.getEntityType());
		result.addUpdatedValues("paymentLines", FlatObjectUtilies.processCollection(paymentLines, "paymentLines"));
		return result;
	}
}
