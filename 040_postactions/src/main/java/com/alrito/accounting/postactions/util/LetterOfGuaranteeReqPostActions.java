package com.alrito.accounting.postactions.util;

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
import com.alrito.modules.accounting.contracts.LGTIssueWS;
import com.alrito.modules.accounting.contracts.LetterOfGuaranteeWS;
import com.alrito.modules.accounting.contracts.entities.DTOFacilityLimit;
import com.alrito.modules.accounting.contracts.entities.DTOLGTIssue;
import com.alrito.modules.accounting.contracts.entities.DTOLGTReq;
import com.alrito.modules.accounting.contracts.entities.DTOLetterOfGuarantee;
import com.alrito.modules.accounting.contracts.valueobjects.DTOLGTValues;
import com.alrito.modules.accounting.enums.LetterOfGuaranteeReqType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Date;

@ActionsClass(entityTypes = "LGTReq")
public class LetterOfGuaranteeReqPostActions {

	/**
	 * The context fields are listed in the same order as the parameters after context, so a field
	 * added here needs a parameter at the same position. mustBeSaved keeps the values read from
	 * the stored request.
	 */
	@GUIAction(id = "createLetterOfGuarantee", mustBeSaved = true, contextFields = { "type", "ref1", "ref2", 
			"status", "account", "bank", "bankAccount", "values.deliveredTo", "values.fromDate", "values.toDate",
			"values.coveredAmount", "values.coveredPercentage", "lgtType", "values.feesValue", "values.feesPercentage",
			"values.lgtValue.amount", "values.lgtValue.currency", "id", "code", "valueDate", "guaranteeType",
			"name1", "name2", "turnedToLGT" })
	public GUIActionResult creatLetterOfGuaranteeReq(ActionContext context, String type, EntityReferenceData ref1, EntityReferenceData ref2,
			  String status, EntityReferenceData account, EntityReferenceData bank, EntityReferenceData bankAccount,
			  EntityReferenceData delelivedTo, Date fromDate, Date toDate, BigDecimal coveredAmount, BigDecimal coveredPercentage,
			  String lgType, BigDecimal feesValue, BigDecimal feesPercentage, BigDecimal lgvalue, EntityReferenceData currency,
			  String id, String code, Date valueDate, String guaranteeType, String name1, String name2, Boolean turnedToLGT) {
		  if(ObjectChecker.areEqual(type, LetterOfGuaranteeReqType.Rejected)) {
		  			return new GUIActionResult().failure(NaMaText.resource("The request is rejected"));
		  }
		  // A request may yield at most one letter of guarantee. filterLgtReq also hides requests
		  // that have already been turned into one.
		  if (ObjectChecker.isTrue(turnedToLGT)) {
			  return new GUIActionResult().failure(NaMaText.resOrText("", "LGTReq can make only one Letter Of guarantee", "لا يمكن عمل اكثر من خطاب ضمان علي نفس الطلب"));
		  }
		  LetterOfGuaranteeWS webservice = (LetterOfGuaranteeWS) ServiceUtility.getServiceClient("LetterOfGuarantee");
		  DTOLetterOfGuarantee dto = webservice.createNew(new CreateNewRequest("LetterOfGuarantee")).getData();
		  dto.setName1(name1);
		  dto.setName2(name2);
		  // This replaces whatever values object createNew returned, so any defaults it held are
		  // dropped. Only the fields set below are carried over.
		  dto.setValues(new DTOLGTValues());
		  DTOLGTValues values = dto.getValues();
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
		  dto.setLgtType(lgType);
		  dto.setLgtReq(new EntityReferenceData("LGTReq", id, code, valueDate));
		  values.setLgtValue(new DTOMoney());
		  values.getLgtValue().setAmount(lgvalue);
		  values.getLgtValue().setCurrency(currency);
		  // The currency rate is looked up now for the chosen currency rather than copied from the
		  // request.
		  values.setCurrencyRate(CurrencyUtils.getCurrencyRate(context, currency));
		  dto.setGuaranteeType(guaranteeType);
		  // Nothing is saved here. The letter is returned flattened as a new record.
		  return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(dto));
	}
	
	/**
	 * This runs on a letter of guarantee. id, code, name1 and name2 are the letter's own and
	 * become the link back to it.
	 */
	@GUIAction(id = "createLGTIssue", mustBeSaved = true, contextFields = { "account", "ref1", "ref2", 
			"bank", "bankAccount", "values.deliveredTo", "values.fromDate", "values.toDate",
			"values.coveredAmount", "values.coveredPercentage", "values.feesValue", "values.feesPercentage",
			"values.lgtValue.amount", "values.lgtValue.currency", "id", "code", "name1", "name2", "guaranteeType" }, entityTypes = "LetterOfGuarantee")
	public GUIActionResult createLGTIssue(ActionContext context, 
			EntityReferenceData account, EntityReferenceData ref1, EntityReferenceData ref2,
			EntityReferenceData bank, EntityReferenceData bankAccount, EntityReferenceData delelivedTo, Date fromDate,
			Date toDate, BigDecimal coveredAmount, BigDecimal coveredPercentage, BigDecimal feesValue, BigDecimal feesPercentage, 
			BigDecimal lgvalue, EntityReferenceData currency, String id, String code, String name1, String name2, String guaranteeType) {
		  LGTIssueWS webservice = (LGTIssueWS) ServiceUtility.getServiceClient("LGTIssue");
		  DTOLGTIssue dto = webservice.createNew(new CreateNewRequest("LGTIssue")).getData();
		  dto.setValues(new DTOLGTValues());
		  DTOLGTValues values = dto.getValues();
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
		  dto.setLgt(new EntityReferenceData("LetterOfGuarantee", id, code, null, null, name1, name2));
		  values.setLgtValue(new DTOMoney());
		  values.getLgtValue().setAmount(lgvalue);
		  values.getLgtValue().setCurrency(currency);
		  values.setCurrencyRate(CurrencyUtils.getCurrencyRate(context, currency));
		  dto.setGuaranteeType(guaranteeType);
		  return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(dto));
	}
	
	/**
	 * When the request reference on a letter changes, this copies the request's fields into the
	 * letter. An empty reference returns no values, so the letter's fields stay as they are.
	 */
	@PostActor(value = "lgtReq", entityTypes = "LetterOfGuarantee")
    public ListOfGenericValues postLetterOfGuaranteeReq(ActionContext actionContext) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return genericValues;
		}
		DTOLGTReq req = ActionContextUtils.getReference(actionContext, ref);
		// The values object and, below, the lgt value are filled in on the fetched copy only so
		// the getters cannot hit null. Missing parts come through as null fields.
		if (ObjectChecker.isEmptyOrNull(req.getValues())) {
			req.setValues(new DTOLGTValues());
		}
		genericValues.addValue("values.fromDate", req.getValues().getFromDate());
		genericValues.addValue("values.toDate", req.getValues().getToDate());
		genericValues.addValue("bank", req.getBank());
		genericValues.addValue("values.feesValue", req.getValues().getFeesValue());
		genericValues.addValue("revised", req.getRevised());
		genericValues.addValue("bankAccount", req.getBankAccount());
		genericValues.addValue("ref1", req.getRef1());
		genericValues.addValue("ref2", req.getRef2());
		if (req.getValues().getLgtValue() == null) {
			req.getValues().setLgtValue(new DTOMoney());
		}
		genericValues.addValue("values.lgtValue.amount", req.getValues().getLgtValue().getAmount());
		genericValues.addValue("values.lgtValue.currency", req.getValues().getLgtValue().getCurrency());
		genericValues.addValue("values.currencyRate", req.getValues().getCurrencyRate());
		genericValues.addValue("values.coveredAmount", req.getValues().getCoveredAmount());
		genericValues.addValue("values.coveredPercentage", req.getValues().getCoveredPercentage());
		genericValues.addValue("values.deliveredTo", req.getValues().getDeliveredTo());
		genericValues.addValue("status", req.getStatus());
		genericValues.addValue("lgtType", req.getLgtType());
		genericValues.addValue("guaranteeType", req.getGuaranteeType());
		return genericValues;
	}
	
	/**
	 * The covered percentage is covered amount divided by total amount, times 100. The division is
	 * rounded to the percentage scale before the multiplication, so with scale 4, 250 of 1000
	 * gives 0.2500 and then 25.0000.
	 */
	@PostActor(value = "values.coveredAmount", contextFields = { "values.lgtValue.amount" })
	public ListOfGenericValues postCoveredAmount(ActionContext actionContext, BigDecimal totalAmount) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal coveredAmount = (BigDecimal) actionContext.fieldValue();
		genericValues.addValue("values.coveredPercentage", NaMaMath.divide(coveredAmount, totalAmount, ActionContextUtils.getPercentageSacle()).multiply(BigDecimal.valueOf(100L)));
		return genericValues;
	}
	
	/**
	 * This is the reverse of postCoveredAmount. The covered amount is recomputed from the
	 * percentage and rounded to the currency's precision, not the percentage scale.
	 */
	@PostActor(value = "values.coveredPercentage", contextFields = { "values.lgtValue.amount", "values.lgtValue.currency" })
	public ListOfGenericValues postAmountPercentage(ActionContext actionContext, BigDecimal totalAmount, EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal coveredPercentage = (BigDecimal) actionContext.fieldValue();
		genericValues.addValue("values.coveredAmount", NaMaMath.calcPercentageValue(totalAmount, coveredPercentage, CurrencyUtils.getCurrencyPrecision(currency)));
		return genericValues;
	}
	
	@PostActor(value = "values.feesValue", contextFields = { "values.lgtValue.amount", "values.lgtValue.currency" })
	public ListOfGenericValues postFeesAmount(ActionContext actionContext,BigDecimal totalAmount, EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// A cleared fees value leaves the fees percentage as it is instead of recomputing it.
		if (ObjectChecker.isEmptyOrNull(actionContext.fieldValue())) {
			return genericValues;
		}
		BigDecimal feesValue = (BigDecimal) actionContext.fieldValue();
		// The fees percentage is rounded to the currency's precision, unlike the covered
		// percentage, which uses the percentage scale.
		genericValues.addValue("values.feesPercentage", NaMaMath.calcPercentage(totalAmount, feesValue, CurrencyUtils.getCurrencyPrecision(currency)));
		return genericValues;
	}
	
	@PostActor(value = "values.feesPercentage", contextFields = { "values.lgtValue.amount", "values.lgtValue.currency" })
	public ListOfGenericValues postFeesPercentage(ActionContext actionContext,BigDecimal totalAmount, EntityReferenceData currency) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal feesPercentage = (BigDecimal) actionContext.fieldValue();
		// The fees value is recomputed from the percentage and the total, rounded to the
		// currency's precision.
		genericValues.addValue("values.feesValue", NaMaMath.calcPercentageValue(totalAmount, feesPercentage, CurrencyUtils.getCurrencyPrecision(currency)));
		return genericValues;
	}
	
	@SearcherContext(fieldId = "lgtReq", entityTypes = "LetterOfGuarantee")
	public DTOCriteria filterLgtReq(ActionContext actionContext) {
		// Only requests not yet turned into a letter are offered. A null flag counts as not
		// turned, and the flag is compared as the text "false".
		return DTOCriteriaBuilder.create().field("turnedToLGT").isNull().or().field("turnedToLGT").equal(Boolean.FALSE.toString()).build();
	}
	
	/**
	 * When the chosen facility limit names a bank, the bank search is narrowed to that one bank.
	 * Otherwise null is returned instead of a criteria.
	 */
	@SearcherContext(fieldId="bank", contextFields="facilityLimit")
	public DTOCriteria filterBank(ActionContext actionContext, EntityReferenceData facilityLimit) {
		DTOFacilityLimit limit = ActionContextUtils.getReference(actionContext, facilityLimit);
		if (limit != null && limit.getBank() != null) {
			return  DTOCriteriaBuilder.create().field("bank").equal(limit.getBank().getId()).build();
		}
		return null;
	}
	
}
