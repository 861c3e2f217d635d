/*
 * Supplies the GUI behaviour for bank letter-of-credit requests and the records built from them.
 * Two actions copy a record's fields into a fresh BankLC or BLCOpeningDoc from the service's
 * createNew and return it unsaved as a new record. When a BankLC picks a request, the post actors
 * copy that request's fields across. They also keep covered amount and percentage, and fees value
 * and percentage, in step with the letter's value. The turnedToBLC flag links two rules: a request
 * already turned into a letter is refused by createBankLC and hidden by the blcReq searcher.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.BLCOpeningDocWS;
import com.alrito.modules.accounting.contracts.BankLCWS;
import com.alrito.modules.accounting.contracts.entities.DTOBLCOpeningDoc;
import com.alrito.modules.accounting.contracts.entities.DTOBLCReq;
import com.alrito.modules.accounting.contracts.entities.DTOBankLC;
import com.alrito.modules.accounting.contracts.valueobjects.DTOBLCValues;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeReqType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = { "BLCReq" })
public class BLCReqPostActions {
	// The context fields line up one-to-one with the parameters after context, so the list and the
	// signature must change together; blcType is listed twice, feeding lgType and guaranteeType.
	@GUIAction(id = "createBankLC", contextFields = { "type", "ref1", "ref2", "status", "account", "bank",
			"bankAccount", "values.deliveredTo", "values.fromDate", "values.toDate", "values.coveredAmount",
			"values.coveredPercentage", "blcType", "values.feesValue", "values.feesPercentage",
			"values.blcValue.amount", "values.blcValue.currency", "id", "code", "valueDate", "blcType", "name1",
			"name2", "turnedToBLC" }, mustBeSaved = true)
	public GUIActionResult creatBankLCReq(ActionContext context, String type, EntityReferenceData ref1,
			EntityReferenceData ref2, String status, EntityReferenceData account, EntityReferenceData bank,
			EntityReferenceData bankAccount, EntityReferenceData delelivedTo, Date fromDate, Date toDate,
			BigDecimal coveredAmount, BigDecimal coveredPercentage, String lgType, BigDecimal feesValue,
			BigDecimal feesPercentage, BigDecimal lgvalue, EntityReferenceData currency, String id, String code,
			Date valueDate, String guaranteeType, String name1, String name2, Boolean  turnedToBLC) {
		
		// Rejection is checked first, so a rejected request fails before any service call or any
		// other check.
		if(ObjectChecker.areEqual(type, LetterOfGuaranteeReqType.Rejected)) {			
			return new GUIActionResult().failure(NaMaText.resource("The request is rejected"));
		}
		
		// This refusal matches filterBlcReq, which only offers requests whose turnedToBLC is null
		// or false.
		if (ObjectChecker.isTrue(turnedToBLC)) {
			return new GUIActionResult().failure(NaMaText.resOrText("", "BLCReq can make only one Letter Of guarantee",
					"لا يمكن عمل اكثر من خطاب ضمان علي نفس الطلب"));
		}
		
		// The service builds the new BankLC with its defaults, and the request's context values
		// are then copied over it.
		BankLCWS webservice = (BankLCWS) ServiceUtility.getServiceClient("BankLC");
		DTOBankLC dto = webservice.createNew(new CreateNewRequest("BankLC")).getData();
		dto.setName1(name1);
		dto.setName2(name2);
		// A fresh values object replaces whatever createNew put there, so only the value fields
		// set below are filled.
		dto.setValues(new DTOBLCValues());
		DTOBLCValues values = dto.getValues();
		values.setFromDate(fromDate);
		values.setToDate(toDate);
		dto.setBank(bank);
		dto.setBankAccount(bankAccount);
		dto.setStatus(status);
		dto.setRef1(ref1);
		dto.setRef2(ref2);
		values.setCoveredAmount(coveredAmount);
		values.setCoveredPercentage(coveredPercentage);
		values.setFeesPercentage(feesPercentage);
		values.setFeesValue(feesValue);
		values.setDeliveredTo(delelivedTo);
		dto.setBlcType(lgType);
		// Links the letter back to this request by id, code and value date.
		dto.setBlcReq(new EntityReferenceData("BLCReq",id,code,valueDate));
		values.setBlcValue(new DTOMoney());
		values.getBlcValue().setAmount(lgvalue);
		values.getBlcValue().setCurrency(currency);
		dto.setBlcType(guaranteeType);
		// Nothing is saved here; the DTO is flattened and returned for the GUI to open as a new
		// record.
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(dto));
	}
	
	// Runs on BankLC records rather than BLCReq, copying the letter's fields into a new opening
	// document.
	@GUIAction(id = "createBLCOpeningDoc", contextFields = { "account", "ref1", "ref2", "bank", "bankAccount",
			"values.deliveredTo", "values.fromDate", "values.toDate", "values.coveredAmount", "values.coveredPercentage",
			"values.feesValue", "values.feesPercentage", "values.blcValue.amount", "values.blcValue.currency", "id",
			"code", "name1", "name2", "blcType" }, entityTypes = "BankLC", mustBeSaved = true)
	public GUIActionResult createBLCIssue(ActionContext context, EntityReferenceData account, EntityReferenceData ref1,
			EntityReferenceData ref2, EntityReferenceData bank, EntityReferenceData bankAccount,
			EntityReferenceData delelivedTo, Date fromDate, Date toDate, BigDecimal coveredAmount,
			BigDecimal coveredPercentage, BigDecimal feesValue, BigDecimal feesPercentage, BigDecimal lgvalue,
			EntityReferenceData currency, String id, String code, String name1, String name2, String guaranteeType) {
		BLCOpeningDocWS webservice = (BLCOpeningDocWS) ServiceUtility.getServiceClient("BLCOpeningDoc");
		DTOBLCOpeningDoc dto = webservice.createNew(new CreateNewRequest("BLCOpeningDoc")).getData();
		dto.setValues(new DTOBLCValues());
		DTOBLCValues values = dto.getValues();
		values.setFromDate(fromDate);
		values.setToDate(toDate);
		dto.setAccount(account);
		dto.setBank(bank);
		dto.setBankAccount(bankAccount);
		dto.setRef1(ref1);
		dto.setRef2(ref2);
		values.setCoveredAmount(coveredAmount);
		values.setCoveredPercentage(coveredPercentage);
		values.setFeesPercentage(feesPercentage);
		values.setFeesValue(feesValue);
		values.setDeliveredTo(delelivedTo);
		// References the source BankLC by id, code and both names; the two nulls fill slots the
		// context does not provide.
		dto.setBlc(new EntityReferenceData("BankLC",id,code,null,null,name1,name2));
		values.setBlcValue(new DTOMoney());
		values.getBlcValue().setAmount(lgvalue);
		values.getBlcValue().setCurrency(currency);
		dto.setBlcType(guaranteeType);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(dto));
	}

	// Runs when blcReq changes on a BankLC and returns field-path and value pairs for the GUI to
	// write into the letter.
	@PostActor(value = "blcReq", entityTypes = { "BankLC" })
	public ListOfGenericValues postBankLCReq(ActionContext context) {
		ListOfGenericValues gValues = new ListOfGenericValues();
		EntityReferenceData blcReq = (EntityReferenceData) context.fieldValue();
		// Clearing the reference returns an empty list, so the letter's fields are left as they
		// are.
		if (ObjectChecker.isEmptyOrNull(blcReq))
			return gValues;
		DTOBLCReq dto = ActionContextUtils.getReference(context, blcReq);
		// A missing values object is replaced with an empty one, so the getters below give nulls
		// instead of failing.
		if (ObjectChecker.isEmptyOrNull(dto.getValues()))
			dto.setValues(new DTOBLCValues());
		gValues.addValue("values.fromDate", dto.getValues().getFromDate());
		gValues.addValue("values.toDate", dto.getValues().getToDate());
		gValues.addValue("bank", dto.getBank());
		gValues.addValue("values.feesValue", dto.getValues().getFeesValue());
		gValues.addValue("revised",dto.getRevised());
		gValues.addValue("bankAccount", dto.getBankAccount());
		gValues.addValue("ref1", dto.getRef1());
		gValues.addValue("ref2", dto.getRef2());
		// The same guard covers a missing blcValue, so amount and currency come back as null.
		if (dto.getValues().getBlcValue() == null)
			dto.getValues().setBlcValue(new DTOMoney());
		gValues.addValue("values.blcValue.amount", dto.getValues().getBlcValue().getAmount());
		gValues.addValue("values.blcValue.currency", dto.getValues().getBlcValue().getCurrency());
		gValues.addValue("values.coveredAmount", dto.getValues().getCoveredAmount());
		gValues.addValue("values.coveredPercentage", dto.getValues().getCoveredPercentage());
		gValues.addValue("values.deliveredTo", dto.getValues().getDeliveredTo());
		gValues.addValue("status", dto.getStatus());
		gValues.addValue("blcType", dto.getBlcType());
		gValues.addValue("blcType", dto.getBlcType());
		return gValues;
	}

	// Recomputes the covered percentage when the covered amount is edited: it divides by the
	// letter amount at the configured percentage scale, then multiplies by 100. For example, 2500
	// of 10000 gives 0.25, shown as 25.
	@PostActor(value = "values.coveredAmount", contextFields = "values.blcValue.amount")
	public ListOfGenericValues postCoveredAmount(ActionContext context, BigDecimal amount) {
		ListOfGenericValues gVals = new ListOfGenericValues();
		BigDecimal coveredAmount = (BigDecimal) context.fieldValue();

		gVals.addValue("values.coveredPercentage",
				NaMaMath
						.divide(coveredAmount, amount, ActionContextUtils.getPercentageSacle())
						.multiply(BigDecimal.valueOf(100)));
		return gVals;
	}
	
	
	// The inverse of postCoveredAmount: it derives the covered amount from the percentage, rounded
	// to the letter currency's precision.
	@PostActor(value = "values.coveredPercentage", contextFields = { "values.blcValue.amount",
			"values.blcValue.currency" })
	public ListOfGenericValues postAmountPercentage(ActionContext context,BigDecimal amount,EntityReferenceData currency) {
		ListOfGenericValues gVals = new ListOfGenericValues();
		BigDecimal coveredPercentage = (BigDecimal)context.fieldValue(); 
		 gVals.addValue("values.coveredAmount", 
				NaMaMath.calcPercentageValue(amount, 
						coveredPercentage, 
						CurrencyUtils.getCurrencyPrecision(currency)));
		return gVals;
	}
	
	// Derives the fees percentage from the fees value. It uses the currency's precision, not the
	// percentage scale used for the covered percentage.
	@PostActor(value = "values.feesValue", contextFields = {"values.blcValue.amount", "values.blcValue.currency"})
	public ListOfGenericValues postFeesAmount(ActionContext context,BigDecimal amount,EntityReferenceData currency) {
		ListOfGenericValues gVals = new ListOfGenericValues();
		// A blank fees value returns no updates, so the percentage keeps its old value.
		if (ObjectChecker.isEmptyOrNull(context.fieldValue()))
			return gVals;
		BigDecimal feesValue = (BigDecimal)context.fieldValue(); 
		gVals.addValue("values.feesPercentage",
				NaMaMath.calcPercentage(amount,
						feesValue,
						CurrencyUtils.getCurrencyPrecision(currency)));
		return gVals;
	}
	
	// Derives the fees value from the fees percentage and the letter amount at the currency's
	// precision, mirroring postFeesAmount.
	@PostActor(value = "values.feesPercentage", contextFields = { "values.blcValue.amount", "values.blcValue.currency" })
	public ListOfGenericValues postFeesPercentage(ActionContext context,BigDecimal amount,EntityReferenceData currency) {
		ListOfGenericValues gVals = new ListOfGenericValues();
		BigDecimal feesPercentage = (BigDecimal)context.fieldValue(); 
		 gVals.addValue("values.feesValue", 
				NaMaMath.calcPercentageValue(amount, 
						feesPercentage, 
						CurrencyUtils.getCurrencyPrecision(currency)));
		return gVals;
	}
	             
	// Limits the blcReq picker on BankLC to requests not yet turned into a letter: turnedToBLC is
	// null or equals the text "false".
	@SearcherContext(fieldId = "blcReq", entityTypes = { "BankLC" })
	public DTOCriteria filterBlcReq(ActionContext context) {		
		return DTOCriteriaBuilder.create().field("turnedToBLC").isNull().or().field("turnedToBLC")
				.equal(Boolean.FALSE.toString()).build();
	}

}
