/*
 * Fills and recalculates fields on customer insurance policy forms and on the lines of policy
 * documents whenever a watched field changes. Choosing a sales order copies its customer,
 * financing, insurance program, vehicle and licensee data into the policy. Changing the car price,
 * program, item, brand or category reselects the best-matching program line and rewrites the rate
 * and policy-value fields. Duration and expiry date are derived from each other, and initial cost
 * and its percentage likewise. The class has no fields: every method builds a fresh
 * ListOfGenericValues, so calls share no state and can run in any order.
 */
package com.alrito.srvcenter.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.details.GeneratedDTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOSICustomerInsurancePolicy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsuranceProgram;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSIInstallmentInfo;
import com.alrito.modules.srvcenter.contracts.valueobjects.DTOSubItemProperties;
import com.alrito.modules.srvcenter.enums.SISaleType;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.GeneratedDTOItemSpecificDimensions;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The class-level entity types are the default scope; methods that declare their own entityTypes
 * narrow or replace it, such as the car-price handlers limited to the policy itself or the
 * document-line handler at the end.
 */
@ActionsClass(entityTypes = { "SICustomerInsurancePolicy", "SIInsurancePolicyOrder", "SISalesOrder" })
public class SICustomerInsurancePolicyIssuancePostActions {

	// Runs when the salesOrder field changes. If the reference does not resolve, it returns an
	// empty result, so no field is touched; otherwise it writes customer, financing, program,
	// vehicle and licensee fields.
	@PostActor("salesOrder")
	public ListOfGenericValues postSalesOrder(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();
		DTOSISalesOrder dtoSISalesOrder = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (dtoSISalesOrder == null) {
			return values;
		}
		values.updateValue("customer", dtoSISalesOrder.getCustomer());

		DTOSIInstallmentInfo installmentInfo = dtoSISalesOrder.getInstallmentInfo();
		if (ObjectChecker.isNotEmptyOrNull(installmentInfo)) {
			values.updateValue("bank", installmentInfo.getFinancingBank());
			// A blank insured name on the installment info falls back to the customer's name1, and
			// to null when the customer cannot be loaded.
			if (ObjectChecker.isEmptyOrNull(installmentInfo.getInsuredName())) {
				DTOCustomer dtoCustomer = ActionContextUtils.getReference(context, dtoSISalesOrder.getCustomer());
				String customerName = dtoCustomer == null ? null : dtoCustomer.getName1();
				values.updateValue("insuredName", customerName);
			} else {
				values.updateValue("insuredName", installmentInfo.getInsuredName());
			}
			values.updateValue("insuranceCompany", installmentInfo.getInsuranceCompany());
		}

		// Only the first order line that carries an insurance program counts; programs on later
		// lines are ignored.
		EntityReferenceData insuranceProgram = ObjectChecker.isEmptyOrNull(dtoSISalesOrder.getDetails()) ? null
				: dtoSISalesOrder.getDetails().stream().map(sl -> sl.getInsuranceProgram())
						.filter(ObjectChecker::isNotEmptyOrNull).findFirst().orElse(null);
		if (ObjectChecker.isNotEmptyOrNull(insuranceProgram)) {
			values.updateValue("insuranceProgram", insuranceProgram);
			DTOSIInsuranceProgram dtoInsuranceProgram = ActionContextUtils.getReference(context, insuranceProgram);
			if (ObjectChecker.isNotEmptyOrNull(dtoInsuranceProgram)
					&& ObjectChecker.isNotEmptyOrNull(dtoInsuranceProgram.getDetails())) {
				// The category comes from the program's first detail line, without matching the
				// line to the car; postInsuranceProgram later picks a line by price, item and
				// brand.
				values.updateValue("insuranceCategory",
						dtoInsuranceProgram.getDetails().getFirst().getInsuranceCategory());
			}
		}

		applyVehicleFromSalesOrder(context, values, dtoSISalesOrder);
		applyInsuranceForFromSaleType(values, dtoSISalesOrder, installmentInfo);
		return values;
	}

	// carPrice is written even when the order has no vehicle line, so the price still reaches the
	// policy when no car is found.
	private void applyVehicleFromSalesOrder(ActionContext context, ListOfGenericValues values,
			DTOSISalesOrder dtoSISalesOrder) {
		values.updateValue("carPrice", dtoSISalesOrder.getCarInsurancePrice());

		DTOSISalesOrderLine vehicleLine = findVehicleLine(dtoSISalesOrder);
		if (ObjectChecker.isEmptyOrNull(vehicleLine)) {
			return;
		}

		// findVehicleLine only returns lines whose specific dimensions and sub-item are both
		// present, so this chain cannot hit a missing link.
		EntityReferenceData car = vehicleLine.getSpecificDimensions().getSubItem();
		values.updateValue("car", car);
		applyCarInfo(context, values, car, vehicleLine);
	}

	// Returns the first line with a sub-item, or null for an order without details. An order with
	// several vehicles contributes only the first one.
	private DTOSISalesOrderLine findVehicleLine(DTOSISalesOrder dtoSISalesOrder) {
		if (ObjectChecker.isEmptyOrNull(dtoSISalesOrder.getDetails())) {
			return null;
		}
		return dtoSISalesOrder.getDetails().stream()
				.filter(line -> ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions())
						&& ObjectChecker.isNotEmptyOrNull(line.getSpecificDimensions().getSubItem()))
				.findFirst().orElse(null);
	}

	// Licensee falls back to the order customer when the order has none. For a Cash sale the
	// insurance is for the customer. For any other non-empty sale type it is for the financing
	// bank, but only when installment info exists. An empty sale type leaves insuranceFor
	// unwritten.
	private void applyInsuranceForFromSaleType(ListOfGenericValues values, DTOSISalesOrder dtoSISalesOrder,
			DTOSIInstallmentInfo installmentInfo) {
		if (ObjectChecker.isEmptyOrNull(dtoSISalesOrder.getLicensee())) {
			values.updateValue("licensee", dtoSISalesOrder.getCustomer());
		} else {
			values.updateValue("licensee", dtoSISalesOrder.getLicensee());
		}

		String saleType = dtoSISalesOrder.getSaleType();
		if (ObjectChecker.isEmptyOrNull(saleType)) {
			return;
		}
		if (SISaleType.Cash.name().equals(saleType)) {
			values.updateValue("insuranceFor", dtoSISalesOrder.getCustomer());
		} else if (ObjectChecker.isNotEmptyOrNull(installmentInfo)) {
			values.updateValue("insuranceFor", installmentInfo.getFinancingBank());
		}
	}

	// Limits the car lookup to sub-items on the chosen order's lines, matched by id. An order
	// without details gives an empty id list.
	@SearcherContext(fieldId = "car", contextFields = { "salesOrder" })
	public DTOCriteria filterCarFromSalesOrder(ActionContext context, EntityReferenceData salesOrderRef) {
		DTOSISalesOrder salesOrder = ActionContextUtils.getReference(context, salesOrderRef);
		if (salesOrder == null) {
			return null;
		}
		List<String> carIds = ObjectChecker.isEmptyOrNull(salesOrder.getDetails()) ? List.of()
				: salesOrder.getDetails().stream()
				.map(GeneratedDTOBasicSCDocumentLine::getSpecificDimensions)
				.filter(ObjectChecker::isNotEmptyOrNull).map(GeneratedDTOItemSpecificDimensions::getSubItem)
				.filter(ObjectChecker::isNotEmptyOrNull).map(EntityReferenceData::getId).toList();

		return DTOCriteriaBuilder.create().field("id").in(carIds).build();
	}

	// Offers only sales orders not yet linked to a policy. Once an insurance company is chosen,
	// the list also narrows to orders financed with that company.
	@SearcherContext(fieldId = "salesOrder", contextFields = { "insuranceCompany" })
	public DTOCriteria filterSalesOrder(ActionContext context, EntityReferenceData insuranceCompany) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("insurancePolicy.id")
				.isNull();

		if (ObjectChecker.isNotEmptyOrNull(insuranceCompany)) {
			criteria = criteria.and().field("installmentInfo.insuranceCompany.id").equal(insuranceCompany.getId());
		}

		return criteria.build();
	}

	// On a sales order, the policy lookup lists only policies that are not yet attached to any
	// sales order.
	@SearcherContext(fieldId = "insurancePolicy", entityTypes = "SISalesOrder")
	public DTOCriteria filterInsurancePolicyWithoutSalesOrder(ActionContext context) {
		return DTOCriteriaBuilder.create().field("salesOrder.id").isNull().build();
	}

	// Counts calendar months inclusively. A policy starting on the 15th of a month and ending on
	// the 14th of the same month a year later gives between = 11, because the last month is
	// incomplete, and 11 + 1 = 12. Both dates must be set, or nothing is written.
	@PostActor(value = "policyDuration", contextFields = { "effectiveStartDate", "expiryDate" })
	public ListOfGenericValues postPolicyDuration(ActionContext context, Date effectiveStartDate, Date expiryDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (effectiveStartDate == null || expiryDate == null) {
			return values;
		}

		LocalDate startDate = LocalDateUtils.dateToLocalDate(effectiveStartDate);
		LocalDate endDate = LocalDateUtils.dateToLocalDate(expiryDate);

		long monthBetween = ChronoUnit.MONTHS.between(startDate, endDate) + 1; // +1 to include the starting month
		values.updateValue("policyDuration", BigDecimal.valueOf(monthBetween));
		return values;
	}

	// Inverse of postPolicyDuration: it adds duration − 1 months to the start date. With duration
	// 12 and a start on the 15th, expiry is the 15th eleven months later. That end date yields 11
	// + 1 = 12 again, so the two handlers agree.
	@PostActor(value = "expiryDate", contextFields = { "effectiveStartDate", "policyDuration" })
	public ListOfGenericValues postPolicyExpiryDate(ActionContext context, Date effectiveStartDate,
			Integer policyDuration) {
		ListOfGenericValues result = new ListOfGenericValues();
		if (policyDuration == null) {
			return result;
		}
		Date expiryDate = LocalDateUtils.addMonthsToDate(policyDuration - 1, effectiveStartDate);
		result.updateValue("expiryDate", expiryDate);
		return result;
	}

	// Recomputes initialCost from the car price whenever the percentage is edited.
	@PostActor(value = "initialCostPercentage", entityTypes = "SICustomerInsurancePolicy", contextFields = { "carPrice",
			"initialCostPercentage" })
	public ListOfGenericValues postInitialCostPercentage(ActionContext context, BigDecimal carPrice,
			BigDecimal initialCostPercentage) {
		return updateInitialCost(new ListOfGenericValues(), carPrice, initialCostPercentage);
	}

	// Shared by postInitialCostPercentage and postCarPrice. With no percentage, initialCost is
	// left out of the result, so an existing value stays as it is.
	private static ListOfGenericValues updateInitialCost(ListOfGenericValues values, BigDecimal carPrice,
			BigDecimal initialCostPercentage) {
		if (initialCostPercentage == null) {
			return values;
		}
		values.updateValue("initialCost", NaMaMath.calcPercentageValue(carPrice, initialCostPercentage));
		return values;
	}

	// Inverse of updateInitialCost: the edited cost is expressed as a percentage of the car price.
	// It is skipped when the price is empty or zero, since no percentage of it can be derived.
	@PostActor(value = "initialCost", entityTypes = "SICustomerInsurancePolicy", contextFields = "carPrice")
	public ListOfGenericValues postInitialCost(ActionContext context, BigDecimal carPrice) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isEmptyOrZero(carPrice)) {
			return values;
		}
		BigDecimal initialCost = (BigDecimal) context.fieldValue();
		values.updateValue("initialCostPercentage", NaMaMath.calcPercentage(carPrice, initialCost));
		return values;
	}

	// Handles a car picked by hand. Its sales order line is looked up by sub-item id; if the line
	// or the order is missing, only the plate number and brand from the sub-item itself are
	// filled.
	@PostActor(value = "car", contextFields = { "salesOrder" })
	public ListOfGenericValues postCar(ActionContext context, EntityReferenceData salesOrderRef) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData carRef = (EntityReferenceData) context.fieldValue();

		if (ObjectChecker.isEmptyOrNull(carRef)) {
			return values;
		}

		DTOSISalesOrder salesOrder = ActionContextUtils.getReference(context, salesOrderRef);
		applyCarInfo(context, values, carRef, findLineOfCar(salesOrder, carRef));

		return values;
	}

	// Order matters: the brand from the sub-item is written first and copyDataFromSalesOrder may
	// overwrite it, so the inventory item's brand wins when the line's item resolves.
	private void applyCarInfo(ActionContext context, ListOfGenericValues values, EntityReferenceData carRef,
			DTOSISalesOrderLine salesOrderLine) {
		DTOSubItem dtoSubItem = ActionContextUtils.getReference(context, carRef);
		if (ObjectChecker.isNotEmptyOrNull(dtoSubItem)) {
			values.updateValue("plateNumber", dtoSubItem.getPlateNumber());
			values.updateValue("brand", dtoSubItem.getBrand());
		}

		copyDataFromSalesOrder(context, salesOrderLine, values);
	}

	// Matches the line whose sub-item id equals the car's id; the first match wins, and a null
	// order or empty details gives null.
	private DTOSISalesOrderLine findLineOfCar(DTOSISalesOrder salesOrder, EntityReferenceData carRef) {
		if (salesOrder == null || ObjectChecker.isEmptyOrNull(salesOrder.getDetails())) {
			return null;
		}
		return salesOrder.getDetails().stream().filter(sl -> ObjectChecker.isNotEmptyOrNull(sl.getSpecificDimensions())
				&& ObjectChecker.isNotEmptyOrNull(sl.getSpecificDimensions().getSubItem())
				&& carRef.getId().equals(sl.getSpecificDimensions().getSubItem().getId())).findFirst().orElse(null);
	}

	// Chassis and engine number come from the line's sub-item properties. Item and brand are
	// written only when the line's inventory item reference resolves to an item.
	private void copyDataFromSalesOrder(ActionContext context, DTOSISalesOrderLine selectedLine,
			ListOfGenericValues values) {

		if (ObjectChecker.isEmptyOrNull(selectedLine)) {
			return;
		}

		DTOSubItemProperties dtoSubItemProperties = selectedLine.getSubItemProperties();
		if (ObjectChecker.isNotEmptyOrNull(dtoSubItemProperties)) {
			values.updateValue("chassis", dtoSubItemProperties.getChassisNumber());
			values.updateValue("engineNumber", dtoSubItemProperties.getEngineNumber());
		}

		DTOInvItemRef dtoInvItem = selectedLine.getItem();
		if (ObjectChecker.isEmptyOrNull(dtoInvItem)) {
			return;
		}

		EntityReferenceData item = dtoInvItem.getItem();
		DTOInvItem invItem = ActionContextUtils.getReference(context, item);
		if (ObjectChecker.isEmptyOrNull(invItem)) {
			return;
		}

		values.updateValue("item", item);
		values.updateValue("brand", invItem.getBrand());
	}

	// The searcher's parameter order differs from the static overload's; brand moves to the fourth
	// position.
	@SearcherContext(fieldId = "insuranceProgram", contextFields = { "carPrice", "brand", "item", "insuranceCompany" })
	public DTOCriteria filterInsuranceProgram(ActionContext context, BigDecimal carPrice, EntityReferenceData brand,
			EntityReferenceData item, EntityReferenceData insuranceCompany) {
		return filterInsuranceProgram(carPrice, item, insuranceCompany, brand);
	}

	public static DTOCriteria filterInsuranceProgram(BigDecimal carPrice, EntityReferenceData item,
			EntityReferenceData insuranceCompany, EntityReferenceData brand) {
		return filterInsuranceProgram(carPrice, item, insuranceCompany, brand, null);
	}

	// dummy() opens the expression so each optional condition can start with and(). The price must
	// fall within a detail's from/to range. A detail with no brand or item acts as a wildcard, so
	// a brand filter accepts that brand or a null brand. The category is compared exactly, only
	// when given.
	public static DTOCriteria filterInsuranceProgram(BigDecimal carPrice, EntityReferenceData item,
			EntityReferenceData insuranceCompany, EntityReferenceData brand, String insuranceCategory) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();

		if (ObjectChecker.isNotEmptyOrNull(insuranceCompany)) {
			criteria = criteria.and().field("insuranceCompany").equal(insuranceCompany.getId());
		}
		if (ObjectChecker.isNotEmptyOrZero(carPrice)) {
			criteria = criteria.and().openBraket().field("details.fromCarSalePrice").lessThanOrEqual(carPrice).and()
					.field("details.toCarSalePrice").greaterThanOrEqual(carPrice).closeBraket();
		}
		if (ObjectChecker.isNotEmptyOrNull(brand)) {
			criteria = criteria.and().openBraket().field("details.brand.id").equal(brand.getId()).or()
					.field("details.brand.id").isNull().closeBraket();
		}
		if (ObjectChecker.isNotEmptyOrNull(item)) {
			criteria = criteria.and().openBraket().field("details.item.id").equal(item.getId()).or()
					.field("details.item.id").isNull().closeBraket();
		}
		if (ObjectChecker.isNotEmptyOrNull(insuranceCategory)) {
			criteria = criteria.and().field("details.insuranceCategory").equal(insuranceCategory);
		}

		return criteria.build();
	}

	// A cleared program nulls the rate fields. A program without details leaves everything
	// unchanged. The program's insurance company fills the policy's only when that field is still
	// empty.
	@PostActor(value = "insuranceProgram", contextFields = { "insuranceCompany", "carPrice", "item", "brand",
			"insuranceCategory" })
	public ListOfGenericValues postInsuranceProgram(ActionContext context, EntityReferenceData insuranceCompany,
			BigDecimal carPrice, EntityReferenceData item, EntityReferenceData brand, String insuranceCategory) {
		ListOfGenericValues value = new ListOfGenericValues();
		DTOSIInsuranceProgram insuranceProgram = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (insuranceProgram == null) {
			return clearProgramValues(value);
		}

		if (ObjectChecker.isEmptyOrNull(insuranceProgram.getDetails())) {
			return value;
		}

		if (ObjectChecker.isEmptyOrNull(insuranceCompany)) {
			value.updateValue("insuranceCompany", insuranceProgram.getInsuranceCompany());
		}

		// fetch insuranceProgramLine based on carPrice, item, brand and the max priority
		DTOSIInsuranceProgramLine line = findMatchingProgramLine(insuranceProgram, carPrice, item, brand,
				insuranceCategory);

		// When no line matches, the category still comes from the program's first line, while
		// applyProgramLineRates clears the rates because line is null.
		DTOSIInsuranceProgramLine categorySource = line == null
				? insuranceProgram.getDetails().getFirst()
				: line;
		value.updateValue("insuranceCategory", categorySource.getInsuranceCategory());
		return applyProgramLineRates(value, line, carPrice);
	}

	// A car price change first recalculates initialCost, then rates from the best line of the
	// current program. Without a program, or with one that has no details, only initialCost is
	// returned.
	@PostActor(value = "carPrice", contextFields = { "insuranceProgram", "item", "brand", "insuranceCategory",
			"initialCostPercentage" }, entityTypes = "SICustomerInsurancePolicy")
	public ListOfGenericValues postCarPrice(ActionContext context, EntityReferenceData insuranceProgramRef,
			EntityReferenceData item, EntityReferenceData brand, String insuranceCategory,
			BigDecimal initialCostPercentage) {
		BigDecimal carPrice = (BigDecimal) context.fieldValue();
		ListOfGenericValues value = updateInitialCost(new ListOfGenericValues(), carPrice, initialCostPercentage);

		DTOSIInsuranceProgram insuranceProgram = ActionContextUtils.getReference(context, insuranceProgramRef);
		if (insuranceProgram == null || ObjectChecker.isEmptyOrNull(insuranceProgram.getDetails())) {
			return value;
		}

		return applyProgramLineRates(value,
				findMatchingProgramLine(insuranceProgram, carPrice, item, brand, insuranceCategory), carPrice);
	}

	// The rates come from the chosen line. The policy value is the line's percentage of the car
	// price: a car price of 200000 with a 2.5 percent line gives 5000.
	private static ListOfGenericValues applyProgramLineRates(ListOfGenericValues value, DTOSIInsuranceProgramLine line,
			BigDecimal carPrice) {
		if (line == null) {
			return clearProgramValues(value);
		}

		value.updateValue("insurancePercentage", line.getInsurancePercentage());
		value.updateValue("buyerInsurancePercentage", line.getBuyerInsurancePercentage());
		// The policy value is the line's percentage of the car price. A missing percentage yields
		// zero rather than null.
		value.updateValue("policyValue", NaMaMath.calcPercentageValue(carPrice,
				ObjectChecker.toZeroIfNull(line.getInsurancePercentage())));
		return value;
	}

	// Writes explicit nulls so stale rates and policy value on the form are blanked rather than
	// kept.
	private static ListOfGenericValues clearProgramValues(ListOfGenericValues value) {
		value.updateValue("insurancePercentage", null);
		value.updateValue("buyerInsurancePercentage", null);
		value.updateValue("policyValue", null);
		return value;
	}

	// Among the lines that pass the search rules, the one with the highest priority from
	// getProgramLinePriority wins. Stream.max keeps the earlier line on a tie, and null comes back
	// when nothing matches.
	private static DTOSIInsuranceProgramLine findMatchingProgramLine(DTOSIInsuranceProgram program,
			BigDecimal carPrice, EntityReferenceData item, EntityReferenceData brand, String insuranceCategory) {
		return program.getDetails().stream()
				.filter(line -> matchesProgramSearchRules(line, carPrice, item, brand, insuranceCategory))
				.max(Comparator.comparingInt(
						line -> SIInsurancePurchaseInvoicePostActions.getProgramLinePriority(line, item, brand)))
				.orElse(null);
	}

	// A line qualifies when the car price is in its range, its item and brand are blank or equal
	// to the policy's, and, only if a category was given, its category matches exactly.
	private static boolean matchesProgramSearchRules(DTOSIInsuranceProgramLine line, BigDecimal carPrice,
			EntityReferenceData item, EntityReferenceData brand, String insuranceCategory) {
		return SIInsurancePurchaseInvoicePostActions.isCarPriceInRange(carPrice, line.getFromCarSalePrice(),
				line.getToCarSalePrice()) && isEmptyOrSameRef(line.getItem(), item)
				&& isEmptyOrSameRef(line.getBrand(), brand) && (ObjectChecker.isEmptyOrNull(insuranceCategory)
						|| ObjectChecker.areEqual(line.getInsuranceCategory(), insuranceCategory));
	}

	// A blank line reference matches anything. A set one needs a set policy reference with the
	// same id: a line for brand X does not match a policy without a brand.
	private static boolean isEmptyOrSameRef(EntityReferenceData lineRef, EntityReferenceData policyRef) {
		return ObjectChecker.isEmptyOrNull(lineRef)
				|| ObjectChecker.isNotEmptyOrNull(policyRef) && ObjectChecker.areEqual(lineRef.getId(), policyRef.getId());
	}

	// Runs when a policy is chosen on a line of one of the listed policy documents. It copies the
	// policy's data into that line's details fields; an unresolved policy writes nothing.
	@PostActor(value = "details.insurancePolicy", entityTypes = { "SIInsurancePolicyDelivery",
			"SIInsurancePolicyReceipt", "SIInsurancePolicyRenewal", "SIInsurancePolicyOrder",
			"SIInsurancePolicyReceiptCancel", "SIInsurancePolicyDeliveryCancel", "SIInsurancePolicyPeriodAdjustment",
			"SIInsurancePolicyValueAdjustment" })
	public ListOfGenericValues postOrderPolicyIssuance(ActionContext context) {
		ListOfGenericValues values = new ListOfGenericValues();

		DTOSICustomerInsurancePolicy policy = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());

		if (ObjectChecker.isEmptyOrNull(policy)) {
			return values;
		}
		values.updateValue("details.customer", policy.getCustomer());
		values.updateValue("details.salesOrder", policy.getSalesOrder());
		values.updateValue("details.insuredName", policy.getInsuredName());
		values.updateValue("details.insuranceFor", policy.getInsuranceFor());
		values.updateValue("details.bank", policy.getBank());
		values.updateValue("details.licensee", policy.getLicensee());
		values.updateValue("details.salesOrder", policy.getSalesOrder());
		values.updateValue("details.insuranceFor", policy.getInsuranceFor());
		values.updateValue("details.insuredName", policy.getInsuredName());
		values.updateValue("details.chassis", policy.getChassis());
		values.updateValue("details.carPrice", policy.getCarPrice());
		values.updateValue("details.policyValue", policy.getPolicyValue());
		values.updateValue("details.engineNumber", policy.getEngineNumber());
		values.updateValue("details.bank", policy.getBank());
		values.updateValue("details.policyDuration", policy.getPolicyDuration());
		values.updateValue("details.plateNumber", policy.getPlateNumber());
		values.updateValue("details.insuranceProgram", policy.getInsuranceProgram());
		values.updateValue("details.expiryDate", policy.getExpiryDate());
		values.updateValue("details.effectiveStartDate", policy.getEffectiveStartDate());
		values.updateValue("details.subItem", policy.getCar());

		// Only policy orders carry the sales order date, fetched through
		// SIInsurancePolicyOrderPostActions.
		if (ObjectChecker.areEqual(context.getEntityType(), "SIInsurancePolicyOrder")) {
			values.updateValue("details.salesOrderDate",
					SIInsurancePolicyOrderPostActions.fetchSalesOrderDate(context, policy.getSalesOrder()));
		}

		// For receipts, deliveries and their cancels, the line cost is the actual cost. When that
		// is empty or zero, the initial cost is used instead.
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "SIInsurancePolicyReceipt",
				"SIInsurancePolicyDelivery", "SIInsurancePolicyReceiptCancel", "SIInsurancePolicyDeliveryCancel")) {
			values.updateValue("details.cost",
					ObjectChecker.isEmptyOrZero(policy.getActualCost()) ? policy.getInitialCost()
							: policy.getActualCost());
		}

		// Delivery lines and their cancels are priced at the policy value.
		if (ObjectChecker.isAnyEqualToFirst(context.getEntityType(), "SIInsurancePolicyDelivery",
				"SIInsurancePolicyDeliveryCancel")) {
			values.updateValue("details.price.unitPrice", policy.getPolicyValue());
		}

		return values;
	}

}
