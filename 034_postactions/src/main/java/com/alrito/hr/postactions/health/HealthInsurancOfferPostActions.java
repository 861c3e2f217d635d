/*
 * Recalculates money fields and fills detail lines on health insurance offer forms and related
 * forms after the user edits a field. Each post actor reads the edited value from the
 * ActionContext and the fields named in its annotation, and returns a ListOfGenericValues of field
 * updates. The discount post actor for the listed form types and postValue both end in
 * calcTaxValueAndNetAfterTax, which picks the tax base from the document term's taxAfterDiscount
 * flag. collectEmployees builds detail lines for working employees through
 * CommonHealthInsurancePostActions, prices them from a chosen offer, and sends the whole details
 * collection back.
 */
package com.alrito.hr.postactions.health;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.DocumentTermWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.hr.postactions.SalarySheetPostActions;
import com.alrito.modules.basic.enums.RelationType;
import com.alrito.modules.commonbasic.contracts.EmployeeWS;
import com.alrito.modules.commonbasic.enums.EmployeeState;
import com.alrito.modules.humanresource.contracts.details.DTOAbsHealthInsuranceLine;
import com.alrito.modules.humanresource.contracts.details.DTOEmpHealthInsuranceLine;
import com.alrito.modules.humanresource.contracts.entities.DTOHealthInsuranceOffer;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * These are the entity types the class is declared for; methods whose annotations list their own
 * entityTypes are declared for that other set instead.
 */
@ActionsClass(entityTypes = { "HealthInsuranceOffer", "HealthInsuranceOfferRequest" })
public class HealthInsurancOfferPostActions {

	// One method serves three triggers, and the id of the edited field picks the branch below.
	@PostActors(value = {
			@PostActor(value = "details.count", contextFields = { "details.value", "details.totalCost",
					"details.count", "discount" }, sums = "details.totalCost"),
			@PostActor(value = "details.value", contextFields = { "details.value", "details.totalCost",
					"details.count", "discount" }, sums = "details.totalCost"),
			@PostActor(value = "details.totalCost", contextFields = { "details.value", "details.totalCost",
					"details.count", "discount" }, sums = "details.totalCost") })
	public ListOfGenericValues postCount(ActionContext actionContext, BigDecimal value, BigDecimal lineTotal,
			Integer count, BigDecimal discount, BigDecimal total) {

		// Null inputs become zero so that the arithmetic below never meets a null; a missing count
		// gives a line cost of zero.
		value = value == null ? new BigDecimal(0) : value;
		lineTotal = lineTotal == null ? new BigDecimal(0) : lineTotal;
		discount = discount == null ? new BigDecimal(0) : discount;
		total = total == null ? new BigDecimal(0) : total;
		count = count == null ? 0 : count;
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		BigDecimal lineCost = new BigDecimal(0);
		// The line cost is count times unit value, for example 3 × 150 = 450.
		lineCost = new BigDecimal(count).multiply(value);
		BigDecimal totalCost = total.add(lineCost);

		// When the line total itself was edited, the unit value is derived back from it, for
		// example 900 / 3 = 300, and the other line fields are left alone.
		if (actionContext.getFieldId().equals("details.totalCost")) {
			listOfGenericValues.addValue("details.value", NaMaMath.divide(lineTotal, new BigDecimal(count)));
			BigDecimal add = total.add(lineTotal);
			listOfGenericValues.addValue("total", add);
			// Net is total minus the header discount, for example 1450 − 50 = 1400.
			listOfGenericValues.addValue("net", add.subtract(discount));
		} else {
			// Otherwise the line total is rebuilt from count and value, and total and net follow
			// from it.
			listOfGenericValues.addValue("details.totalCost", lineCost);
			listOfGenericValues.addValue("total", totalCost);
			listOfGenericValues.addValue("net", totalCost.subtract(discount));
		}
		return listOfGenericValues;
	}

	// Net becomes total minus the newly entered discount, each null read as zero, for example 1000
	// − 100 = 900.
	@PostActor(value = "discount", contextFields = { "total" })
	public ListOfGenericValues postDiscount(ActionContext actionContext, BigDecimal total) {
		ListOfGenericValues result = new ListOfGenericValues();
		result.addValue("net", NaMaMath.zeroIfNull(total).subtract(NaMaMath.zeroIfNull((BigDecimal) actionContext.fieldValue())));
		return result;
	}

	@PostActor(value = "money.discount", entityTypes = { "HealthInsuranceCredence", "HealthInsuranceUpgrade",
			"HealthInsuranceUpgradeReq", "EmployeeHealthInsurance", "EmployeeHealthInsuranceReq",
			"EmpHealthInsurDelete", "EmpHealthInsurDeleteReq", }, contextFields = { "money.total", "money.taxPercent",
					"money.taxValue", "term" })
	public ListOfGenericValues postDiscountVal(ActionContext actionContext, BigDecimal total, BigDecimal percent,
			BigDecimal taxValue, EntityReferenceData term) {
		ListOfGenericValues result = new ListOfGenericValues();
		total = NaMaMath.zeroIfNull(total);
		taxValue = NaMaMath.zeroIfNull(taxValue);
		BigDecimal discount = NaMaMath.zeroIfNull((BigDecimal) actionContext.fieldValue());
		// This net is before tax, and calcTaxValueAndNetAfterTax adds tax to it later.
		BigDecimal netValue = total.subtract(discount);
		result.addValue("money.net", netValue);
		// Without a term only money.net is returned, and no tax fields are sent.
		if (ObjectChecker.isEmptyOrNull(term)) {
			return result;
		}
		// The term is loaded through DocumentTermWS, and its termConfig holds the taxAfterDiscount
		// flag; if nothing is found, only money.net is returned.
		DTODocumentTerm documentTerm = ActionContextUtils.getReference(term, DocumentTermWS.class);
		if (documentTerm != null) {
			FlatObject termConfig = documentTerm.getTermConfig();
			Boolean taxAfterDiscount = (Boolean) termConfig.getFieldValue("taxAfterDiscount");
			calcTaxValueAndNetAfterTax(percent, total, result, netValue, taxAfterDiscount);
		}
		return result;
	}

	@PostActor(value = "details.value", entityTypes = { "HealthInsuranceCredence", "HealthInsuranceUpgrade",
			"HealthInsuranceUpgradeReq", "EmployeeHealthInsurance", "EmployeeHealthInsuranceReq",
			"EmpHealthInsurDelete", "EmpHealthInsurDeleteReq" }, contextFields = { "money.discount", "term",
					"money.taxPercent", "addAttendants", "details" }, sums = "details.value")
	public ListOfGenericValues postValue(ActionContext actionContext, BigDecimal discount,
			EntityReferenceData termRef, BigDecimal percent, Boolean addAttendance,
			List<DTOEmpHealthInsuranceLine> details, BigDecimal total) {
		ListOfGenericValues result = new ListOfGenericValues();
		BigDecimal value = NaMaMath.zeroIfNull((BigDecimal) actionContext.fieldValue());
		BigDecimal netValue;
		// Without attendants, the incoming total is raised by the edited line value, for example
		// 800 + 200 = 1000, and the plain and money fields get the same numbers.
		if (ObjectChecker.isFalseOrNull(addAttendance)) {
			total = NaMaMath.zeroIfNull(total).add(value);
			discount = NaMaMath.zeroIfNull(discount);
			result.addValue("total", total);
			netValue = total.subtract(discount);
			result.addValue("net", netValue);
			result.addValue("money.total", total);
			result.addValue("money.net", netValue);
		} else {
			// With attendants, the total is rebuilt from lines whose relation type is not Himself,
			// skipping empty values, so the employee's own line is left out; for example a spouse
			// at 300 and a child at 200 give 500.
			if (ObjectChecker.isNotEmptyOrNull(details)) {
				List<DTOEmpHealthInsuranceLine> attendantsLines = details.stream()
						.filter(l -> ObjectChecker.areNotEqual(l.getRelationType(), RelationType.Himself))
						.collect(Collectors.toList());
				total = BigDecimal.ZERO;
				for (DTOEmpHealthInsuranceLine line : attendantsLines) {
					if (ObjectChecker.isEmptyOrNull(line.getValue())) {
						continue;
					}
					total = total.add(line.getValue());
				}
			}
			discount = NaMaMath.zeroIfNull(discount);
			result.addValue("total", total);
			netValue = total.subtract(discount);
			result.addValue("net", netValue);
			result.addValue("money.total", total);
			result.addValue("money.net", netValue);
		}
		// Tax is recalculated only when the term resolves; if the lookup returns null, the totals
		// already set are returned.
		if (ObjectChecker.isNotEmptyOrNull(termRef)) {
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(termRef, DocumentTermWS.class);
			if (documentTerm == null) {
				return result;
			}
			FlatObject termConfig = documentTerm.getTermConfig();
			Boolean taxAfterDiscount = (Boolean) termConfig.getFieldValue("taxAfterDiscount");
			calcTaxValueAndNetAfterTax(percent, total, result, netValue, taxAfterDiscount);
		}
		return result;
	}

	// The tax base is net when the term taxes after discount and gross total otherwise, and
	// netAfterTax is always net plus that tax. If calcPercentageValue takes percent of its base as
	// a share of 100, then total 1000, discount 100 and 14 percent give 126 and 1026 after
	// discount, or 140 and 1040 before it.
	public void calcTaxValueAndNetAfterTax(BigDecimal percent, BigDecimal total,
			ListOfGenericValues listOfGenericValues, BigDecimal netValue, Boolean taxAfterDiscount) {
		BigDecimal taxValue;
		if (ObjectChecker.isTrue(taxAfterDiscount)) {
			taxValue = NaMaMath.calcPercentageValue(netValue, percent);
			listOfGenericValues.addValue("money.taxValue", taxValue);
		} else {
			taxValue = NaMaMath.calcPercentageValue(total, percent);
			listOfGenericValues.addValue("money.taxValue", taxValue);
		}
		listOfGenericValues.addValue("money.netAfterTax", netValue.add(taxValue));
	}

	// A category chosen on one row is copied to the rows that follow it and name it as their
	// master row.
	@PostActor(value = "details.insuranceCategory", contextFields = "details")
	public ListOfGenericValues postInsuranceCategory(ActionContext actionContext,
			List<? extends DTOAbsHealthInsuranceLine> list) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		String category = (String) actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(list)) {
			// The object index is the position of the edited row in the details list, and its id
			// is what dependent rows carry as masterRowId.
			Integer sourceIndex = actionContext.getObjectIndex();
			String id = list.get(sourceIndex).getId();
			for (int i = sourceIndex + 1; i < list.size(); i++) {
				// The scan stops at the first row that does not name the edited row as master, so
				// dependent rows must sit right after their master. With rows E(id a), S(master
				// a), C(master a), F, editing row 0 updates rows 1 and 2 and stops at F.
				if (ObjectChecker.areEqual(list.get(i).getMasterRowId(), id)) {
					list.get(i).setInsuranceCategory(category);
				}
				if (ObjectChecker.areNotEqual(list.get(i).getMasterRowId(), id)) {
					break;
				}
			}
			// The whole list is flattened again and sent back, not just the rows that changed.
			listOfGenericValues.addValue("details", FlatObjectUtilies.processCollection(list, "details"));
			return listOfGenericValues;
		}
		return listOfGenericValues;
	}

	@GUIAction(entityTypes = { "HealthInsuranceOfferRequest", "HealthInsuranceCredence" }, id = "collectEmployees", contextFields = {
			"money.currency", "insuranceOffer", "empRange", "addAttendants" })
	public GUIActionResult collectEmployees(ActionContext actionContext, EntityReferenceData currency,
			EntityReferenceData offerRef, FlatObject flatObject, Boolean addAttendants) {
		GUIActionResult result = new GUIActionResult();
		// The criteria use the value date as both range bounds, the empRange object, and only
		// employees in the Working state.
		DTOCriteria criteria = SalarySheetPostActions.bulidSearchingCriteria(actionContext, actionContext.getValueDate(),
				actionContext.getValueDate(), null, flatObject, false, EmployeeState.Working.toString());
		EmployeeWS employeeWS = (EmployeeWS) ServiceUtility.getServiceClient("Employee");
		ListResult<EntityReferenceData> employees = employeeWS
				.listPageMatchingRef(new ListPageMatchingRequest("Employee", criteria));
		List<DTOAbsHealthInsuranceLine> lines = new ArrayList<DTOAbsHealthInsuranceLine>();
		// If no employees match, the result carries no details update.
		if (!ObjectChecker.isEmptyOrNull(employees) && !ObjectChecker.isEmptyOrNull(employees.getList())) {
			DTOHealthInsuranceOffer offer = null;
			if (ObjectChecker.isNotEmptyOrNull(offerRef)) {
				// The offer is loaded once and reused for every employee.
				offer = ActionContextUtils.getReference(actionContext, offerRef);
			}
			for (EntityReferenceData currentEmp : employees.getList()) {
				List<DTOAbsHealthInsuranceLine> currentLines = new ArrayList<DTOAbsHealthInsuranceLine>();
				// The helper returns the employee's own line and adds any further lines to
				// currentLines; the fresh ListOfGenericValues it is given is not read afterwards.
				DTOAbsHealthInsuranceLine line = CommonHealthInsurancePostActions.createInsuranceLinesForEmployee(
						actionContext, null, currency, offerRef, new ListOfGenericValues(), currentEmp, currentLines);
				// With an offer chosen, category and value are filled on the own line and on each
				// further line.
				if (ObjectChecker.isNotEmptyOrNull(offer)) {
					CommonHealthInsurancePostActions.fillInsuranceCategoryAndValueFromOffer(actionContext, offer, line);
					for (DTOAbsHealthInsuranceLine currentLine : currentLines) {
						CommonHealthInsurancePostActions.fillInsuranceCategoryAndValueFromOffer(actionContext, offer,
								currentLine);
					}
				}

				// The employee's own line is kept only when addAttendants is false or empty. Otherwise only
				// attendant lines are kept, with their masterRowId cleared.
				if (ObjectChecker.isFalseOrNull(addAttendants)) {
					lines.add(line);
				} else {
					for (DTOAbsHealthInsuranceLine currentLine : currentLines) {
						currentLine.setMasterRowId(null);
					}
				}
				// Further lines come right after their employee's line, which keeps the grouping
				// that postInsuranceCategory relies on.
				lines.addAll(currentLines);
			}
			// The lines are flattened under "details" and sent as the updated value of the whole
			// collection.
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(lines, "details");
			result.addUpdatedValues("details", flatLines);
		} else {
			return result;
		}
		return result;
	}

	// A header fromDate is copied to the detail lines only when it is set, so clearing it sends no
	// update.
	@PostActor("fromDate")
	public ListOfGenericValues postFromDate(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (context.fieldValue() != null) {
			values.addValue("details.fromDate", context.fieldValue());
		}
		return values;
	}

	// The same rule as for fromDate applies: a cleared toDate sends no update to the lines.
	@PostActor("toDate")
	public ListOfGenericValues postToDate(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (context.fieldValue() != null) {
			values.addValue("details.toDate", context.fieldValue());
		}
		return values;
	}
}
