/*
 * Reacts to edits on health insurance claim documents and requests, and to detail-line deletion,
 * by returning field paths with new values for the form. Picking an employee or a source request
 * copies header data and lines across. Amount and percentage edits recompute each line's repaid
 * value or percentage, and the header totals, from the column sums named in each annotation.
 * Percentage-to-value conversions pass the currency's fractionDecimalPlaces to NaMaMath.divide, so
 * currency must hold a value before those edits.
 */
package com.alrito.hr.postactions.health;

import com.alrito.common.constants.GridAction;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.infra.contractsbase.modules.hr.DTOEmployee;
import com.alrito.modules.humanresource.contracts.details.DTOHealthInsuranceClaimDocLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceClaimRequest;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method serves both entity types unless it excludes HealthInsuranceClaimRequest or checks
 * getEntityType.
 */
@ActionsClass(entityTypes = { "HealthInsuranceClaimDoc", "HealthInsuranceClaimRequest" })
public class HealthInsuranceClaimPostActions {

    // A chosen employee fills in their health insurance as a flat object, the same reference under
    // details.employee, the residency number when a residency exists, and the work place; an empty
    // selection returns an empty list.
    @PostActor("employee")
    public ListOfGenericValues postEmployee(ActionContext actionContext) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData empRef = (EntityReferenceData) actionContext.fieldValue();
	if (ObjectChecker.isNotEmptyOrNull(empRef)) {
	    DTOEmployee employee = (DTOEmployee) ActionContextUtils.getReference(actionContext, empRef);
	    listOfGenericValues.addValue("healthInsurance",
		    FlatObjectUtilies.createFlatObject(employee.getHealthInsurance()));
	    listOfGenericValues.addValue("details.employee", empRef);
	    if (ObjectChecker.isNotEmptyOrNull(employee.getResidency())) {
		listOfGenericValues.addValue("residencyId", employee.getResidency().getNumber());
	    }
	    listOfGenericValues.addValue("empWorkPlace",
		    employee.getEmpWorkPlace());
	}
	return listOfGenericValues;
    }

    @PostActor(value = "details.invoiceAmount", sums = "details.invoiceAmount")
    public ListOfGenericValues postInvoiceAmount(ActionContext actionContext, BigDecimal sum) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal value = (BigDecimal) actionContext.fieldValue();
	// The claim total is the edited line's amount plus the summed invoice amounts passed in; a
	// null field value counts as zero.
	listOfGenericValues.addValue("claimTotalAmount", ObjectChecker.toZeroIfNull(value).add(sum));
	return listOfGenericValues;
    }

    // Both repaid fields route here; the context fields fill repaidValue, invoiceAmount,
    // repaidPrecentage and currency in order, and sum receives the details.repaidValue column sum.
    @PostActors({ @PostActor(value = "details.repaidPercentage", contextFields = {
	    "details.repaidValue", "details.invoiceAmount",
	    "details.repaidPercentage",
	    "currency" }, sums = "details.repaidValue"),
	    @PostActor(value = "details.repaidValue", contextFields = {
		    "details.repaidValue",
		    "details.invoiceAmount",
		    "details.repaidPercentage", "currency" }, sums = "details.repaidValue") })
    public ListOfGenericValues postRepaid(ActionContext actionContext, BigDecimal repaidValue, BigDecimal invoiceAmount,
	    BigDecimal repaidPrecentage, EntityReferenceData currency, BigDecimal sum) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal value = (BigDecimal) actionContext.fieldValue();
	// Editing the value derives the percentage from the invoice amount; editing the percentage
	// derives the value, e.g. 20 × 350 / 100 = 70 with the currency's decimal places.
	if (ObjectChecker.areEqual(actionContext.getFieldId(), "details.repaidValue")) {
	    listOfGenericValues.addValue("details.repaidPercentage",
		    NaMaMath.calcPercentage(invoiceAmount, repaidValue));
	} else {
	    // currency is read without a null check, so this branch needs it set.
	    repaidValue = NaMaMath.divide(
		    NaMaMath.multiply(new BigDecimal[] { repaidPrecentage, invoiceAmount }), new BigDecimal(100),
		    (Integer) currency.get("fractionDecimalPlaces"));
	    listOfGenericValues.addValue("details.repaidValue", repaidValue);
	}
	// The total adds this line's repaid value, with null counting as zero, to the passed sum.
	listOfGenericValues.addValue("repaidTotalAmount",
		sum.add(ObjectChecker.toZeroIfNull(repaidValue)));
	return listOfGenericValues;
    }

    // After a detail line is deleted, claimTotalAmount takes the invoice column sum;
    // repaidTotalAmount is updated only for documents.
    @GridActor(fieldId = "details", actions = GridAction.DeleteLine, sums = {
	    "details.invoiceAmount",
	    "details.repaidValue" })
    public ListOfGenericValues postGridActor(ActionContext actionContext, BigDecimal invoiceTotalAmount,
	    BigDecimal repaidTotalAmount) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	listOfGenericValues.addValue("claimTotalAmount", invoiceTotalAmount);
	if (ObjectChecker.areEqual(actionContext.getEntityType(), "HealthInsuranceClaimDoc"))
	    listOfGenericValues.addValue("repaidTotalAmount", repaidTotalAmount);
	return listOfGenericValues;
    }

    // Invoice amounts and the repaid total are disabled only on documents, and the claim total is
    // disabled on both entity types.
    @PreValidators({
	    @PreValidator(value = "details.invoiceAmount", excludeEntities = {
		    "HealthInsuranceClaimRequest" }),
	    @PreValidator(value = "repaidTotalAmount", excludeEntities = {
		    "HealthInsuranceClaimRequest" }),
	    @PreValidator(value = "claimTotalAmount") })
    public WidgetState prevalidateInsuranceCategory(ActionContext context) {
	return WidgetState.Disabled;
    }

    // On documents only, choosing a source request copies its header fields and claim total, then
    // converts each request detail into a document line before flattening them as the details
    // collection.
    @PostActor(value = "fromDoc", excludeEntities = { "HealthInsuranceClaimRequest" })
    public ListOfGenericValues postFromDoc(ActionContext actionContext) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	EntityReferenceData ref = (EntityReferenceData) actionContext.fieldValue();
	if (ObjectChecker.isNotEmptyOrNull(ref)) {
	    DTOHealthInsuranceClaimRequest request = (DTOHealthInsuranceClaimRequest) ActionContextUtils
		    .getReference(actionContext, ref);
	    listOfGenericValues.addValue("healthInsurance",
		    FlatObjectUtilies.createFlatObject(request.getHealthInsurance()));
	    listOfGenericValues.addValue("residencyId", request.getResidencyId());
	    listOfGenericValues.addValue("employee", request.getEmployee());
	    listOfGenericValues.addValue("empWorkPlace", request.getEmpWorkPlace());
	    listOfGenericValues.addValue("company", request.getCompany());
	    listOfGenericValues.addValue("claimTotalAmount",
		    request.getClaimTotalAmount());
	    List<DTOHealthInsuranceClaimDocLine> lines = new ArrayList<>();
	    // getDetails() is iterated without a null check.
	    request.getDetails().forEach(e -> {
		lines.add(FlatObjectUtilies.convertBetweenCompatibleTypes(e, DTOHealthInsuranceClaimDocLine.class));
	    });
	    listOfGenericValues.addValue("details",
		    FlatObjectUtilies.processCollection(lines, "details"));
	}
	return listOfGenericValues;
    }

    // A header percentage is given to every line that has none of its own. Every line's repaid
    // value is then recomputed, and the header total becomes the sum of those values. For example,
    // with header 50, a 100 line without a percentage gives 50 and a 200 line at 25 gives 50, for
    // a total of 100.
    @PostActor(value = "repaidPercentage", contextFields = {
	    "details", "currency" })
    public ListOfGenericValues postPercentage(ActionContext actionContext,
	    List<DTOHealthInsuranceClaimDocLine> list, EntityReferenceData currency) {
	ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
	BigDecimal percentage = (BigDecimal) actionContext.fieldValue();
	if (ObjectChecker.isNotEmptyOrNull(percentage)) {
	    // A one-element array serves as the accumulator because the lambda can only capture
	    // effectively final locals.
	    BigDecimal[] sum = { BigDecimal.ZERO };
	    list.forEach(e -> {
		// Lines are changed in place before the list is flattened back into details.
		if (ObjectChecker.isEmptyOrNull(e.getRepaidPercentage()))
		    e.setRepaidPercentage(percentage);
		BigDecimal repaidValue = NaMaMath.divide(
			NaMaMath.multiply(new BigDecimal[] { e.getRepaidPercentage(), e.getInvoiceAmount() }),
			new BigDecimal(100), (Integer) currency.get("fractionDecimalPlaces"));
		e.setRepaidValue(repaidValue);
		sum[0] = sum[0].add(repaidValue);
	    });
	    listOfGenericValues.addValue("details",
		    FlatObjectUtilies.processCollection(list, "details"));
	    listOfGenericValues.addValue("repaidTotalAmount", sum[0]);
	}
	return listOfGenericValues;
    }

}
