/*
 * Fills the detail lines of purchase invoices and returns from freight operation orders as the
 * user edits the form. Field hooks react to a changed operation order, service provider or line
 * operation order. Each hook loads the order and keeps the operation lines whose provider and
 * currency match the header and whose order value date falls in the validity range. It then turns
 * each kept line into one or more invoice lines. The update action instead searches uninvoiced
 * operation lines by provider and currency, collects their orders and rebuilds the whole details
 * list. Results go back to the form as flattened collections under details.
 */
package com.alrito.frm.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.frm.contracts.common.DTOFRMConfiguration;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsOperationLine;
import com.alrito.modules.frm.contracts.details.DTOFRMOOOceanFreightLine;
import com.alrito.modules.frm.contracts.details.DTOFRMPurchaseInvoiceLine;
import com.alrito.modules.frm.contracts.entities.DTOFRMOperationOrder;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMOpUnInvoicedLine;
import com.alrito.modules.frm.contracts.valueobjects.DTOFRMPriceListLine;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "FRMPurchaseInvoice", "FRMPurchaseReturn" })
public class FRMPurchaseInvoicePostActions {

	// Runs when the header operation order changes; the other header fields arrive as context, so
	// the new lines are filtered against the current provider, currency and validity dates. The
	// generated lines replace the whole details collection, and the order's actual sailing date is
	// copied to the header.
	@PostActor(value = "operationOrder", contextFields = { "serviceProvider", "money.currency", "frmValidFrom",
			"frmValidTo" })
	public ListOfGenericValues postOperationOrder(ActionContext actionContext, EntityReferenceData serviceProvider,
			EntityReferenceData currency, Date validFrom, Date validTo) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData operationRef = (EntityReferenceData) actionContext.fieldValue();
		// Clearing the field returns no values, so neither details nor the sailing date are sent
		// back.
		if (ObjectChecker.isEmptyOrNull(operationRef)) {
			return values;
		}
		DTOFRMOperationOrder dtoOperation = ActionContextUtils.getReference(actionContext, operationRef);
		List<DTOFRMPurchaseInvoiceLine> lines = getConsolidatedPVLines(actionContext, serviceProvider, currency,
				dtoOperation, validFrom, validTo);
		values.addValue("actualDateSailing", dtoOperation.getActualDateSailing());
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}

	// Mirror of postOperationOrder for a changed service provider: the order comes from context
	// and the provider from the edited field, and only details are sent back.
	@PostActor(value = "serviceProvider", contextFields = { "operationOrder", "money.currency", "frmValidFrom",
			"frmValidTo" })
	public ListOfGenericValues postServiceProvider(ActionContext actionContext, EntityReferenceData operationRef,
			EntityReferenceData currency, Date validFrom, Date validTo) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Without an operation order there is nothing to match against, so no values are returned.
		if (ObjectChecker.isEmptyOrNull(operationRef)) {
			return values;
		}
		DTOFRMOperationOrder dtoOperation = ActionContextUtils.getReference(actionContext, operationRef);
		EntityReferenceData serviceProvider = (EntityReferenceData) actionContext.fieldValue();
		List<DTOFRMPurchaseInvoiceLine> lines = getConsolidatedPVLines(actionContext, serviceProvider, currency,
				dtoOperation, validFrom, validTo);
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}

	// Declares its own entity types, so it also serves sales documents; it fills the edited line's
	// rate from the currency's rate for the header's legal entity, fiscal year, fiscal period and
	// value date.
	@PostActor(entityTypes = { "FRMPurchaseInvoice", "FRMPurchaseReturn", "FRMSalesInvoice",
			"FRMSalesOrder", "FRMSalesReturn" }, value = "details.currency", contextFields = { "legalEntity",
					"fiscalYear", "fiscalPeriod", "valueDate" })
	public ListOfGenericValues postCurrencyLine(ActionContext actionContext, EntityReferenceData legalEntity,
			EntityReferenceData fiscalYear, EntityReferenceData fiscalPeriod, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData currency = (EntityReferenceData) actionContext.fieldValue();
		// An emptied currency leaves the rate untouched rather than clearing it.
		if (ObjectChecker.isNotEmptyOrNull(currency)) {
			values.addValue("details.rate",
					CurrencyUtils.getCurrencyRate(currency, legalEntity, fiscalYear, fiscalPeriod, valueDate));
		}
		return values;
	}

	// Runs when a single line's operation order changes; the selected line is swapped for the
	// lines generated from that order, keeping the other lines and their positions. Example:
	// details [a, b, c] with b selected and two generated lines gives [a, g1, g2, c].
	@PostActor(value = "details.operationOrder", contextFields = { "serviceProvider", "money.currency", "frmValidFrom",
			"frmValidTo", "details", "____SELECTED_LINE___details" })
	public ListOfGenericValues postLineOperation(ActionContext actionContext, EntityReferenceData serviceProvider,
			EntityReferenceData currency, Date validFrom, Date validTo, List<DTOFRMPurchaseInvoiceLine> details,
			FlatObject flatLine) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOFRMPurchaseInvoiceLine dtoPurchaseLine = FlatObjectUtilies.toRealObject(flatLine);
		int selectedLineIndex = getSelectedLineIndex(details, dtoPurchaseLine);
		// view over the selected line: it is replaced in place by the generated lines
		List<DTOFRMPurchaseInvoiceLine> listToAddTo = details.subList(selectedLineIndex, selectedLineIndex + 1);
		// Removing through the view deletes the selected line from details itself, and the later
		// addAll inserts at that same position.
		listToAddTo.remove(0);
		DTOFRMOperationOrder dtoOperation = ActionContextUtils.getReference(actionContext,
				dtoPurchaseLine.getOperationOrder());
		listToAddTo.addAll(getConsolidatedPVLines(actionContext, serviceProvider, currency, dtoOperation, validFrom,
				validTo));
		// When the order yields no matching lines, a blank line with a fresh GUI id takes the
		// place of the removed one, so the row stays editable.
		if (ObjectChecker.isEmptyOrNull(listToAddTo)) {
			DTOFRMPurchaseInvoiceLine e = new DTOFRMPurchaseInvoiceLine();
			e.setId(SequentialUUID.guiUUID());
			listToAddTo.add(e);
		}
		values.addValue("details", FlatObjectUtilies.processCollection(details, "details"));
		return values;
	}

	// Collects into a fresh list, which stays empty when the order is null, falls outside the date
	// range or has no matching lines.
	private List<DTOFRMPurchaseInvoiceLine> getConsolidatedPVLines(ActionContext context,
			EntityReferenceData serviceProvider, EntityReferenceData currency, DTOFRMOperationOrder dtoOperation,
			Date validFrom, Date validTo) {
		List<DTOFRMPurchaseInvoiceLine> linesToAddTo = new ArrayList<>();
		updateOperationDetails(context, serviceProvider, currency, validFrom, validTo, linesToAddTo, dtoOperation);
		return linesToAddTo;
	}

	private void updateOperationDetails(ActionContext context, EntityReferenceData serviceProvider,
			EntityReferenceData currency, Date validFrom, Date validTo, List<DTOFRMPurchaseInvoiceLine> lines,
			DTOFRMOperationOrder operation) {
		if (operation == null) {
			return;
		}
		// Orders whose value date fails the date check against the validFrom to validTo range
		// contribute nothing.
		if (ObjectChecker
				.isFalse(DateFieldUtils.isDateBetweenIgnoringNull(operation.getValueDate(), validFrom, validTo))) {
			return;
		}
		// Each line from allDetails that passes the provider and currency test appends its invoice
		// lines in stream order.
		operation.allDetails().stream().filter(l -> ifOperationLineMatched(l, serviceProvider, currency))
				.forEach(l -> createInvoiceLines(context, operation, lines, l));
	}

	private boolean ifOperationLineMatched(DTOFRMAbsOperationLine line, EntityReferenceData serviceProvider,
			EntityReferenceData currency) {
		// A provider mismatch returns before the currency is checked; both tests are decided by
		// the operation line itself.
		if (ObjectChecker.isFalse(line.serviceProviderMatched(serviceProvider))) {
			return false;
		}
		return line.currencyMatched(currency);
	}

	// Each matched line gives one invoice line for its price list service item at the purchase
	// price. Ocean freight lines can add up to two more, each billed under a default service item
	// from the frm module configuration. Example: an ocean freight line with fetchAmountENSCDD 30
	// and fetchAmountISPS 0 gives two invoice lines, the second priced at 30.
	private void createInvoiceLines(ActionContext context, DTOFRMOperationOrder operation,
			List<DTOFRMPurchaseInvoiceLine> lines, DTOFRMAbsOperationLine line) {
		createInvoiceLine(context, lines, operation, line, line.getPriceListLine().getFrmServiceItem(),
				line.getPriceListLine().getPurchasePrice());
		if (!(line instanceof DTOFRMOOOceanFreightLine)) {
			return;
		}
		DTOFRMConfiguration config = ActionContextUtils.fetchModuleConfig("frm", DTOFRMConfiguration.class);
		// Null or zero amounts add no line.
		if (ObjectChecker.isNotEmptyOrZero(line.fetchAmountENSCDD())) {
			createInvoiceLine(context, lines, operation, line, config.getDefaultENSCDD(), line.fetchAmountENSCDD());
		}
		if (ObjectChecker.isNotEmptyOrZero(line.fetchAmountISPS())) {
			createInvoiceLine(context, lines, operation, line, config.getDefaultISPS(), line.fetchAmountISPS());
		}
	}

	// Builds one invoice line tied back to the operation line by sourceLineId and to the order by
	// reference. It copies quantity, unit of measure, currency, remarks and the price list line's
	// routing and cargo fields. The unit price goes into actualPrice while price is left as an
	// empty money object. The price list line and its qty must be non-null here.
	private void createInvoiceLine(ActionContext context, List<DTOFRMPurchaseInvoiceLine> lines,
			DTOFRMOperationOrder operation, DTOFRMAbsOperationLine l, EntityReferenceData serviceItem,
			BigDecimal unitPrice) {
		DTOFRMPurchaseInvoiceLine invoiceLine = new DTOFRMPurchaseInvoiceLine();
		invoiceLine.setSourceLineId(l.getId());
		invoiceLine.setOperationOrder(operation.toRef());
		invoiceLine.setFrmServiceItem(serviceItem);
		invoiceLine.setQuantity(l.getPriceListLine().getQty().getValue());
		invoiceLine.setPrice(new DTOInvoiceLineMoney());
		invoiceLine.setActualPrice(unitPrice);
		invoiceLine.setPrimQtyUom(l.getPriceListLine().getQty().getUom());
		invoiceLine.setCurrency(l.getPriceListLine().getCurrency());
		invoiceLine.setRate(ObjectChecker.getFirstNotEmptyOrZero(
				CurrencyUtils.getCurrencyRate(context, invoiceLine.getCurrency()),
				operation.getMoney() == null ? null : operation.getMoney().getCurrencyRate()));
		if (operation.getMoney() != null) {
			invoiceLine.setRate(operation.getMoney().getCurrencyRate());
		}
		invoiceLine.setRemarks(l.getRemark());
		invoiceLine.setPortOfLoading(l.getPriceListLine().getPortOfLoading());
		invoiceLine.setPortOfDischarge(l.getPriceListLine().getPortOfDischarge());
		invoiceLine.setLoadingPoint(l.getPriceListLine().getLoadingPoint());
		invoiceLine.setGateInPort(l.getPriceListLine().getGateInPort());
		invoiceLine.setGateOutPort(l.getPriceListLine().getGateOutPort());
		invoiceLine.setContainer(l.getPriceListLine().getContainer());
		invoiceLine.setCommodity(l.getPriceListLine().getCommodity());
		lines.add(invoiceLine);
	}

	// Finds the first line sharing the selected line's id and returns that line's index;
	// findFirst().get() throws NoSuchElementException when no line in the list has that id.
	private int getSelectedLineIndex(List<DTOFRMPurchaseInvoiceLine> list, DTOFRMPurchaseInvoiceLine l) {
		return list.indexOf(list.stream().filter(o -> ObjectChecker.areEqual(o.getId(), l.getId())).findFirst().get());
	}

	// Rebuilds all details from the operation orders that the frm module lists as having
	// uninvoiced lines for this provider and currency. Unlike the field hooks, it ignores the
	// validity dates, skips lines already tied to an invoice and replaces the whole details
	// collection.
	@GUIAction(id = "update", contextFields = { "serviceProvider", "money.currency" })
	public GUIActionResult update(ActionContext actionContext, EntityReferenceData serviceProvider,
			EntityReferenceData currency) {
		GUIActionResult result = new GUIActionResult();
		// Both values feed the search criteria in fetchOperationOrders, so the action fails with a
		// translated message when either is empty.
		if (ObjectChecker.isAnyEmptyOrNull(serviceProvider, currency)) {
			return result.failure(TranslationUtil.translatedText("Service provider and currency are required"));
		}
		List<DTOFRMPurchaseInvoiceLine> invoiceLines = new ArrayList<>();
		List<DTOFRMOperationOrder> operationOrders = fetchOperationOrders(actionContext, serviceProvider, currency);
		// Lines are appended in order of the fetched orders, and within each order by detail
		// group: ocean freight, customs clearance, trucking, genset, courier, then other.
		for (DTOFRMOperationOrder order : operationOrders) {
			updateInvoiceLines(serviceProvider, currency, order.getOceanFreightDetails(), invoiceLines, order);
			updateInvoiceLines(serviceProvider, currency, order.getCustomClearanceDetails(), invoiceLines, order);
			updateInvoiceLines(serviceProvider, currency, order.getTruckingDetails(), invoiceLines, order);
			updateInvoiceLines(serviceProvider, currency, order.getGensetDetails(), invoiceLines, order);
			updateInvoiceLines(serviceProvider, currency, order.getCourierDetails(), invoiceLines, order);
			updateInvoiceLines(serviceProvider, currency, order.getOtherDetails(), invoiceLines, order);
		}
		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(invoiceLines, "details"));
		return result;
	}

	// Keeps operation lines that have a price list line with exactly this provider and currency
	// and no invoice. Unlike createInvoiceLine, it fills price.unitPrice and price.price and takes
	// the rate from the price list line rather than the order.
	private void updateInvoiceLines(EntityReferenceData serviceProvider, EntityReferenceData currency,
			List<? extends DTOFRMAbsOperationLine> operationLines, List<DTOFRMPurchaseInvoiceLine> invoiceLines,
			DTOFRMOperationOrder order) {
		operationLines.stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getPriceListLine())
						&& ObjectChecker.areEqual(l.getPriceListLine().getServiceProvider(), serviceProvider)
						&& ObjectChecker.areEqual(l.getPriceListLine().getCurrency(), currency)
						&& ObjectChecker.isEmptyOrNull(l.getInvoice()))
				.forEach(l -> {
					DTOFRMPurchaseInvoiceLine invoiceLine = new DTOFRMPurchaseInvoiceLine();
					invoiceLine.setSourceLineId(l.getId());
					invoiceLine.setOperationOrder(order.toRef());
					if (l.getPriceListLine() == null)
						l.setPriceListLine(new DTOFRMPriceListLine());
					invoiceLine.setFrmServiceItem(l.getPriceListLine().getFrmServiceItem());
					if (l.getPriceListLine().getQty() != null) {
						invoiceLine.setQuantity(l.getPriceListLine().getQty().getValue());
						invoiceLine.setPrimQtyUom(l.getPriceListLine().getQty().getUom());
					}
					invoiceLine.setPrice(new DTOInvoiceLineMoney());
					invoiceLine.getPrice().setUnitPrice(l.getPriceListLine().getPurchasePrice());
					// The line total is purchase price times quantity, for example 12.50 × 4 =
					// 50.00; without a qty only the unit price is set.
					if (l.getPriceListLine().getQty() != null)
						invoiceLine.getPrice()
								.setPrice(l.getPriceListLine().getPurchasePrice().multiply(l.getPriceListLine().getQty().getValue()));
					invoiceLine.setCurrency(l.getPriceListLine().getCurrency());
					invoiceLine.setRate(l.getPriceListLine().getRate());
					invoiceLine.setRemarks(l.getRemark());
					invoiceLines.add(invoiceLine);
				});
	}

	// Searches the frm module's uninvoiced-line value objects by provider and currency id, reading
	// only the orderId column, then loads each order through the action context.
	private List<DTOFRMOperationOrder> fetchOperationOrders(ActionContext actionContext,
			EntityReferenceData serviceProvider, EntityReferenceData currency) {
		DTOCriteria criteria = DTOCriteriaBuilder.create().field("serviceProviderId").equal(serviceProvider.getId())
				.and().field("currencyId").equal(currency.getId()).build();
		ModuleWS ws = ServiceUtility.getModuleServiceClient("frm");
		SearchRequest request = SearchRequest.createValueObjectSearchRequest(DTOFRMOpUnInvoicedLine.class, criteria,
				Arrays.asList("orderId"), -1);
		PagedDTOTabularResult result = ws.searchFor(request);
		// A null result list yields no orders instead of failing.
		if (result.getList() == null) {
			return new ArrayList<>();
		}
		// distinct makes an order with several uninvoiced lines load once, so update does not
		// generate its lines twice.
		return (List) result.getList().stream().map(r -> r.getStr("orderId")).distinct()
				.map(id -> ActionContextUtils.getReference(actionContext, new EntityReferenceData("FRMOperationOrder", id)))
				.collect(Collectors.toList());
	}

}
