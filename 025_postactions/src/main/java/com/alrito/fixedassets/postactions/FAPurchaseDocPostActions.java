/*
 * Reacts on the server to edits in fixed-asset purchase, custody purchase and disposal documents.
 * Post actors return field updates, pre-validators return whether a widget is enabled, and
 * searcher contexts return criteria that narrow lookups. Picking a supplier sets the currency and
 * its rate, and picking a source order rebuilds the lines and money. Picking an asset or custody
 * fills line defaults and tax maxima, while header discounts, cash amount and line deletion
 * recompute the money group. The class holds no state: each method reads only its ActionContext
 * and the context fields its annotation names, some of which postTerm writes.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CurrencyRateRequest;
import com.alrito.contracts.common.dtos.results.CurrencyRateResult;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.DTOMoneyUtils;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.erp.gui.utils.ValueType;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoiceLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.fixedassets.contracts.details.DTOAbstFAPurchOrderLine;
import com.alrito.modules.fixedassets.contracts.details.DTOAbstractFAPurshaseline;
import com.alrito.modules.fixedassets.contracts.entities.DTOAbstractFAPurchaseOrder;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAType;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.modules.fixedassets.contracts.entities.IDTOHasTaxPlan;
import com.alrito.modules.fixedassets.enums.CustodyStatus;
import com.alrito.modules.fixedassets.enums.FAStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registered for four document types; several annotations below carry their own entityTypes or
 * excludeEntities lists, which name the document types each handler is declared for.
 */
@ActionsClass(entityTypes = {"FAPurchaseDocument", "FACustodyPurchaseDocument", "FADisposalDocument",
		"FAPartialDisposalDoc" })
public class FAPurchaseDocPostActions {

	// Sets no value itself; it asks for the post actor of details.price.unitPrice to be called, so
	// a new assets count is followed by that field's recalculation.
	@PostActor("details.assetsCount")
	public ListOfGenericValues postAssetsCount(ActionContext actionContext) {
		return new ListOfGenericValues().addCalledPostActor("details.price.unitPrice");
	}

	// The currency comes from the supplier's default currency when the supplier has one, otherwise
	// from the current header currency. For example, with header currency Y and a supplier
	// defaulting to X, money.currency becomes X and the rate for X is fetched. The rate is looked
	// up for the context's legal entity, fiscal year and period, on the document value date.
	@PostActor(value = "supplierRef", contextFields = { "money.currency", "valueDate" })
	public ListOfGenericValues postSupplier(ActionContext context, EntityReferenceData currency, Date valueDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData supplierRef = (EntityReferenceData) context.getFieldValue();
		DTOSupplier supplier = ActionContextUtils.getReference(context, supplierRef);
		EntityReferenceData currencyRef = currency;
		if (supplier != null && ObjectChecker.isNotEmptyOrNull(supplier.getDefaultCurrency())) {
			currencyRef = supplier.getDefaultCurrency();
		}
		// Written even when unchanged, so with no supplier default the current currency is sent
		// back as is.
		values.addValue("money.currency", currencyRef);
		// With no currency at all, money.currency is set to null and no rate is requested or
		// returned.
		if (currencyRef != null) {
			GetResult<CurrencyRateResult> currencyRateResult = CurrencyUtils.getBasicUtilityWS()
					.getCurrencyRate(CurrencyRateRequest.forLegalEntity(context.getLegalEntity(), currencyRef)
							.fiscalYear(context.getFiscalYear()).fiscalPeriod(context.getFiscalPeriod())
							.onDate(valueDate));
			// When the rate service returns no data, money.currencyRate is left out of the result.
			if (ObjectChecker.isNotEmptyOrNull(currencyRateResult.getData())) {
				values.addValue("money.currencyRate", currencyRateResult.getData().getRate());
			}
		}
		return values;
	}

	// Copies supplier, department and lines from the selected fixed-asset purchase order, then
	// recomputes the money group from the new lines.
	@PostActor(value = "fromDoc", contextFields = "money", entityTypes = { "FAPurchaseDocument",
			"FACustodyPurchaseDocument", "FADisposalDocument", "FAPartialDisposalDoc", "FALCProformaInvoice" })
	public ListOfGenericValues postFromDoc(ActionContext actionContext, FlatObject flatMoney) {
		ListOfGenericValues values = new ListOfGenericValues();

		EntityReferenceData fromDocRef = (EntityReferenceData) actionContext.fieldValue();
		BaseEntityDTO fromDoc = ActionContextUtils.getReference(actionContext, fromDocRef);
		// A reference to anything other than a fixed-asset purchase order changes nothing.
		if (!(fromDoc instanceof DTOAbstractFAPurchaseOrder)) {
			return values;
		}
		DTOAbstractFAPurchaseOrder purchaseOrder = ActionContextUtils.getReference(actionContext, fromDocRef);
		if (ObjectChecker.isEmptyOrNull(purchaseOrder)) {
			return values;
		}
		values.addValue("supplierRef", purchaseOrder.getSupplier());
		values.addValue("department", purchaseOrder.getDepartment());

		// The new lines replace the document's details entirely; they are not merged with existing
		// lines.
		List<? extends DTOAbstFAPurchOrderLine> orderDetails = purchaseOrder.fetchDetails();
		List<DTOAbstractFAPurshaseline> purchaseDocDetails = new ArrayList<>();

		// Lines are created with the details class computed for the current entity type, so they
		// match this document's line DTO.
		ObjectCreator<DTOAbstractFAPurshaseline> creator = ObjectCreatorUtil
				.creator(DTOClassCalculator.calcDetailsClass(actionContext.getEntityType(), "details"));
		for (DTOAbstFAPurchOrderLine orderLine : orderDetails) {
			// Each order line is expanded into one purchase line per unit, each with quantity one.
			// An order line of quantity 3 yields three lines with the same asset name and price.
			// intValue truncates, so 2.5 yields two lines and zero or a negative quantity yields
			// none.
			for (int i = 0; i < orderLine.getQuantity().intValue(); i++) {
				DTOAbstractFAPurshaseline purchaseLine = creator.create();

				purchaseLine.setPrice(new DTOInvoiceLineMoney());
				purchaseLine.getPrice().updateNulls();

				purchaseLine.setAssetNameFromPurchaseOrder(orderLine.getAssetName());
				purchaseLine.setQuantity(BigDecimal.ONE);
				purchaseLine.setPrice(orderLine.fetchPrice());

				purchaseDocDetails.add(purchaseLine);
			}
		}
		// The header money arrives flat and is turned into a DTO so that line prices can be
		// applied to it.
		DTOInvoiceMoney money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney,
				DTOInvoiceMoney.class.getName());
		// Tax behaviour comes from the term's cached configuration: whether the document is
		// taxable, whether header tax may be edited in details, and the header tax plan.
		Boolean taxable = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxable");
		Boolean allowHeaderTaxInDetails = (Boolean) ActionContextUtils.getTermCachedField(actionContext,
				"termConfig.allowEditingHdrTaxInDetails");
		EntityReferenceData headerTaxPlanRef = (EntityReferenceData) FlatObjectUtilies
				.toRealObject(((FlatObject) ActionContextUtils.getTermCachedField(actionContext, "termConfig.taxPlan")));
		// Receives both values and money, so it can add its own entries to values as well as
		// update the money totals.
		DTOMoneyUtils.applyLinePricesInMoney(purchaseOrder.getSupplier(), values, purchaseDocDetails, money, false,
				taxable, allowHeaderTaxInDetails, actionContext, headerTaxPlanRef);
		// Lines and money are flattened again because the client works with flat objects.
		values.addValue("details", FlatObjectUtilies.processCollection(purchaseDocDetails, "details"));
		values.addValue("money", FlatObjectUtilies.createFlatObject(money));
		return values;
	}

	@SearcherContext(fieldId = "fromDoc", entityTypes = { "FAPurchaseDocument", "FACustodyPurchaseDocument",
			"FADisposalDocument", "FAPartialDisposalDoc", "FALCProformaInvoice" })
	public DTOCriteria filterFromDoc(ActionContext actionContext) {
		// Starting from a dummy expression lets the filter below be joined with and() only when it
		// applies.
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		// When the lookup lists purchase orders, only those whose purchaseDocument is still null
		// are offered. Other searched types get no restriction.
		if (ObjectChecker.areEqual(actionContext.getFilteredTypeForSearcherContext(), "FAPurchaseOrder")) {
			expressionBuilder = expressionBuilder.and().field("purchaseDocument").isNull();
		}
		return expressionBuilder.build();
	}

	// The assets count is editable only for countable items. A selected asset decides on its own
	// even when the type is countable; the type decides only when no asset is set. With neither
	// set, or with a null countable flag, the field is disabled.
	@PreValidator(entityTypes = { "FAPurchaseDocument", "FAOpeningDocument", "FAOpeningDocumentUpdate" }, value = "details.assetsCount", contextFields = {
			"details.fixedAsset", "details.faType" })
	public WidgetState preValidateCount(ActionContext actionContext, EntityReferenceData assetRef,
			EntityReferenceData assetTypeRef) {
		if (ObjectChecker.isNotEmptyOrNull(assetRef)) {
			DTOFixedAsset dtoFixedAsset = ActionContextUtils.getReference(actionContext, assetRef);
			if (ObjectChecker.isTrue(dtoFixedAsset.getCountable())) {
				return WidgetState.Enabled;
			} else {
				return WidgetState.Disabled;
			}
		}
		if (ObjectChecker.isNotEmptyOrNull(assetTypeRef)) {
			DTOFAType dtofaType = ActionContextUtils.getReference(actionContext, assetTypeRef);
			if (ObjectChecker.isTrue(dtofaType.getCountable())) {
				return WidgetState.Enabled;
			} else {
				return WidgetState.Disabled;
			}
		}
		return WidgetState.Disabled;

	}

	// Fills a line from the chosen fixed asset in three steps: defaults from the asset's type, the
	// depreciation start date from the header fiscal period, then tax maxima. Clearing the asset
	// resets the line instead. fieldsToPrevalidate lists the line fields whose pre-validators are
	// re-run afterwards.
	@PostActor(excludeEntities = { "FACustodyPurchaseDocument" }, contextFields = { "taxable", "fiscalPeriod",
			"taxPlan" }, value = "details.fixedAsset", fieldsToPrevalidate = { "details.price.unitPrice",
					"details.price.discount1.percentage", "details.price.discount1.value",
					"details.properties.usefulLife", "details.depreciationStartDate",
					"details.properties.salvageValue", "details.supplierRef", "details.location",
					"details.assetsCount" })
	public <T extends IDTOInvoiceLine> ListOfGenericValues postFixedAssetValue(ActionContext actionContext,
			Boolean taxable, EntityReferenceData fiscalPeriodRef, EntityReferenceData taxPlanRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		IDTOHasTaxPlan fixedAsset = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());

		if (ObjectChecker.isNotEmptyOrNull(fixedAsset)) {
			calcDefaultValuesFromType(actionContext, fixedAsset, values);
			calcDeprecationStartDate(actionContext, fiscalPeriodRef, values);
			addTaxValue(actionContext, values, fixedAsset, taxable, taxPlanRef);
		} else {
			clearLine(values);

		}
		return values;

	}

	// Applies the same useful-life and salvage defaults as calcDefaultValuesFromType, but from a
	// type picked on the line directly. An empty type leaves the line unchanged.
	@PostActor(value = "details.faType", fieldsToPrevalidate = "details.assetsCount")
	public ListOfGenericValues postFAType(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrNull(context.fieldValue())) {
			return values;
		}
		DTOFAType faType = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		values.addValue("details.properties.usefulLife", faType.getDefaultUsefulLife());
		values.addValue("details.properties.salvageValue", faType.getSalvageValue());
		return values;
	}

	// Depreciation starts the day after the header fiscal period ends. A period ending on the last
	// day of a month gives the first day of the next month, and Calendar.add rolls a year-end into
	// the next year.
	private void calcDeprecationStartDate(ActionContext actionContext, EntityReferenceData fiscalPeriodRef,
			ListOfGenericValues listOfGenericValues) {
		DTOFiscalPeriod dtoFiscalPeriod = ActionContextUtils.getReference(actionContext, fiscalPeriodRef);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dtoFiscalPeriod.getEndDate());
		calendar.add(Calendar.DATE, 1);
		listOfGenericValues.addValue("details.depreciationStartDate", calendar.getTime());
	}

	// Copies useful life and salvage value from the asset's type; an asset without a type adds
	// nothing.
	private void calcDefaultValuesFromType(ActionContext actionContext, IDTOHasTaxPlan fixedAsset,
			ListOfGenericValues listOfGenericValues) {
		if (fixedAsset.fetchFaType()==null) {
			return;
		}
		DTOFAType dtoFaType = ActionContextUtils.getReference(actionContext, fixedAsset.fetchFaType());
		listOfGenericValues.addValue("details.properties.usefulLife", dtoFaType.getDefaultUsefulLife());
		listOfGenericValues.addValue("details.properties.salvageValue", dtoFaType.getSalvageValue());
		// Only an explicit false sets the count to 0; a null countable flag leaves the count as it
		// is.
		if (ObjectChecker.isFalse(fixedAsset.fetchCountable())) {
			listOfGenericValues.addValue("details.assetsCount", 0);
		}
	}

	// Sets tax maxima on the line. The item's own tax plan gives tax1 and tax2, and the header tax
	// plan gives tax3 and tax4. Both plans are resolved for the legal entity, value date and
	// entity type. Nothing is set when taxable is false or null.
	private void addTaxValue(ActionContext actionContext, ListOfGenericValues values, IDTOHasTaxPlan entity,
			Boolean taxable, EntityReferenceData taxPlanRef) {
		if (ObjectChecker.isFalseOrNull(taxable)) {
			return;
		}
		DTOTaxPlan fixedTaxPlan = ActionContextUtils.getReference(actionContext, entity.getTaxPlan());
		if (fixedTaxPlan != null) {
			DTOLegalEntityTax faTax = fixedTaxPlan.findPlan(actionContext.getLegalEntity(),
					actionContext.getValueDate(), actionContext.getEntityType());
			// Returning here also skips the header taxes, so an item plan with no matching entry
			// leaves tax3 and tax4 unset. An item with no plan at all still gets the header taxes.
			if (faTax == null) {
				return;
			}
			values.addValue("details.price.tax1.maxNormalPercent", faTax.getTax1());
			values.addValue("details.price.tax2.maxNormalPercent", faTax.getTax2());
		}

		DTOTaxPlan headerTaxPlan = ActionContextUtils.getReference(actionContext, taxPlanRef);
		if (headerTaxPlan == null) {
			return;
		}
		DTOLegalEntityTax headerTax = headerTaxPlan.findPlan(actionContext.getLegalEntity(),
				actionContext.getValueDate(), actionContext.getEntityType());
		if (headerTax == null) {
			return;
		}
		values.addValue("details.price.tax3.maxNormalPercent", headerTax.getTax1());
		values.addValue("details.price.tax4.maxNormalPercent", headerTax.getTax2());
	}

	// Resets the fields an asset or custody selection fills. Salvage value and useful life go to
	// zero rather than null. Tax maxima and the assets count are not touched.
	private void clearLine(ListOfGenericValues listOfGenericValues) {
		listOfGenericValues.addValue("details.depreciationStartDate", null);
		listOfGenericValues.addValue("details.properties.salvageValue", BigDecimal.ZERO);
		listOfGenericValues.addValue("details.properties.usefulLife", 0);
		listOfGenericValues.addValue("details.supplierRef", null);
		listOfGenericValues.addValue("details.location", null);
	}

	// Selecting a custody sets quantity to one and applies tax maxima, with taxable read from the
	// term cache. Clearing it sets quantity to zero and clears the line.
	@PostActor(excludeEntities = { "FAPurchaseDocument" }, value = "details.custody", contextFields = { "taxPlan" }, fieldsToPrevalidate = {
			"details.quantity", "details.price.unitPrice", "details.price.discount1.percentage",
			"details.price.discount1.value", "details.supplierRef" })
	public ListOfGenericValues postCustodyActions(ActionContext actionContext, EntityReferenceData taxPlanRef) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		IDTOHasTaxPlan custody = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (ObjectChecker.isNotEmptyOrNull(custody)) {
			listOfGenericValues.addValue("details.quantity", BigDecimal.ONE);
			Boolean taxable = (Boolean) ActionContextUtils.getTermCachedField(actionContext, "taxable");
			addTaxValue(actionContext, listOfGenericValues, custody, taxable, taxPlanRef);

		} else {
			listOfGenericValues.addValue("details.quantity", BigDecimal.ZERO);
			clearLine(listOfGenericValues);
		}
		return listOfGenericValues;
	}
	
	
	// Recomputes the money group from the lines and current money, with the entered header
	// discount percentage as the driving value. The lines are sent back flattened alongside the
	// money fields.
	@PostActor(value = "money.headerDiscount.percentage",contextFields = { "details","money"})
    public <T extends IDTOInvoiceLine>ListOfGenericValues postDiscountPercentOnTotal(ActionContext context,List<T> details, FlatObject flatMoney) {
    	
    	
	    	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	    	DTOInvoiceMoney money =InvoicesCommonUtilsPostActions.getUpdatedDTOMoney(details, flatMoney,ValueType.Percentage);
	    	InvoicesCommonUtilsPostActions.updateMoneyGroupFields(listOfGenericValues,money,"money");
	    	FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
	    	GenericValue detailsGenericValues = new GenericValue("details",flatdetails);
	    	listOfGenericValues.addValue(detailsGenericValues);
	    	
    	return listOfGenericValues;
    }
	

    // Same flow as the percentage handler, but the entered discount amount drives the calculation.
    @PostActor(value = "money.headerDiscount.value",contextFields = {"details","money"})
    public <T extends IDTOInvoiceLine>ListOfGenericValues postDiscountValueOnTotal(ActionContext context,List<T> details, FlatObject flatMoney) {
    	
    	
	    	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	    	DTOInvoiceMoney money =InvoicesCommonUtilsPostActions.getUpdatedDTOMoney(details, flatMoney,ValueType.Value);
	    	InvoicesCommonUtilsPostActions.updateMoneyGroupFields(listOfGenericValues,money,"money");
	    	FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
	    	GenericValue detailsGenericValues = new GenericValue("details",flatdetails);
	    	listOfGenericValues.addValue(detailsGenericValues);
	    	
    	return listOfGenericValues;
    }

    
    @PostActor(value = "money.cashAmount",contextFields = {"money"})
    public ListOfGenericValues postcashAmount(ActionContext context,FlatObject flatMoney) {
    	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
    	DTOInvoiceMoney money = new DTOInvoiceMoney();
    	// With no money on the document, the recalculation starts from an empty money object.
    	if(ObjectChecker.isNotEmptyOrNull(flatMoney)) 
    		money = (DTOInvoiceMoney) FlatObjectUtilies.toRealObject(flatMoney);
    	// Only the remaining amount is recalculated from the money values; the lines are neither
    	// read nor returned.
    	money = InvoicesCommonUtilsPostActions.updateRemainingValue(money);	    	
    	InvoicesCommonUtilsPostActions.updateMoneyGroupFields(listOfGenericValues,money,"money");

    	return listOfGenericValues;
    	
    }
    
    
    // Calculated fields are always read-only. The disposal documents are excluded from most of
    // these fields, while net line value, header discount after-value and total paid are disabled
    // for every document type here.
    @PreValidators(value = { 
    		@PreValidator(value = "details.price.price",excludeEntities = {"FADisposalDocument","FAPartialDisposalDoc"}),
			@PreValidator(value = "details.price.discount1.afterValue",excludeEntities = {"FADisposalDocument","FAPartialDisposalDoc"}),
			@PreValidator(value = "details.price.tax1.value",excludeEntities = {"FADisposalDocument","FAPartialDisposalDoc"}),
			@PreValidator(value = "details.price.netValue"),
			@PreValidator(value = "money.total",excludeEntities = {"FADisposalDocument","FAPartialDisposalDoc"}),
			@PreValidator(value = "money.headerDiscount.afterValue"),
			@PreValidator(value = "money.netValue",excludeEntities = {"FADisposalDocument","FAPartialDisposalDoc"}),
			@PreValidator(value = "money.totalPaid"),
			@PreValidator(value = "money.remaining",excludeEntities = {"FADisposalDocument","FAPartialDisposalDoc"}) })
	public WidgetState prevalidateLineFieldsDisabled(ActionContext actionContext) {

		return WidgetState.Disabled;
	
		
	}
	
	// Price, quantity, discount and supplier on a line become editable only once a custody is
	// chosen. All three other document types are excluded, so among this class's types the rule
	// covers the custody purchase document.
	@PreValidators(value = { 
			@PreValidator(value = "details.quantity",excludeEntities = {"FAPurchaseDocument","FADisposalDocument","FAPartialDisposalDoc"},contextFields = "details.custody"),
			@PreValidator(value = "details.price.unitPrice",excludeEntities = {"FAPurchaseDocument","FADisposalDocument","FAPartialDisposalDoc"},contextFields = "details.custody"),
			@PreValidator(value = "details.price.discount1.percentage",excludeEntities = {"FAPurchaseDocument","FADisposalDocument","FAPartialDisposalDoc"},contextFields = "details.custody"),
			@PreValidator(value = "details.price.discount1.value",excludeEntities = {"FAPurchaseDocument","FADisposalDocument","FAPartialDisposalDoc"},contextFields = "details.custody"),
			@PreValidator(value = "details.supplierRef",excludeEntities = {"FAPurchaseDocument","FADisposalDocument","FAPartialDisposalDoc"},contextFields = "details.custody") })
	public WidgetState prevalidateFieldsOnCustdoy(ActionContext actionContext, EntityReferenceData custody) {
        if (ObjectChecker.isEmptyOrNull(custody)) {
            return WidgetState.Disabled;
        }
		return WidgetState.Enabled;
	}
	
    // After a line is deleted, money is recomputed from the remaining lines in the same Percentage
    // mode as the header-discount-percentage handler, and the lines are resent.
    @GridActor(fieldId = "details", actions = {GridAction.DeleteLine }, contextFields = { "details","money"})
    public <T extends IDTOInvoiceLine>ListOfGenericValues postDeleteLine(ActionContext context, List<T> details, FlatObject flatMoney) {
        	
	    	ListOfGenericValues genericValues = new ListOfGenericValues();
	    	DTOInvoiceMoney money =InvoicesCommonUtilsPostActions.getUpdatedDTOMoney(details, flatMoney,ValueType.Percentage);
	    	InvoicesCommonUtilsPostActions.updateMoneyGroupFields(genericValues,money,"money");
	    	FlatObjectList flatdetails = FlatObjectUtilies.processCollection(details, "details");
	    	GenericValue detailsGenericValues = new GenericValue("details",flatdetails);
	    	genericValues.addValue(detailsGenericValues);
	    	
        return genericValues;
    }
    
        

	// The custody lookup offers only custodies still in the Initial status.
	@SearcherContext(excludeEntities = { "FAPurchaseDocument" }, fieldId = "details.custody")
	public DTOCriteria filterLineCustody(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("custodyStatus").equal(CustodyStatus.Initial.toString()).build();
	}

	// The asset lookup offers only assets still in the Initial status.
	@SearcherContext(excludeEntities = { "FACustodyPurchaseDocument" }, fieldId = "details.fixedAsset")
	public DTOCriteria filterLineAsset(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("status").equal(FAStatus.Initial.toString()).build();
	}
	
	
	// Runs on the selected line when one of its four tax values changes. The line's tax
	// percentages are recomputed at the configured percentage scale, and the maxNormalPercent of
	// the tax that changed is returned.
	@PostActors(value={@PostActor(value = "details.price.tax1.value" , contextFields = "____SELECTED_LINE___details"),
			@PostActor(value = "details.price.tax2.value", contextFields = "____SELECTED_LINE___details"),
    		@PostActor(value = "details.price.tax3.value", contextFields = "____SELECTED_LINE___details"),
    		@PostActor(value = "details.price.tax4.value", contextFields = "____SELECTED_LINE___details")})
    public ListOfGenericValues postTaxValue(ActionContext actionContext, FlatObject line) {
        ListOfGenericValues genericValues = new ListOfGenericValues();

        // A cleared tax value returns nothing, so the line's maximum percent stays as it was.
        if(ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
            return genericValues;
        }
        DTOAbstractFAPurshaseline obj = (DTOAbstractFAPurshaseline) FlatObjectUtilies.toRealObject(line);
        obj.updateTaxesPercentages(ActionContextUtils.getPercentageSacle());
        // The field id chooses which tax's maximum is returned; a field id other than the four
        // listed returns no values.
        switch (actionContext.getFieldId()) {
        case "details.price.tax1.value":
            genericValues.addValue("details.price.tax1.maxNormalPercent", obj.getPrice().getTax1().getMaxNormalPercent());
            break;
        case "details.price.tax2.value":
            genericValues.addValue("details.price.tax2.maxNormalPercent", obj.getPrice().getTax2().getMaxNormalPercent());
            break;
        case "details.price.tax3.value":
            genericValues.addValue("details.price.tax3.maxNormalPercent", obj.getPrice().getTax3().getMaxNormalPercent());
            break;
        case "details.price.tax4.value":
            genericValues.addValue("details.price.tax4.maxNormalPercent", obj.getPrice().getTax4().getMaxNormalPercent());
            break;
        }
        return genericValues;
    }
	
	
	// Copies taxable, allowEditingHdrTaxInDetails, modifiableTax and taxPlan from the chosen
	// term's configuration onto the header. postFixedAssetValue and postCustodyActions read
	// taxPlan as a context field, and postFixedAssetValue also reads taxable. A term that cannot
	// be resolved leaves all four unchanged.
	@PostActor(excludeEntities = { "FAPartialDisposalDoc", "FADisposalDocument" }, value = "term")
	public ListOfGenericValues postTerm(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTODocumentTerm term = ActionContextUtils.getReference(actionContext,
				(EntityReferenceData) actionContext.fieldValue());
		if (term == null) {
			return values;
		}
		values.addValue("taxable", term.getTermConfig().getFieldValue("taxable"));
		values.addValue("allowEditingHdrTaxInDetails",
				term.getTermConfig().getFieldValue("allowEditingHdrTaxInDetails"));
		values.addValue("modifiableTax", term.getTermConfig().getFieldValue("modifiableTax"));
		values.addValue("taxPlan", term.getTermConfig().getFieldValue("taxPlan"));

		return values;
	}
}
