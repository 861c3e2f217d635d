/*
 * Server-side handlers for service-center job orders and related screens react to edited fields,
 * run screen actions and narrow lookups, sending changed values back as ListOfGenericValues or
 * GUIActionResult. Each material line and each task line splits its price into customer,
 * insurance, warranty and internal shares, each kept as a percentage and a value. A task line's
 * four totals are its own share plus the summed shares of the material lines linked to that task.
 * The header money amounts are the sum of those task totals. The recalculating handlers first call
 * calculateMaterialTotals and then hand its four-entry list to calculateOperationTotals, changing
 * the passed-in lists in place before flattening them into the reply. Other actions collect tasks,
 * materials and resources from task definitions, price materials through the supply-chain sales
 * price service, build reservation documents, and ask the service-center service to create
 * invoices.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.Pair;
import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.InvoicesCommonUtilsPostActions;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvOperationLine;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvOrderOperationMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOAbsSrvOrderResourceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCOrderTasksLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCTaskResourceLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOAbsSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOSrvCOrderTasksLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCProduct;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCTask;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOCollectTasksAndMaterialsReq;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOQueueTicketsFields;
import com.alrito.modules.srvcenter.enums.SrvCIssueType;
import com.alrito.modules.srvcenter.enums.SrvCJobOrderStatus;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOReservationLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.entities.DTOReservationDocument;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReq;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceReqDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceRes;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSalesPriceResDetail;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.modules.supplychain.enums.SalesPriceReqType;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.sales.postactions.SalesOrderInvoicePostActions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Lists the entity types these handlers are registered for; several handlers below narrow that set
 * again with their own entityTypes or excludeEntities attributes.
 */
@ActionsClass(entityTypes = {"SrvCJobOrder", "SrvCJobEstimation", "SrvCJobEstimationUpdate", "SrvCJobOrderClosing",
		"SrvCServiceRequest", "SrvcAddTaskToJobOrder" })
public class SrvCJobOrderPostActions {

	// Builds one detail of a sales price request for a single item. Discounts, taxes and free
	// quantity are zero and no free item is set, so only the item, quantity, unit, current price
	// and free flag differ between calls. The line's organisational dimensions come from the
	// action context. getItemPrice puts exactly one of these into each request.
	public static DTOItemSalesPriceReqDetail createSimpleItemSalesPriceReqLine(ActionContext actionContext, EntityReferenceData item,
			BigDecimal qty, EntityReferenceData uom, BigDecimal currentPrice, boolean free) {
		DTOItemSalesPriceReqDetail detailLine = new DTOItemSalesPriceReqDetail();
		detailLine.setCurrentPrice(currentPrice);
		detailLine.setDiscount1Percent(BigDecimal.ZERO);
		detailLine.setDiscount2Percent(BigDecimal.ZERO);
		detailLine.setDiscount3Percent(BigDecimal.ZERO);
		detailLine.setFree(free);
		detailLine.setFreeItemId(null);
		detailLine.setFreeItemGroupId(null);
		detailLine.setFreeQty(BigDecimal.ZERO);
		detailLine.setItem(item);
		// The five context dimensions below are written through getLineDimensions(), so this
		// object has to be set before them.
		detailLine.setLineDimensions(new DTOGenericDimensions());
		detailLine.getLineDimensions().setAnalysisSet(actionContext.getAnalysisSet());
		detailLine.getLineDimensions().setBranch(actionContext.getBranch());
		detailLine.getLineDimensions().setDepartment(actionContext.getDepartment());
		detailLine.getLineDimensions().setLegalEntity(actionContext.getLegalEntity());
		detailLine.getLineDimensions().setSector(actionContext.getSector());
		detailLine.setQty(qty);
		detailLine.setUom(uom);
		detailLine.setSpecificDimensions(new DTOItemSpecificDimensions());
		detailLine.setTax1Percent(BigDecimal.ZERO);
		detailLine.setTax2Percent(BigDecimal.ZERO);
		detailLine.setId("");
		return detailLine;
	}

	// Runs when a material row's unit price changes, receiving the material rows, the task rows,
	// and the edited row's task and material. The task's own shares are left as stored; only its
	// totals and the header amounts change.
	@PostActor(value = "materials.unitPrice", contextFields = { "materials", "tasks", "materials.task", "materials.material" })
	public static ListOfGenericValues postMaterialPrice(ActionContext actionContext, List<DTOAbsSrvJOrderMaterialLine> materialLines,
			List<DTOSrvCOrderTasksLine> operations, EntityReferenceData operationRef, EntityReferenceData materialRef) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Only lines that match both the task and the edited material are repriced and re-split.
		// The shares of all the task's material lines are then summed into the totals for the task.
		calculateMaterialTotals(materialLines, operationRef, materialRef, true);
		List<BigDecimal> allMaterialsTotals = calculateMaterialTotals(materialLines, operationRef, null, false);
		// reCalculate is false, so the task's share values stay as they are and only the new
		// material sums are added to them.
		calculateOperationTotals(listOfGenericValues, operations, operationRef, false, allMaterialsTotals);
		// Both collections are sent back because the material prices and shares and the task
		// totals were all changed in place.
		listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(operations, "tasks"));
		listOfGenericValues.addValue("materials", FlatObjectUtilies.processCollection(materialLines, "materials"));
		return listOfGenericValues;
	}

	// Applies one header-level percentage to every material row, whichever of the four header
	// percentage fields was edited. Only the materials collection is sent back; task totals and
	// header money amounts are not recomputed here.
	@PostActors({ @PostActor(value = "materialWarrantyPercentage", contextFields = "materials"),
			@PostActor(value = "materialInsurancePercentage", contextFields = "materials"),
			@PostActor(value = "materialCustomerPercentage", contextFields = "materials"),
			@PostActor(value = "materialInternalPercentage", contextFields = "materials") })
	public ListOfGenericValues postMaterialPercentage(ActionContext context, List<DTOSrvJOrderMaterialLine> materials) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// X sets the percentage and Y sets the matching value. Customer is the default pair, so
		// materialCustomerPercentage, and any field id not matched below, writes the customer
		// share.
		Pair<BiConsumer<DTOSrvJOrderMaterialLine, BigDecimal>, BiConsumer<DTOSrvJOrderMaterialLine, BigDecimal>> percentageValueSetter = new Pair<>(
				GeneratedDTOAbsSrvJOrderMaterialLine::setCustomerPercentage,
				GeneratedDTOAbsSrvJOrderMaterialLine::setCustomerValue);
		if (ObjectChecker.areEqual(context.getFieldId(), "materialWarrantyPercentage")) {
			percentageValueSetter = new Pair<>(GeneratedDTOAbsSrvJOrderMaterialLine::setWarrantyPercentage,
					GeneratedDTOAbsSrvJOrderMaterialLine::setWarrantyValue);
		} else if (ObjectChecker.areEqual(context.getFieldId(), "materialInsurancePercentage")) {
			percentageValueSetter = new Pair<>(GeneratedDTOAbsSrvJOrderMaterialLine::setInsurancePercentage,
					GeneratedDTOAbsSrvJOrderMaterialLine::setInsuranceValue);
		} else if (ObjectChecker.areEqual(context.getFieldId(), "materialInternalPercentage")) {
			percentageValueSetter = new Pair<>(GeneratedDTOAbsSrvJOrderMaterialLine::setInternalPercentage,
					GeneratedDTOAbsSrvJOrderMaterialLine::setInternalValue);
		}

		// Every row gets the same percentage, but its value is computed from that row's own price.
		for (DTOSrvJOrderMaterialLine line : materials) {
			BigDecimal value = NaMaMath.calcPercentageValue(line.getPrice(), context.fieldValue());
			percentageValueSetter.getX().accept(line, context.fieldValue());
			percentageValueSetter.getY().accept(line, value);
		}

		listOfGenericValues.addValue("materials", FlatObjectUtilies.processCollection(materials, "materials"));

		return listOfGenericValues;
	}

	// Task-level counterpart of the method above. The edited percentage is applied to every task
	// row, and each row's value is taken from its total price. Only the tasks collection is
	// returned.
	@PostActors({ @PostActor(value = "taskWarrantyPercentage", contextFields = "tasks"),
			@PostActor(value = "taskInsurancePercentage", contextFields = "tasks"),
			@PostActor(value = "taskCustomerPercentage", contextFields = "tasks"),
			@PostActor(value = "taskInternalPercentage", contextFields = "tasks") })
	public ListOfGenericValues postTaskPercentage(ActionContext context, List<DTOSrvJOrderTaskLine> tasks) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Customer setters are the default, so taskCustomerPercentage and any unmatched field id
		// fall through to them.
		Pair<BiConsumer<DTOSrvJOrderTaskLine, BigDecimal>, BiConsumer<DTOSrvJOrderTaskLine, BigDecimal>> percentageValueSetter = new Pair<>(
				GeneratedDTOSrvCOrderTasksLine::setCustomerPercentage, GeneratedDTOSrvCOrderTasksLine::setCustomerValue);
		if (ObjectChecker.areEqual(context.getFieldId(), "taskWarrantyPercentage")) {
			percentageValueSetter = new Pair<>(GeneratedDTOSrvCOrderTasksLine::setWarrantyPercentage,
					GeneratedDTOSrvCOrderTasksLine::setWarrantyValue);
		} else if (ObjectChecker.areEqual(context.getFieldId(), "taskInsurancePercentage")) {
			percentageValueSetter = new Pair<>(GeneratedDTOSrvCOrderTasksLine::setInsurancePercentage,
					GeneratedDTOSrvCOrderTasksLine::setInsuranceValue);
		} else if (ObjectChecker.areEqual(context.getFieldId(), "taskInternalPercentage")) {
			percentageValueSetter = new Pair<>(GeneratedDTOSrvCOrderTasksLine::setInternalPercentage,
					GeneratedDTOSrvCOrderTasksLine::setInternalValue);
		}
		for (DTOSrvJOrderTaskLine line : tasks) {
			BigDecimal value = NaMaMath.calcPercentageValue(line.getTotalPrice(), context.fieldValue());
			percentageValueSetter.getX().accept(line, context.fieldValue());
			percentageValueSetter.getY().accept(line, value);
		}
		listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(tasks, "tasks"));
		return listOfGenericValues;
	}

	// Runs when a task row's total price is typed in, and derives the hour price back from it.
	@PostActor(value = "tasks.totalPrice", contextFields = { "materials", "tasks", "tasks.task", "tasks.totalHours", "tasks.theCount",
			"tasks.hourPrice", "tasks.totalPrice" })
	public static ListOfGenericValues postOperationTotalPrice(ActionContext actionContext,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, BigDecimal totalHours, BigDecimal theCount, BigDecimal hourPrice, BigDecimal totalPrice) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The hour price follows the new total, e.g. 300 over 4 hours at a count of 1 gives 75.00.
		// Without hours it is kept.
		if (ObjectChecker.isNotEmptyOrZero(totalHours)) {
			hourPrice = NaMaMath.divide(totalPrice, totalHours.multiply(ObjectChecker.toOneIfZero(theCount)), 2);
		}
		// A service request gets only the single field value back, with no task or header totals.
		// Every other entity type goes through the full recalculation.
		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "SrvCServiceRequest")) {
			// calculateTotals sends the whole tasks collection back, so the new hour price has to
			// be on the edited row itself or the reply would not carry it.
			operations.get(actionContext.getObjectIndex()).setHourPrice(hourPrice);
			calculateTotals(materialLines, operations, operationRef, listOfGenericValues);
		} else {
			listOfGenericValues.addValue("tasks.hourPrice", hourPrice);
		}
		return listOfGenericValues;
	}

	// Runs when hours, hour price or count change on a task row, and rebuilds the total price as
	// hour price × hours × count.
	@PostActors({ @PostActor(value = "tasks.hourPrice", contextFields = { "materials", "tasks", "tasks.task", "tasks.totalHours",
			"tasks.theCount", "tasks.hourPrice", "tasks.totalPrice" }),
			@PostActor(value = "tasks.totalHours", contextFields = { "materials", "tasks", "tasks.task", "tasks.totalHours",
					"tasks.theCount", "tasks.hourPrice", "tasks.totalPrice" }),
			@PostActor(value = "tasks.theCount", contextFields = { "materials", "tasks", "tasks.task", "tasks.totalHours",
					"tasks.theCount", "tasks.hourPrice", "tasks.totalPrice" }) })
	public static ListOfGenericValues postOperationHourPrice(ActionContext actionContext,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, BigDecimal totalHours, BigDecimal theCount, BigDecimal hourPrice, BigDecimal totalPrice) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// A missing hours or hour price counts as zero, so the multiplication below works and
		// gives a total of zero instead of failing.
		if (totalHours == null) {
			totalHours = BigDecimal.ZERO;
		}
		if (hourPrice == null) {
			hourPrice = BigDecimal.ZERO;
		}
		// A zero count is treated as one. For example, 75 per hour for 4 hours with count 0 gives
		// 75 × 4 × 1 = 300 rather than 0.
		theCount = ObjectChecker.toOneIfZero(theCount);
		totalPrice = hourPrice.multiply(totalHours).multiply(theCount);

		if (ObjectChecker.areNotEqual(actionContext.getEntityType(), "SrvCServiceRequest")) {
			// The new total is stored on the row before calculateTotals, because the recalculation
			// derives the task's four share values from getTotalPrice().
			operations.get(actionContext.getObjectIndex()).setTotalPrice(totalPrice);
			calculateTotals(materialLines, operations, operationRef, listOfGenericValues);
		} else {
			listOfGenericValues.addValue("tasks.totalPrice", totalPrice);
		}
		return listOfGenericValues;
	}

	// Sums the task's material shares as stored, then recomputes the task's own four share values
	// from its percentages and total price, and fills the header amounts. calculateMaterialTotals
	// still rewrites each matched material line's price from unit price and quantity.
	private static void calculateTotals(List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, ListOfGenericValues listOfGenericValues) {
		List<BigDecimal> allMaterialsTotals = calculateMaterialTotals(materialLines, operationRef, null, false);
		calculateOperationTotals(listOfGenericValues, operations, operationRef, true, allMaterialsTotals);
		listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(operations, "tasks"));
	}

	// Fills the four totals of the task line that matches operationRef and sums every task line's
	// totals into the header money amounts. materialsTotals must hold exactly four entries in the
	// order customer, insurance, internal, warranty, as calculateMaterialTotals returns them.
	private static void calculateOperationTotals(ListOfGenericValues listOfGenericValues, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, boolean reCalculate, List<BigDecimal> materialsTotals) {
		BigDecimal totalCustomer = BigDecimal.ZERO;
		BigDecimal totalInsurance = BigDecimal.ZERO;
		BigDecimal totalInternal = BigDecimal.ZERO;
		BigDecimal totalWarranty = BigDecimal.ZERO;
		for (DTOSrvCOrderTasksLine line : operations) {
			// updateNullTotals runs on every line, matched or not, before any of its values are
			// read.
			line.updateNullTotals();
			// Only the matching task line is rewritten. The others keep their stored totals but
			// are still counted in the header sums below.
			if (ObjectChecker.areEqual(line.getTask(), operationRef)) {
				// With reCalculate the four values are derived from the percentages and the total
				// price at scale 3. Without it the stored values are used as they stand.
				if (reCalculate) {
					line.setCustomerValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getTotalPrice(),
							line.getCustomerPercentage(), 3));
					line.setInsuranceValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getTotalPrice(),
							line.getInsurancePercentage(), 3));
					line.setWarrantyValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getTotalPrice(),
							line.getWarrantyPercentage(), 3));
					line.setInternalValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getTotalPrice(),
							line.getInternalPercentage(), 3));
				}
				// The material sums are looked up by index. For example, a task customer value of
				// 60 and materials customer total of 40 give a totalCustomer of 100.
				line.setTotalCustomer(line.getCustomerValue().add(materialsTotals.get(0)));
				line.setTotalInsurance(line.getInsuranceValue().add(materialsTotals.get(1)));
				line.setTotalInternal(line.getInternalValue().add(materialsTotals.get(2)));
				line.setTotalWarranty(line.getWarrantyValue().add(materialsTotals.get(3)));
			}
			// Every task line is summed, not only the matched one. With a second task whose
			// totalCustomer is 25, customerMoney.amount becomes 100 + 25 = 125; a null total
			// counts as zero.
			totalCustomer = NaMaMath.add(totalCustomer, ObjectChecker.toZeroIfNull(line.getTotalCustomer()));
			totalInsurance = NaMaMath.add(totalInsurance, ObjectChecker.toZeroIfNull(line.getTotalInsurance()));
			totalInternal = NaMaMath.add(totalInternal, ObjectChecker.toZeroIfNull(line.getTotalInternal()));
			totalWarranty = NaMaMath.add(totalWarranty, ObjectChecker.toZeroIfNull(line.getTotalWarranty()));
		}

		listOfGenericValues.addValue("customerMoney.amount", totalCustomer);
		listOfGenericValues.addValue("insuranceMoney.amount", totalInsurance);
		listOfGenericValues.addValue("internalMoney.amount", totalInternal);
		listOfGenericValues.addValue("warrantyMoney.amount", totalWarranty);
	}

	// Walks the material lines of one task and returns their summed customer, insurance, internal
	// and warranty shares, in that order. A null list is treated as empty and yields four zeros.
	private static List<BigDecimal> calculateMaterialTotals(List<DTOAbsSrvJOrderMaterialLine> materialLines,
			EntityReferenceData operationRef, EntityReferenceData material, boolean reCalculate) {
		List<BigDecimal> totals = new ArrayList<>();
		BigDecimal customerValue = BigDecimal.ZERO, insuranceValue = BigDecimal.ZERO, warrantyValue = BigDecimal.ZERO,
				internalValue = BigDecimal.ZERO;
		if (materialLines == null) {
			materialLines = new ArrayList<>();
		}
		for (DTOAbsSrvJOrderMaterialLine line : materialLines) {
			// With a null material every line of the task is taken. Otherwise only lines whose
			// material equals it are taken, which is how postMaterialPrice and postMaterialQty
			// limit recalculation to the edited item.
			if (ObjectChecker.areEqual(line.getTask(), operationRef)
					&& ObjectChecker.isAnyEqualToFirst(material, null, line.getMaterial())) {
				line.updateNullTotals();
				// A matched line's price is always rewritten as unit price × prime quantity, even
				// when reCalculate is false; for example 12.5 × 4 gives 50.
				line.setPrice(NaMaMath.multiply(line.getUnitPrice(), line.getMaterialQty().getQuantity().getPrimeQty().getValue()));
				// Only with reCalculate are the four share values derived from the percentages and
				// the new price at scale 3. Otherwise the stored values are summed unchanged.
				if (reCalculate) {
					line.setCustomerValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getPrice(),
							line.getCustomerPercentage(), 3));
					line.setInsuranceValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getPrice(),
							line.getInsurancePercentage(), 3));
					line.setWarrantyValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getPrice(),
							line.getWarrantyPercentage(), 3));
					line.setInternalValue(InvoicesCommonUtilsPostActions.getValueFromPercentage(line.getPrice(),
							line.getInternalPercentage(), 3));

				}
				// A null share is counted as zero, so one incomplete line does not stop the sum.
				customerValue = customerValue.add(line.getCustomerValue() != null ? line.getCustomerValue() : BigDecimal.ZERO);
				insuranceValue = insuranceValue.add(line.getInsuranceValue() != null ? line.getInsuranceValue() : BigDecimal.ZERO);
				warrantyValue = warrantyValue.add(line.getWarrantyValue() != null ? line.getWarrantyValue() : BigDecimal.ZERO);
				internalValue = internalValue.add(line.getInternalValue() != null ? line.getInternalValue() : BigDecimal.ZERO);
			}
		}
		// The entries are added in a different order from the variable declarations.
		// calculateOperationTotals reads them by index 0 to 3, so this order has to stay customer,
		// insurance, internal, warranty.
		totals.add(customerValue);
		totals.add(insuranceValue);
		totals.add(internalValue);
		totals.add(warrantyValue);
		return totals;
	}

	// Runs when one material row's percentage of a single kind changes. It derives that row's
	// value and updates only the same kind's total on the row's task and the header amounts.
	@PostActors({ @PostActor(value = "materials.customerPercentage", contextFields = { "materials.price", "materials.task", "materials",
			"tasks" }),
			@PostActor(value = "materials.insurancePercentage", contextFields = { "materials.price", "materials.task", "materials",
					"tasks" }),
			@PostActor(value = "materials.warrantyPercentage", contextFields = { "materials.price", "materials.task", "materials",
					"tasks" }),
			@PostActor(value = "materials.internalPercentage", contextFields = { "materials.price", "materials.task", "materials",
					"tasks" }) })
	public static ListOfGenericValues postMaterialPercentage(ActionContext actionContext, BigDecimal price,
			EntityReferenceData operationRef, List<DTOAbsSrvJOrderMaterialLine> materialLines,
			List<DTOSrvCOrderTasksLine> operations) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The value is computed at scale 10, finer than the scale 3 used by the bulk recalculation
		// in calculateMaterialTotals.
		BigDecimal value = InvoicesCommonUtilsPostActions.getValueFromPercentage(price, actionContext.fieldValue(), 10);
		// Sums the same kind of share over the task's other material rows. The edited row is
		// skipped by its object index because its new value is added separately just below.
		BigDecimal materialsValue = calculateTotalOperationMaterialsValue(materialLines, operationRef, actionContext.getFieldId(),
				actionContext.getObjectIndex());
		// The target field is named by swapping the suffix, e.g. "materials.customerPercentage"
		// becomes "materials.customerValue".
		listOfGenericValues.addValue(actionContext.getFieldId().replace("Percentage", "Value"), value);
		// The task's total for this kind becomes the other rows' sum plus the new value. The other
		// three kinds of task totals are left untouched.
		updateOperationTotalValue(listOfGenericValues, materialsValue.add(value), operations, operationRef, actionContext.getFieldId());
		listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(operations, "tasks"));
		return listOfGenericValues;
	}

	// Sets one total on the task line for operationRef: the given material sum plus the task's own
	// share of that kind. It then re-sums all four header amounts over every task line. The kind
	// comes from the field id and is checked in the order customer, internal, insurance, warranty;
	// a field id with none of these changes no line, but the header is still re-summed.
	private static void updateOperationTotalValue(ListOfGenericValues listOfGenericValues, BigDecimal materialsValue,
			List<DTOSrvCOrderTasksLine> operations, EntityReferenceData operationRef, String fieldId) {
		BigDecimal totalCustomer = BigDecimal.ZERO;
		BigDecimal totalInsurance = BigDecimal.ZERO;
		BigDecimal totalInternal = BigDecimal.ZERO;
		BigDecimal totalWarranty = BigDecimal.ZERO;
		for (DTOSrvCOrderTasksLine line : operations) {
			line.updateNullTotals();
			if (ObjectChecker.areEqual(operationRef, line.getTask())) {
				if (fieldId.contains("customer")) {
					// For example, materials totalling 40 plus a task customer value of 60 give a
					// totalCustomer of 100.
					line.setTotalCustomer(materialsValue.add(line.getCustomerValue()));
				} else if (fieldId.contains("internal")) {
					line.setTotalInternal(materialsValue.add(line.getInternalValue()));
				} else if (fieldId.contains("insurance")) {
					line.setTotalInsurance(materialsValue.add(line.getInsuranceValue()));
				} else if (fieldId.contains("warranty")) {
					line.setTotalWarranty(materialsValue.add(line.getWarrantyValue()));
				}
			}
			// Unlike calculateOperationTotals there is no toZeroIfNull here. The totals are read
			// after updateNullTotals at the top of the loop.
			totalCustomer = NaMaMath.add(totalCustomer, line.getTotalCustomer());
			totalInsurance = NaMaMath.add(totalInsurance, line.getTotalInsurance());
			totalInternal = NaMaMath.add(totalInternal, line.getTotalInternal());
			totalWarranty = NaMaMath.add(totalWarranty, line.getTotalWarranty());
		}
		listOfGenericValues.addValue("customerMoney.amount", totalCustomer);
		listOfGenericValues.addValue("insuranceMoney.amount", totalInsurance);
		listOfGenericValues.addValue("internalMoney.amount", totalInternal);
		listOfGenericValues.addValue("warrantyMoney.amount", totalWarranty);
	}

	// Inverse of the percentage handler above: a typed material value gives the row's percentage,
	// and the same task and header totals are updated.
	@PostActors({ @PostActor(value = "materials.customerValue", contextFields = { "materials.price", "materials.task", "materials",
			"tasks" }),
			@PostActor(value = "materials.insuranceValue", contextFields = { "materials.price", "materials.task", "materials",
					"tasks" }),
			@PostActor(value = "materials.warrantyValue", contextFields = { "materials.price", "materials.task", "materials",
					"tasks" }),
			@PostActor(value = "materials.internalValue", contextFields = { "materials.price", "materials.task", "materials",
					"tasks" }) })
	public static ListOfGenericValues postMaterialValue(ActionContext actionContext, BigDecimal price,
			EntityReferenceData operationRef, List<DTOAbsSrvJOrderMaterialLine> materialLines,
			List<DTOSrvCOrderTasksLine> operations) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The field value is cast to BigDecimal, and an empty value counts as zero.
		BigDecimal value = ObjectChecker.toZeroIfNull((BigDecimal) actionContext.fieldValue());
		// The percentage is expressed relative to the row's price.
		BigDecimal percentage = InvoicesCommonUtilsPostActions.getPercentageFromValue(price, value);
		BigDecimal materialsValue = calculateTotalOperationMaterialsValue(materialLines, operationRef, actionContext.getFieldId(),
				actionContext.getObjectIndex());
		// The suffix is swapped the other way, e.g. "materials.insuranceValue" becomes
		// "materials.insurancePercentage".
		listOfGenericValues.addValue(actionContext.getFieldId().replace("Value", "Percentage"), percentage);
		// The typed value is added directly to the other rows' sum, with no rounding through the
		// percentage.
		updateOperationTotalValue(listOfGenericValues, materialsValue.add(value), operations, operationRef, actionContext.getFieldId());
		listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(operations, "tasks"));
		return listOfGenericValues;
	}

	// Runs when a task row's percentage changes. The task is taken from the edited row, and
	// calculateTotals re-derives all four share values of that task from its percentages.
	@PostActors({ @PostActor(value = "tasks.customerPercentage", contextFields = { "tasks", "materials" }),
			@PostActor(value = "tasks.insurancePercentage", contextFields = { "tasks", "materials" }),
			@PostActor(value = "tasks.warrantyPercentage", contextFields = { "tasks", "materials" }),
			@PostActor(value = "tasks.internalPercentage", contextFields = { "tasks", "materials" }) })
	public static ListOfGenericValues postOperationPercentage(ActionContext actionContext, List<DTOSrvCOrderTasksLine> operations,
			List<DTOAbsSrvJOrderMaterialLine> materialLines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		EntityReferenceData operationRef = operations.get(actionContext.getObjectIndex()).getTask();
		calculateTotals(materialLines, operations, operationRef, listOfGenericValues);
		return listOfGenericValues;
	}

	// Returns the sum of one kind of share (chosen by field id) over the material lines of a task,
	// leaving out the line at index. For example, lines with customer values 10, 20 and 30 at
	// index 1 give 10 + 30 = 40. updateNullTotals runs on every line, including skipped ones.
	private static BigDecimal calculateTotalOperationMaterialsValue(List<DTOAbsSrvJOrderMaterialLine> materialLines,
			EntityReferenceData operationRef, String fieldId, Integer index) {
		BigDecimal totalValue = BigDecimal.ZERO;
		for (int i = 0; i < materialLines.size(); i++) {
			DTOAbsSrvJOrderMaterialLine line = materialLines.get(i);
			line.updateNullTotals();
			// The skipped index is the edited row, whose new value the caller adds on its own.
			// Rows of other tasks are ignored.
			if (i != index && ObjectChecker.areEqual(line.getTask(), operationRef)) {
				if (fieldId.contains("customer")) {
					totalValue = totalValue.add(line.getCustomerValue() == null ? BigDecimal.ZERO : line.getCustomerValue());
				} else if (fieldId.contains("internal")) {
					totalValue = totalValue.add(line.getInternalValue() == null ? BigDecimal.ZERO : line.getInternalValue());
				} else if (fieldId.contains("insurance")) {
					totalValue = totalValue.add(line.getInsuranceValue() == null ? BigDecimal.ZERO : line.getInsuranceValue());
				} else if (fieldId.contains("warranty")) {
					totalValue = totalValue.add(line.getWarrantyValue() == null ? BigDecimal.ZERO : line.getWarrantyValue());
				}
			}
		}
		return totalValue;
	}

	// Runs when a task row's share value is typed in. It derives the matching percentage from the
	// row's total price and then refreshes the task and header totals.
	@PostActors({ @PostActor(value = "tasks.customerValue", contextFields = { "tasks", "materials" }),
			@PostActor(value = "tasks.insuranceValue", contextFields = { "tasks", "materials" }),
			@PostActor(value = "tasks.warrantyValue", contextFields = { "tasks", "materials" }),
			@PostActor(value = "tasks.internalValue", contextFields = { "tasks", "materials" }) })
	public static ListOfGenericValues postOperationValue(ActionContext actionContext, List<DTOSrvCOrderTasksLine> operations,
			List<DTOAbsSrvJOrderMaterialLine> materialLines) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOSrvCOrderTasksLine line = operations.get(actionContext.getObjectIndex());
		BigDecimal value = actionContext.fieldValue();
		EntityReferenceData operationRef = line.getTask();
		// Material sums are taken without recalculation, so the material shares stay exactly as
		// stored.
		List<BigDecimal> allMaterialsTotals = calculateMaterialTotals(materialLines, operationRef, null, false);
		String fieldId = actionContext.getFieldId();
		// The percentage is the typed value relative to the row's total price, and is stored on
		// the matching kind only.
		BigDecimal percentage = InvoicesCommonUtilsPostActions.getPercentageFromValue(line.getTotalPrice(), value);
		if (fieldId.contains("customer")) {
			line.setCustomerPercentage(percentage);
		} else if (fieldId.contains("internal")) {
			line.setInternalPercentage(percentage);
		} else if (fieldId.contains("insurance")) {
			line.setInsurancePercentage(percentage);
		} else if (fieldId.contains("warranty")) {
			line.setWarrantyPercentage(percentage);
		}
		// reCalculate is false, so the stored share values are used as they stand instead of being
		// recomputed from the percentage just set.
		calculateOperationTotals(listOfGenericValues, operations, operationRef, false, allMaterialsTotals);
		listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(operations, "tasks"));
		return listOfGenericValues;
	}

	// Builds material and resource rows from the definitions of the tasks already on the screen.
	// Nothing is returned when there are no task rows.
	@GUIAction(id = "CollectResourcesAndMaterials", contextFields = { "tasks", "product", "customer", "fromDoc" })
	public <T extends DTOAbsSrvOperationLine> GUIActionResult collectResAndMaterials(ActionContext actionContext, List<T> tasks,
			EntityReferenceData product, EntityReferenceData customer, EntityReferenceData fromDoc) {
		GUIActionResult result = new GUIActionResult();
		// Task rows without an id get a new generated one before anything else uses them.
		if (ObjectChecker.isNotEmptyOrNull(tasks)) {
			for (T operationLine : tasks) {
				if (ObjectChecker.isEmptyOrNull(operationLine.getId())) {
					operationLine.setId(SequentialUUID.geenerateStrUUID(0, 19));
				}
			}
		}
		// Materials and resources are rebuilt for every task row, and the tasks themselves are
		// sent back too, so the ids assigned above reach the screen.
		if (ObjectChecker.isNotEmptyOrNull(tasks)) {
			List<? extends DTOAbsSrvOrderOperationMaterialLine> materials = collectMaterialsFromOps(actionContext, tasks, product,
					customer, fromDoc);
			result.addUpdatedValues("materials", FlatObjectUtilies.processCollection(materials, "materials"));
			List<? extends DTOAbsSrvOrderResourceLine> resources = collectResourcesFromOps(actionContext, tasks);
			result.addUpdatedValues("resources", FlatObjectUtilies.processCollection(resources, "resources"));
			result.addUpdatedValues("tasks", FlatObjectUtilies.processCollection(tasks, "tasks"));
		}
		return result;
	}

	// Asks the service-center service which tasks apply to the product at its current odometer
	// reading, then fills task rows and their material rows from that list.
	@GUIAction(id = "CollectTasks", contextFields = { "product", "currentOdometer", "customer", "fromDoc" })
	public GUIActionResult collectTasks(ActionContext context, EntityReferenceData product, BigDecimal currentOdometer,
			EntityReferenceData customer, EntityReferenceData fromDoc) {
		GUIActionResult result = new GUIActionResult();
		DTOCollectTasksAndMaterialsReq request = new DTOCollectTasksAndMaterialsReq();
		request.setProduct(product);
		request.setCurrentOdometer(currentOdometer);
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class, "srvcenter");

		// The request carries only the product and the current odometer.
		ListResult<EntityReferenceData> listResult = ws.collectTasksAndMaterialsBasedOnOdometer(new SendRequest<>(request));
		// An empty or missing answer returns a result with no updated values, so the screen keeps
		// its rows.
		if (ObjectChecker.isEmptyOrNull(listResult)) {
			return result;
		}
		// Each returned task reference becomes a new row with only the task set. Hours and prices
		// are not filled here.
		List<DTOSrvJOrderTaskLine> tasks = new ArrayList<DTOSrvJOrderTaskLine>();
		for (EntityReferenceData task : listResult.getList()) {
			DTOSrvJOrderTaskLine taskLine = new DTOSrvJOrderTaskLine();
			taskLine.setTask(task);
			tasks.add(taskLine);
		}
		result.addUpdatedValues("tasks", FlatObjectUtilies.processCollection(tasks, "tasks"));
		// Material rows are built for the new task rows. Resources are not collected by this
		// action.
		List<? extends DTOAbsSrvOrderOperationMaterialLine> materials = collectMaterialsFromOps(context, tasks, product, customer,
				fromDoc);
		result.addUpdatedValues("materials", FlatObjectUtilies.processCollection(materials, "materials"));
		return result;
	}

	// Concatenates the resource rows of each task in task order. Tasks that resolve to nothing or
	// have no resources add nothing.
	private <T extends DTOAbsSrvOperationLine> List<DTOAbsSrvOrderResourceLine> collectResourcesFromOps(ActionContext actionContext,
			List<T> operations) {
		List<DTOAbsSrvOrderResourceLine> resources = new ArrayList<>();
		for (T dtoOrderOperationLine : operations) {
			resources.addAll(createOperationResources(actionContext, dtoOrderOperationLine));
		}
		return resources;
	}

	// Concatenates the material rows of each task in task order, using the product, customer and
	// source document for filtering and pricing.
	private <T extends DTOAbsSrvOperationLine> List<DTOAbsSrvOrderOperationMaterialLine> collectMaterialsFromOps(
			ActionContext actionContext, List<T> operations, EntityReferenceData product, EntityReferenceData customer,
			EntityReferenceData fromDoc) {
		List<DTOAbsSrvOrderOperationMaterialLine> materials = new ArrayList<>();
		for (T dtoOrderOperationLine : operations) {
			materials.addAll(createOperationMaterialsLines(actionContext, dtoOrderOperationLine, product, customer, fromDoc));
		}
		return materials;
	}

	// Returns the priced material rows a task definition holds for the given product. The list is
	// empty when the task cannot be resolved, has no materials, or the product reference does not
	// resolve.
	private <T extends DTOAbsSrvOperationLine> List<? extends DTOAbsSrvOrderOperationMaterialLine> createOperationMaterialsLines(
			ActionContext actionContext, T dtoOrderOperationLine, EntityReferenceData product, EntityReferenceData customer,
			EntityReferenceData fromDoc) {

		List<DTOAbsSrvOrderOperationMaterialLine> operationMaterials = new ArrayList<>();
		DTOSrvCTask operation = ActionContextUtils.getReference(actionContext, dtoOrderOperationLine.getTask());
		if (operation == null || ObjectChecker.isEmptyOrNull(operation.getMaterials())) {
			return operationMaterials;
		}
		// The product has to resolve, because its model and brand decide which of the task's
		// materials apply.
		DTOSrvCProduct dtoProduct = ActionContextUtils.getReference(actionContext, product);
		if (dtoProduct != null) {
			addMaterialLines(actionContext, dtoOrderOperationLine.getTask(), dtoProduct.getModel(), dtoProduct.getBrand(),
					operationMaterials, customer, fromDoc);
		}

		return operationMaterials;
	}

	// Returns one resource row per resource line of the task definition, or an empty list when the
	// task cannot be resolved or has none.
	private <T extends DTOAbsSrvOperationLine> List<DTOAbsSrvOrderResourceLine> createOperationResources(ActionContext actionContext,
			T dtoOrderOperationLine) {
		List<DTOAbsSrvOrderResourceLine> operationResources = new ArrayList<>();
		DTOSrvCTask operation = ActionContextUtils.getReference(actionContext, dtoOrderOperationLine.getTask());
		if (operation == null || ObjectChecker.isEmptyOrNull(operation.getResources())) {
			return operationResources;
		}
		// Each row copies the resource and its count and points back to the order's task
		// reference.
		for (DTOSrvCTaskResourceLine resourceLine : operation.getResources()) {
			DTOAbsSrvOrderResourceLine resLine = new DTOAbsSrvOrderResourceLine();
			resLine.setResource(resourceLine.getResource());
			resLine.setResourcesCount(resourceLine.getResourcesCount());
			resLine.setTask(dtoOrderOperationLine.getTask());
			operationResources.add(resLine);
		}
		return operationResources;
	}

	// Restricts the operation lookup on task rows to the product's model. Without a product
	// reference or a model, the criteria carry no condition beyond the builder's starting
	// expression.
	@SearcherContext(fieldId = "tasks.srvcOperation", contextFields = "product")
	public DTOCriteria filterOperationGroup(ActionContext actionContext, EntityReferenceData productRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(productRef)) {
			DTOSrvCProduct product = ActionContextUtils.getReference(actionContext, productRef);
			if (ObjectChecker.isNotEmptyOrNull(product.getModel())) {
				expressionBuilder.field("model").equal(product.getModel().getId());
			}
		}
		return expressionBuilder.build();
	}

	@SearcherContext(fieldId = "tasks.task", contextFields = "product")
	public DTOCriteria filterLineOperation(ActionContext actionContext, EntityReferenceData productRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.isNotEmptyOrNull(productRef)) {
		}
		return expressionBuilder.build();
	}

	// Term lookups for the three invoice-term fields show sales order terms when the configuration
	// flag is set, and sales invoice terms when it is false or missing.
	@SearcherContext(entityTypes = "DocumentTerm", fieldId = { "termConfig.customerInvTerm", "termConfig.insuranceInvTerm",
			"termConfig.warrantyInvTerm" }, contextFields = "termConfig.generateSOrdersNotInvoices")
	public DTOCriteria filterTerm(ActionContext context, Boolean generateSOrdersNotInvoices) {
		if (ObjectChecker.isTrue(generateSOrdersNotInvoices)) {
			return DTOCriteriaBuilder.create().field("documentType").equal("SalesOrder").build();
		} else {
			return DTOCriteriaBuilder.create().field("documentType").equal("SalesInvoice").build();
		}
	}

	// Same rule as filterTerm, applied to the three book fields.
	@SearcherContext(entityTypes = "DocumentTerm", fieldId = { "termConfig.customerInvBook", "termConfig.insuranceInvBook",
			"termConfig.warrantyInvBook" }, contextFields = "termConfig.generateSOrdersNotInvoices")
	public DTOCriteria filterBook(ActionContext context, Boolean generateSOrdersNotInvoices) {
		if (ObjectChecker.isTrue(generateSOrdersNotInvoices)) {
			return DTOCriteriaBuilder.create().field("documentType").equal("SalesOrder").build();
		} else {
			return DTOCriteriaBuilder.create().field("documentType").equal("SalesInvoice").build();
		}
	}

	// Limits the task lookup on material and resource rows to tasks already chosen on the order's
	// task rows, matched by id.
	@SearcherContexts({ @SearcherContext(fieldId = "materials.task", contextFields = { "tasks" }),
			@SearcherContext(fieldId = "resources.task", contextFields = { "tasks" }) })
	public static DTOCriteria filterOperationInMaterials(ActionContext actionContext, List<DTOAbsSrvOperationLine> operations) {
		if (ObjectChecker.isEmptyOrNull(operations)) {
			return null;
		}

		List<String> operationIds = new ArrayList<>();
		for (DTOAbsSrvOperationLine operationLine : operations) {
			// Task rows that have no task chosen yet are skipped.
			if (ObjectChecker.isNotEmptyOrNull(operationLine.getTask())) {
				operationIds.add(operationLine.getTask().getId());
			}
		}
		// Null is returned rather than an id-in criterion with an empty list, as it is also when
		// there are no task rows at all.
		if (ObjectChecker.isEmptyOrNull(operationIds)) {
			return null;
		}
		return DTOCriteriaBuilder.create().field("id").in(operationIds).build();
	}

	// Runs when a task is chosen on a task row. It fills the row's hours, hour price and total
	// price, and, when the term allows, replaces that task's material rows.
	@PostActor(value = "tasks.task", contextFields = { "product", "model", "brand", "materials", "docCategory", "customer",
			"fromDoc" })
	public ListOfGenericValues postTaskAction(ActionContext actionContext, EntityReferenceData productRef, EntityReferenceData model,
			EntityReferenceData brand, List<DTOAbsSrvOrderOperationMaterialLine> materials, EntityReferenceData docCategory,
			EntityReferenceData customer, EntityReferenceData fromDoc) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The field value is the task just chosen on the row.
		DTOSrvCTask task = ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
		DTOSrvCProduct product = ActionContextUtils.getReference(actionContext, productRef);
		if (ObjectChecker.isNotEmptyOrNull(task) && ObjectChecker.isNotEmptyOrNull(product)) {
			// The dimensions go to the task's pricing in the order branch, legal entity,
			// department, sector, analysis set.
			DTOSrvCenterConfiguration configuration = ActionContextUtils
					.fetchModuleConfig("srvcenter", DTOSrvCenterConfiguration.class);
			List<EntityReferenceData> dimensions = Arrays
					.asList(new EntityReferenceData[] { actionContext.getBranch(), actionContext.getLegalEntity(),
							actionContext.getDepartment(), actionContext.getSector(), actionContext.getAnalysisSet() });

			// X is used as the hours and Y as the hour price.
			Pair<BigDecimal, BigDecimal> hoursAndHourPrice = task.getHoursAndHourPrice(product.getModel(), product.getBrand(),
					configuration, dimensions, docCategory, SrvcCommonPostActions.subDimensionsOfComposite(actionContext));

			BigDecimal hourPrice;
			BigDecimal totalHours;
			BigDecimal taskPrice;
			// Both have to be non-zero to be used. For example, 2.5 hours at 80 gives a task price
			// of 200.
			if (ObjectChecker.isNotEmptyOrZero(hoursAndHourPrice.getY())
					&& ObjectChecker.isNotEmptyOrZero(hoursAndHourPrice.getX())) {
				hourPrice = hoursAndHourPrice.getY();
				totalHours = hoursAndHourPrice.getX();
				taskPrice = hourPrice.multiply(totalHours);
			} else {
				// Fallback uses the task's average period and its total price, with the hour price
				// as their quotient at 2 decimals: 200 over 4 gives 50.00.
				totalHours = task.getAvgPeriod();
				taskPrice = task.getTotalPrice();
				hourPrice = NaMaMath.divide(taskPrice, totalHours, 2);
			}
			listOfGenericValues.addValue("tasks.totalPrice", taskPrice);
			listOfGenericValues.addValue("tasks.hourPrice", hourPrice);
			listOfGenericValues.addValue("tasks.totalHours", totalHours);

			// Spare parts are added only when the document term's addSparePartsWithTaskSelection
			// flag is set.
			if (ObjectChecker
					.isTrue_b((Boolean) ActionContextUtils.getTermCachedField(actionContext, "termConfig.addSparePartsWithTaskSelection"))) {
				// Existing material rows for this task are removed first, so choosing the task
				// again does not duplicate them. The new rows use the model and brand from the
				// screen context, not the product's.
				materials.removeIf(m -> ObjectChecker.areEqual(m.getTask(), actionContext.fieldValue()));
				addMaterialLines(actionContext, actionContext.fieldValue(), model, brand, materials, customer, fromDoc);
				// An empty materials list is not sent back.
				if (ObjectChecker.isNotEmptyOrNull(materials)) {
					listOfGenericValues.addValue("materials", FlatObjectUtilies.processCollection(materials, "materials"));
				}
			}
		}
		return listOfGenericValues;
	}

	// Runs when an item is chosen on a material row. It fills missing defaults on the row and then
	// prices it through postMaterialQty.
	@PostActor(value = "materials.material", contextFields = { "customer", "valueDate", "materials.material",
			"materials.materialQty.quantity.primeQty.value", "materials.materialQty.quantity.primeQty.uom", "materials", "tasks",
			"materials.task", "materials.unitPrice", "fromDoc", "materials.issueType" })
	public ListOfGenericValues postMaterialItem(ActionContext actionContext, EntityReferenceData customer, Date valueDate,
			EntityReferenceData itemRef, BigDecimal qty, EntityReferenceData uom,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, BigDecimal currentPrice, EntityReferenceData fromDoc, String issueType) {
		// A cleared item returns no changes.
		if (ObjectChecker.isEmptyOrNull(itemRef)) {
			return new ListOfGenericValues();
		}
		if (itemRef == null) {
			return postMaterialQty(actionContext, customer, valueDate, itemRef, qty, uom, materialLines, operations, operationRef,
					currentPrice, fromDoc);
		}
		// The defaults below are written both to the edited row and to the local variables, so the
		// price lookup and the row agree.
		var currentLine = materialLines.get(actionContext.getObjectIndex());
		if (currentLine.getMaterialQty() == null) {
			currentLine.setMaterialQty(new DTOUserQuantity());
		}
		currentLine.getMaterialQty().updateNulls();
		// An empty or zero quantity becomes 1.
		if (ObjectChecker.isEmptyOrZero(qty)) {
			qty = BigDecimal.ONE;
			currentLine.getMaterialQty().getQuantity().getPrimeQty().setValue(qty);
		}

		// A row without an issue type is marked Manual.
		if (ObjectChecker.isEmptyOrNull(issueType)) {
			issueType = SrvCIssueType.Manual.name();
			currentLine.setIssueType(issueType);
		}

		// Without a unit, the item's default sales unit of its primary unit of measure is used.
		if (uom == null) {
			DTOInvItem item = ActionContextUtils.getReference(actionContext, itemRef);
			uom = item.getPrimaryUOM().getDefaultSalesUnit();
			currentLine.getMaterialQty().getQuantity().getPrimeQty().setUom(uom);
		}
		return postMaterialQty(actionContext, customer, valueDate, itemRef, qty, uom, materialLines, operations, operationRef,
				currentPrice, fromDoc);
	}

	// Runs when a material row's quantity changes, and is also called by postMaterialItem. It
	// reprices the row and refreshes the task and header totals.
	@PostActor(value = "materials.materialQty.quantity.primeQty.value", contextFields = { "customer", "valueDate", "materials.material",
			"materials.materialQty.quantity.primeQty.value", "materials.materialQty.quantity.primeQty.uom", "materials", "tasks",
			"materials.task", "materials.unitPrice", "fromDoc" })
	public ListOfGenericValues postMaterialQty(ActionContext actionContext, EntityReferenceData customer, Date valueDate,
			EntityReferenceData itemRef, BigDecimal qty, EntityReferenceData uom,
			List<DTOAbsSrvJOrderMaterialLine> materialLines, List<DTOSrvCOrderTasksLine> operations,
			EntityReferenceData operationRef, BigDecimal currentPrice, EntityReferenceData fromDoc) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// The row is priced as a non-free line.
		BigDecimal itemPriceResult = getItemPrice(actionContext, customer, valueDate, itemRef, qty, uom, currentPrice, false, fromDoc);
		// When no price comes back the row's price and all totals stay unchanged, but the
		// materials collection is still returned.
		if (itemPriceResult != null) {
			materialLines.get(actionContext.getObjectIndex()).setUnitPrice(itemPriceResult);
			// Price is unit price × quantity, e.g. 12.5 × 4 gives 50.
			materialLines.get(actionContext.getObjectIndex()).setPrice(NaMaMath.multiply(itemPriceResult, qty));
			// First the shares of this task's rows with this item are recomputed from their
			// percentages. Then all of the task's material shares are summed, and the task totals
			// are updated without re-deriving the task's own shares.
			calculateMaterialTotals(materialLines, operationRef, itemRef, true);
			List<BigDecimal> allMaterialsTotals = calculateMaterialTotals(materialLines, operationRef, null, false);
			calculateOperationTotals(listOfGenericValues, operations, operationRef, false, allMaterialsTotals);
			listOfGenericValues.addValue("tasks", FlatObjectUtilies.processCollection(operations, "tasks"));
		}
		listOfGenericValues.updateValue("materials", FlatObjectUtilies.processCollection(materialLines, "materials.id"));
		return listOfGenericValues;
	}

	// Asks the supply-chain service for the sales price of one item for the customer on the value
	// date, and returns the price of the first result detail. It returns null when the call fails,
	// returns no data or returns no details.
	private BigDecimal getItemPrice(ActionContext actionContext, EntityReferenceData customer, Date valueDate,
			EntityReferenceData itemRef, BigDecimal qty, EntityReferenceData uom, BigDecimal currentPrice, boolean freeLine,
			EntityReferenceData fromDoc) {
		// The header comes from the sales order helper with empty collections, a fresh invoice
		// money object and the SingleLine request type. Only the customer, value date and source
		// document are filled.
		DTOItemSalesPriceReq request = SalesOrderInvoicePostActions.createSalesPriceRequestHeader(actionContext, new ArrayList<>(),
				new ArrayList<>(), new ArrayList<>(), customer, valueDate, new DTOInvoiceMoney(), null,
				SalesPriceReqType.SingleLine, fromDoc, null, null, null, null, null, null, null, null, null, false);
		// A missing quantity is priced as 1.
		if (qty == null) {
			qty = BigDecimal.ONE;
		}
		request.getDetails().add(createSimpleItemSalesPriceReqLine(actionContext, itemRef, qty, uom, currentPrice, freeLine));
		SupplyChainUtilityWS utilityServiceClient = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
		GetResult<DTOItemSalesPriceRes> result = utilityServiceClient.getItemSalesPrice(new SendRequest<>(request));
		// Only a successful result with data is read. The loop returns on its first detail, so
		// later details are never used.
		if (result != null && result.getResult().isSucceded() && result.getData() != null) {
			List<DTOItemSalesPriceResDetail> details = result.getData().getDetails();
			for (DTOItemSalesPriceResDetail resultLine : details) {
				return resultLine.getPrice();
			}
		}
		return null;
	}

	// Opens a new reservation document built from the saved record and its material rows. It fails
	// when there are no material rows.
	@GUIAction(id = "createReservationDoc", mustBeSaved = true, contextFields = { "$this", "materials" })
	public GUIActionResult createReservationDoc(ActionContext actionContext, EntityReferenceData me,
			List<DTOAbsSrvOrderOperationMaterialLine> materials) {
		if (ObjectChecker.isEmptyOrNull(materials)) {
			// The failure carries an Arabic and an English text.
			return GUIActionResult.create()
					.failure(NaMaText.text("لا يوجد قطع غيار ليتم حجزها", "No Materials to be reserved"));
		}
		GUIActionResult result = new GUIActionResult();
		DTOReservationDocument document = new DTOReservationDocument();
		// The current record is set as the reservation's source document.
		document.setFromDoc(me);
		// Each material row maps to a reservation line with a new id, the material wrapped in an
		// item reference, the row's quantity and remarks.
		CollectionsUtility.convert(materials, new Converter<DTOAbsSrvOrderOperationMaterialLine, DTOReservationLine>() {
			@Override
			public DTOReservationLine convert(DTOAbsSrvOrderOperationMaterialLine object) {
				DTOReservationLine line = new DTOReservationLine();
				line.setId(SequentialUUID.guiUUID());
				line.setItem(new DTOInvItemRef());
				line.getItem().setItem(object.getMaterial());
				line.setQuantity(object.getMaterialQty());
				line.setRemarks(object.getRemarks());
				// The source line id keeps the reservation line linked to the material row it came
				// from.
				line.setSourceLineId(object.getId());
				return line;
			}
		});
		result.newRecord(FlatObjectUtilies.createFlatObject(document));
		return result;
	}

	// Creates the customer invoice for a saved job order, but only when its status equals Closed.
	@GUIAction(excludeEntities = "SrvCJobOrderClosing", id = "createCustomerInvoice", mustBeSaved = true, contextFields = { "id",
			"status" })
	public GUIActionResult createCustomerInvoice(ActionContext actionContext, String id, String status) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areNotEqual(status, SrvCJobOrderStatus.Closed)) {
			return result.failure(NaMaText.resource("statusMustBeClosed"));
		}
		createCustomerInvoiceFromJobOrderAndJobOrderClosing(id, actionContext.getEntityType(), result);
		return result;
	}

	// Asks the service-center service to create the customer invoice for the record id. A failure
	// is copied into the result with the service's Arabic and English messages. On success the
	// record is read again and the screen moves to its customer invoice in edit mode.
	private void createCustomerInvoiceFromJobOrderAndJobOrderClosing(String id, String entityType, GUIActionResult result) {
		ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class, "srvcenter");

		ServiceResponse resultDto = utilityWs.createSrvOrderCustomerInvoice(new SendRequest<String>(id));
		if (!resultDto.getResult().isSucceded()) {
			result.failure(NaMaText.text(resultDto.getResult().getArabicMessage(), resultDto.getResult().getEnglishMessage()));
			return;
		}
		// The record is read after the service call, and its customer invoice reference gives the
		// place to open.
		DTOSrvCJobOrder object = ActionContextUtils.getReference(new ActionContext(), new EntityReferenceData(entityType, id, "", ""));
		// When the record cannot be read, the result stays successful without navigation.
		if (object == null) {
			return;
		}
		result.place(PlaceTokens.getEditPlaceToken(object.getCustomerInvoice().getEntityType(), object.getCustomerInvoice().getId(),
				ViewMode.EDIT));
	}

	// Insurance counterpart of createCustomerInvoice, with the same Closed-status rule.
	@GUIAction(excludeEntities = "SrvCJobOrderClosing", id = "createInsuranceInvoice", mustBeSaved = true, contextFields = { "id",
			"status" })
	public GUIActionResult createInsuranceInvoice(ActionContext actionContext, String id, String status) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areNotEqual(status, SrvCJobOrderStatus.Closed)) {

			return result.failure(NaMaText.resource("statusMustBeClosed"));
		}
		createInsuranceInvoiceFromJobOrderAndJobOrderClosing(id, actionContext.getEntityType(), result);
		return result;
	}

	// Same flow as the customer invoice helper, calling the insurance invoice service and opening
	// the record's insurance invoice.
	private void createInsuranceInvoiceFromJobOrderAndJobOrderClosing(String id, String entityType, GUIActionResult result) {
		ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class, "srvcenter");

		ServiceResponse resultDto = utilityWs.createSrvOrderInsuranceInvoice(new SendRequest<String>(id));
		if (!resultDto.getResult().isSucceded()) {
			result.failure(NaMaText.text(resultDto.getResult().getArabicMessage(), resultDto.getResult().getEnglishMessage()));
			return;
		}
		DTOSrvCJobOrder object = ActionContextUtils.getReference(new ActionContext(), new EntityReferenceData(entityType, id, "", ""));
		if (object == null) {
			return;
		}
		result.place(PlaceTokens.getEditPlaceToken(object.getInsuranceInvoice().getEntityType(), object.getInsuranceInvoice().getId(),
				ViewMode.EDIT));
	}

	// Warrantee counterpart of createCustomerInvoice, with the same Closed-status rule.
	@GUIAction(excludeEntities = "SrvCJobOrderClosing", id = "createWarranteeInvoice", mustBeSaved = true, contextFields = { "id",
			"status" })
	public GUIActionResult createWarranteeInvoice(ActionContext actionContext, String id, String status) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.areNotEqual(status, SrvCJobOrderStatus.Closed)) {
			return result.failure(NaMaText.resource("statusMustBeClosed"));
		}
		createWarranteeInvoiceFromJobOrderAndJobOrderClosing(id, actionContext.getEntityType(), result);
		return result;
	}

	// Same flow as the customer invoice helper, calling the warrantee invoice service and opening
	// the record's warrantee invoice.
	private void createWarranteeInvoiceFromJobOrderAndJobOrderClosing(String id, String entityType, GUIActionResult result) {
		ServiceCenterUtilityWS utilityWs = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class, "srvcenter");

		ServiceResponse resultDto = utilityWs.createSrvOrderWarranteeInvoice(new SendRequest<String>(id));
		if (!resultDto.getResult().isSucceded()) {
			result.failure(NaMaText.text(resultDto.getResult().getArabicMessage(), resultDto.getResult().getEnglishMessage()));
			return;
		}
		DTOSrvCJobOrder object = ActionContextUtils.getReference(new ActionContext(), new EntityReferenceData(entityType, id, "", ""));
		if (object == null)
			return;
		result.place(PlaceTokens.getEditPlaceToken(object.getWarranteeInvoice().getEntityType(),
				object.getWarranteeInvoice().getId(), ViewMode.EDIT));
	}

	// The last odometer, current odometer date and last odometer date fields are always disabled.
	@PreValidators({ @PreValidator("lastOdometer"), @PreValidator("currentOdometerDate"),
			@PreValidator("lastOdometerDate") })
	public WidgetState preValidateLastOdometer(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Closing-screen version of createCustomerInvoice: the status check and invoice creation act
	// on the linked job order.
	@GUIAction(entityTypes = "SrvCJobOrderClosing", id = "createCustomerInvoice", mustBeSaved = true, contextFields = { "jobOrder" })
	public GUIActionResult createClosingCustomerInvoice(ActionContext context, EntityReferenceData jobOrderRef) {
		GUIActionResult result = fetchJobOrderAndCheckStatus(context, jobOrderRef);
		if (result.failed()) {
			return result;
		}
		// "SrvCJobOrder" is passed so that the record read afterwards is the job order holding the
		// invoice reference, not the closing record.
		createCustomerInvoiceFromJobOrderAndJobOrderClosing(jobOrderRef.getId(), "SrvCJobOrder", result);
		return result;
	}

	// Closing-screen version of createInsuranceInvoice, working on the linked job order.
	@GUIAction(entityTypes = "SrvCJobOrderClosing", id = "createInsuranceInvoice", mustBeSaved = true, contextFields = { "jobOrder" })
	public GUIActionResult createClosingInsuranceInvoice(ActionContext context, EntityReferenceData jobOrderRef) {
		GUIActionResult result = fetchJobOrderAndCheckStatus(context, jobOrderRef);
		if (result.failed()) {
			return result;
		}
		createInsuranceInvoiceFromJobOrderAndJobOrderClosing(jobOrderRef.getId(), "SrvCJobOrder", result);
		return result;
	}

	// Closing-screen version of createWarranteeInvoice, working on the linked job order.
	@GUIAction(entityTypes = "SrvCJobOrderClosing", id = "createWarranteeInvoice", mustBeSaved = true, contextFields = { "jobOrder" })
	public GUIActionResult createClosingWarranteeInvoice(ActionContext context, EntityReferenceData jobOrderRef) {
		GUIActionResult result = fetchJobOrderAndCheckStatus(context, jobOrderRef);
		if (result.failed()) {
			return result;
		}
		createWarranteeInvoiceFromJobOrderAndJobOrderClosing(jobOrderRef.getId(), "SrvCJobOrder", result);
		return result;
	}

	// Returns a failed result when the linked job order is not Closed. When the reference does not
	// resolve, the result is not failed, so the caller goes on to invoice creation.
	private GUIActionResult fetchJobOrderAndCheckStatus(ActionContext context, EntityReferenceData jobOrderRef) {
		GUIActionResult result = new GUIActionResult();
		DTOSrvCJobOrder jobOrder = ActionContextUtils.getReference(context, jobOrderRef);
		if (jobOrder == null) {
			return result;
		}
		if (ObjectChecker.areNotEqual(jobOrder.getStatus(), SrvCJobOrderStatus.Closed)) {
			return result.failure(NaMaText.resource("statusMustBeClosed"));
		}
		return result;
	}

	// The ticket entry id is always disabled; postTicketCode fills it from the chosen ticket code.
	@PreValidator("queueTicketsFields.ticketEntryId")
	public WidgetState disableTicketEntryId(ActionContext context) {
		return WidgetState.Disabled;
	}

	// When a ticket code is entered, its entry id is looked up among the branch's opened tickets
	// and written to ticketEntryId. Nothing changes when no ticket has exactly that code.
	@PostActor(value = "queueTicketsFields.ticketCode", contextFields = "queueTicketsFields.ticketBranch")
	public ListOfGenericValues postTicketCode(ActionContext context, EntityReferenceData branchRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		SuggestionList codes = suggestTicketCodes(context, branchRef);
		// The suggestions are fetched again, already filtered by the typed text, and the first
		// whose code equals the typed text exactly is taken.
		SuggestionProvidedItem item = codes.getSuggestions().stream().filter(l -> ObjectChecker
				.areEqual(l.getValue().getFieldValue_Str("code", new Integer[0]), context.fieldValueStr())).findFirst()
				.orElse(null);
		if (item == null) {
			return values;
		}
		values.addValue("queueTicketsFields.ticketEntryId", item.getValue().getFieldValue_Str("id", new Integer[0]));
		return values;
	}

	// Suggests ticket codes from the tickets the service reports as opened for the branch on the
	// context's value date.
	@SuggestionProvider(fieldId = "queueTicketsFields.ticketCode", contextFields = "queueTicketsFields.ticketBranch")
	public SuggestionList suggestTicketCodes(ActionContext context, EntityReferenceData branchRef) {
		SuggestionList list = new SuggestionList();
		// A job order is built only to carry the ticket branch and value date as the request.
		DTOSrvCJobOrder order = new DTOSrvCJobOrder();
		order.setQueueTicketsFields(new DTOQueueTicketsFields());
		order.getQueueTicketsFields().setTicketBranch(branchRef);
		order.setValueDate(context.getValueDate());
		ServiceCenterUtilityWS ws = ServiceUtility.getUtilityServiceClient(ServiceCenterUtilityWS.class);
		MapResult<String, String> map = ws.listOpenedBranchTickets(new SendRequest<>(order));
		// With no data the list stays empty.
		if (map.getData() == null) {
			return list;
		}
		// Each map key becomes the item's id, and each value fills code, name1 and name2 alike.
		for (Map.Entry<String, String> entry : map.getData().entrySet()) {
			FlatObject object = new FlatObject();
			object.setFieldValue("code", entry.getValue(), new Integer[0]);
			object.setFieldValue("name1", entry.getValue(), new Integer[0]);
			object.setFieldValue("name2", entry.getValue(), new Integer[0]);
			object.setFieldValue("id", entry.getKey(), new Integer[0]);
			list.addItem(new SuggestionProvidedItem(object));
		}
		// The list is narrowed by the text typed so far.
		return list.filter(context.fieldValueStr());
	}

	// On job estimations, keeps each discount's percentage, value and after-discount amount in
	// step for task and material rows. For discount2 the first context field is
	// discount1.afterValue, so the second discount works on what is left after the first.
	@PostActors({ @PostActor(entityTypes = "SrvCJobEstimation", value = "tasks.discount1.percentage", contextFields = {
			"tasks.totalPrice", "tasks.discount1.percentage", "tasks.discount1.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "tasks.discount1.value", contextFields = { "tasks.totalPrice",
					"tasks.discount1.percentage", "tasks.discount1.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "materials.discount1.percentage", contextFields = {
					"materials.price", "materials.discount1.percentage", "materials.discount1.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "materials.discount1.value", contextFields = { "materials.price",
					"materials.discount1.percentage", "materials.discount1.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "tasks.discount2.percentage", contextFields = {
					"tasks.discount1.afterValue", "tasks.discount2.percentage", "tasks.discount2.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "tasks.discount2.value", contextFields = {
					"tasks.discount1.afterValue", "tasks.discount2.percentage", "tasks.discount2.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "materials.discount2.percentage", contextFields = {
					"materials.discount1.afterValue", "materials.discount2.percentage", "materials.discount2.value" }),
			@PostActor(entityTypes = "SrvCJobEstimation", value = "materials.discount2.value", contextFields = {
					"materials.discount1.afterValue", "materials.discount2.percentage", "materials.discount2.value" }) })
	public ListOfGenericValues postDiscount1ValueAndPercent(ActionContext context, BigDecimal totalPrice,
			BigDecimal discountPercentage, BigDecimal discountValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		// Strips the suffix to get the discount's prefix, e.g. "tasks.discount1.percentage"
		// becomes "tasks.discount1".
		String prefix = context.getFieldId().replace(".percentage", "").replace(".value", "");
		BigDecimal percent = NaMaMath.zeroIfNull(discountPercentage);
		BigDecimal value = NaMaMath.zeroIfNull(discountValue);
		// An edited percentage gives the value at 2 decimals. An edited value gives the
		// percentage. Missing inputs count as zero.
		if (context.getFieldId().endsWith(".percentage")) {
			value = NaMaMath.calcPercentageValue(totalPrice, percent, 2);
		} else {
			percent = NaMaMath.calcPercentage(totalPrice, value);
		}
		values.addValue(prefix + ".value", value);
		values.addValue(prefix + ".percentage", percent);
		// afterValue is the base minus the discount value; for example, a value of 40 on a total
		// of 400 leaves 360.
		values.addValue(prefix + ".afterValue", totalPrice.subtract(value));
		return values;
	}

	/**
	 * Adds the task's material lines that match the given model and brand, priced for the customer.
	 */
	private <T extends DTOAbsSrvOrderOperationMaterialLine> void addMaterialLines(ActionContext actionContext,
			EntityReferenceData task, EntityReferenceData model, EntityReferenceData brand, List<T> operationMaterials,
			EntityReferenceData customer, EntityReferenceData fromDoc) {
		// Nothing is added when the task reference cannot be resolved.
		DTOSrvCTask lineTask = ActionContextUtils.getReference(actionContext, task);
		if (ObjectChecker.isEmptyOrNull(lineTask)) {
			return;
		}
		// A task material with no model matches any model, and one with no brand matches any
		// brand. Otherwise both have to equal the given model and brand.
		List<DTOSrvCTaskMaterialLine> materials = lineTask.getMaterials().stream()
				.filter(k -> ObjectChecker.isEmptyOrNull(k.getModel()) || ObjectChecker.areEqual(k.getModel(), model))
				.filter(m -> ObjectChecker.isEmptyOrNull(m.getBrand()) || ObjectChecker.areEqual(m.getBrand(), brand)).toList();
		if (ObjectChecker.isEmptyOrNull(materials)) {
			return;
		}
		for (DTOSrvCTaskMaterialLine materialLine : materials) {
			// The new line is of the base material-line type. The raw List cast below lets it be
			// added to a list typed by T.
			DTOAbsSrvOrderOperationMaterialLine line = new DTOAbsSrvOrderOperationMaterialLine();
			line.setTask(task);
			line.setIssueType(materialLine.getIssueType());
			line.setMaterial(materialLine.getMaterial());
			// updateNulls builds the nested quantity objects so that the prime quantity can take
			// the unit and value copied from the task material.
			line.setMaterialQty(new DTOUserQuantity().updateNulls());
			line.getMaterialQty().getQuantity().getPrimeQty().setUom(materialLine.getMaterialQty().getQuantity().getPrimeQty().getUom());
			line.getMaterialQty().getQuantity().getPrimeQty()
					.setValue(materialLine.getMaterialQty().getQuantity().getPrimeQty().getValue());
			// Each material is priced for the customer on the context's value date, with a current
			// price of zero and as a non-free line.
			BigDecimal itemPriceResult = getItemPrice(actionContext, customer, actionContext.getValueDate(), line.getMaterial(),
					line.getMaterialQty().getQuantity().getPrimeQty().getValue(),
					line.getMaterialQty().getQuantity().getPrimeQty().getUom(), BigDecimal.ZERO, false, fromDoc);
			// A missing price becomes zero, and the line price is quantity × unit price.
			line.setUnitPrice(ObjectChecker.toZeroIfNull(itemPriceResult));
			line.setPrice(line.getMaterialQty().primeQtyValue().multiply(line.getUnitPrice()));
			line.setRemarks(materialLine.getRemarks());
			((List) operationMaterials).add(line);
		}
	}

}
