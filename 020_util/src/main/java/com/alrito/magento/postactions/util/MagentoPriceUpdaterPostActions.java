/*
 * Provides the GUI actions for the Magento price-updater document and the post actor that fills
 * such a document from another document. Three of the actions send a ByIdRequest holding the
 * current entity type and id to the Magento utility web service. The item-update action hands off
 * to MagentoItemLinkerPostActions. postFromDocument reuses the sales order and invoice post actor
 * to build the header values and detail lines. It then copies price-updater fields from the
 * source, can narrow the lines to items linked to a site, and writes the lines back under
 * "details".
 */
package com.alrito.magento.postactions.util;

import com.alrito.common.ServiceResponse;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.magento.contracts.MagentoUtilityWs;
import com.alrito.modules.magento.contracts.details.DTOMagentoPriceUpdaterLine;
import com.alrito.modules.magento.contracts.entities.DTOMagentoPriceUpdaterDoc;
import com.alrito.modules.magento.contracts.valueobjects.MagentoFilterLinkedItemsRequest;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "MagentoPriceUpdaterDoc")
public class MagentoPriceUpdaterPostActions {

	/**
	 * The id comes from the "id" context field; a result that did not succeed becomes a failure
	 * carrying the service's Arabic and English messages, anything else is a plain success.
	 */
	@GUIAction(id = "updateMagentoPrices", mustBeSaved = true, contextFields = "id")
	public GUIActionResult updatePrice(ActionContext actionContext, String id) {
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		ByIdRequest request = new ByIdRequest();
		request.setEntityType(actionContext.getEntityType());
		request.setId(id);
		ServiceResponse serviceResponse = client.updatePrices(request);
		if (!serviceResponse.getResult().isSucceded()) {
			return new GUIActionResult().failure(NaMaText.text(serviceResponse.getResult().getArabicMessage(), serviceResponse.getResult().getEnglishMessage()));
		}
		return GUIActionResult.success();
	}
	
	/**
	 * Unlike updatePrice, the id is read from the action context, and nothing returned by the call
	 * is read before success is returned.
	 */
	@GUIAction(id = "reUpdatePrice", mustBeSaved = true)
	public GUIActionResult resendMagentoPrices(ActionContext actionContext) {
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		ByIdRequest request = new ByIdRequest();
		request.setEntityType(actionContext.getEntityType());
		request.setId(actionContext.getEntityId());
		client.reUpdatePrice(request);
		return GUIActionResult.success();
	}
	
	@GUIAction(id = "clearDiscounts", mustBeSaved = true)
	public GUIActionResult clearDiscounts(ActionContext actionContext) {
		MagentoUtilityWs client = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class, "magento");
		ByIdRequest request = new ByIdRequest();
		request.setEntityType(actionContext.getEntityType());
		request.setId(actionContext.getEntityId());
		client.clearDiscounts(request);
		// refresh() is chained onto the success result after the discounts are cleared on the
		// service side.
		return GUIActionResult.success().refresh();
	}
	
	@GUIAction(id = "updateMagentoItems", mustBeSaved = true, contextFields = "id")
	public GUIActionResult updateItems(ActionContext actionContext, String id) {
		// All work, including the result, comes from the shared item-linker helper for this
		// document id.
		return MagentoItemLinkerPostActions.updateEcommerceItems(actionContext, id);
	}
	
	
	/**
	 * The contextFields order matches the method's parameters one by one after the context, so
	 * adding or moving a field needs the same change in the signature.
	 */
	@PostActor(value = "fromDoc", contextFields = { "salesMan", "term", "warehouse", "code", "id", "entityType", "customer", "money", "invoiceType",
			"invoiceClassification", "valueDate", "returnType", "taxable", "allowEditingHdrTaxInDetails", "fromDoc", "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4",
			"priceClassifier5", "includeLinkedItemsOnly", "magentoSite", "subsidiary" }, fieldsToPrevalidate = { "details.price.discount1.percentage", "details.price.discount1.value",
					"details.price.discount2.percentage", "details.price.discount2.value", "details.price.discount3.percentage",
					"details.price.discount3.value", "details.price.discount4.percentage", "details.price.discount4.value" })
	public ListOfGenericValues postFromDocument(ActionContext context, EntityReferenceData salesMan, EntityReferenceData term, EntityReferenceData wareHouse,
			String code, String id, String entityType, EntityReferenceData customer, FlatObject flatMoney, String invoiceType,
			EntityReferenceData invoiceClassififcation, Date valueDate, String returnType, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc,
			EntityReferenceData priceClassifier1, EntityReferenceData priceClassifier2, EntityReferenceData priceClassifier3, EntityReferenceData priceClassifier4,
			EntityReferenceData priceClassifier5, Boolean includeLinkedItemsOnly, EntityReferenceData site, EntityReferenceData subsidiary) {
		
		// The sales post actor builds the base values; the two null arguments fill parameters this
		// document does not supply.
		var values = new SalesOrderInvoicePostActions()
				.postFromDocument(context, salesMan, term, wareHouse, code, id, entityType, customer, null, flatMoney, invoiceType, invoiceClassififcation, valueDate, returnType,
						taxable, allowEditingHdrTaxInDetails, fromDoc, priceClassifier1, priceClassifier2, priceClassifier3, priceClassifier4, priceClassifier5, subsidiary, null);
		
		var flatList = (FlatObjectList) values.findValue("details");
		// The flat "details" list is turned back into line objects so they can be changed and
		// filtered before being flattened again.
		List<DTOBasicSCDocumentLine> lines = (List<DTOBasicSCDocumentLine>) FlatObjectUtilies.toRealObject(flatList, ArrayList.class.getName());

		// An empty list stands in for a null result so the loop, the streams and the spreading
		// below never meet null.
		if(lines == null) {
			lines = new ArrayList<>();
		}
		
		BaseEntityDTO reference = ActionContextUtils.getReference(context, fromDoc);

		// Header price fields and the site are copied only when the source document is itself a
		// price-updater document.
		if (reference instanceof DTOMagentoPriceUpdaterDoc doc) {
			values.addValue("specialPriceSource", doc.getSpecialPriceSource());
			values.addValue("originalPriceSource", doc.getOriginalPriceSource());
			values.addValue("specialPriceFromDate", doc.getSpecialPriceFromDate());
			values.addValue("specialPriceToDate", doc.getSpecialPriceToDate());
			values.addValue("magentoSite", doc.getMagentoSite());
			
			// Dates are matched by position and the loop stops at the shorter list, so with 5
			// source details and 3 lines only the first 3 lines get dates.
			for (int i = 0; i < doc.getDetails().size() && i < lines.size(); i++) {
				// Each line must be a DTOMagentoPriceUpdaterLine here, or the cast throws.
				var line = (DTOMagentoPriceUpdaterLine) lines.get(i);
				
				line.setSpecialPriceFromDate(doc.getDetails().get(i).getSpecialPriceFromDate());
				line.setSpecialPriceToDate(doc.getDetails().get(i).getSpecialPriceToDate());
			}
		}
		
		// Filtering runs only when the flag is true and a site is given; otherwise every line is
		// kept.
		if (ObjectChecker.isTrue(includeLinkedItemsOnly) && ObjectChecker.isNotEmptyOrNull(site)) {
			MagentoUtilityWs ws = ServiceUtility.getUtilityServiceClient(MagentoUtilityWs.class);
			// Only ids of lines that have an item are sent, and the service replies with the ids
			// linked to the site.
			ListResult<String> filtered = ws.filterLinkedItems(new SendRequest(new MagentoFilterLinkedItemsRequest(
					lines.stream().map(DTOBasicSCDocumentLine::fetchItem).filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).collect(Collectors.toList()), site)));
			// Lines without an item, or whose item id is not in the reply, are dropped.
			lines = lines.stream().filter(l -> l.fetchItem() != null && filtered.getList().contains(l.fetchItem().getId())).collect(Collectors.toList());
		}
				
		// Item details are spread after filtering, so dropped lines are never spread, and every
		// remaining line then gets the source document as its origin.
		SalesOrderInvoicePostActions.spreadItemDetailsIfNeeded(context, lines);
		lines.forEach(l -> l.setOrginDoc(fromDoc));
		
		// The changed lines are flattened under the "details" key again, so the caller receives
		// the filtered and dated lines.
		values.addValue("details", FlatObjectUtilies.processCollection(lines, "details"));
		return values;
	}
}
