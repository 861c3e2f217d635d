/*
 * Fills a customer delivery form from its source document ("fromDoc"). When fromDoc is chosen,
 * header fields are copied from it and, if the term configuration allows, its lines are converted
 * into the target entity's line class with new ids. The static helpers are shared with other
 * entity types. For delivery and outsourced-receipt forms, the source lines are first cut down to
 * their undelivered remainder. Entering a line code on a row looks up the matching source line and
 * fills the row. The searcher and suggestion methods narrow which documents and line codes can be
 * picked.
 */
package com.alrito.joborder.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.joborder.contracts.details.DTOAbsJOSalesQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOCustomerDeliveryLine;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManufReceiptLine;
import com.alrito.modules.joborder.contracts.details.DTOJOTransportWarehouseLine;
import com.alrito.modules.joborder.contracts.entities.DTOAbsJOSalesQuotation;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeDoc;
import com.alrito.modules.joborder.contracts.entities.IDTOHasBarcodeLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "JOCustomerDelivery" })
public class JOCustomerDeliveryPostAction {

	// Runs when fromDoc changes. Clearing it nulls only invoiceDate, customer and termRemarks.
	// Choosing a document copies six header fields and then, optionally, the details.
	@PostActor(value = "fromDoc")
	public ListOfGenericValues postFromDoc(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			values.addValue("invoiceDate", null);
			values.addValue("customer", null);
			values.addValue("termRemarks", null);
			return values;
		}
		// The reference is resolved to the full document and cast, so any fromDoc offered here
		// must be a DTOAbsJOSalesQuotation subtype.
		DTOAbsJOSalesQuotation fromDoc = (DTOAbsJOSalesQuotation) ActionContextUtils
				.getReference(context, (EntityReferenceData) context.fieldValue());
		values.addValue("invoiceDate", fromDoc.getValueDate());
		values.addValue("customer", fromDoc.getCustomer());
		values.addValue("termRemarks", fromDoc.getTermRemarks());
		values.addValue("project", fromDoc.getProject());
		values.addValue("customerReqNumber", fromDoc.getCustomerReqNumber());
		values.addValue("subsidiary", fromDoc.getSubsidiary());
		postFromDocAndCopyDetails(context, values, fromDoc);
		return values;
	}

	// The line class is chosen from the context entity type rather than fixed here, so other post
	// actions can call this with their own entity type.
	public static void postFromDocAndCopyDetails(ActionContext context, ListOfGenericValues values,
			DTOAbsJOSalesQuotation fromDoc) {
		Boolean copyDetails = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.copyDetailsOfFromDoc");
		// A null setting counts as false. In that case no "details" value is posted at all, so the
		// form's current lines are not replaced.
		if (ObjectChecker.isFalseOrNull(copyDetails))
			return;
		List<DTOAbsJOSalesQuotationLine> lines = new ArrayList<>();
		List<DTOAbsJOSalesQuotationLine> details = fromDoc.fetchLines();
		// Example: a source line with quantity 10 and 6 not delivered is copied with measureQty 6,
		// while a line with 0 not delivered is dropped. Lines from a JODamageDoc source, and all
		// lines for JOTransportBetwenWarehouse, keep their full quantities.
		if (shouldFilterNotDeliveredQty(context, fromDoc)) {
			details = details.stream()
					.filter(l -> ObjectChecker.isNotEmptyOrZero(l.fetchNotDeliveredQuantity()))
					.collect(Collectors.toList());
			// The remainder is written into measureQty before conversion so the converted line
			// carries it.
			details.forEach(l -> l.getQuantity().setMeasureQty(l.fetchNotDeliveredQuantity()));
		}
		// Only three entity types map to a line class. Any other type throws here, before any line
		// is converted.
		ObjectCreator<? extends DTOAbsJOSalesQuotationLine> creator = null;
		if (ObjectChecker.areEqual(context.getEntityType(), "JOOutSourcManufacturReceipt"))
			creator = ObjectCreatorUtil.creator(DTOJOOutSourceManufReceiptLine.class);
		if (ObjectChecker.areEqual(context.getEntityType(), "JOCustomerDelivery"))
			creator = ObjectCreatorUtil.creator(DTOJOCustomerDeliveryLine.class);
		if (ObjectChecker.areEqual(context.getEntityType(), "JOTransportBetwenWarehouse"))
			creator = ObjectCreatorUtil.creator(DTOJOTransportWarehouseLine.class);
		if (creator == null)
			throw new NaMaServiceExcepption(
					"Could not handle entity type " + context.getEntityType() + " for line creation");
		for (DTOAbsJOSalesQuotationLine quotationLine : details) {
			// creator.create() is called only to obtain the target runtime class. The field values
			// come from the source line through the compatible-type conversion.
			DTOAbsJOSalesQuotationLine line = FlatObjectUtilies.convertBetweenCompatibleTypes(quotationLine,
					creator.create().getClass());
			// Each copied line gets its own new sequential GUI id.
			line.setId(SequentialUUID.guiUUID());
			lines.add(line);
		}
		// If the filter removed every line, an empty details collection is still posted.
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
	}

	// True only when the target is JOCustomerDelivery or JOOutSourcManufacturReceipt and the
	// source is not a JODamageDoc.
	private static boolean shouldFilterNotDeliveredQty(ActionContext context, DTOAbsJOSalesQuotation fromDoc) {
		return ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "JOCustomerDelivery",
				"JOOutSourcManufacturReceipt") && ObjectChecker.areNotEqual(fromDoc.getEntityType(), "JODamageDoc");
	}

	// Runs when a line code (barcode) is typed on a detail row. Without a fromDoc it returns an
	// empty result and the row stays unchanged.
	@PostActor(value = "details.joLineCode", contextFields = { "fromDoc" })
	public ListOfGenericValues postDeliveryParCode(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (fromDoc == null)
			return values;
		// The source document must implement IDTOHasBarcodeDoc for this cast.
		IDTOHasBarcodeDoc doc = (IDTOHasBarcodeDoc) ActionContextUtils.getReference(context, fromDoc);
		String parCode = (String) context.fieldValue();
		// Clearing the code clears the row's item, quantity, both dimensions and the prime unit of
		// measure.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			values.addValue("details.item.itemCode", null);
			values.addValue("details.item.item", null);
			values.addValue("details.quantity.measureQty", null);
			values.addValue("details.quantity.measures.width", null);
			values.addValue("details.quantity.measures.length", null);
			values.addValue("details.quantity.quantity.primeQty.uom", null);
			return values;
		}
		// If several source lines share the code, the first one wins. With no match, empty values
		// are returned and the row is left as is.
		IDTOHasBarcodeLine line = doc.fetchDetails().stream()
				.filter(l -> ObjectChecker.areEqual(l.fetchLineCode(), parCode)).findFirst().orElse(null);
		if (ObjectChecker.isEmptyOrNull(line))
			return values;
		DTOJOCustomerDeliveryLine deliveryLine = new DTOJOCustomerDeliveryLine();
		deliveryLine.updateNulls();
		deliveryLine.getQuantity().updateNulls();
		values.addValue("details.item.itemCode", line.getItem().getItemCode());
		values.addValue("details.item.item", line.getItem().getItem());
		// measureQty is set to 1 only when the source line holds at least 1. For example, 0.5
		// leaves the row's quantity untouched, and 3 posts 1, so each scan counts one piece.
		if (line.fetchQuantity().getMeasureQty().compareTo(BigDecimal.ONE) >= 0)
			values.addValue("details.quantity.measureQty", BigDecimal.ONE);
		values.addValue("details.quantity.measures.width", line.fetchQuantity().getMeasures().getWidth());
		values.addValue("details.quantity.measures.length", line.fetchQuantity().getMeasures().getLength());
		values.addValue("details.lineType", line.fetchLineType());
		values.addValue("details.joSalesType", line.fetchJoSalesType());
		values.addValue("details.termRemarks", line.fetchTermRemarks());
		values.addValue("details.specificCode", line.fetchSpecificCode());
		values.addValue("details.quantity.quantity.primeQty.uom", line.fetchQuantity().getQuantity().getPrimeQty().getUom());
		// In barcode mode this asks the form to move to the next row so the next scan fills a new
		// line.
		if (ObjectChecker.isTrue(context.getBarcodeOn()))
			values.addCalledPostActor("__MOVE_TO_NEXT_ROW__");
		return values;
	}

	@SearcherContext(fieldId = "fromDoc")
	public DTOCriteria filterJOSalesInvoice(ActionContext actionContext) {
		return filterFromDocAppearance(actionContext);
	}

	// The criteria start from a dummy expression so and() can be chained. Filtered types other
	// than JOSalesInvoice get no extra condition.
	public static DTOCriteria filterFromDocAppearance(ActionContext actionContext) {
		DTOCriteriaBuilder.DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		String filteredType = actionContext.getFilteredTypeForSearcherContext();
		// The zero bound is passed as the plain string "0", so only invoices with
		// totalNotDeliveredQuantity above zero are listed.
		if (ObjectChecker.areEqual(filteredType, "JOSalesInvoice"))
			builder = builder.and().field("totalNotDeliveredQuantity").greaterThan(BigDecimal.ZERO.toPlainString());
		return builder.build();
	}

	// Offers the codes of source lines whose measureQty differs from their delivered quantity,
	// narrowed by the text typed so far. Example: 5 ordered and 5 delivered is left out; 5 ordered
	// and 3 delivered is offered.
	@SuggestionProvider(fieldId = "details.joLineCode", contextFields = { "fromDoc" })
	public SuggestionList suggestCustomerDeliveryLineCode(ActionContext context, EntityReferenceData fromDoc) {
		SuggestionList suggestionList = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(fromDoc))
			return suggestionList;
		IDTOHasBarcodeDoc doc = (IDTOHasBarcodeDoc) ActionContextUtils.getReference(context, fromDoc);
		suggestionList
				.addItems(doc.fetchDetails().stream().filter(ObjectChecker::isNotEmptyOrNull)
						.filter(l -> ObjectChecker.areNotEqual(l.fetchQuantity().getMeasureQty(),
								l.fetchDeliveredQuantity()))
						.map(l -> l.fetchLineCode()).collect(Collectors.toList()));
		return suggestionList.filter(context.fieldValueStr());
	}

	// Header barcode handling is delegated to the shared job-execution helper with a null last
	// argument. Its results go into the same values list.
	@PostActor(value = "joBarcode", contextFields = { "fromDoc" })
	public ListOfGenericValues postHeaderBarcode(ActionContext context, EntityReferenceData fromDoc) {
		ListOfGenericValues values = new ListOfGenericValues();
		JOExecutionPostActions.postJOBarcode(context, fromDoc, values, null);
		return values;
	}

}
