/*
 * Provides the server-side GUI handlers for project invoice and project return documents. The
 * collect actions search approved timesheet lines and expense lines and turn approved time into
 * money. They group the rows into aggregated detail lines and price each line in its project's
 * currency. They then drop or blank fields by collection way and round before the grid and total
 * are sent back. Price post-actors use the static valuesUpdaters table to derive the counterpart
 * of an edited discount or tax field, then recompute the line and the document totals. Searcher
 * contexts narrow the project, milestone and task pickers, and pre-validators disable fields the
 * code computes. collectExecutions builds the executions grid from uninvoiced timesheet lines and
 * one detail line per project.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.constants.GridAction;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.DataTypes;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GridActor;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.GUICurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOFiscalPeriod;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.common.DTOECPAConfiguration;
import com.alrito.modules.ecpa.contracts.details.DTOAbstractCPAInvoiceLine;
import com.alrito.modules.ecpa.contracts.details.DTOAbstractExecutionLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAInvoiceAggregateLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectInvoiceExecutionLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectReturnExecutionLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPAReqExpenseLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATaskLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetApprLine;
import com.alrito.modules.ecpa.contracts.details.DTOCPATimeSheetLine;
import com.alrito.modules.ecpa.contracts.entities.DTOAbstractCPAProjectInvoice;
import com.alrito.modules.ecpa.contracts.entities.DTOCPAProject;
import com.alrito.modules.ecpa.contracts.entities.DTOCPATask;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAServicePrice;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCreateAutoInvoicesReq;
import com.alrito.modules.ecpa.enums.CPAProjectStatus;
import com.alrito.modules.ecpa.enums.CPATaskStatus;
import com.alrito.modules.ecpa.enums.CalculatedValueCollectMethod;
import com.alrito.modules.ecpa.enums.CollectionWay;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import static com.alrito.common.utilities.NaMaMath.calcPercentage;
import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.NaMaMath.round;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areAllNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotEmptyObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isFalseOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrZero;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.erp.gui.server.ActionContextUtils.fetchModuleConfig;
import static com.alrito.erp.gui.server.ActionContextUtils.findRefById;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

/**
 * Every handler below applies to both document types listed here; fetchExecutionLines tells them
 * apart at run time by the context's entity type.
 */
@ActionsClass(entityTypes = { "CPAProjectInvoice", "CPAProjectReturn" })
public class CPAProjInvoicePostActions {

	// When a detail line is deleted, the framework passes the remaining sum of
	// details.price.actualVal as sums; it is republished unchanged as the document total, and
	// actualVal itself is not used.
	@GridActor(fieldId = "details", actions = GridAction.DeleteLine, contextFields = { "details.price.actualVal" }, sums = "details.price.actualVal")
	public ListOfGenericValues postGridActor(ActionContext context, BigDecimal actualVal, BigDecimal sums) {
		// Only totalActualValue is refreshed here; netValue and totalTaxes are not touched on
		// delete.
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("totalActualValue", sums);
		return values;
	}

	// Collects both approved time and expenses; the two trailing flags of the shared overload are
	// both true.
	@GUIAction(id = "collectTimesAndExpenses", contextFields = { "fromProject", "toProject", "collectOn", "collectOnExpenseItem", "collectOnEmployee", "customer", "valueDate" })
	public GUIActionResult collectTimesAndExpenses(ActionContext actionContext, EntityReferenceData fromProj, EntityReferenceData toProj, String collectOn, boolean collectByExpenseItem, boolean collectByEmployee, EntityReferenceData customer, Date valueDate) {
		return collectTimesAndExpenses(actionContext, fromProj, toProj, collectOn, collectByExpenseItem, collectByEmployee, customer, valueDate, true, true);
	}

	// Time-only variant: collectTime true, collectExpenses false, so no expense line search is
	// run.
	@GUIAction(id = "collectTimes", contextFields = { "fromProject", "toProject", "collectOn", "collectOnExpenseItem", "collectOnEmployee", "customer", "valueDate" })
	public GUIActionResult collectTimes(ActionContext actionContext, EntityReferenceData fromProj, EntityReferenceData toProj, String collectOn, boolean collectByExpenseItem, boolean collectByEmployee, EntityReferenceData customer, Date valueDate) {
		return collectTimesAndExpenses(actionContext, fromProj, toProj, collectOn, collectByExpenseItem, collectByEmployee, customer, valueDate, true, false);
	}

	// Expense-only variant: the timesheet approval search is skipped and only expense lines are
	// aggregated.
	@GUIAction(id = "collectExpenses", contextFields = { "fromProject", "toProject", "collectOn", "collectOnExpenseItem", "collectOnEmployee", "customer", "valueDate" })
	public GUIActionResult collectExpenses(ActionContext actionContext, EntityReferenceData fromProj, EntityReferenceData toProj, String collectOn, boolean collectByExpenseItem, boolean collectByEmployee, EntityReferenceData customer, Date valueDate) {
		return collectTimesAndExpenses(actionContext, fromProj, toProj, collectOn, collectByExpenseItem, collectByEmployee, customer, valueDate, false, true);
	}

	// Shared body of the three collect actions. It fails early without a customer, a collection
	// way or at least one bound of the project range. It then aggregates the searched rows into
	// lines, clears fields the chosen collection way does not group by, rounds every price to two
	// decimals, and returns both the details grid and totalActualValue.
	public GUIActionResult collectTimesAndExpenses(ActionContext actionContext, EntityReferenceData fromProj, EntityReferenceData toProj, String collectOn, boolean collectByExpenseItem, boolean collectByEmployee, EntityReferenceData customer, Date valueDate, boolean collectTime, boolean collectExpenses) {
		GUIActionResult result = new GUIActionResult();
		BigDecimal totalActualValue = BigDecimal.ZERO;
		// A raw ArrayList of the abstract line type; the lines built below are all of the base
		// DTOAbstractCPAInvoiceLine class.
		List<DTOAbstractCPAInvoiceLine> details = new ArrayList();
		if (isEmptyOrNull(customer))
			return result.failure(NaMaText.text("من فضلك أدخل العميل", "Please enter the customer"));
		if (isEmptyOrNull(collectOn))
			return result.failure(NaMaText.text("من فضلك اختر طريقة التجميع", "Please enter collect way"));

		// Either bound is enough; buildCollectCriteria applies whichever of the code range limits
		// is present.
		if (areAllEmptyOrNull(fromProj, toProj))
			return result.failure(NaMaText.text("من فضلك أدخل من مشروع أو الي مشروع ", "Please enter from project or to project"));

		if (areAllNotEmptyOrNull(customer, collectOn)) {
			// The term configuration decides where each line's calculated value comes from: an
			// empty method keeps the aggregated sum, and any other value triggers a fresh
			// timesheet search per line.
			String calcValueCollectionMethod = (String) getTermCachedField(actionContext, "termConfig.calcValueCollectionMethod");
			// May be null; isTrue later treats null as false, so no date filter is applied then.
			Boolean considerValueDate = getTermCachedField(actionContext, "termConfig.considerValueDateWhenCollectingTimesAndExpenses");

			List<DTOTabularResult> tabularList = buildCollectCriteria(actionContext, fromProj, toProj, valueDate, collectTime, collectExpenses, considerValueDate);
			HashMap<String, DTOCPAInvoiceAggregateLine> collectedMap = createMapFromSearchResult(tabularList, collectOn, collectByExpenseItem, collectByEmployee);

			for (Map.Entry<String, DTOCPAInvoiceAggregateLine> entry : collectedMap.entrySet()) {
				DTOAbstractCPAInvoiceLine line = new DTOAbstractCPAInvoiceLine();
				// Called before getPrice() is dereferenced by the setters below.
				line.updatePriceNulls();

				DTOCPAInvoiceAggregateLine aggrLine = entry.getValue();
				if (isNotEmptyOrNull(calcValueCollectionMethod)) {// method applied

					// Searched once per aggregated entry, not once per action, so a result with
					// many groups runs this customer search repeatedly.
					Date lastInvoiceDate = fetchLastProjectInvoiceDate(customer);
					// Passes the context's value date rather than the valueDate parameter; the
					// timesheet search then bounds lines by that date and the last invoice date.
					BigDecimal totalCalculatedValue = collectCalculatedValueFromTimeSheetLine(aggrLine.getTask(), calcValueCollectionMethod, considerValueDate, aggrLine.getProject(), actionContext.getValueDate(), lastInvoiceDate);
					line.getPrice().setCalculatedVal(totalCalculatedValue);
				} else { // no method is applied

					line.getPrice().setCalculatedVal(aggrLine.getPrice().getCalculatedVal());
				}

				// The actual value is always the aggregated sum from the searched rows, even when
				// the calculated value was replaced by the timesheet total above.
				line.getPrice().setActualVal(aggrLine.getPrice().getCalculatedVal());

				line.setProject(aggrLine.getProject());
				line.setTask(aggrLine.getTask());
				line.setMileStone(aggrLine.getMileStone());
				line.setExpenseItem(aggrLine.getExpenseItem());
				line.setEmployee(aggrLine.getEmployee());
				line.setLinesIds(aggrLine.getLinesIds());

				// Sets the line's currency and exchange rate from its project before the line is
				// added.
				updateCurrencyFromProject(actionContext, line);

				details.add(line);
			}
		}

		// clear redundant values
		for (int i = details.size() - 1; i >= 0; i--) {
			DTOAbstractCPAInvoiceLine line = details.get(i);
			line.updatePriceNulls();
			// Only lines with a non-zero actual value enter this block, so only they add to
			// totalActualValue.
			if (isNotEmptyOrZero(line.getPrice().getActualVal())) {
				// Grouping by project keeps one line per project, so task and milestone from the
				// first row of the group are not meaningful and are cleared.
				if (areEqual(collectOn, CollectionWay.OnProject)) {
					line.setTask(null);
					line.setMileStone(null);
				}
				// Grouping by milestone keeps the milestone but drops the task of the first row in
				// the group.
				if (areEqual(collectOn, CollectionWay.OnMilestone)) {
					line.setTask(null);
				}
				if (!collectByExpenseItem)
					line.setExpenseItem(null);
				// A line with neither an employee nor a project is dropped before its value
				// reaches the total.
				if (areAllEmptyOrNull(line.getEmployee(), line.getProject())) {
					details.remove(i);
					continue;
				}
				totalActualValue = totalActualValue.add(line.getPrice().getActualVal());
			}
			// This part runs for every remaining line, zero-valued ones included. Under
			// OnMilestone the project is cleared here, so the removal check below then keeps such
			// a line only if it carries an employee.
			if (areEqual(collectOn, CollectionWay.OnMilestone)) {
				line.setProject(null);
				line.setTask(null);
			}
			if (!collectByExpenseItem)
				line.setExpenseItem(null);
			if (areAllEmptyOrNull(line.getEmployee(), line.getProject()))
				details.remove(i);
		}

		// Rounds calculated and actual values to two decimals, e.g. 123.456 becomes 123.46 (the
		// rounding mode is NaMaMath's).
		for (DTOAbstractCPAInvoiceLine dtocpaProjInvoiceLine : details) {
			DTOAbstractCPAInvoiceLine line = details.get(details.indexOf(dtocpaProjInvoiceLine));
			line.updatePriceNulls();
			line.getPrice().setCalculatedVal(round(line.getPrice().getCalculatedVal(), 2));
			line.getPrice().setActualVal(round(line.getPrice().getActualVal(), 2));
		}

		// The total is built from the unrounded line values and rounded once here, so it can
		// differ by a cent from the sum of the rounded lines.
		totalActualValue = round(totalActualValue, 2);
		result.addUpdatedValues("totalActualValue", totalActualValue);
		// Flattens the DTO list into the grid representation expected under the "details" field.
		FlatObjectList list = processCollection(details, "details");
		result.addUpdatedValues("details", list);
		return result;
	}

	// Ensures the line has an amount object even when the project cannot be resolved; only a
	// resolved project sets the currency and a rate for the context's legal entity, fiscal year,
	// period and value date.
	private static void updateCurrencyFromProject(ActionContext actionContext, DTOAbstractCPAInvoiceLine line) {
		if (line.getAmount() == null)
			line.setAmount(new DTOTransactionMoney());
		line.getAmount().updateNulls();
		// Resolving a null or unknown project reference yields null here, which ends the method
		// with the amount left without currency.
		DTOCPAProject project = getReference(actionContext, line.getProject());
		if (project == null)
			return;
		line.getAmount().getValue().setCurrency(project.getSubsidiaryAccounts().getCurrency());

		BigDecimal rate = GUICurrencyUtils.getCurrencyRate(project.getSubsidiaryAccounts().getCurrency(), actionContext.getLegalEntity(), actionContext.getFiscalYear(), actionContext.getFiscalPeriod(), actionContext.getValueDate());
		line.getAmount().setRate(rate);
	}

	// Returns the value date of the last row the invoice search returns for this customer, or null
	// when there are none. The search is on the abstract invoice class, and the row order is
	// whatever the search service gives.
	private Date fetchLastProjectInvoiceDate(EntityReferenceData customer) {
		List<String> columns = Arrays.asList("valueDate");
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("customer").equal(customer.getId());
		List<DTOTabularResult> resultList = ServiceUtility.searchFor("ecpa", DTOAbstractCPAProjectInvoice.class.getName(), columns, builder.build(), -1);
		DTOTabularResult last = CollectionsUtility.getLast(resultList);
		if (last == null)
			return null;
		else {
			// Date columns come back wrapped in DateWrapper and are unwrapped to java.util.Date.
			DateWrapper invoiceValueDate = (DateWrapper) last.get("valueDate");
			return invoiceValueDate.toDate();
		}
	}

	// Sums totalCost over the timesheet lines of one task and project. Without a task it returns
	// zero and no search is made. The approved-only rule and the date window depend on the term
	// configuration.
	private static BigDecimal collectCalculatedValueFromTimeSheetLine(EntityReferenceData task, String calcValueCollectionWay, Boolean considerValueDate, EntityReferenceData project, Date valueDate, Date lastInvoiceValueDate) {
		if (task == null)
			return BigDecimal.ZERO;
		List<String> columns = Arrays.asList("totalCost");
		// project.getId() is dereferenced without a check, so a line with a task must also have a
		// project.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("cpaTask").equal(task.getId()).and().field("cpaProject").equal(project.getId());
		if (areEqual(calcValueCollectionWay, CalculatedValueCollectMethod.CollectOnlyApproved)) {
			// The field name "approaved" is used as it stands in the timesheet line entity.
			builder = builder.and().field("approaved").equal(true);
		}
		if (isTrue(considerValueDate)) {
			// Window: lines starting on or before the value date and ending after the last invoice
			// date. Dates are sent as strings in the Date field format.
			builder = builder.and().field("fromDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, valueDate)).and().field("toDate").greaterThan(FieldTypesUtils.toString(FieldType.Date, lastInvoiceValueDate));
		}
		List<DTOTabularResult> resultList = ServiceUtility.searchFor("ecpa", DTOCPATimeSheetLine.class.getName(), columns, builder.build(), -1);
		BigDecimal calculatedValue = BigDecimal.ZERO;
		for (DTOTabularResult result : resultList) {
			// Each totalCost is added as-is; a null cost in a row would fail in add.
			BigDecimal totalCost = (BigDecimal) result.get("totalCost");
			calculatedValue = calculatedValue.add(totalCost);
		}
		return calculatedValue;
	}

	// create a map<proj,miles and task,lines Ids,calculatedValue> from tabular list
	private HashMap<String, DTOCPAInvoiceAggregateLine> createMapFromSearchResult(List<DTOTabularResult> tabularList, String collectOn, boolean collectByItem, boolean collectByEmployee) {
		HashMap<String, DTOCPAInvoiceAggregateLine> collectedMap = new HashMap<>();
		// A null or empty search result yields an empty map, and the caller then produces an empty
		// details grid.
		if (isEmptyOrNull(tabularList))
			return collectedMap;
		for (DTOTabularResult dtoTabularResult : tabularList) {
			EntityReferenceData proj = (EntityReferenceData) dtoTabularResult.get("cpaProject");
			EntityReferenceData task = (EntityReferenceData) dtoTabularResult.get("cpaTask");
			// These keys hold reference objects only because updateTabularResult replaced the id
			// and entityType column pairs with resolved references.
			EntityReferenceData milestone = (EntityReferenceData) dtoTabularResult.get("cpaTask.milestone");
			EntityReferenceData expenseItem = (EntityReferenceData) dtoTabularResult.get("projectExpenseItem");
			BigDecimal value = (BigDecimal) dtoTabularResult.get("value");
			EntityReferenceData employee = (EntityReferenceData) dtoTabularResult.get("employee");
			String lineId = (String) dtoTabularResult.get("id");
			String key = "";

			// Each part is appended only when it is present, so with OnProject a row without a
			// project falls into the same group as other project-less rows.
			if (areEqual(collectOn, CollectionWay.OnProject) && isNotEmptyOrNull(proj)) {
				key += proj.getId() + ",";
			}
			if (areEqual(collectOn, CollectionWay.OnTask) && isNotEmptyOrNull(task)) {
				key += task.getId() + ",";
			}
			if (areEqual(collectOn, CollectionWay.OnMilestone) && isNotEmptyOrNull(milestone)) {
				key += milestone.getId() + ",";
			}

			if (collectByItem && isNotEmptyOrNull(expenseItem)) {
				key += expenseItem.getId() + ",";
			}

			if (collectByEmployee && isNotEmptyOrNull(employee)) {
				key += employee.getId() + ",";
			}

			DTOCPAInvoiceAggregateLine aggregateLine = collectedMap.get(key);

			// The first row of a key fixes the project, task, milestone, expense item and employee
			// of the group; later rows with the same key only add value and line ids.
			if (aggregateLine == null) {
				aggregateLine = new DTOCPAInvoiceAggregateLine();
				aggregateLine.updatePriceNulls();
				aggregateLine.setProject(proj);
				aggregateLine.setTask(task);
				aggregateLine.setMileStone(milestone);
				aggregateLine.setExpenseItem(expenseItem);
				aggregateLine.setEmployee(employee);
				// The value set here is overwritten with zero two lines below; the first row's
				// value is counted by the add that follows the if.
				aggregateLine.getPrice().setCalculatedVal(value);
				collectedMap.put(key, aggregateLine);
				aggregateLine.getPrice().setCalculatedVal(BigDecimal.ZERO);
				// Line ids start empty and each row appends "," plus its id, so two rows a and b
				// give ",a,b".
				aggregateLine.setLinesIds("");
			}

			aggregateLine.getPrice().setCalculatedVal(aggregateLine.getPrice().getCalculatedVal().add(value));
			aggregateLine.setLinesIds(aggregateLine.getLinesIds() + "," + lineId);
		}
		return collectedMap;
	}

	// Runs the timesheet approval search and the expense line search, and resolves reference
	// columns in both. It converts each approved time to a value and returns one combined list,
	// time rows after expense rows. The shared criteria is extended between the two searches, so
	// the order of the steps matters.
	private List<DTOTabularResult> buildCollectCriteria(ActionContext actionContext, EntityReferenceData fromProj, EntityReferenceData toProj, Date valueDate, boolean collectTime, boolean collectExpenses, Boolean considerValueDate) {
		if (areAllEmptyOrNull(fromProj, toProj))
			return new ArrayList<>();

		// Each reference is fetched as an id and entityType column pair so fetchByIdAndType can
		// rebuild the reference object.
		List<String> expensesColumns = Arrays.asList("cpaProject.id", "cpaProject.entityType", "cpaTask.id", "cpaTask.entityType", "cpaTask.milestone.id", "cpaTask.milestone.entityType", "projectExpenseItem.id", "projectExpenseItem.entityType", "value", "employee.id", "employee.entityType", "id");
		// Base filter: only lines not yet processed, where processedLine is either null or the
		// string "false".
		DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().openBracket().field("processedLine").isNull().or().field("processedLine").equal("false").closeBraket();
		if (isNotEmptyOrNull(fromProj))
			expressionBuilder = expressionBuilder.and().field("cpaProject.code").greaterThanOrEqual(fromProj.getCode());
		if (isNotEmptyOrNull(toProj))
			expressionBuilder = expressionBuilder.and().field("cpaProject.code").lessThanOrEqual(toProj.getCode());
		// With the term flag set, only lines starting on or before the document's value date are
		// collected.
		if (isTrue(considerValueDate))
			expressionBuilder = expressionBuilder.and().field("fromDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, valueDate));

		// Timesheet approval rows carry approvedTime instead of value; their value column is
		// filled in the loop below.
		List<String> TimeApprovalColumns = Arrays.asList("cpaProject.id", "cpaProject.entityType", "cpaTask.id", "cpaTask.entityType", "cpaTask.milestone.id", "cpaTask.milestone.entityType", "employee.id", "employee.entityType", "approvedTime", "approvedTime", "id");
		List<DTOTabularResult> timesResult = new ArrayList<>();
		if (collectTime) {
			timesResult = ServiceUtility.searchFor("ecpa", DTOCPATimeSheetApprLine.class.getName(), TimeApprovalColumns, expressionBuilder.build(), -1);
		}

		// One cache shared by both result sets, so a reference id that appears in time and expense
		// rows is resolved once.
		Map<String, EntityReferenceData> map = new HashMap<>();
		updateTabularResult(timesResult, map);

		// Added after the time search on purpose: the internal-account and draft-document
		// conditions apply only to expense lines.
		expressionBuilder = expressionBuilder.and().openBraket().field("internalAccount").isNull().or().field("internalAccount").equal("false").closeBraket().and().field("draftDocument").equal("false");
		List<DTOTabularResult> expensesResult = new ArrayList<>();
		if (collectExpenses)
			expensesResult = ServiceUtility.searchFor("ecpa", DTOCPAReqExpenseLine.class.getName(), expensesColumns, expressionBuilder.build(), -1);

		// A null expense result is replaced by an empty list so time rows can still be appended
		// below.
		if (expensesResult == null)
			expensesResult = new ArrayList<>();

		updateTabularResult(expensesResult, map);
		// collect time from TS Appr lines
		if (isNotEmptyOrNull(timesResult)) {
			for (DTOTabularResult dtoTabularResult : timesResult) {
				EntityReferenceData task = (EntityReferenceData) dtoTabularResult.get("cpaTask");
				// Each time row's task is loaded to read its executers; a row without a task or an
				// unresolved task would fail at getExecuters.
				DTOCPATask dtocpaTask = (DTOCPATask) ActionContextUtils.getReference(actionContext, task);
				List<DTOCPATaskLine> executers = dtocpaTask.getExecuters();
				EntityReferenceData emp = (EntityReferenceData) dtoTabularResult.get("employee");
				// The hourly rate of this employee on this task, zero when they are not among the
				// executers.
				BigDecimal employeeRate = getEmpRateFromExecuters(executers, emp);

				DateWrapper approvedTime = (DateWrapper) dtoTabularResult.get("approvedTime");
				// A missing approved time becomes a zero-millisecond date, which the next line
				// turns into zero hours.
				if (approvedTime == null) {
					approvedTime = new DateWrapper(new Date(0));
				}
				// Approved time is a duration in milliseconds; dividing by one hour's milliseconds
				// at scale 2 gives hours, e.g. 5,400,000 ms / 3,600,000 = 1.50.
				BigDecimal normalTime = approvedTime.getDateValue_Long() > 0 ? NaMaMath.divide(new BigDecimal(approvedTime.getDateValue()), new BigDecimal(TimePeriodType.Hour.inMs()), 2) : BigDecimal.ZERO;
				// Value = employee rate x hours x the module's normal time rate, e.g. 100 x 1.50 x
				// 1 = 150. The module configuration is fetched again for every row.
				BigDecimal normalVal = employeeRate.multiply(normalTime.multiply(fetchModuleConfig("ecpa", DTOECPAConfiguration.class).getNormalTimeRate()));
				// Writing into "value" lets createMapFromSearchResult read time rows and expense
				// rows through the same column.
				dtoTabularResult.put("value", normalVal);
				expensesResult.add(dtoTabularResult);
			}
		}
		return expensesResult;
	}

	// Replaces, in place, each id/entityType column pair of every row with a resolved reference
	// under the bare field name. A field whose id column is empty is left as it is.
	private static void updateTabularResult(List<DTOTabularResult> tabularResults, Map<String, EntityReferenceData> map) {
		for (DTOTabularResult line : tabularResults) {
			fetchByIdAndType(line, map, "cpaProject");
			fetchByIdAndType(line, map, "cpaTask");
			fetchByIdAndType(line, map, "cpaTask.milestone");
			fetchByIdAndType(line, map, "projectExpenseItem");
			fetchByIdAndType(line, map, "value");
			fetchByIdAndType(line, map, "employee");
		}
	}

	// Resolution is cached by id alone, so the entity type of the first lookup for an id is the
	// one used for every later row with that id.
	private static void fetchByIdAndType(DTOTabularResult line, Map<String, EntityReferenceData> map, String field) {
		String id = line.getStr(field + ".id");
		if (isEmptyOrNull(id))
			return;
		// line.getStr(...) inside the lambda reads the current row's entity type only on a cache
		// miss.
		EntityReferenceData ref = map.computeIfAbsent(id, d -> findRefById(line.getStr(field + ".entityType"), d));
		line.put(field, ref);
	}

	// Scans every executer and keeps the rate of the last one whose employee equals emp, so with
	// duplicates the later entry wins.
	private BigDecimal getEmpRateFromExecuters(List<DTOCPATaskLine> executers, EntityReferenceData emp) {
		BigDecimal rate = BigDecimal.ZERO;
		for (DTOCPATaskLine dtocpaTaskLine : executers) {
			if (areEqual(dtocpaTaskLine.getEmployee(), emp)) {
				rate = dtocpaTaskLine.getEmpRate();
			}

		}
		// A missing match or a null rate comes back as zero, so the multiplication in
		// buildCollectCriteria never sees null.
		return getFirstNotEmptyObj(rate, BigDecimal.ZERO);
	}

	// These calculated fields and document totals are shown read-only; the handler disables them
	// without any condition.
	@PreValidators({
			@PreValidator("details.price.calculatedVal")
			, @PreValidator("details.price.discount1.afterValue")
			, @PreValidator("details.price.discount2.afterValue")
			, @PreValidator("totalActualValue")
			, @PreValidator("netValue")
	})
	public WidgetState prevalidateCalcVal(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Shared post-actor for the two document discount fields. It sees which one changed from the
	// field id, derives the other from the total actual value of all lines, and recomputes
	// netValue.
	@PostActors(
			{ @PostActor(value = "discountPercent", contextFields = "details"),
					@PostActor(value = "discountVal", contextFields = "details")
			})
	public ListOfGenericValues postDiscountPercentAndValue(ActionContext actionContext, List<DTOAbstractCPAInvoiceLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The value just entered, either a percentage or an amount depending on which field fired.
		BigDecimal discountValueOrPercent = actionContext.fieldValue();
		Function<DTOCPAServicePrice, BigDecimal> actualValue = DTOCPAServicePrice::getActualVal;
		Function<DTOCPAServicePrice, BigDecimal> netValue = DTOCPAServicePrice::getNetValue;

		// calcTotals also calls updatePrices on every line's price, so both totals reflect freshly
		// recomputed lines.
		BigDecimal totalActualValue = calcTotals(lines, actualValue);
		BigDecimal totalNetValue = calcTotals(lines, netValue);

		if (isNotEmptyOrZero(discountValueOrPercent)) {
			BigDecimal discountValue;
			// Any field id containing "Percent" is treated as a percentage entry; discountVal is
			// therefore the amount branch.
			if (actionContext.getFieldId().contains("Percent")) {
				discountValue = calcPercentageValue(totalActualValue, discountValueOrPercent);
				values.addValue("discountVal", discountValue);
			} else {
				discountValue = discountValueOrPercent;
				values.addValue("discountPercent", calcPercentage(totalActualValue, discountValueOrPercent));

			}
			// The discount is taken off the sum of line net values, while its percentage is
			// measured against the sum of actual values.
			values.addValue("netValue", totalNetValue.subtract(discountValue));

		} else {
			// A zero or empty entry resets both discount fields and restores the undiscounted net
			// total.
			values.addValue("discountVal", BigDecimal.ZERO);
			values.addValue("discountPercent", BigDecimal.ZERO);
			values.addValue("netValue", totalNetValue);

		}

		return values;
	}

	// Choosing a task on a detail line fills in that line's project from the task.
	@PostActor("details.task")
	public ListOfGenericValues postTaskAction(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		if (isNotEmptyOrNull(context.fieldValue())) {
			EntityReferenceData taskRef = context.fieldValue();
			// The reference is loaded as a full task; an unresolvable reference would fail at
			// getCpaProject.
			DTOCPATask task = (DTOCPATask) getReference(context, taskRef);
			EntityReferenceData cpaProject = task.getCpaProject();
			values.addValue("details.project", cpaProject);
		}

		return values;
	}

	// Project picker on detail lines: unfinished projects, limited to the document's customer and
	// to projects that list the line's employee when those are set.
	@SearcherContext(fieldId = "details.project", contextFields = { "details.employee", "customer" })
	public DTOCriteria filterLineProject(ActionContext actionContext, EntityReferenceData employee, EntityReferenceData customer) {
		// Status is compared as the enum's string form.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("projectStatus").notEqual(CPAProjectStatus.Finished.toString());
		if (isNotEmptyOrNull(customer))
			builder.and().field("customer").equal(customer.getId());
		if (isNotEmptyOrNull(employee))
			builder.and().field("empIDs").contains(employee.getId().replace("-", ""));
		return builder.build();
	}

	// Lower bound of the collect range offers only the customer's unfinished projects; toProject
	// below uses the same filter.
	@SearcherContext(fieldId = "fromProject", contextFields = "customer")
	public DTOCriteria filterFromProject(ActionContext actionContext, EntityReferenceData customer) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("projectStatus").notEqual(CPAProjectStatus.Finished.toString());
		if (isNotEmptyOrNull(customer))
			builder.and().field("customer").equal(customer.getId());
		return builder.build();
	}

	@SearcherContext(fieldId = "toProject", contextFields = "customer")
	public DTOCriteria filterToProject(ActionContext actionContext, EntityReferenceData customer) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("projectStatus").notEqual(CPAProjectStatus.Finished.toString());
		if (isNotEmptyOrNull(customer))
			builder.and().field("customer").equal(customer.getId());
		return builder.build();
	}

	@SearcherContext(fieldId = "details.mileStone", contextFields = "details.project")
	public DTOCriteria filterLineMile(ActionContext actionContext, EntityReferenceData project) {
		// Starts from dummy() so the optional condition can be chained with and(); without a
		// project every milestone is offered.
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		if (isNotEmptyOrNull(project))
			builder.and().field("cpaProject").equal(project.getId());
		return builder.build();
	}

	// Task picker on detail lines: tasks in progress or not started, narrowed by the line's
	// project, else by customer, and by the employee when one is set.
	@SearcherContext(fieldId = "details.task", contextFields = { "details.employee", "details.project", "details.customer" })
	public DTOCriteria filterTasks(ActionContext actionContext, EntityReferenceData empRef, EntityReferenceData lineProject, EntityReferenceData customer) {
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().dummy();
		builder.and().openBraket().field("taskStatus").equal(CPATaskStatus.InProgress.toString()).or().field("taskStatus").equal(CPATaskStatus.NotStarted.toString()).closeBraket();
		// A line project takes precedence; the customer filter is used only when no project is
		// chosen.
		if (isNotEmptyOrNull(lineProject))
			builder.and().field("cpaProject").equal(lineProject.getId().toString());
		else if (isNotEmptyOrNull(customer)) {
			builder.and().field("cpaProject.customer").equal(customer.getId());
		}
		// Hyphens are removed with replaceAll here, matching the replace used in
		// filterLineProject.
		if (areAllNotEmptyOrNull(empRef))
			builder.and().field("empIDs").contains(empRef.getId().replaceAll("-", ""));
		return builder.build();
	}

	// Asks for a value date and sends an auto-invoice creation request for the chosen book and
	// term to the ecpa utility service.
	@GUIAction(id = "CreateAutoInvoices",
			contextFields = { "term", "book" },
			questions = { "valueDate" }
			, questionsMetadata = @GUIFields(fields = @GuiField(id = "valueDate", type = FieldType.Date))
	)
	public GUIActionResult createAutoInvoices(ActionContext context, EntityReferenceData term, EntityReferenceData book, Date valueDate) {
		// Book and term come from the document and the value date from the question; all three are
		// required.
		if (isAnyEmptyOrNull(book, term, valueDate))
			return GUIActionResult.create().failure(NaMaText.text("فضلا قم باختيار الدفتر و التوجيه و التاريخ", "Please select book,term, and value date"));
		CPAUtilityWS utilityWS = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
		DTOCreateAutoInvoicesReq req = new DTOCreateAutoInvoicesReq();
		// The request carries the caller's organisational context: legal entity, sector, branch,
		// department and analysis set.
		req.setEntity(context.getLegalEntity());
		req.setSector(context.getSector());
		req.setBranch(context.getBranch());
		req.setDepartment(context.getDepartment());
		req.setAnalysisSet(context.getAnalysisSet());
		req.setBook(book);
		req.setTerm(term);
		req.setValueDate(valueDate);
		// The service response is not inspected; the action reports success once the call returns.
		utilityWS.createAutoInvoices(new SendRequest<>(req));
		return GUIActionResult.success();
	}

	// One post-actor for every editable price field of a detail line. It applies the matching
	// updater, recomputes the whole price, sends every derived price field back for the edited
	// line, and refreshes the document totals.
	@PostActors(
			{ @PostActor(value = "details.price.actualVal", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount1.percentage", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount1.value", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount2.percentage", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount2.value", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount3.percentage", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount3.value", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount4.percentage", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.discount4.value", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxPercentage", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxValue", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxPercentage2", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxValue2", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxPercentage3", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxValue3", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxPercentage4", contextFields = { "details.price", "details" }),
					@PostActor(value = "details.price.taxValue4", contextFields = { "details.price", "details" }),
			})
	public ListOfGenericValues postPrices(ActionContext actionContext, FlatObject price, List<DTOAbstractCPAInvoiceLine> lines) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The edited line's price arrives as a flat object and is converted into a typed service
		// price.
		DTOCPAServicePrice servicePrice = (DTOCPAServicePrice) FlatObjectUtilies.toRealObject(price, DTOCPAServicePrice.class.getName());
		if (isEmptyOrNull(servicePrice))
			return values;
		// "details.price" + 1 is "details.price1", 14 characters, so this strips "details.price."
		// and leaves e.g. "discount1.percentage" or "taxValue2".
		String id = actionContext.getFieldId().substring(("details.price" + 1).length());
		// Fields with no entry, such as actualVal or the discount value fields, get no updater and
		// rely on updatePrices alone.
		BiConsumer<DTOCPAServicePrice, BigDecimal> actor = valuesUpdaters.get(id);
		if (actor != null)
			actor.accept(servicePrice, actionContext.<BigDecimal>fieldValue());
		// Recomputes the dependent amounts after the single-field update, before they are copied
		// out.
		servicePrice.updatePrices();
		copyPricesToValues(servicePrice, values);
		updateTotals(lines, values);
		return values;
	}

	// Document totals over every line: actual value, all taxes and net value.
	private void updateTotals(List<DTOAbstractCPAInvoiceLine> lines, ListOfGenericValues values) {
		Function<DTOCPAServicePrice, BigDecimal> actualVal = DTOCPAServicePrice::getActualVal;
		Function<DTOCPAServicePrice, BigDecimal> taxValue = DTOCPAServicePrice::calctTotalTaxValue;
		Function<DTOCPAServicePrice, BigDecimal> netValue = DTOCPAServicePrice::getNetValue;

		values.addValue("totalActualValue", calcTotals(lines, actualVal));
		values.addValue("totalTaxes", calcTotals(lines, taxValue));
		values.addValue("netValue", calcTotals(lines, netValue));
	}

	// Sends back each derived price field of the edited line. Discounts 3 and 4 send no
	// percentage, unlike discounts 1 and 2.
	private void copyPricesToValues(DTOCPAServicePrice price, ListOfGenericValues values) {
		String prefix = "details.price";
		values.addValue(prefix + ".discount1.percentage", price.getDiscount1().getPercentage());
		values.addValue(prefix + ".discount1.value", price.getDiscount1().getValue());
		values.addValue(prefix + ".discount1.afterValue", price.getDiscount1().getAfterValue());

		values.addValue(prefix + ".discount2.percentage", price.getDiscount2().getPercentage());
		values.addValue(prefix + ".discount2.value", price.getDiscount2().getValue());
		values.addValue(prefix + ".discount2.afterValue", price.getDiscount2().getAfterValue());

		values.addValue(prefix + ".discount3.value", price.getDiscount3().getValue());
		values.addValue(prefix + ".discount3.afterValue", price.getDiscount3().getAfterValue());

		values.addValue(prefix + ".discount4.value", price.getDiscount4().getValue());
		values.addValue(prefix + ".discount4.afterValue", price.getDiscount4().getAfterValue());

		values.addValue(prefix + ".taxPercentage", price.getTaxPercentage());
		values.addValue(prefix + ".taxValue", price.getTaxValue());

		values.addValue(prefix + ".taxPercentage2", price.getTaxPercentage2());
		values.addValue(prefix + ".taxValue2", price.getTaxValue2());

		values.addValue(prefix + ".taxPercentage3", price.getTaxPercentage3());
		values.addValue(prefix + ".taxValue3", price.getTaxValue3());

		values.addValue(prefix + ".taxPercentage4", price.getTaxPercentage4());
		values.addValue(prefix + ".taxValue4", price.getTaxValue4());

		values.addValue(prefix + ".netValue", price.getNetValue());
	}

	// Maps the edited field suffix, as cut out by postPrices, to the service price method that
	// derives its counterpart, e.g. a tax percentage to a tax value.
	private static Map<String, BiConsumer<DTOCPAServicePrice, BigDecimal>> valuesUpdaters;

	static {
		valuesUpdaters = new HashMap<>();
		// Only discount percentages have an updater; an edited discount value has no entry in this
		// map.
		valuesUpdaters.put("discount1.percentage", DTOCPAServicePrice::updateDiscount1ValueFromPercentage);
		valuesUpdaters.put("discount2.percentage", DTOCPAServicePrice::updateDiscount2ValueFromPercentage);
		valuesUpdaters.put("discount3.percentage", DTOCPAServicePrice::updateDiscount3ValueFromPercentage);
		valuesUpdaters.put("discount4.percentage", DTOCPAServicePrice::updateDiscount4ValueFromPercentage);
		valuesUpdaters.put("taxValue", DTOCPAServicePrice::updateTaxPercentage1FromValue);
		valuesUpdaters.put("taxPercentage", DTOCPAServicePrice::updateTaxValue1FromPercentage);
		valuesUpdaters.put("taxValue2", DTOCPAServicePrice::updateTaxPercentage2FromValue);
		valuesUpdaters.put("taxPercentage2", DTOCPAServicePrice::updateTaxValue2FromPercentage);
		valuesUpdaters.put("taxValue3", DTOCPAServicePrice::updateTaxPercentage3FromValue);
		valuesUpdaters.put("taxPercentage3", DTOCPAServicePrice::updateTaxValue3FromPercentage);
		valuesUpdaters.put("taxValue4", DTOCPAServicePrice::updateTaxPercentage4FromValue);
		valuesUpdaters.put("taxPercentage4", DTOCPAServicePrice::updateTaxValue4FromPercentage);
	}

	// Sums one price figure over all lines, treating a null figure as zero. It mutates each line
	// by filling null prices and calling updatePrices before reading.
	private BigDecimal calcTotals(List<DTOAbstractCPAInvoiceLine> lines, Function<DTOCPAServicePrice, BigDecimal> valueFetcher) {
		if (isEmptyOrNull(lines))
			return BigDecimal.ZERO;
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; i < lines.size(); i++) {
			DTOAbstractCPAInvoiceLine line = lines.get(i);
			line.updatePriceNulls();
			line.getPrice().updatePrices();
			sum = sum.add(toZeroIfNull(valueFetcher.apply(line.getPrice())));
		}
		return sum;
	}

	// Line net value and total taxes are computed, so they are shown read-only.
	@PreValidators(
			{
					@PreValidator("details.price.netValue"), @PreValidator("totalTaxes") })
	public WidgetState preValidateNetValueAndTotalTaxes(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Every column of the executions grid is filled by collectExecutions and locked against
	// editing.
	@PreValidators(
			{
					@PreValidator("executions.customer"),
					@PreValidator("executions.employee"),
					@PreValidator("executions.fromDate"),
					@PreValidator("executions.toDate"),
					@PreValidator("executions.hourlyCost"),
					@PreValidator("executions.totalCost"),
					@PreValidator("executions.project"),
					@PreValidator("executions.netTimeInDecimal"),
					@PreValidator("executions.task"),
					@PreValidator("executions.cpaTimeSheet"),
			})
	public WidgetState preValidateExecutions(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Collects uninvoiced timesheet lines into the executions grid and one detail line per
	// project. The dates asked for are used only when the document's fiscal period does not
	// resolve.
	@GUIAction(id = "collectExecutions",
			contextFields =
					{ "fromProject",
							"toProject",
							"fiscalPeriod"},
			questions = {"collectOnDocumentPeriod", "fromDate", "toDate" },
			questionsMetadata = @GUIFields(fields =
					{
							@GuiField(id = "collectOnDocumentPeriod", type = FieldType.Boolean, defaultValue = "true"),
							@GuiField(id = "fromDate", type = FieldType.Date),
							@GuiField(id = "toDate", type = FieldType.Date),
					})
	)
	public GUIActionResult collectExecutions(ActionContext context, EntityReferenceData fromProject, EntityReferenceData toProject, EntityReferenceData fiscalPeriod, Boolean collectOnDocumentPeriod, Date fromDate, Date toDate) {
		GUIActionResult result = new GUIActionResult();
		// A date range is required only when collectOnDocumentPeriod is false or unanswered, and
		// one bound is enough.
		if (isFalseOrNull(collectOnDocumentPeriod) && areAllEmptyOrNull(fromDate, toDate))
			return result.failure(NaMaText.resource("fromDateAndToDateCanNotBeAllEmpty"));

		// When the document's fiscal period resolves, its start and end dates replace the dates
		// given in the questions.
		DTOFiscalPeriod period = getReference(context, fiscalPeriod);
		if (isNotEmptyOrNull(period)) {
			fromDate = period.getStartDate();
			toDate = period.getEndDate();
		}

		// Also writes the executions grid into the result as a side effect.
		List<DTOAbstractExecutionLine> executionLines = fetchExecutionLines(context, fromProject, toProject, fromDate, toDate, result);
		copyProjectAndCalculatedValueFromExecutionsToDetails(result, executionLines, context);
		return result;
	}

	// Groups execution lines by project and builds one detail line per project whose calculated
	// value is the sum of that project's total costs. Task and employee come from the group's
	// first line, and the actual value is not set.
	private void copyProjectAndCalculatedValueFromExecutionsToDetails(GUIActionResult result, List<DTOAbstractExecutionLine> executionLines, ActionContext context) {
		List<DTOAbstractCPAInvoiceLine> details = new ArrayList<DTOAbstractCPAInvoiceLine>();
		// Keys are project references, so grouping relies on the references' equality.
		Map<EntityReferenceData, List<DTOAbstractExecutionLine>> map = CollectionsUtility.mapList(executionLines, DTOAbstractExecutionLine::getProject);
		for (Map.Entry<EntityReferenceData, List<DTOAbstractExecutionLine>> entry : map.entrySet()) {
			// Sums totalCost across the project's lines starting from zero, e.g. 40 + 60.5 =
			// 100.5.
			BigDecimal totalCostOfSameProject = entry.getValue().stream().map(DTOAbstractExecutionLine::getTotalCost).reduce(BigDecimal.ZERO, BigDecimal::add);
			DTOAbstractExecutionLine executionLine = entry.getValue().get(0);
			DTOAbstractCPAInvoiceLine invoiceLine = new DTOAbstractCPAInvoiceLine();
			invoiceLine.setProject(executionLine.getProject());
			invoiceLine.setTask(executionLine.getTask());
			invoiceLine.setEmployee(executionLine.getEmployee());
			// A fresh price object is set before the calculated value is written into it.
			invoiceLine.setPrice(new DTOCPAServicePrice());
			invoiceLine.getPrice().setCalculatedVal(totalCostOfSameProject);
			updateCurrencyFromProject(context, invoiceLine);
			details.add(invoiceLine);
		}
		result.addUpdatedValues("details", processCollection(details, "details"));
	}

	// Turns each timesheet row into an execution line of the type matching the document and
	// resolves the source timesheet from docID. It publishes the list as the executions grid and
	// returns it for grouping.
	private List<DTOAbstractExecutionLine> fetchExecutionLines(ActionContext context, EntityReferenceData fromProject, EntityReferenceData toProject, Date fromDate, Date toDate, GUIActionResult result) {
		String collectionMethod = (String) getTermCachedField(context, "termConfig.calcValueCollectionMethod");

		List<DTOTabularResult> resultList = fetchExecutions(fromProject, toProject, collectionMethod, fromDate, toDate);
		List<DTOAbstractExecutionLine> executionLines = new ArrayList<>();
		for (DTOTabularResult resultRow : resultList) {
			// A CPAProjectInvoice document gets invoice execution lines; any other entity type
			// gets return execution lines.
			DTOAbstractExecutionLine executionLine = ObjectChecker.areNotEqual(context.getEntityType(), "CPAProjectInvoice") ? new DTOCPAProjectReturnExecutionLine() : new DTOCPAProjectInvoiceExecutionLine();
			executionLine.setProject((EntityReferenceData) resultRow.get("cpaProject"));
			executionLine.setTask((EntityReferenceData) resultRow.get("cpaTask"));
			executionLine.setCustomer((EntityReferenceData) resultRow.get("customer"));
			executionLine.setEmployee((EntityReferenceData) resultRow.get("employee"));
			DateWrapper fromDateWrapper = (DateWrapper) resultRow.get("fromDate");
			// Rows are expected to carry both dates; a missing date wrapper would fail at
			// toDate().
			executionLine.setFromDate(fromDateWrapper.toDate());
			DateWrapper toDateWrapper = (DateWrapper) resultRow.get("toDate");
			executionLine.setToDate(toDateWrapper.toDate());
			executionLine.setHourlyCost((BigDecimal) resultRow.get("hourlyCost"));
			executionLine.setNetTimeInDecimal((BigDecimal) resultRow.get("netTimeInDecimal"));
			executionLine.setTotalCost((BigDecimal) resultRow.get("totalCost"));
			String id = (String) resultRow.get("docID");
			// The timesheet is looked up by id under the fixed entity type "CPATimeSheet".
			executionLine.setCpaTimeSheet(findRefById("CPATimeSheet", id));
			executionLines.add(executionLine);
		}

		result.addUpdatedValues("executions", processCollection(executionLines, "executions"));
		return executionLines;
	}

	// Searches timesheet lines not yet linked to an invoice, within the project code range and
	// date window. Only approved lines are kept when the term says so.
	private List<DTOTabularResult> fetchExecutions(EntityReferenceData fromProject, EntityReferenceData toProject, String calcValueCollectionWay, Date fromDate, Date toDate) {
		List<String> columns = Arrays.asList("customer", "employee", "fromDate", "toDate", "hourlyCost", "totalCost", "cpaProject", "netTimeInDecimal", "cpaTask", "docID");
		DTOExpressionBuilder builder = DTOCriteriaBuilder.create().field("invoice").isNull();
		if (isNotEmptyOrNull(fromProject))
			builder = builder.and().field("cpaProject.code").greaterThanOrEqual(fromProject.getCode());
		if (isNotEmptyOrNull(toProject))
			builder = builder.and().field("cpaProject.code").lessThanOrEqual(toProject.getCode());

		if (isNotEmptyOrNull(fromDate))
			builder = builder.and().field("fromDate").greaterThanOrEqual(FieldTypesUtils.toString(DataTypes.DATE, fromDate));

		if (isNotEmptyOrNull(toDate))
			builder = builder.and().field("toDate").lessThanOrEqual(FieldTypesUtils.toString(FieldType.Date, toDate));

		// Same approved-only rule, on the "approaved" field, as
		// collectCalculatedValueFromTimeSheetLine.
		if (areEqual(calcValueCollectionWay, CalculatedValueCollectMethod.CollectOnlyApproved))
			builder = builder.and().field("approaved").equal(true);

		return ServiceUtility.searchFor("ecpa", DTOCPATimeSheetLine.class.getName(), columns, builder.build(), -1);
	}

	// Choosing a project on a detail line sets that line's currency from the project's subsidiary
	// accounts and the exchange rate for the context's entity, fiscal year, period and value date.
	@PostActor("details.project")
	public ListOfGenericValues postProject(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOCPAProject project = (DTOCPAProject) ActionContextUtils.getReference(context, context.fieldValue());
		// An empty or unresolved project leaves the line's currency and rate unchanged.
		if (project == null)
			return values;
		values.addValue("details.amount.value.currency", project.getSubsidiaryAccounts().getCurrency());
		BigDecimal currencyRate = GUICurrencyUtils.getCurrencyRate(project.getSubsidiaryAccounts().getCurrency(), context.getLegalEntity(), context.getFiscalYear(), context.getFiscalPeriod(), context.getValueDate());
		values.addValue("details.amount.rate", currencyRate);
		return values;
	}

}
