/*
 * Provides the form behaviour for letter-of-credit proforma invoices, cost documents and expense
 * documents: post actors return field values to set after a field changes, searcher contexts
 * return lookup filters, and pre-validators return widget states. The largest path runs when a
 * letter of credit is picked on a cost document. Its proforma invoices and expense documents are
 * fetched through their services. One cost line is built per fixed asset or per unit of an asset
 * type, and each line is priced from the summed system expense lines. The collectFixedAssets
 * action expands manual-distribution expense lines across the proforma invoice details.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOAdditionalCost;
import com.alrito.modules.basic.enums.CostDistribution;
import com.alrito.modules.basic.enums.LCState;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.fixedassets.contracts.FALCProformaInvoiceWS;
import com.alrito.modules.fixedassets.contracts.FALcExpenseDocumentWS;
import com.alrito.modules.fixedassets.contracts.details.DTOFALCCostLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFALcExpenseLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFALcInvoiceLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAManualLcExpenseLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFASystemLcExpenseLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFALCProformaInvoice;
import com.alrito.modules.fixedassets.contracts.entities.DTOFALcExpenseDocument;
import com.alrito.modules.fixedassets.contracts.entities.DTOFALetterOfCredit;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.modules.fixedassets.enums.FAStatus;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActionsClass(entityTypes = { "FALCProformaInvoice", "FALCCostDoc", "FALcExpenseDocument" })
public class FALCCommonPostAstion {

	// Fills the header from the chosen letter of credit and, on a cost document, rebuilds the
	// detail lines. The "details" value is added on every call, so the lines are replaced by an
	// empty list when the reference is empty or the entity is not a cost document.
	@PostActor(value = "letterOfCredit", contextFields = "money.currency")
	public ListOfGenericValues postLetterOfCredit(ActionContext actionContext, EntityReferenceData currencey) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData faLCRef = (EntityReferenceData) actionContext.fieldValue();
		List<DTOFALCCostLine> costLines = new ArrayList<>();
		// An empty reference skips all service lookups, and only the empty details list is
		// returned.
		if (ObjectChecker.isNotEmptyOrNull(faLCRef)) {
			DTOFALetterOfCredit letterOfCredit = ActionContextUtils.getReference(actionContext, faLCRef);
			performCommonLCPostAction(values, letterOfCredit);
			if (actionContext.getEntityType().equals("FALCCostDoc")) {
				// currencey is taken from the subsidiary accounts when present, matching the
				// currency set just above; otherwise the value from the context is kept.
				if (ObjectChecker.isNotEmptyOrNull(letterOfCredit.getSubsidiaryAccounts()))
					currencey = letterOfCredit.getSubsidiaryAccounts().getCurrency();
				costLines = performCostDocPostAction(actionContext, currencey);
			}
		}
		// Cost lines are flattened under the "details" prefix so the form can take them as one
		// collection value.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(costLines, "details");
		values.addValue(new GenericValue("details", flatLines));
		return values;
	}

	// Restricts the group lookup on detail lines to leaf groups whose forType is FixedAsset; the
	// chosen fixed asset passed in is not used in the criteria.
	@SearcherContext(fieldId = "details.group", contextFields = "details.fixedAsset")
	public DTOCriteria filterContact(ActionContext actionContext, EntityReferenceData fixedAssetRef) {
		return DTOCriteriaBuilder.create().field("forType").equal("FixedAsset").and().field("isLeaf").equal(true)
				.build();
	}

	// Sets the supplier on every call, but both currency fields only when the letter of credit has
	// subsidiary accounts; otherwise the form's currencies are left unchanged.
	private void performCommonLCPostAction(ListOfGenericValues values, DTOFALetterOfCredit letterOfCredit) {
		values.addValue("supplierRef", letterOfCredit.getSupplier());
		if (ObjectChecker.isNotEmptyOrNull(letterOfCredit.getSubsidiaryAccounts())) {

			values.addValue("currency", letterOfCredit.getSubsidiaryAccounts().getCurrency());
			values.addValue("money.currency", letterOfCredit.getSubsidiaryAccounts().getCurrency());
		}
	}

	// The order matters: invoice lines must be loaded before cost lines can be built from them,
	// and cost lines must exist before prices are set on them. The expense documents are read only
	// to supply the amounts.
	private List<DTOFALCCostLine> performCostDocPostAction(ActionContext actionContext, EntityReferenceData currencey) {
		EntityReferenceData faLCRef = (EntityReferenceData) actionContext.fieldValue();
		List<DTOFALCCostLine> costLines = new ArrayList<>();
		List<DTOFASystemLcExpenseLine> systemLines = new ArrayList<>();
		List<DTOFALcInvoiceLine> proformaInvoiceDetails = new ArrayList<>();
		DTOFALetterOfCredit letterOfCredit = ActionContextUtils.getReference(actionContext, faLCRef);
		getInvoiceLines(actionContext, proformaInvoiceDetails, letterOfCredit);
		setFAAndFATypeInCostLines(costLines, proformaInvoiceDetails);
		getSysLinesFormExpenseDoc(actionContext, systemLines, letterOfCredit);
		contructCostLinePrices(costLines, systemLines, proformaInvoiceDetails, currencey);
		return costLines;
	}

	// Builds three lookup tables: expense totals per fixed asset, expense totals per asset type,
	// and invoiced quantities per asset type. All of them feed the pricing step.
	private void contructCostLinePrices(List<DTOFALCCostLine> costLines, List<DTOFASystemLcExpenseLine> systemLines,
			List<DTOFALcInvoiceLine> proformaInvoiceDetails, EntityReferenceData currencey) {
		HashMap<Object, BigDecimal> faExpenseValueMap = mapFixedAssetWithExpenseValue(systemLines);
		HashMap<Object, BigDecimal> faTypeExpensevalueMap = mapFATypeWithExpenseValue(systemLines);
		HashMap<Object, BigDecimal> faTypeQuantityMapPostAction = mapFATypeWithQuantity(proformaInvoiceDetails);
		setPricesForCostLines(costLines, faExpenseValueMap, faTypeExpensevalueMap, faTypeQuantityMapPostAction,
				currencey);
	}

	// Sums invoiced quantity per asset type and skips lines without a type; for example, two lines
	// of type T with quantities 2 and 3 give T → 5.
	private HashMap<Object, BigDecimal> mapFATypeWithQuantity(List<DTOFALcInvoiceLine> proformaInvoiceDetails) {
		HashMap<Object, BigDecimal> faTypeQuantityMapPostAction = new HashMap<>();
		for (DTOFALcInvoiceLine invoiceLine : proformaInvoiceDetails) {
			if (ObjectChecker.isNotEmptyOrNull(invoiceLine.getFaType()))
				if (faTypeQuantityMapPostAction.containsKey(invoiceLine.getFaType()))
					faTypeQuantityMapPostAction.put(invoiceLine.getFaType(),
							faTypeQuantityMapPostAction.get(invoiceLine.getFaType()).add(invoiceLine.getQuantity()));
				else
					faTypeQuantityMapPostAction.put(invoiceLine.getFaType(), invoiceLine.getQuantity());
		}
		return faTypeQuantityMapPostAction;
	}

	// Sums the expense value of system lines per fixed asset, treating a stored null total as zero
	// before adding; for example, lines of 100 and 50 for asset A give A → 150.
	private HashMap<Object, BigDecimal> mapFixedAssetWithExpenseValue(List<DTOFASystemLcExpenseLine> systemLines) {
		HashMap<Object, BigDecimal> faExpenseValueMap = new HashMap<>();
		for (DTOFASystemLcExpenseLine sysLine : systemLines) {
			if (ObjectChecker.isNotEmptyOrNull(sysLine.getFiexedAsset()))
				if (faExpenseValueMap.containsKey(sysLine.getFiexedAsset())) {
					BigDecimal oldValue = faExpenseValueMap.get(sysLine.getFiexedAsset());
					if (ObjectChecker.isEmptyOrNull(oldValue))
						oldValue = BigDecimal.ZERO;
					faExpenseValueMap.put(sysLine.getFiexedAsset(), oldValue.add(sysLine.getExpenseValue()));
				} else
					faExpenseValueMap.put(sysLine.getFiexedAsset(), sysLine.getExpenseValue());
		}
		return faExpenseValueMap;
	}

	// Each cost line built here carries either a fixed asset or an asset type, so only one of the
	// two pricing branches applies to it. An asset line gets the whole expense total of its asset
	// as its unit price. A type line gets the type's expense total divided by the type's invoiced
	// quantity, rounded to the currency's fractionDecimalPlaces, or given a null scale when no
	// currency is known.
	private void setPricesForCostLines(List<DTOFALCCostLine> costLines, HashMap<Object, BigDecimal> faExpenseValueMap,
			HashMap<Object, BigDecimal> faTypeExpensevalueMap,
			HashMap<Object, BigDecimal> faTypeQuantityMapPostAction, EntityReferenceData currencey) {
		for (DTOFALCCostLine costLine : costLines) {
			// A price object is created first so the unit price set below has somewhere to go.
			if (ObjectChecker.isEmptyOrNull(costLine.getPrice()))
				costLine.setPrice(new DTOInvoiceLineMoney());
			if (ObjectChecker.isNotEmptyOrNull(costLine.getFixedAsset())
					&& faExpenseValueMap.containsKey(costLine.getFixedAsset())) {
				costLine.getPrice().setUnitPrice(faExpenseValueMap.get(costLine.getFixedAsset()));

			}
			// Example: type T has expense total 300 and invoiced quantity 3, so each of the three
			// per-unit T lines gets 100, and together they add back to 300.
			if (ObjectChecker.isNotEmptyOrNull(costLine.getFaType())
					&& faTypeExpensevalueMap.containsKey(costLine.getFaType())
					&& faTypeQuantityMapPostAction.containsKey(costLine.getFaType())) {
				BigDecimal quantity = faTypeQuantityMapPostAction.get(costLine.getFaType());
				// A null quantity is replaced by one, so the whole type total becomes the unit
				// price.
				if (ObjectChecker.isEmptyOrNull(quantity))
					quantity = BigDecimal.ONE;
				costLine.getPrice().setUnitPrice(
						NaMaMath.divide(faTypeExpensevalueMap.get(costLine.getFaType()), quantity,
								currencey == null ? null : (Integer) currencey.get("fractionDecimalPlaces")));
			}

		}
	}

	// Same summing as the per-asset map but keyed by asset type. A system line that carries both
	// an asset and a type is counted in both maps.
	private HashMap<Object, BigDecimal> mapFATypeWithExpenseValue(List<DTOFASystemLcExpenseLine> systemLines) {
		HashMap<Object, BigDecimal> faTypeExpensevalueMap = new HashMap<>();
		for (DTOFASystemLcExpenseLine sysLine : systemLines) {
			if (ObjectChecker.isNotEmptyOrNull(sysLine.getFaType()))
				if (faTypeExpensevalueMap.containsKey(sysLine.getFaType())) {
					BigDecimal oldValue = faTypeExpensevalueMap.get(sysLine.getFaType());
					if (ObjectChecker.isEmptyOrNull(oldValue)) {
						oldValue = BigDecimal.ZERO;
					}
					faTypeExpensevalueMap.put(sysLine.getFaType(), oldValue.add(sysLine.getExpenseValue()));
				} else
					faTypeExpensevalueMap.put(sysLine.getFaType(), sysLine.getExpenseValue());
		}
		return faTypeExpensevalueMap;
	}

	// Loads each expense document matched to the letter of credit in full and appends its system
	// lines to the caller's list.
	private void getSysLinesFormExpenseDoc(ActionContext actionContext, List<DTOFASystemLcExpenseLine> systemLines,
			DTOFALetterOfCredit letterOfCredit) {
		ListResult<EntityReferenceData> listexpensesDocRef = getExpenseDocOfLC(letterOfCredit);
		for (EntityReferenceData expenseDocRef : listexpensesDocRef.getList()) {
			DTOFALcExpenseDocument expenseDoc = ActionContextUtils.getReference(actionContext, expenseDocRef);
			systemLines.addAll(expenseDoc.getSysLines());
		}
	}

	// An invoice line with a fixed asset yields one cost line with only that asset set. A line
	// with only a type yields one cost line per whole unit, since intValue drops fractions, so 2.5
	// gives 2. Lines with neither are skipped.
	private void setFAAndFATypeInCostLines(List<DTOFALCCostLine> costLines,
			List<DTOFALcInvoiceLine> proformaInvoiceDetails) {
		for (DTOFALcInvoiceLine invoiceLine : proformaInvoiceDetails) {
			if (ObjectChecker.isNotEmptyOrNull(invoiceLine.getFixedAsset())) {
				DTOFALCCostLine costLine = new DTOFALCCostLine();
				costLine.setFixedAsset(invoiceLine.getFixedAsset());
				costLines.add(costLine);
			} else if (ObjectChecker.isNotEmptyOrNull(invoiceLine.getFaType()))
				// one cost line for each unit of the fixed asset type
				for (int i = 0; i < invoiceLine.getQuantity().intValue(); i++) {
					DTOFALCCostLine costLine = new DTOFALCCostLine();
					costLine.setFaType(invoiceLine.getFaType());
					costLines.add(costLine);
				}

		}
	}

	// Loads each proforma invoice matched to the letter of credit in full and appends its detail
	// lines to the caller's list.
	private void getInvoiceLines(ActionContext actionContext, List<DTOFALcInvoiceLine> proformaInvoiceDetails,
			DTOFALetterOfCredit letterOfCredit) {
		ListResult<EntityReferenceData> listProformaRef = getProformaInvoiceOfLC(letterOfCredit);
		for (EntityReferenceData ProformaInvoice : listProformaRef.getList()) {
			DTOFALCProformaInvoice invoice = ActionContextUtils.getReference(actionContext, ProformaInvoice);
			proformaInvoiceDetails.addAll(invoice.getDetails());
		}
	}

	// Asks the expense document service for references to the documents whose letterOfCredit
	// equals this letter of credit's id.
	private ListResult<EntityReferenceData> getExpenseDocOfLC(DTOFALetterOfCredit letterOfCredit) {
		FALcExpenseDocumentWS lCexpenseDoc = ServiceUtility.getServiceClient("FALcExpenseDocument");
		DTOCriteriaBuilder.DTOExpressionBuilder criteraofExpense = DTOCriteriaBuilder.create().field("letterOfCredit")
				.equal(letterOfCredit.getId());
		ListResult<EntityReferenceData> expensesDoc = lCexpenseDoc
				.listPageMatchingRef(new ListPageMatchingRequest("FALcExpenseDocument", criteraofExpense.build()));
		return expensesDoc;
	}

	// Asks the proforma invoice service for references to the invoices whose letterOfCredit equals
	// this letter of credit's id.
	private ListResult<EntityReferenceData> getProformaInvoiceOfLC(DTOFALetterOfCredit letterOfCredit) {
		FALCProformaInvoiceWS lCProformaInvoice = ServiceUtility.getServiceClient("FALCProformaInvoice");
		DTOCriteriaBuilder.DTOExpressionBuilder critera = DTOCriteriaBuilder.create().field("letterOfCredit")
				.equal(letterOfCredit.getId());
		ListResult<EntityReferenceData> listPageMatchingRef = lCProformaInvoice
				.listPageMatchingRef(new ListPageMatchingRequest("FALCProformaInvoice", critera.build()));
		return listPageMatchingRef;
	}

	// When a fixed asset is picked on a detail line, the quantity is set to one. Cost documents
	// are excluded from this handler.
	@PostActor(value = "details.fixedAsset", excludeEntities = { "FALCCostDoc" })
	public ListOfGenericValues postFA(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData fixedAssetref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(fixedAssetref)) {
			DTOFixedAsset fixedAsset = ActionContextUtils.getReference(actionContext, fixedAssetref);
			values.addValue("details.quantity", BigDecimal.ONE);
			// Only proforma invoices copy the asset's type onto the line, which the asset lookup
			// filter then uses.
			if (ObjectChecker.areEqual(actionContext.getEntityType(),"FALCProformaInvoice"))
				values.addValue("details.faType", fixedAsset.getFaType());
		}

		return values;
	}

	// Keeps closed letters of credit out of the letter-of-credit lookup.
	@SearcherContext(fieldId = "letterOfCredit")
	public DTOCriteria filterFALC(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("state").notEqual(LCState.Closed.toString()).build();
	}

	// Offers only fixed assets in Initial status and, once a type is chosen on the line, only
	// assets of that type.
	@SearcherContext(fieldId = "details.fixedAsset", contextFields = "details.faType")
	public DTOCriteria filterDetailsFALC(ActionContext actionContext, EntityReferenceData faType) {
		if (ObjectChecker.isNotEmptyOrNull(faType))
			return DTOCriteriaBuilder.create().field("faType").equal(faType.getId()).and().field("status")
					.equal(FAStatus.Initial.toString()).build();
		else
			return DTOCriteriaBuilder.create().field("status").equal(FAStatus.Initial.toString()).build();
	}

	// The supplier is filled from the letter of credit, so the field is kept read-only.
	@PreValidator("supplierRef")
	public WidgetState prevalidateSupplierRef(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// On cost documents the unit price is computed from expense lines, so it is not editable
	// there.
	@PreValidator(value = "details.price.unitPrice", entityTypes = "FALCCostDoc")
	public WidgetState prevalidateFALCDetailsPrice(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Detail lines are read-only on the entity types registered here other than proforma invoices
	// and cost documents.
	@PreValidator(value = "details", excludeEntities = { "FALCProformaInvoice", "FALCCostDoc" })
	public WidgetState prevalidateDetailsinFA(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Recomputes the line total as unit price times quantity; for example, 12.5 × 4 gives 50. A
	// zero or empty operand returns nothing, so the total stays as it was.
	@PostActor(value = "details.price.unitPrice", contextFields = "details.quantity")
	public ListOfGenericValues postUnitPrice(ActionContext context, BigDecimal quantity) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal unitPrice = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(unitPrice) && ObjectChecker.isNotEmptyOrZero(quantity)) {
			values.addValue("details.price.price", unitPrice.multiply(quantity));
		}
		return values;
	}

	// Derives the unit price back from the total. Both values must be non-zero, which keeps the
	// division away from zero.
	@PostActor(value = "details.price.price", contextFields = "details.quantity")
	public ListOfGenericValues postTotalPrice(ActionContext context, BigDecimal quantity) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal price = (BigDecimal) context.fieldValue();
		if (ObjectChecker.isNotEmptyOrZero(price) && ObjectChecker.isNotEmptyOrZero(quantity)) {
			// DECIMAL128 caps the result at 34 significant digits, so a non-terminating quotient
			// such as 100 / 3 rounds instead of throwing ArithmeticException.
			values.addValue("details.price.unitPrice", price.divide(quantity, MathContext.DECIMAL128));
		}
		return values;
	}

	@PostActor(value = "details.quantity", contextFields = "details.price.unitPrice")
	public ListOfGenericValues postQuantity(ActionContext context, BigDecimal unitPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal quantity = (BigDecimal) context.fieldValue();
		// Unlike the other handlers, a zero quantity is accepted here, so it sets the total to
		// zero; only the unit price must be non-zero.
		if (ObjectChecker.isNotEmptyOrZero(unitPrice) && quantity != null) {
			values.addValue("details.price.price", unitPrice.multiply(quantity));
		}
		return values;
	}
	
	// Builds manual expense lines for the letter of credit's single linked proforma invoice.
	@GUIAction(id = "collectFixedAssets", contextFields = { "letterOfCredit", "lines" })
	public GUIActionResult collectFAs(ActionContext actionContext, EntityReferenceData fALC,
			List<DTOFALcExpenseLine> lines) {
		GUIActionResult result = new GUIActionResult();
		List<DTOFAManualLcExpenseLine> manualLines = new ArrayList<>();
		DTOFALetterOfCredit letterOfcredit = ActionContextUtils.getReference(actionContext, fALC);
		FALCProformaInvoiceWS proformaInvoiceWS = ServiceUtility.getServiceClient("FALCProformaInvoice");
		// With no linked proforma invoice, no lines are built, and "manualLines" is updated with
		// an empty list.
		String proformaInvoiceID = letterOfcredit.getProformaInvoiceID();
		if (ObjectChecker.isNotEmptyOrNull(proformaInvoiceID)) {
			GetResult<DTOFALCProformaInvoice> proformaInvoice = proformaInvoiceWS
					.findByID(new FindByIDRequest("FALCProformaInvoice", proformaInvoiceID));
			List<DTOFALcInvoiceLine> details = proformaInvoice.getData().getDetails();
			for (DTOFALcExpenseLine expenceLine : lines) {
				EntityReferenceData expenseItemRef = expenceLine.getExpenseItem();
				DTOAdditionalCost expenceItem = ActionContextUtils.getReference(actionContext, expenseItemRef);
				// Only expense items with Manual distribution are expanded, giving one manual line
				// per invoice detail. For example, 2 manual items and 3 details produce 6 lines,
				// each copying the detail's type and fixed asset.
				if (ObjectChecker.areEqual(expenceItem.getDistribution(), CostDistribution.Manual))
					for (DTOFALcInvoiceLine invoiceLine : details) {
						DTOFAManualLcExpenseLine manualLine = new DTOFAManualLcExpenseLine();
						manualLine.setExpenseItem(expenceLine.getExpenseItem());
						manualLine.setFaType(invoiceLine.getFaType());
						manualLine.setFixedAsset(invoiceLine.getFixedAsset());
						manualLines.add(manualLine);
					}
			}
		}
		// Manual lines are flattened under the "manualLines" prefix and returned as an updated
		// form value.
		FlatObjectList flatLines = FlatObjectUtilies.processCollection(manualLines, "manualLines");
		result.addUpdatedValues("manualLines", flatLines);

		return result;

	}

}
