/*
 * Server-side GUI handlers for sales invoices, with several actions also registered for purchase
 * returns, covering field-change post actions, searcher filters, pre-validators and user-triggered
 * actions. The class has no fields, so every handler works only from its parameters and the
 * ActionContext, and each returns a ListOfGenericValues, GUIActionResult, DTOCriteria or
 * WidgetState for the client to apply. Stock documents are gathered into stockDocs by the collect
 * actions, and applyIssues then sends them to the supply chain utility service, which turns them
 * into invoice lines that are repriced or totalled into the header money. The free-item actions
 * and calcInvoiceOffers ask the same service for sales prices and build new DTOSalesLine rows from
 * the free items it returns, linked to their master by masterRowId.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.HasDTODimensionsRef;
import com.alrito.common.HasIDUtil;
import com.alrito.common.SequentialUUID;
import com.alrito.common.Triple;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.fieldids.Fields;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.GUIActionResultType;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.commonbasic.enums.OrderStatus;
import com.alrito.modules.srvcenter.contracts.details.DTOSIPurchaseReturnLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.details.DTOInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOPurchaseReturnLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesInvoiceLine;
import com.alrito.modules.supplychain.contracts.details.DTOSalesLine;
import com.alrito.modules.supplychain.contracts.details.IDTOInvoiceStockLine;
import com.alrito.modules.supplychain.contracts.entities.DTOIssueDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOPurchaseDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOReceiptDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesDocument;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssue;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesFreeItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOPriceUpdateDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOStckIssueApplyReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;
import com.alrito.supplychain.inventory.postactions.util.TaxConfigUtil;
import com.alrito.supplychain.joborder.postactions.JobOrderPostActions;
import com.alrito.supplychain.purchases.postactions.PurchasePostActions;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Handlers bind to SalesInvoice and SISalesInvoice by default; a GUIAction or PreValidator that
 * lists its own entityTypes widens or narrows this for that handler.
 */
@ActionsClass(entityTypes = { "SalesInvoice", "SISalesInvoice" })
public class SalesInvoicePostActions {

    // Runs when a stock document is picked in a stockDocs row, and returns the value date to show
    // next to it. If the term config enables instant apply, it also asks the client to run
    // applyIssues.
    @PostActor(value = "stockDocs.stockDoc", contextFields = { "term" })
    public ListOfGenericValues postReceipt(ActionContext actionContext,
	    	EntityReferenceData term) {
	ListOfGenericValues genericValues = new ListOfGenericValues();

	EntityReferenceData data = (EntityReferenceData) actionContext.getFieldValue();
	// With no document picked, the row's value date is cleared so no date from an earlier pick
	// stays behind.
	if (ObjectChecker.isEmptyOrNull(data)) {
	    genericValues.addValue("stockDocs.valueDate", null);
	    return genericValues;
	}
	// The term may be unset, so documentTerm can be null; the instant-apply check below tests for
	// this before reading its config.
	DTODocumentTerm documentTerm = ActionContextUtils.getReference(actionContext, term);
	
	// The key is stripped of its termConfig prefix because it is read from the term config object
	// itself, not from the term.
	if (documentTerm != null && ObjectChecker.isTrue(documentTerm.getTermConfig().getFieldValue_Boolean(
                Fields.removeTermConfig("termConfig.instantlyApplyOnSIssuesSelection")))) 
	    genericValues.performGUIAction("applyIssues");
	
	// Only valueDate is fetched, since it is the one value this handler writes back.
	List<String> columnsToget = Arrays.asList("valueDate");
	DTOCriteria criteria = DTOCriteriaBuilder.create().field("id").equal(data.getId()).build();
	List<DTOTabularResult> retList = ServiceUtility.searchFor("supplychain",
		DTOStockIssue.class.getName(), columnsToget, criteria, -1);
	// If the stock issue cannot be found, the date is cleared instead of left stale.
	if (ObjectChecker.isEmptyOrNull(retList)) {
	    genericValues.addValue("stockDocs.valueDate", null);
	    return genericValues;
	}
	// Uses the valueDate of the first row returned by the id search.
	genericValues.addValue("stockDocs.valueDate", retList.get(0).get("valueDate"));
	return genericValues;
    }

    // Limits the stock documents offered in stockDocs by the header's customer, warehouse, contact
    // and subsidiary. The filter is built by PurchasePostActions using the current entity type;
    // note that warehouse comes before customer in that call.
    @SearcherContext(fieldId = "stockDocs.stockDoc", contextFields = { "customer", "warehouse",
	    "contact", "subsidiary" })
    public DTOCriteria filterStockDoc(ActionContext actionContext, EntityReferenceData customer,
	    EntityReferenceData warehouse, EntityReferenceData contact, EntityReferenceData subsidiary) {
	// The shared builder returns a criteria builder, so build() is called here to produce the
	// final criteria.
	return PurchasePostActions
		.createStockDocFilter(warehouse, customer, actionContext.getEntityType(), contact, subsidiary, actionContext)
		.build();
    }
    
    // The same action id is registered for purchase returns and for sales invoices with the same
    // context fields. Values arrive in parameter order, so priceClassifier1 to 5 map to
    // priceClass1 to 5, stockDocs to stockDocs, and the header's details to lines.
    @GUIActions(value = { 
    		@GUIAction(id = "applyIssues", entityTypes = { "PurchaseReturn", "SIPurchaseReturn"},contextFields = { 
    		"priceClassifier1",
    	    "priceClassifier2",
    	    "priceClassifier3",
    	    "priceClassifier4",
    	    "priceClassifier5", "salesMan", "stockDocs", "taxable",
            "allowEditingHdrTaxInDetails", "valueDate",
            "invoiceClassification", "money", "customer", "details","fromDoc","term","subsidiary"} ),
            @GUIAction(id = "applyIssues", entityTypes = { "SalesInvoice", "SISalesInvoice" }, contextFields = { 
            	    		"priceClassifier1",
            	    	    "priceClassifier2",
            	    	    "priceClassifier3",
            	    	    "priceClassifier4",
            	    	    "priceClassifier5", "salesMan", "stockDocs", "taxable",
                        "allowEditingHdrTaxInDetails", "valueDate",
                        "invoiceClassification", "money", "customer", "details","fromDoc","term",
                        "subsidiary"} )})
    public GUIActionResult applyIssues(ActionContext context, EntityReferenceData priceClass1,
             EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
            EntityReferenceData priceClass5, EntityReferenceData salesMan, List<IDTOInvoiceStockLine> stockDocs,
            Boolean taxable, Boolean allowEditingHdrTaxInDetails, Date valueDate,
            EntityReferenceData invoiceClassififcation, FlatObject flatMoney, EntityReferenceData customer,
            List<DTOSalesInvoiceLine> lines , EntityReferenceData fromDoc, EntityReferenceData term,
            EntityReferenceData subsidiary) {
	// Tax applies if either the header flag or the cached term config flag is true, so a taxable
	// term still taxes an invoice whose own flag is off or null.
	taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
	GUIActionResult result = new GUIActionResult();
	List<EntityReferenceData> issues = new ArrayList<EntityReferenceData>();
	// Only the stock document reference of each stockDocs row is kept; these references are what
	// the utility service turns into lines.
	for (int i = 0; i < stockDocs.size(); i++) {
	    issues.add(stockDocs.get(i).getStockDoc());
	}
        // The private overload writes header changes such as money into result and returns the new
        // detail lines.
        List<? extends DTOInvoiceLine> resultLines = applyIssues(context, priceClass1, priceClass2, priceClass3, priceClass4,
		priceClass5, salesMan, taxable, allowEditingHdrTaxInDetails, valueDate, invoiceClassififcation,
		flatMoney, customer, lines, fromDoc, term, result, issues, subsidiary);
        // The service returns lines of the class chosen for the request. They are converted to the
        // entity's own line class for PurchaseReturn, SIPurchaseReturn and SISalesInvoice, while
        // SalesInvoice keeps the returned lines as they are.
        if (ObjectChecker.areEqual(context.getEntityType(), "PurchaseReturn")) {
            resultLines = FlatObjectUtilies.convertListToAnotherType(resultLines,
                    DTOPurchaseReturnLine.class);
        }
        if (ObjectChecker.areEqual(context.getEntityType(), "SIPurchaseReturn")) {
            resultLines = FlatObjectUtilies.convertListToAnotherType(resultLines,
                    DTOSIPurchaseReturnLine.class);
        }
        if (ObjectChecker.areEqual(context.getEntityType(), "SISalesInvoice")) {
            resultLines = FlatObjectUtilies.convertListToAnotherType(resultLines,
                    DTOSISalesInvoiceLine.class);
        }
        // The whole details collection is replaced by the flattened result lines, not merged row
        // by row.
        FlatObjectList flatLines = FlatObjectUtilies.processCollection(resultLines, "details");
        result.addUpdatedValues("details", flatLines);
        return result;
	
    }

	// Builds a stock-issue apply request, gets the resulting lines from the supply chain utility
	// service, rebuilds them as line objects, and then either reprices them or only recalculates
	// the header money from their current prices. Header field updates are added to result; the
	// lines are returned so the caller can convert and send them.
	private List<? extends DTOInvoiceLine> applyIssues(ActionContext actionContext,
			EntityReferenceData priceClass1, EntityReferenceData priceClass2, EntityReferenceData priceClass3,
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData salesMan,
			Boolean taxable, Boolean allowEditingHdrTaxInDetails, Date valueDate,
			EntityReferenceData invoiceClassififcation, FlatObject flatMoney, EntityReferenceData customer,
			List<? extends DTOBasicSCDocumentLine> lines, EntityReferenceData fromDoc, EntityReferenceData termRef,
			GUIActionResult result, List<EntityReferenceData> issues, EntityReferenceData subsidiary) 
	{
		DTOStckIssueApplyReq applyReq = new DTOStckIssueApplyReq();
		// The term is loaded through DocumentTermWS, so its term config can be read directly
		// instead of from the context cache.
		DTODocumentTerm term = ActionContextUtils.getReference(termRef, DocumentTermWS.class);
		FlatObject termConfig = (term == null) ? null : term.getTermConfig();
		DTOPriceUpdateDimensions updateDimensions = new DTOPriceUpdateDimensions();
		// Without a term config the request still carries an empty DTOPriceUpdateDimensions rather
		// than null.
		if (termConfig != null) {
		    updateDimensions = (DTOPriceUpdateDimensions) FlatObjectUtilies
			    .toRealObject((FlatObject) termConfig .getFieldValue(
					    Fields.removeTermConfig("termConfig.priceUpdateDimensionsOnApply")));
		}
		applyReq.setPriceUpdateDimensionsOnApply(updateDimensions);
		applyReq.setIssues(issues);
		// The line class is chosen once here and reused below to rebuild the returned flat lines,
		// so request and result use the same type.
		applyReq.setLineKlass(PurchasePostActions.invoiceLineKlass(actionContext));
		// The invoice's current lines are sent in flat form together with the issues to apply.
		applyReq.setLines(FlatObjectUtilies.convertToListOfFlatObjects(lines));
		// The request's term comes from the action context, not from the termRef parameter used
		// above for the config.
		applyReq.setTerm(actionContext.getTerm());
		applyReq.setFromDoc(fromDoc);
		SendRequest<DTOStckIssueApplyReq> sendRequest = new SendRequest<DTOStckIssueApplyReq>(applyReq);
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
			"supplychain");
		ListResult<FlatObject> resultList = utilityServiceClient.getIssuesLines(sendRequest);
		
		// Flat results are turned back into objects by the class name of the request's line class.
		List<? extends DTOInvoiceLine> collectedLines = FlatObjectUtilies.listOfFLatToReal(resultList.getList(),
			applyReq.getLineKlass().getName());
		
		// For taxable documents the tax percentages of the new lines are reset; the raw List cast
		// matches the helper's parameter type.
		if (ObjectChecker.isTrue(taxable)) {
		    BasicSCDocumentPostActions.resetTaxPercentages(actionContext, (List) collectedLines);
		}
		
		// Defaults to false, so lines are repriced unless a term config is present and sets
		// donNotUpdatePriceWhenApply.
		Boolean doNotUpdatePriceWhenApply = false;
			if (ObjectChecker.isNotEmptyOrNull(termConfig)) {
			    doNotUpdatePriceWhenApply = ObjectChecker
					    .isTrue(termConfig.getFieldValue_Boolean(Fields.removeTermConfig("termConfig.donNotUpdatePriceWhenApply")));
			}
		// Collects header value changes from either branch below; they are copied into result at
		// the end.
		ListOfGenericValues values = new ListOfGenericValues();
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		EntityReferenceData headerTaxPlan = TaxConfigUtil.findTaxPlan(termRef);
		// Repricing runs only when the no-update flag is off and the entity is neither
		// PurchaseReturn nor SIPurchaseReturn; returns always keep the prices that came from the
		// issues.
		if (ObjectChecker.isFalse(doNotUpdatePriceWhenApply) && ObjectChecker.NOTisAnyEqualToFirst(
			actionContext.getEntityType(), "PurchaseReturn", "SIPurchaseReturn")) 
                {
		    // Sums each line's price.price, counting a line with no price as zero; for example,
		    // lines priced 100 and null give a total of 100, which is passed to the repricing
		    // call.
		    BigDecimal totalize = CollectionsUtility.totalize(collectedLines,
				l -> (((IDTOInvoiceLine) l).getPrice() == null) ? BigDecimal.ZERO
					: ((IDTOInvoiceLine) l).getPrice().getPrice());
		    values.remove("updateHeaderDiscount");
		    // Recalculates the prices of all collected lines using customer, value date,
		    // classification, salesman, price classifiers, tax plan and subsidiary, and writes
		    // header updates into values.
		    SalesOrderInvoicePostActions.updateAllLinesPrices(actionContext, values, collectedLines, money, valueDate, customer,
			    invoiceClassififcation, taxable, allowEditingHdrTaxInDetails, fromDoc, salesMan, priceClass1, priceClass2,
			    priceClass3, priceClass4, priceClass5, headerTaxPlan, totalize, null, subsidiary);
		}  else
	        {
		    //FIELD UPDATES ON GUI
		    DTOMoneyUtils.applyLinePricesInMoney(customer, values, collectedLines, null, money, false, taxable,
				allowEditingHdrTaxInDetails, actionContext, headerTaxPlan);
		}
		// Moves the header updates collected in values into the action result.
		result.updateList(values);
		return collectedLines;
	}
	
	// Adds matching stock documents to stockDocs within a date range asked of the user. For
	// purchase returns the supplier context field takes the customer parameter's position, so
	// customer holds the supplier there.
	@GUIActions(value = {
			@GUIAction(id = "collectSalesIssues", entityTypes = { "SalesInvoice", "SISalesInvoice" },
				contextFields = { "customer", "warehouse", "stockDocs", "fromDoc",
					"contact", "subsidiary", "details" }, 
				questions = {"fromDate", "toDate"}, 
			    questionsMetadata = @GUIFields(fields = { 
			@GuiField(id = "fromDate", type = FieldType.Date),
			@GuiField(id = "toDate", type = FieldType.Date) }) ),
	
			@GUIAction(id = "collectSalesIssues", entityTypes = { "PurchaseReturn", "SIPurchaseReturn" },		
			contextFields = { "supplier", "warehouse", "stockDocs", "fromDoc",
				"contact", "subsidiary", "details" }, 
			questions = {"fromDate", "toDate"}, 
		    questionsMetadata = @GUIFields(fields = { 
			@GuiField(id = "fromDate", type = FieldType.Date),
			@GuiField(id = "toDate", type = FieldType.Date) }) )})
	public GUIActionResult collectOrders(ActionContext actionContext, EntityReferenceData customer,
			EntityReferenceData warehouse, List lines, EntityReferenceData fromDoc, EntityReferenceData contact,
			EntityReferenceData subsidiary, List<DTOBasicSCDocumentLine> detailLines, Date fromDate, Date toDate) {
		GUIActionResult result = new GUIActionResult();
		// A null stockDocs becomes an empty list so the helper has a list to fill.
		if (lines == null)
			lines = new ArrayList<>();
		// lines is flattened right after this call, so whatever addStockDocuments leaves in it
		// becomes the new stockDocs value; the header details go along as detailLines.
		PurchasePostActions.addStockDocuments(customer, warehouse, lines, actionContext.getEntityType(), fromDoc, contact, subsidiary, 
				detailLines, actionContext, fromDate, toDate);
		FlatObjectList flatReceipts = FlatObjectUtilies.processCollection(lines, "stockDocs");
		result.addUpdatedValues("stockDocs", flatReceipts);
		return result;
	}
	
	// Same as collectSalesIssues but asks for no dates and passes null for both range bounds.
	@GUIActions(value = {
			@GUIAction(id = "collectSalesIssuesWithoutDates", entityTypes = { "SalesInvoice", "SISalesInvoice" }, 
			contextFields = { "customer", "warehouse", "stockDocs", "fromDoc",
				"contact", "subsidiary", "details" }),
			
			@GUIAction(id = "collectSalesIssuesWithoutDates", entityTypes = { "PurchaseReturn", "SIPurchaseReturn" }, 
			contextFields = { "supplier", "warehouse", "stockDocs", "fromDoc",
				"contact", "subsidiary", "details" })})
	public GUIActionResult collectOrdersWithoutDates(ActionContext actionContext, EntityReferenceData customer,
			EntityReferenceData warehouse, List lines, EntityReferenceData fromDoc, EntityReferenceData contact,
			EntityReferenceData subsidiary, List<DTOBasicSCDocumentLine> detailLines) {
		GUIActionResult result = new GUIActionResult();
		if (lines == null)
			lines = new ArrayList<>();
		// Both date bounds are null here, unlike collectOrders, which passes the dates the user
		// entered.
		PurchasePostActions.addStockDocuments(customer, warehouse, lines, actionContext.getEntityType(), fromDoc, contact, subsidiary, 
				detailLines, actionContext, null, null);
		FlatObjectList flatReceipts = FlatObjectUtilies.processCollection(lines, "stockDocs");
		result.addUpdatedValues("stockDocs", flatReceipts);
		return result;
	}
    
	
	// Replaces the item on the selected free line with the item the user picks, gets that item's
	// price from the utility service, and updates price, item, unit and quantity on the line
	// inside allDetails. The header money is then recalculated over all details. If nothing can be
	// replaced, an empty result is returned.
	@GUIAction(id = "replaceFreeItem", questions = {"item","quantity"},
			questionsMetadata = @GUIFields(fields = { @GuiField(id = "item", type = FieldType.Reference, referenceEntityType = "InvItem", enabled = true,
			    calculated = false),@GuiField(id = "quantity", type = FieldType.Decimal, enabled = true, calculated = false) }),
				contextFields = { "priceClassifier1", "priceClassifier2", "priceClassifier3",
                    "priceClassifier4", "priceClassifier5", "salesMan", "details",
			    "____SELECTED_LINE___details", "customer", "valueDate",
			    "money", "invoiceClassification", "taxable",
			    "allowEditingHdrTaxInDetails","fromDoc","term","subsidiary"}
				)
    public GUIActionResult replaceFreeItem(ActionContext context, 
			EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, 
			EntityReferenceData priceClass4, EntityReferenceData priceClass5,
			EntityReferenceData salesMan, 
			List allDetails, FlatObject selectedLine, EntityReferenceData customer, 
			Date valueDate, FlatObject flatMoney, 
			EntityReferenceData invoiceClassification, Boolean taxable, 
			Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData term, 
			EntityReferenceData subsidiary, EntityReferenceData item, BigDecimal qty) {
    	
    	// Same taxable rule as applyIssues: true if either the header or the cached term flag is
    	// true.
    	taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
		GUIActionResult result = new GUIActionResult();
		// Stays empty when no line is selected, which makes the handler return right away.
		String id = "";
		if (ObjectChecker.isNotEmptyOrNull(selectedLine)) {
		    id = selectedLine.getFieldValue_Str("id");
		}
		
		if(ObjectChecker.isEmptyOrNull(id)) {
			return result;
		}
		// The line is found by id inside allDetails, so every change to salesLine below is also
		// seen by the money recalculation over allDetails.
		DTOSalesLine salesLine = (DTOSalesLine) HasIDUtil.find(id, allDetails);
		// Nulls are filled first so getPrice is not null when its money is reset.
		salesLine.updateNulls();
		salesLine.getPrice().resetMoney(true);
		
		// Only free lines can have their item replaced, and an item must have been chosen.
		if(ObjectChecker.isEmptyOrNull(item) || ObjectChecker.isFalseOrNull(salesLine.getFreeLine()))
		{
			return result;
		}
		
		// With no quantity entered, nothing happens when the line's free item id equals its free
		// group id; otherwise quantity zero is used, and the service's quantity may replace it
		// later.
		if (ObjectChecker.isEmptyOrNull(qty)){
			if (ObjectChecker.areEqual(salesLine.getFreeItemId(), salesLine.getFreeGroupId()))
				return result;
			qty =  BigDecimal.ZERO;
		}

			SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				    "supplychain");
			DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			// Holds item ids, quantities and unit ids gathered from all details, passed to the
			// request header as X, Y and Z in that order.
			Triple<List<String>, List<BigDecimal>, List<String>> itemIdsQtysAndUomIds = SalesOrderInvoicePostActions
					    .createItemIdsAnQtys(allDetails);
					DTOItemSalesPriceReq request = SalesOrderInvoicePostActions.createSalesPriceRequestHeader(context,
						itemIdsQtysAndUomIds.getX(), itemIdsQtysAndUomIds.getY(), itemIdsQtysAndUomIds.getZ(),
						customer, valueDate, money, invoiceClassification, SalesPriceReqType.ReplaceFreeItems, fromDoc, salesMan,
						priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, TaxConfigUtil.findTaxPlan(term), null, subsidiary,
						shouldConsiderFromDocValueDate(context));
					// The line's current item goes into the request line as freeItemId, while the
					// request line's item becomes the chosen replacement.
					String qualifyingItemId = salesLine.getItem().getItem().getId(); 
		
            //Adding a new Line for the replaced free item
			DTOItemSalesPriceReqDetail requestLine = SCInvoicesUtils.createItemSalesPriceLine(salesLine);
			requestLine.setFreeItemId(qualifyingItemId);
			requestLine.setItem(item);
			requestLine.setQty(qty);
			request.getDetails().add(requestLine);
		    
			// Sent as a ReplaceFreeItems request holding the invoice-wide lists plus the one added
			// detail.
			GetResult<DTOItemSalesPriceRes> getresult = 
					utilityServiceClient.getItemSalesPrice(new SendRequest<DTOItemSalesPriceReq>(request));
			
			// A failed call, a missing result or missing data leaves the line unchanged apart from
			// the resets done above.
			if(getresult != null && getresult.getResult().isSucceded() && getresult.getData() != null) 
			{
			    DTOItemSalesPriceRes data = getresult.getData();
			    if (ObjectChecker.isEmptyOrNull(data) ||
					    ObjectChecker.isEmptyOrNull(data.getDetails()))
				return result;
		
			    // Only the first returned detail is used; a null price counts as zero. With
			    // quantity 3 and price 2.50, unit price is 2.50 and price and net value are 7.50.
			    BigDecimal price = NaMaMath.zeroIfNull(data.getDetails().get(0).getPrice());
			    BigDecimal totalPrice = qty.multiply(price);
			    salesLine.getPrice().setUnitPrice(price);
			    // A custom price is copied only when it is present and non-zero, so the line keeps
			    // its current custom value otherwise.
			    if (ObjectChecker.isNotEmptyOrZero(data.getDetails().get(0).getCustomPrice()))
				salesLine.getPrice().setCustom(data.getDetails().get(0).getCustomPrice());
			    salesLine.getPrice().setPrice(totalPrice);
			    salesLine.getPrice().setNetValue(totalPrice);
		
			    // The line's unit is built from the base unit of the chosen item's primary UOM, so
			    // the item reference must carry these paths.
			    String uomID = (String) item.get("primaryUOM.baseUnit.id");
			    String uomCode = (String) item.get("primaryUOM.baseUnit.code");
			    String uomName1 = (String) item.get("primaryUOM.baseUnit.name1");
			    String uomName2 = (String) item.get("primaryUOM.baseUnit.name2");
			    EntityReferenceData uom = new EntityReferenceData("UOM", uomID, uomCode, uomCode, "", uomName1, uomName2);
			    // Item reference, code and both names are replaced together so the line shows the
			    // new item consistently.
			    salesLine.getItem().setItem(item);
			    salesLine.getItem().setItemCode(item.getCode());
			    salesLine.getItem().setItemName1(item.getName1());
			    salesLine.getItem().setItemName2(item.getName2());
			    // A positive quantity from the service overrides the entered one and the totals
			    // are recalculated; with price 2.50 and service quantity 4, price and net value
			    // become 10.00. Only in this case is the line's freeItemId set to the new item.
			    if (NaMaMath.isPositive(data.getQty()))
			    {
					    	qty = data.getQty();
					    	totalPrice = qty.multiply(price);
					    	salesLine.getPrice().setPrice(totalPrice);
					    	salesLine.getPrice().setNetValue(totalPrice);
					    	
					    	salesLine.setFreeItemId(item.getId());
			    }
			    
			    // Unit and quantity are set after any override above, so the line's prime quantity
			    // matches the quantity used for the totals.
			    DTORawQuantity primeQty = salesLine.getQuantity().getQuantity().getPrimeQty();
			    primeQty.setUom(uom);
			    primeQty.setValue(qty);
		    // Money is rebuilt from the header value before line prices are applied across all
		    // details, and header changes go straight into the result's update list.
		    money = SCInvoicesUtils.prepareMoney(flatMoney, true);
		    DTOMoneyUtils.applyLinePricesInMoney(customer, result.getUpdateList(), allDetails, null, money, false, taxable,
				    	allowEditingHdrTaxInDetails, context,  TaxConfigUtil.findTaxPlan(term));
		    // The UpdateList type is set only on this success path; early returns give a result
		    // with no type set.
		    result.setType(GUIActionResultType.UpdateList);
			}
		    return result;
    	
    }
 
    // Asks for an item, or for the selected line's own item when sameItem is true, and attaches
    // the free lines the pricing service offers for it under the selected line. The selected line
    // is passed as both current and master line with no line list, so the removal branch in
    // addFreeItemManually is skipped.
    @GUIAction(id = "addFreeItem", questions = {"item", "sameItem"},
			questionsMetadata = @GUIFields(fields = { @GuiField(id = "item", type = FieldType.Reference, referenceEntityType = "InvItem", enabled = true,
			    calculated = false),@GuiField(id = "sameItem", type = FieldType.Boolean, enabled = true, calculated = false) }),
				contextFields = { "____SELECTED_LINE___details", "customer", "valueDate",
			    "invoiceClassification", "fromDoc", "salesMan", "priceClassifier1",
			    "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5","term", "subsidiary"}
				)
    public GUIActionResult addFreeItem(ActionContext actionContext,  FlatObject selectedLine,			
			EntityReferenceData customer, 
			Date valueDate, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc, 
			EntityReferenceData salesMan, EntityReferenceData priceClass1, 
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, 
			EntityReferenceData priceClass4, EntityReferenceData priceClass5, EntityReferenceData term, 
			EntityReferenceData item, Boolean sameItem, EntityReferenceData subsidiary) {
    	
    	GUIActionResult result = new GUIActionResult();
		
		// The selected row arrives flat and is rebuilt as a DTOSalesLine for use by the shared
		// helper.
		DTOSalesLine salesLine =  (DTOSalesLine)  FlatObjectUtilies.toRealObject(selectedLine, DTOSalesLine.class.getName());
		if(ObjectChecker.isTrue(sameItem)) {
		    item = salesLine.getItem().getItem();
		}
		return addFreeItemManually(actionContext, customer, valueDate, invoiceClassification, fromDoc, salesMan, priceClass1, priceClass2,
			priceClass3, priceClass4, priceClass5, term, salesLine, result, salesLine, null, item, subsidiary, shouldConsiderFromDocValueDate(actionContext));
    }

	// Asks the utility service for GetFreeItems on the single master line and turns the free items
	// of the first returned detail into new lines. These are sent as slave rows of salesLine's
	// details row. When currentLine is a different object from salesLine, currentLine is removed
	// from salesLines and the whole details list is replaced; salesLines must then not be null.
	public static GUIActionResult addFreeItemManually(ActionContext actionContext, EntityReferenceData customer,
			Date valueDate, EntityReferenceData invoiceClassification, EntityReferenceData fromDoc,
			EntityReferenceData salesMan, EntityReferenceData priceClass1, EntityReferenceData priceClass2,
			EntityReferenceData priceClass3, EntityReferenceData priceClass4, EntityReferenceData priceClass5,
			EntityReferenceData term, final DTOSalesLine currentLine, GUIActionResult result, DTOSalesLine salesLine,
			List<DTOSalesLine> salesLines, EntityReferenceData candidateFreeItem, EntityReferenceData subsidiary, boolean considerValueDateFromFromDoc) {
    	// The request covers only the master line, wrapped in a one-element list.
    	List details = CollectionsUtility.toList(salesLine);

	    SCInvoicesUtils.updateNulls(details);
		    
	    // A fresh zeroed money object is used instead of the header's money, both for the request
	    // and for pricing the new lines.
	    DTOInvoiceMoney money = new DTOInvoiceMoney(); 
		    money.updateNulls();
		    
		// The invoice-wide item, quantity and unit lists are sent empty and the total as zero, so
		// only the one line drives the offer.
		DTOItemSalesPriceRes detailsPrices  = SalesOrderInvoicePostActions.findItemSalesPrice(actionContext, new ArrayList<String>(), 
		    	new ArrayList<BigDecimal>(), new ArrayList<String>(), customer, details, valueDate,
		    	money, invoiceClassification, SalesPriceReqType.GetFreeItems, fromDoc, salesMan, 
		    	priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, TaxConfigUtil.findTaxPlan(term), BigDecimal.ZERO, null, subsidiary, considerValueDateFromFromDoc);
		    
		    // With no price result or no details, the result is returned unchanged.
		    if(ObjectChecker.isEmptyOrNull(detailsPrices) || ObjectChecker.isEmptyOrNull(detailsPrices.getDetails()))
		    {
		    	return result;
		    }
		    
		    // The candidate item wins; without one, the current line's item is used to pick which
		    // free item to add.
		    EntityReferenceData item = ObjectChecker.getFirstNotNullObj(candidateFreeItem, currentLine.getItem().getItem());
		    // allItems is false and a fresh empty list is passed, so removeCurrent finds nothing
		    // to remove here; only the free item matching item is kept.
		    List<DTOSalesLine> resultFreeItems =convertToSalesLines(detailsPrices.getDetails().get(0).getFreeItems(), item, salesLine.getId(), 
		    										salesLine.getGenericDimensions(), new ArrayList(), false, true, money,term, actionContext);
		    	// Replaces details only when a separate current line is being swapped out and both
		    	// the master line and the free list are non-empty.
		    	if(ObjectChecker.areNotEqual(currentLine,salesLine)
					&& ObjectChecker.areAllNotEmptyOrNull(salesLine, resultFreeItems)) {
		    		salesLines.remove(currentLine);
		    		result.addUpdatedValues("details", FlatObjectUtilies.processCollection(salesLines, "details"));
		    	}
		    result.setType(GUIActionResultType.UpdateList);
		    // New free lines are attached under the master row's id as slave rows instead of being
		    // merged into details.
		    result.getUpdateList().addSlaveFields("details", salesLine.getId(), 
		    		FlatObjectUtilies.processCollection(resultFreeItems, "$slaveRows$"));
		    return result;
    }

	    // Picks the free items to turn into lines and appends them to ret, which it also returns.
	    // If a candidate item is given, only free items with that item id are kept. Otherwise each
	    // free item is kept when allItems is true or it is not manual, unless groupAdded reports
	    // that its exclusive group already has an item. With no candidate, allItems false, A
	    // manual, and B and C automatic in the same exclusive group G, only B is added.
	    public static List<DTOSalesLine> convertToSalesLines(List<DTOItemSalesFreeItem> freeItems, EntityReferenceData candidateFreeItem, 
		    								String masterId, DTOGenericDimensions masterDimenions, 
		    								List ret, boolean allItems, boolean removeCurrent, 
		    								DTOInvoiceMoney money, EntityReferenceData termRef, ActionContext actionContext) 
		    {
			// Removing the master's earlier free lines first means a recalculation replaces them
			// instead of adding duplicates; the list of removed lines is not used.
			if (removeCurrent)
				calculateAndRemoveCurrentFree(ret, masterId);
			
			// Returns after the removal, so earlier free lines are dropped even when no free items
			// come back.
			if(ObjectChecker.isEmptyOrNull(freeItems))
				return ret;
	
			// An empty id means there is no candidate, which switches to the all-items rules
			// below.
			String id = "";
			List<String> groupIds = new ArrayList<String>();
			if(ObjectChecker.isNotEmptyOrNull(candidateFreeItem))
				id = candidateFreeItem.getId();		
			for (DTOItemSalesFreeItem freeItem : freeItems) {
				//consider candidate free item
				if(ObjectChecker.areNotEqual(id, freeItem.getItem().getId()))
				{
					//consider all items
					if(ObjectChecker.isEmptyOrNull(id))	
					{
						if(allItems ||
								!ObjectChecker.isTrue(freeItem.getManual()))//consider only automatic free items
						{
							if(groupAdded(freeItem, groupIds)) 
							    /* to allow only one item from a group to be added as free.
								*if this item belongs to an 'groupExeclusive' group and the 
								*another item from the same group was already added to the freeItem,
								*do not add
							    */
							    continue;
			
						}
						else continue;
					}
					else continue;
				}
				// Each accepted free item becomes one new line appended to ret.
				convertToSalesLines(masterId, masterDimenions, ret, freeItem, money, termRef, actionContext);
			}
			return ret;
		}
    	
        // Builds one detail line for a free item, with a new sequential id and the details line
        // class of the current entity type, linked to its master by masterRowId. A true free line
        // keeps its price untouched; a not-free-but-discount item is priced from its own price
        // response, discounted and taxed. The line's generic dimensions come from the free item,
        // with gaps filled from the master.
        public static void convertToSalesLines(String masterId, HasDTODimensionsRef masterDimenions, List ret,
                                               DTOItemSalesFreeItem freeItem, DTOInvoiceMoney money, EntityReferenceData termRef, ActionContext actionContext) {
            DTOSalesLine salesLine = DTOSalesLine.createNewDetailLine(
                    SequentialUUID.geenerateStrUUID(0, 19),
                    DTOClassCalculator.creatorForDetailsClass(actionContext.getEntityType(), "details")
            );
            salesLine.setMasterRowId(masterId);
            // Only when notFreeButDiscount is false, as ObjectChecker.isFalse reports it, is the
            // line flagged free; otherwise it becomes a priced line with a discount.
            if (ObjectChecker.isFalse(freeItem.getNotFreeButDiscount())) {
                salesLine.setFreeLine(true);
            } else {
                salesLine.setFreeLine(false);
                // The first detail of the free item's own price response sets the base price;
                // discount and the two tax maximum percentages are applied next, and only then is
                // the line money calculated with the item's quantity and tax configuration.
                if (ObjectChecker.isNotEmptyOrNull(freeItem.getPriceRes().getDetails().get(0))) {
                    DTOInvoiceLineMoney price = salesLine.getPrice();

                    JobOrderPostActions.updateLinePrice(
                            freeItem.getPriceRes().getDetails().get(0),
                            price
                    );

                    salesLine.updateDiscountByLocation(freeItem.getDiscLocation(), freeItem.getDiscountPercentage());
                    salesLine.getPrice().getTax1().setMaxNormalPercent(freeItem.getTax1());
                    salesLine.getPrice().getTax2().setMaxNormalPercent(freeItem.getTax2());

                    DTOMoneyUtils.updateLineMoney(money, price, freeItem.getQty().getValue(), false, false, salesLine.isFreeLine(),
                            TaxConfigUtil.findTaxConfiguration(freeItem.getItem(), termRef, actionContext, null), salesLine);
                } else {
                    // Without a price detail only the discount is set, so the line's price values
                    // are left as created.
                    salesLine.updateDiscountByLocation(freeItem.getDiscLocation(), freeItem.getDiscountPercentage());
                }
            }

            // The free item's own dimensions object is filled in place from the master where
            // empty, so the caller's free item is changed as well.
            if (freeItem.getDimensions() == null)
                freeItem.setDimensions(new DTOGenericDimensions());
            freeItem.getDimensions().updateDimensionsIfNull(masterDimenions);
            // A new dimensions object receives the five generic dimensions, so the line does not
            // share the free item's dimensions object.
            DTOGenericDimensions genericDimensions = new DTOGenericDimensions();
            salesLine.setGenericDimensions(genericDimensions);
            genericDimensions.setAnalysisSet(freeItem.getDimensions().getAnalysisSet());
            genericDimensions.setBranch(freeItem.getDimensions().getBranch());
            genericDimensions.setDepartment(freeItem.getDimensions().getDepartment());
            genericDimensions.setLegalEntity(freeItem.getDimensions().getLegalEntity());
            genericDimensions.setSector(freeItem.getDimensions().getSector());
            // Specific dimensions are copied only when present, keeping the line's default
            // otherwise.
            if (freeItem.getSpecificDimensions() != null)
                salesLine.setSpecificDimensions(freeItem.getSpecificDimensions());
            salesLine.setFreeOfferLineId(freeItem.getFreeOfferLineId());
            // The remaining free-offer data is copied onto the line by the shared sales helper
            // before the line is added.
            SalesOrderInvoicePostActions.copyFreeDataToSaleLine(freeItem, salesLine);

            ret.add(salesLine);
        }

        // Removes from ret every line whose masterRowId equals masterId and returns the removed
        // lines in reverse order. Walking from the end keeps removal by index from skipping the
        // element that would shift into the freed slot. Each element of ret must be a
        // DTOSalesLine, since all are cast.
        public static List<DTOSalesLine> calculateAndRemoveCurrentFree(List ret, String masterId) {
            List<DTOSalesLine> currentFree = new ArrayList<DTOSalesLine>();
            for (int i = ret.size() - 1; i >= 0; i--) {
                DTOSalesLine dtoSalesLine = (DTOSalesLine) ret.get(i);
                String masterRowId = dtoSalesLine.getMasterRowId();
                if (ObjectChecker.areEqual(masterRowId, masterId)) {
                    currentFree.add(dtoSalesLine);
                    ret.remove(i);
                }
            }
            return currentFree;
        }

        // Returns true only for a free item whose group is not null, whose group id differs from
        // its own item id, whose group is exclusive, and whose group id is already in groupIds.
        // The first item of such a group records the group id and returns false; with B and C in
        // exclusive group G, B returns false and C returns true.
        private static boolean groupAdded(DTOItemSalesFreeItem freeItem, List<String> groupIds) {
			if(freeItem.getItemGroup() == null)
				return false;
			if(ObjectChecker.areEqual( freeItem.getItemGroup().getId(), freeItem.getItem().getId()))
				return false;
			if(ObjectChecker.isFalse(freeItem.getGroupExeclusive()))
				return false;
			if(groupIds.contains(freeItem.getItemGroup().getId()))
			{
				return true;
			}
			else {
				groupIds.add(freeItem.getItemGroup().getId());
				return false;
			}
		}
	    
	
		// paidCash is checked for a wider set of sales entity types than remainingCash. Both
		// depend on the row's payment method.
		@PreValidators({
			@PreValidator(value = "paymentLines.paidCash",contextFields = {"paymentLines.paymentMethod"}
			,entityTypes = { "SalesInvoice", "SISalesInvoice", "SIProformaSalesInvoice",
                    "SalesReplacement", "SalesReplacementReq", "ChargeItemInvoice",
                    "SalesOrder", "CouponsSalesOrder" 
                    ,"ProformaSalesInvoice", "RARentalInvoice", "RARentalRequest"}),
		    
			@PreValidator(value = "paymentLines.remainingCash",contextFields = {"paymentLines.paymentMethod"}
			,entityTypes = { "SalesInvoice", "SISalesInvoice","SIProformaSalesInvoice",
                    "SalesReplacement", "SalesReplacementReq", "ChargeItemInvoice"})})
		public WidgetState prevalidatePaidAndRemainingCash(ActionContext actionContext, EntityReferenceData paymentMethodRef) {
		    // With no payment method chosen, both fields are disabled.
		    if (paymentMethodRef == null)
				return WidgetState.Disabled;
			// remainingCash is disabled whenever a payment method is set.
			if (ObjectChecker.areEqual(actionContext.getFieldId(), "paymentLines.remainingCash"))
				return WidgetState.Disabled;
			// paidCash follows the payment method's cashPaymentMethod flag, so only cash methods
			// allow entry.
			return WidgetState.fromBoolean((Boolean) paymentMethodRef.get("cashPaymentMethod"));
		}
    
	// Calculates invoice-level free items for the whole invoice. This works only when the supply
	// chain configuration enables free items on invoice offers; otherwise it returns a translated
	// failure message.
	@GUIAction(id = "calcInvoiceOffers",
    			contextFields = {
		    			"priceClassifier1", "priceClassifier2", "priceClassifier3", 
		    			"priceClassifier4", "priceClassifier5", "salesMan",
		    			"id", "analysisSet", 
		    			"branch", "department", 
		    			"sector", "legalEntity", "details", 
		    			"customer", "valueDate", 
		    			"money", "invoiceClassification", "taxable",
		    			"allowEditingHdrTaxInDetails", "fromDoc" ,
		    			"term","subsidiary"
    			})
    public GUIActionResult calcInvoiceOffers(ActionContext context, EntityReferenceData priceClass1,
			EntityReferenceData priceClass2, EntityReferenceData priceClass3, EntityReferenceData priceClass4,
			EntityReferenceData priceClass5, EntityReferenceData salesMan, String id, EntityReferenceData analysisSet,
			EntityReferenceData branch, EntityReferenceData department, EntityReferenceData sector,
			EntityReferenceData legalEntity, List allDetails, EntityReferenceData customer, Date valueDate, FlatObject flatMoney,
			EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails, EntityReferenceData fromDoc, EntityReferenceData term,
            EntityReferenceData subsidiary) {
    	taxable = ObjectChecker.isAnyTrue(taxable, (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.taxable"));
    	GUIActionResult result = new GUIActionResult();
    	DTOSupplyChainConfigurations config = ActionContextUtils.fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
	    	if (ObjectChecker.isFalseOrNull(config.getActivateFreeItemsOnInvoiceOffers())){
	    		result.failure(TranslationUtil.translatedText("Activate free items on invoice from supply chain configuration"));
	    		return result;
	    	}
    	// All changes are written into the result's update list by the static calculation.
    	calculateInvoiceOffers(context, priceClass1, priceClass2, priceClass3, priceClass4,
			priceClass5, salesMan, id, analysisSet,
			branch, department,  sector, legalEntity, allDetails, customer, valueDate, flatMoney,
			invoiceClassification, taxable, allowEditingHdrTaxInDetails, fromDoc, term, subsidiary, result.getUpdateList());
		result.setType(GUIActionResultType.UpdateList);
	    return result;
	}

	// Sends one InvoiceFreeItems price request with the item id, net value and unit of every line
	// that has an item. The free items of the first returned detail replace earlier lines whose
	// masterRowId equals the invoice id, are appended to allDetails, and the header money is
	// recalculated over them.
	public static void calculateInvoiceOffers(ActionContext context, EntityReferenceData priceClass1, EntityReferenceData priceClass2,
											EntityReferenceData priceClass3, EntityReferenceData priceClass4, EntityReferenceData priceClass5,
											EntityReferenceData salesMan, String id, EntityReferenceData analysisSet, EntityReferenceData branch,
											EntityReferenceData department, EntityReferenceData sector, EntityReferenceData legalEntity,
											List allDetails, EntityReferenceData customer, Date valueDate, FlatObject flatMoney,
											EntityReferenceData invoiceClassification, Boolean taxable, Boolean allowEditingHdrTaxInDetails,
											EntityReferenceData fromDoc, EntityReferenceData term, EntityReferenceData subsidiary,
											ListOfGenericValues updateList) {
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class,
				"supplychain");
		// The request's money is prepared with false, while the money used to price the returned
		// lines is prepared again with true.
		DTOInvoiceMoney money = SCInvoicesUtils.prepareMoney(flatMoney, false);
		EntityReferenceData taxPlan = TaxConfigUtil.findTaxPlan(term);
		DTOItemSalesPriceReq request = SalesOrderInvoicePostActions.createSalesPriceRequestHeader(context,
				new ArrayList<String>(), new ArrayList<BigDecimal>(), new ArrayList<String>(),
				customer, valueDate, money, invoiceClassification, SalesPriceReqType.InvoiceFreeItems,
				fromDoc, salesMan, priceClass1, priceClass2, priceClass3, priceClass4, priceClass5, taxPlan, null,
				subsidiary, shouldConsiderFromDocValueDate(context));

		List<String> ids = new ArrayList<>();
		List<BigDecimal> prices = new ArrayList<>();
		List<String> uoms = new ArrayList<>();

		// Lines without an item are skipped entirely, so ids, prices and uoms stay the same length
		// and index-aligned.
		for (Object obj : allDetails) {
			DTOSalesLine line = (DTOSalesLine) obj;
			if (line.getItem() != null && line.getItem().getItem() != null) {
				line.updateNulls();
				ids.add(line.getItem().getItem().getId());
				prices.add(line.getPrice().getNetValue());

				// A missing quantity is created and filled so the unit can be read; a line with no
				// unit adds an empty string to keep the lists aligned.
				if (line.getQuantity() == null) {
					line.setQuantity(new DTOUserQuantity());
				}
				line.getQuantity().updateNulls();
				String uomId = "";
				if (line.getQuantity().getQuantity().getPrimeQty().getUom() != null) {
					uomId = line.getQuantity().getQuantity().getPrimeQty().getUom().getId();
				}
				uoms.add(uomId);
			}
		}

		request.setItems(ids);
		request.setNetValues(prices);
		request.setUoms(uoms);

		// The money's accumulating values are reset before the request is sent.
		money.resetAccumualtingValues();
		GetResult<DTOItemSalesPriceRes> getResult = utilityServiceClient
				.getItemSalesPrice(new SendRequest<DTOItemSalesPriceReq>(request));

		if (getResult != null && getResult.getResult().isSucceded() && getResult.getData() != null) {
			DTOItemSalesPriceRes data = getResult.getData();
			if (ObjectChecker.isEmptyOrNull(data) || ObjectChecker.isEmptyOrNull(data.getDetails()))
				return;

			// The header's dimensions form the master dimensions that fill gaps in each free
			// item's dimensions.
			DTOGenericDimensions dtoGenericDimensions = new DTOGenericDimensions();
			dtoGenericDimensions.setAnalysisSet(analysisSet);
			dtoGenericDimensions.setBranch(branch);
			dtoGenericDimensions.setDepartment(department);
			dtoGenericDimensions.setLegalEntity(legalEntity);
			dtoGenericDimensions.setSector(sector);

			List<DTOItemSalesFreeItem> freeItems = data.getDetails().get(0).getFreeItems();

			money = SCInvoicesUtils.prepareMoney(flatMoney, true);
			// allItems true takes manual and automatic free items. convertToSalesLines returns the
			// same list it receives, so the new lines are added to the caller's allDetails.
			allDetails = convertToSalesLines(freeItems, null, id, dtoGenericDimensions,
												   allDetails, true, true, money, term, context);
			// The money calculation covers the full details list, free lines included.
			DTOMoneyUtils.applyLinePricesInMoney(customer, updateList, allDetails, money, false, taxable,
										allowEditingHdrTaxInDetails, context, taxPlan);
		}
	}
    // Reads the cached term flag that makes price and offer requests use the from-document's value
    // date, and turns it into a primitive boolean through ObjectChecker.isTrue_b.
    public static boolean shouldConsiderFromDocValueDate(ActionContext context) {
	return ObjectChecker.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(context,
		"termConfig.considerValueDateFromFromDocInPricingAndOffers"));
    }
    
	// Builds the criteria for the fromDoc searcher according to the type being searched. Stock
	// issues searched from sales invoices exclude GeneratedFinal issues and issues already linked
	// to an invoice. GlassJobOrder searches keep delivered orders without a sales invoice, for the
	// customer when one is set. Customer or supplier filters and satisfied-quantity criteria are
	// then added for every type.
	@SearcherContext(fieldId = "fromDoc",
			contextFields = {"customer", "supplier", "subsidiary", "term"})
	public DTOCriteria filterFromDoc(ActionContext context,
			EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiary, EntityReferenceData term) {
	    // The builder starts from a dummy expression so that each later condition can be added in
	    // the same way.
	    DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
	    boolean stockIssuesFilter = 
	    		ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "StockIssue")
	    		&& ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "SalesInvoice", "SISalesInvoice");
		if(stockIssuesFilter) {
	    	expressionBuilder
	    			.and().field("generationType").notEqual("GeneratedFinal")
	    			.and().field("invoice").isNull();
	    }
		
		if(ObjectChecker.areEqual(context.getFilteredTypeForSearcherContext(), "GlassJobOrder")) {
	    	expressionBuilder = expressionBuilder.field("hasSalesInvoice").equal(Boolean.FALSE.toString())
	    			.and()
	    			.field("orderStatus").equal(OrderStatus.Delivered.toString());
	    	if(ObjectChecker.isNotEmptyOrNull(customerRef)) {
	    	expressionBuilder = expressionBuilder
	    			.and()
	    			.field("customer.id").equal(customerRef.getId());
	    	}
	    }
	    
	    // Customer and supplier filters are added to the criteria by the shared helper below.
	    expressionBuilder = addCustomerFilterToFromDocIfneeded(context, customerRef, supplierRef, subsidiary, expressionBuilder);
	    // Satisfied-quantity criteria are added last, based on the term and searched type, before
	    // the criteria is built.
	    return BasicSCDocumentPostActions.addSatisfiedQtyFieldCriteria(context, term, context.getFilteredTypeForSearcherContext(), expressionBuilder)
	    				.build();
	}
  	    
	// Adds customer or supplier criteria to a fromDoc search when the term config asks for it. The
	// subsidiary stands in for a missing customer or supplier, and a filter is added only if the
	// reference's entity type is Customer or Supplier. Receipt and issue documents can receive
	// both filters; sales documents only the customer filter; purchase documents only the supplier
	// filter.
	public static DTOCriteriaBuilder.DTOExpressionBuilder addCustomerFilterToFromDocIfneeded(ActionContext context,
			EntityReferenceData customerRef, EntityReferenceData supplierRef,
			EntityReferenceData subsidiaryRef, DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder) {
	    Class<BaseEntityDTO> filteredClass = DTOClassCalculator.getDTOClassFor(context.getFilteredTypeForSearcherContext());
	    // With no supplier set, a subsidiary reference is used instead; it passes the check below
	    // only if its entity type is Supplier.
	    supplierRef = ObjectChecker.getFirstNotEmptyObj(supplierRef, subsidiaryRef);
	    customerRef = ObjectChecker.getFirstNotEmptyObj(customerRef, subsidiaryRef);
	    if(DTOReceiptDocument.class.isAssignableFrom(filteredClass) 
	    		|| DTOIssueDocument.class.isAssignableFrom(filteredClass)
			|| DTOSalesDocument.class.isAssignableFrom(filteredClass)) {
		// The customer filter needs the term flag, a non-empty reference and a Customer entity
		// type, so for example a subsidiary of another type adds nothing.
		Boolean filterByCustomer = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.filterFromDocByCustomer");
		if(ObjectChecker.isTrue(filterByCustomer) && ObjectChecker.isNotEmptyOrNull(customerRef) && ObjectChecker.areEqual(customerRef.getEntityType(), "Customer"))
		    expressionBuilder = expressionBuilder.and().field("customer").equal(customerRef.getId());
	    }
	    if(DTOReceiptDocument.class.isAssignableFrom(filteredClass) 
	    		|| DTOIssueDocument.class.isAssignableFrom(filteredClass)
			|| DTOPurchaseDocument.class.isAssignableFrom(filteredClass)) {
		// The same rule applies for suppliers, with the Supplier entity type.
		Boolean filterBySupplier = (Boolean) ActionContextUtils.getTermCachedField(context, "termConfig.filterFromDocBySupplier");
		if(ObjectChecker.isTrue(filterBySupplier) && ObjectChecker.isNotEmptyOrNull(supplierRef) && ObjectChecker.areEqual(supplierRef.getEntityType(), "Supplier"))
		    expressionBuilder = expressionBuilder.and().field("supplier").equal(supplierRef.getId());
	    }
	    return expressionBuilder;
	}
	 
	// Every listed pick-line field is disabled whatever the context, so none of them can be
	// edited.
	@PreValidators(value = { 
			@PreValidator("pickLines.dimensions.item"),
			@PreValidator("pickLines.dimensions.specificDimensions.box"),
			@PreValidator("pickLines.dimensions.specificDimensions.color"),
			@PreValidator("pickLines.dimensions.specificDimensions.locator"),
		    @PreValidator("pickLines.dimensions.specificDimensions.lotId"),
		    @PreValidator("pickLines.dimensions.specificDimensions.measures"),
            @PreValidator("pickLines.dimensions.specificDimensions.revisionId"),
            @PreValidator("pickLines.dimensions.specificDimensions.size"),
            @PreValidator("pickLines.dimensions.specificDimensions.warehouse"),
            @PreValidator("pickLines.quantity.uom"),
            @PreValidator("pickLines.quantity.value"),
            @PreValidator("pickLines.relatedDoc")
	})
	public WidgetState pickListDiabledFields(ActionContext context) {
		return WidgetState.Disabled;
	}
 
}
