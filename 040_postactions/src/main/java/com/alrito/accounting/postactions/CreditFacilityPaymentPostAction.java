/*
 * Maintains the "details" grid of a credit facility payment, where each row is one facility with
 * its interest and remaining balances before and after the payment. Every row's figures come from
 * the accounting utility service through createCreditFacilityPaymentLine. That service receives
 * the facility id, the context's value date, the payment document id and a payment value. The
 * service is called when a facility is added, when a row's facility or payment changes, and again
 * for each row when the value date changes. The two collect actions share collectFacilities, which
 * asks the service for a whole set of lines and replaces the grid with them.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.GenericPostActions;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOCollectCreditFacilitiesReq;
import com.alrito.modules.accounting.contracts.details.DTOCreditFacilityPayLineReq;
import com.alrito.modules.accounting.contracts.details.DTOCreditFacilityPaymentLine;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNegativeOrZero;
import static com.alrito.erp.guiserver.ServiceUtility.getUtilityServiceClient;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

@ActionsClass(entityTypes = { "CreditFacilityPayment" })
public class CreditFacilityPaymentPostAction {

	@PostActor(value = "creditFacility", contextFields = {
			"creditFacility", "details" })
	public ListOfGenericValues postCreditFacility(ActionContext context, EntityReferenceData creditFacility,
			List<DTOCreditFacilityPaymentLine> details) {
		if (creditFacility == null)
			return new ListOfGenericValues();

		// A facility already in the grid is not added twice; an empty result leaves "details"
		// untouched.
		DTOCreditFacilityPaymentLine firstMatching = CollectionsUtility
				.getFirstMatching(details, item -> areEqual(item.getCreditFacility(), creditFacility));
		if (firstMatching != null)
			return new ListOfGenericValues();
		
		ListOfGenericValues values = new ListOfGenericValues();
		// The new row starts with a zero payment, so the service returns the facility's current
		// balances without applying any payment.
		DTOCreditFacilityPaymentLine line = createCreditFacilityPaymentLine(creditFacility, BigDecimal.ZERO, context);
		details.add(line);
		
		// Rows with no facility, such as a blank row the user started, are dropped after the new
		// row is appended, so the returned grid holds only real facilities.
		details.removeIf(l -> isEmptyOrNull(l.getCreditFacility()));

		values.addValue("details", processCollection(details, "details"));

		return values;
	}

	// Public and static so other post actions can reuse it. It returns null only when no facility
	// is given; otherwise it returns whatever line the service builds. The value date and payment
	// document id are taken from the context, not from the row.
	public static DTOCreditFacilityPaymentLine createCreditFacilityPaymentLine(EntityReferenceData creditFacility,
			BigDecimal paymentValue, ActionContext context) {
		if (creditFacility == null)
			return null;
		
		DTOCreditFacilityPayLineReq req = new DTOCreditFacilityPayLineReq();
		req.setCreditFacilityId(creditFacility.getId());
		req.setValueDate(context.getValueDate());
		req.setPayDocId(context.getEntityId());
		req.setPaymentValue(paymentValue);

		AccountingUtilityWS ws = getUtilityServiceClient(AccountingUtilityWS.class);
		return (DTOCreditFacilityPaymentLine) ws.createCreditFacilityPaymentLineFromEntry(new SendRequest(req))
				.getData();
	}

	@PostActor(value = { "details.creditFacility",
			"details.paymentValue" }, contextFields = {
					"details.creditFacility",
					"details.paymentValue" })
	public ListOfGenericValues calculatePaymentOfCreditFacility(ActionContext context,
			EntityReferenceData creditFacility, BigDecimal paymentValue) {
		// Runs when a row's facility or payment changes; the row is rebuilt by the service from
		// just these two fields plus the context.
		if (creditFacility == null)
			return new ListOfGenericValues();
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCreditFacilityPaymentLine line = createCreditFacilityPaymentLine(creditFacility, paymentValue, context);
		if (line == null)
			return new ListOfGenericValues();

		// All eleven computed fields go back to the edited row, including paymentValue as the
		// service returned it.
		values.addValue("details.creditFacilityValue",
				line.getCreditFacilityValue());
		values.addValue(
				"details.calculatedInterestValue",
				line.getCalculatedInterestValue());
		values.addValue(
				"details.creditFacilityRemainingBeforePayment",
				line.getCreditFacilityRemainingBeforePayment());
		values.addValue(
				"details.numOfDaysFromPreviousPayment",
				line.getNumOfDaysFromPreviousPayment());
		values.addValue(
				"details.previousPaymentDate",
				line.getPreviousPaymentDate());
		values.addValue(
				"details.interestRemainingBeforePayment",
				line.getInterestRemainingBeforePayment());
		values.addValue("details.paymentValue",
				line.getPaymentValue());
		values.addValue(
				"details.paymentOfCreditFacilityValue",
				line.getPaymentOfCreditFacilityValue());
		values.addValue(
				"details.paymentOfInterestValue",
				line.getPaymentOfInterestValue());
		values.addValue(
				"details.creditFacilityRemainingAfterPayment",
				line.getCreditFacilityRemainingAfterPayment());
		values.addValue(
				"details.interestRemainingAfterPayment",
				line.getInterestRemainingAfterPayment());

		return values;
	}

	@PostActor(value = "valueDate", contextFields = {"details"} )
	public ListOfGenericValues postValueDate(ActionContext context, List<DTOCreditFacilityPaymentLine> details) {
		// Clearing the value date changes nothing, so existing rows keep their figures.
		if(isEmptyOrNull(context.fieldValue()))
			return new ListOfGenericValues();
		
		ListOfGenericValues values = new ListOfGenericValues();
		// The generic value-date updates go in first; the recalculated "details" are added to the
		// same result after them.
		values.addAll(GenericPostActions.postValueDate(context, (Date)context.fieldValue()).getDetails());
		
		// Each row is recomputed in place from its own facility and payment. Rows without a
		// facility get null from createCreditFacilityPaymentLine and are kept unchanged.
		for (DTOCreditFacilityPaymentLine detail : details) {
			DTOCreditFacilityPaymentLine line = createCreditFacilityPaymentLine(detail.getCreditFacility(), detail.getPaymentValue(), context);
			if(isEmptyOrNull(line))
				continue;
			detail.setCreditFacilityValue(line.getCreditFacilityValue());
			detail.setCalculatedInterestValue(line.getCalculatedInterestValue());
			detail.setCreditFacilityRemainingBeforePayment(line.getCreditFacilityRemainingBeforePayment());
			detail.setNumOfDaysFromPreviousPayment(line.getNumOfDaysFromPreviousPayment());
			detail.setPreviousPaymentDate(line.getPreviousPaymentDate());
			detail.setInterestRemainingBeforePayment(line.getInterestRemainingBeforePayment());
			detail.setPaymentValue(line.getPaymentValue());
			detail.setPaymentOfCreditFacilityValue(line.getPaymentOfCreditFacilityValue());
			detail.setPaymentOfInterestValue(line.getPaymentOfInterestValue());
			detail.setCreditFacilityRemainingAfterPayment(line.getCreditFacilityRemainingAfterPayment());
			detail.setInterestRemainingAfterPayment(line.getInterestRemainingAfterPayment());
		}
		
		return values.addValue("details", processCollection(details, "details"));
	}
	
	// The context fields are listed in the same order as the parameters after the context, so
	// forSetting sits opposite setting and collectForSupplier opposite supplier.
	@GUIAction(id = "collectCreditFacilities",
			contextFields = {"paymentValue", 
					"forSetting", 
					"collectForSupplier", 
					"collectForBank", 
					"collectForBankAccount", 
					"fromStartDate", 
					"toStartDate", 
					"collectPayByOldestThenNewestFacilitiesOnly"
					}
	)
	public GUIActionResult collectCreditFacilities(ActionContext context, BigDecimal paymentValue, 
			EntityReferenceData setting, EntityReferenceData supplier, EntityReferenceData bank, 
			EntityReferenceData bankAccount, Date fromStartDate, Date toStartDate, Boolean collectPayByOldestThenNewestFacilitiesOnly) {
		return collectFacilities(context, paymentValue, setting, supplier, bank, bankAccount, fromStartDate, toStartDate, collectPayByOldestThenNewestFacilitiesOnly, true);
	}

	private static GUIActionResult collectFacilities(ActionContext context, BigDecimal paymentValue, EntityReferenceData setting, EntityReferenceData supplier,
			EntityReferenceData bank, EntityReferenceData bankAccount, Date fromStartDate, Date toStartDate,Boolean collectPayByOldestThenNewestFacilitiesOnly, boolean collectWithPaymentValue) {
		// When collecting against a payment value, that value must be positive. Example: 0 or -5
		// fails with the paymentValueShouldBeMoreThanZero message before the service is called.
		if(collectWithPaymentValue && isNegativeOrZero(paymentValue))
			return new GUIActionResult().failure(NaMaText.resource("paymentValueShouldBeMoreThanZero"));
		
		AccountingUtilityWS ws = getUtilityServiceClient(AccountingUtilityWS.class);
		DTOCollectCreditFacilitiesReq req = new DTOCollectCreditFacilitiesReq();
		req.setValueDate(context.getValueDate());
		req.setPaymentValue(paymentValue);
		req.setPaymentDocId(context.getEntityId());
		req.setSetting(setting);
		req.setSupplier(supplier);
		req.setBank(bank);
		req.setBankAccount(bankAccount);
		req.setFromStartDate(fromStartDate);
		req.setToStartDate(toStartDate);
		req.setCollectPayByOldestThenNewestFacilitiesOnly(collectPayByOldestThenNewestFacilitiesOnly);
		// The flag goes to the service as well, so one request type covers both modes.
		req.setCollectWithPaymentValue(collectWithPaymentValue);
		List<DTOCreditFacilityPaymentLine> list = ws.createCreditFacilityPaymentLines(new SendRequest(req)).getList();
		// The grid is replaced wholesale by the service's list, so rows entered by hand before
		// collecting are discarded.
		return  new GUIActionResult().addUpdatedValues("details", processCollection(list, "details"));
	}
	

	// Takes the same inputs as collectCreditFacilities but passes false, which skips the
	// positive-payment check; paymentValue is still forwarded as entered.
	@GUIAction(id = "collectCreditFacilitiesWithoutPaymentValue",
			contextFields = {
					"paymentValue", 
					"forSetting", 
					"collectForSupplier", 
					"collectForBank", 
					"collectForBankAccount", 
					"fromStartDate", 
					"toStartDate", 
					"collectPayByOldestThenNewestFacilitiesOnly"
					}
	)
	public GUIActionResult collectCreditFacilitiesWithoutPaymentValue(ActionContext context, BigDecimal paymentValue, 
			EntityReferenceData setting, EntityReferenceData supplier, EntityReferenceData bank, 
			EntityReferenceData bankAccount, Date fromStartDate, Date toStartDate, Boolean collectPayByOldestThenNewestFacilitiesOnly) {
		return collectFacilities(context, paymentValue, setting, supplier, bank, bankAccount, fromStartDate, toStartDate, collectPayByOldestThenNewestFacilitiesOnly, false);
	}


}
