/*
 * Runs the screen actions for letter-of-credit records: three actions each ask their entity's web
 * service for a fresh document with createNew, copy the current screen's fields onto it, and
 * return it flattened as a new record. The post actors run when one field changes and return other
 * field values to set. For the lcAmount, coveredPercentage and coveredAmount fields, a percentage
 * times a base gives the covered amount, and an amount divided by a base gives the percentage. No
 * state is kept between calls, and each method works only from its action context and arguments.
 */
package com.alrito.supplychain.inventory.postactions.util;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOSupplier;
import com.alrito.modules.supplychain.contracts.LCCostDocWS;
import com.alrito.modules.supplychain.contracts.LCOpeningDocWS;
import com.alrito.modules.supplychain.contracts.LetterOfCreditWS;
import com.alrito.modules.supplychain.contracts.entities.DTOLCCostDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOLCOpeningDoc;
import com.alrito.modules.supplychain.contracts.entities.DTOLetterOfCredit;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOLetterOfCreditValues;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "LetterOfCreditRequest", "LetterOfCredit" })
public class LetterOfCreditPostActions {

	// The names in contextFields are matched in order to the parameters after actionContext, so
	// adding or moving a field needs the same change in the parameter list.
	@GUIAction(id = "createLetterOfCredit", contextFields = { "arrivingPort", "bankAccount", "currency", "customsParty",
			"values", "downPayment.amount", "downPayment.currency", "downPaymentPercentage", "expectedDeliveryDate",
			"expectedDeliveryPeriod.uom", "expectedDeliveryPeriod.value", "expectedShippingDate", "insuranceParty",
			"issueDate", "lastUpdateDate", "lcShapeType", "supplierBank", "supplier", "multiShipments", "terms",
			"shippingParty", "shippingPolicy", "shippingWay", "shippingPort", "lcExpiryDate" })
	public GUIActionResult createLetterOFCredit(ActionContext actionContext, String arrivingPort,
			EntityReferenceData bankAccount, EntityReferenceData currency, EntityReferenceData customsParty,
			FlatObject values, BigDecimal downPaymentAmount, EntityReferenceData downPaymentCurrency,
			BigDecimal downPaymentPercentage, Date expectedDeliveryDate, String uom, BigDecimal expectedDeliveryvalue,
			Date expectedShippingDate, EntityReferenceData insuranceParty, Date issueDate, Date lastUpdateDate,
			String lcShapeType, EntityReferenceData supplierBank, EntityReferenceData supplier, Boolean multiShipments,
			String terms, EntityReferenceData shippingParty, String shippingPolicy, String shippingWay,
			String shippingPort, Date expiryDate) {

		LetterOfCreditWS webservice = (LetterOfCreditWS) ServiceUtility.getServiceClient("LetterOfCredit");
		DTOLetterOfCredit doc = webservice.createNew(new CreateNewRequest("LetterOfCredit"))
				.getData();
		doc.setTerms(terms);
		doc.setArrivingPort(arrivingPort);
		doc.setBankAccount(bankAccount);
		// The currency is set only when the new document already holds subsidiary accounts;
		// otherwise the chosen currency is dropped.
		if (ObjectChecker.isNotEmptyOrNull(doc.getSubsidiaryAccounts())) {
			doc.getSubsidiaryAccounts().setCurrency(currency);
		}
		doc.setCustomsParty(customsParty);
		doc.setExpectedDeliveryDate(expectedDeliveryDate);
		// A new time period is always set before the unit and value are written, so the two getter
		// calls below never act on a period left by createNew.
		doc.setExpectedDeliveryPeriod(new DTOTimePeriod());
		doc.getExpectedDeliveryPeriod().setUom(uom);
		doc.getExpectedDeliveryPeriod().setValue(expectedDeliveryvalue);
		doc.setInsuranceParty(insuranceParty);
		doc.setLcShapeType(lcShapeType);
		doc.setMultiShipments(multiShipments);
		doc.setSupplierBank(supplierBank);
		doc.setSupplier(supplier);
		doc.setShippingParty(shippingParty);
		doc.setShippingPolicy(shippingPolicy);
		doc.setShippingWay(shippingWay);
		doc.setShippingPort(shippingPort);
		// The flat values object must convert to a DTOLetterOfCreditValues; any other type fails
		// this cast with a ClassCastException.
		doc.setValues((DTOLetterOfCreditValues) FlatObjectUtilies.toRealObject(values));
		doc.setLcExpiryDate(expiryDate);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(doc));
	}

	// Run from a letter of credit: its id, code and names become the link on the opening document,
	// and its lcAmount becomes the opening document's lcValue.
	@GUIAction(id = "createLcOpeiningDoc", contextFields = { "supplier", "bankAccount", "id", "code", "supplierBank",
			"name1", "name2", "subsidiaryAccounts.currency", "values.lcAmount" })
	public GUIActionResult createLCOpeningDoc(ActionContext actionContext, EntityReferenceData supplier,
			EntityReferenceData bankAccount, String id, String code, EntityReferenceData supplierBank, String name1,
			String name2, EntityReferenceData currency, BigDecimal amount) {

		LCOpeningDocWS ws = (LCOpeningDocWS) ServiceUtility.getServiceClient("LCOpeningDoc");
		DTOLCOpeningDoc doc = ws.createNew(new CreateNewRequest("LCOpeningDoc")).getData();
		doc.setSupplier(supplier);
		doc.setBankAccount(bankAccount);
		doc.setSupplierBank(supplierBank);
		// The link is built from the screen's own fields, with null for the two arguments the
		// screen does not supply.
		doc.setLetterOfCredit(new EntityReferenceData("LetterOfCredit", id, code, null, null, name1, name2));
		// The down payment starts as an empty money object that carries only the letter of
		// credit's currency, with no amount.
		doc.setDownPayment(new DTOMoney());
		doc.getDownPayment().setCurrency(currency);
		doc.setLcValue(amount);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(doc));
	}

	@GUIAction(id = "createLCCostDoc", contextFields = { "name1", "name2", "code", "id" })
	public GUIActionResult createLCCostDoc(ActionContext actionContext, String name1, String name2, String code,
			String id) {

		// Needs only the letter of credit's identity; apart from that link, the cost document
		// keeps what createNew returned.
		LCCostDocWS ws = (LCCostDocWS) ServiceUtility.getServiceClient("LCCostDoc");
		DTOLCCostDoc doc = ws.createNew(new CreateNewRequest("LCCostDoc")).getData();
		doc.setLetterOfCredit(new EntityReferenceData("LetterOfCredit", id, code, null, null, name1, name2));
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(doc));
	}

	@PostActor(value = "values.lcAmount", contextFields = { "values.coveredPercentage" }, entityTypes = {
			"LetterOfCredit", "LetterOfCreditRequest" })
	public ListOfGenericValues postLCAmount(ActionContext actionContext, BigDecimal coveredPercentage) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// An empty list is returned when the new amount is empty or the percentage is empty or
		// zero, so the covered amount is then left as it is.
		if (!ObjectChecker.isEmptyOrNull(actionContext.fieldValue())
				&& !ObjectChecker.isEmptyOrZero(coveredPercentage)) {
			BigDecimal lcAmount = (BigDecimal) actionContext.fieldValue();
			// Dividing by 100 always gives an exact BigDecimal, so this divide cannot throw. For
			// example, 25 percent of 4000 is 0.25 times 4000, which is 1000.
			genericValues.addValue("values.coveredAmount",
					coveredPercentage.divide(BigDecimal.valueOf(100)).multiply(lcAmount));
			return genericValues;
		} else
			return genericValues;

	}

	@PostActor(value = "values.coveredPercentage", contextFields = { "values.lcAmount",
			"lcValue" }, entityTypes = { "LetterOfCredit", "LetterOfCreditRequest", "LCOpeningDoc" })
	public ListOfGenericValues postCoveredPercentage(ActionContext actionContext, BigDecimal lcAmount,
			BigDecimal lcValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// An opening document has no values.lcAmount, so its percentage is applied to lcValue.
		// Letters of credit and requests use values.lcAmount.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "LCOpeningDoc")) {
			if (ObjectChecker.isEmptyOrZero((BigDecimal) actionContext.fieldValue())
					|| ObjectChecker.isEmptyOrZero(lcValue))
				return genericValues;
			else {
				// For example, 10 percent with an lcValue of 50000 gives 0.10 times 50000, which
				// is 5000.
				genericValues.addValue("values.coveredAmount",
						((BigDecimal) actionContext.fieldValue()).divide(BigDecimal.valueOf(100)).multiply(lcValue));
			}
		} else {
			// A zero or empty percentage returns nothing, so the covered amount keeps its old
			// value and is not reset to zero.
			if (ObjectChecker.isEmptyOrZero((BigDecimal) actionContext.fieldValue())
					|| ObjectChecker.isEmptyOrZero(lcAmount))
				return genericValues;
			else {
				BigDecimal coveredPercentage = (BigDecimal) actionContext.fieldValue();
				genericValues.addValue("values.coveredAmount",
						coveredPercentage.divide(BigDecimal.valueOf(100)).multiply(lcAmount));
			}
		}

		return genericValues;

	}

	@PostActor(value = "values.coveredAmount", contextFields = { "values.lcAmount",
			"lcValue" }, entityTypes = { "LetterOfCredit", "LetterOfCreditRequest", "LCOpeningDoc" })
	public ListOfGenericValues postCoveredAmount(ActionContext actionContext, BigDecimal lcAmount, BigDecimal lcValue) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// This is the reverse of postCoveredPercentage: the amount is turned back into a
		// percentage of lcValue or values.lcAmount.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "LCOpeningDoc")) {
			if (ObjectChecker.isEmptyOrZero((BigDecimal) actionContext.fieldValue())
					|| ObjectChecker.isEmptyOrZero(lcValue))
				return genericValues;
			else {
				// The scale from getPercentageSacle is passed to NaMaMath.divide. For example,
				// 5000 times 100 divided by 50000 gives 10.
				genericValues.addValue("values.coveredPercentage",
						NaMaMath.divide(((BigDecimal) actionContext.fieldValue()).multiply(BigDecimal.valueOf(100)),
								lcValue, ActionContextUtils.getPercentageSacle()));
			}
		} else {
			// Unlike the branch above, this test rejects only an empty amount, so an amount of
			// zero here still sets the percentage to 0 (0 times 100 divided by lcAmount).
			if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue()) || ObjectChecker.isEmptyOrZero(lcAmount))
				return genericValues;
			else {
				BigDecimal coveredAmount = (BigDecimal) actionContext.fieldValue();
				genericValues.addValue("values.coveredPercentage",
						NaMaMath.divide(coveredAmount.multiply(BigDecimal.valueOf(100)), lcAmount,
								ActionContextUtils.getPercentageSacle()));
			}
		}

		return genericValues;

	}

	// No entityTypes are given here, unlike the other post actors.
	@PostActor(value = ("supplier"))
	public ListOfGenericValues postSupplier(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData supplierRef = (EntityReferenceData) actionContext.fieldValue();
		// When the supplier is cleared, nothing is returned and the currency stays as it was.
		if (supplierRef == null) {
			return genericValues;
		}
		// The reference is resolved to the full supplier entity, because a reference alone does
		// not carry the default currency.
		DTOSupplier supplier = (DTOSupplier) ActionContextUtils.getReference(actionContext, supplierRef);
		if (ObjectChecker.isEmptyOrNull(supplier)) {
			return genericValues;
		}
		// This fills the same subsidiaryAccounts.currency field that createLCOpeningDoc reads from
		// its context.
		genericValues.addValue("subsidiaryAccounts.currency", supplier.getDefaultCurrency());
		return genericValues;
	}

}
