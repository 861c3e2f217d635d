/*
 * Handles field changes on a project stage form: when a document is picked in one of the cost or
 * income lines, its date, party, origin and total are copied into sibling fields, and when a
 * working-days count or day cost changes, the line's cost in the project is recalculated. Each
 * method is bound to its field ids by annotation, reads the changed value from the ActionContext,
 * and returns field-path/value pairs. The methods share no state. The document handlers load the
 * picked entity with ActionContextUtils.getReference and return an empty list when that yields
 * null.
 */
package com.alrito.ecpa.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.GeneratedDTORVPVDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.ecpa.contracts.CPAUtilityWS;
import com.alrito.modules.ecpa.contracts.details.DTOCPAProjectStageLine;
import com.alrito.modules.ecpa.contracts.details.GeneratedDTOCPAProjectStageLine;
import com.alrito.modules.supplychain.contracts.entities.DTOSalesInvoice;
import com.alrito.modules.supplychain.contracts.entities.DTOStockIssue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "CPAProjectStage")
public class CPAProjectStagePostActions {

	// Excludes milestones already chosen in other detail lines
	@SearcherContext(fieldId = "details.projectMileStone", contextFields = "details")
	public DTOCriteria filterProjectMileStones(ActionContext context, List<DTOCPAProjectStageLine> details) {
		// Gathers the id of every milestone already set on a detail line, skipping lines with none
		// and keeping each id once; for lines holding A, A and no milestone the result is [A],
		// giving the criteria id not in [A].
		List<String> ids =
				details.stream().map(GeneratedDTOCPAProjectStageLine::getProjectMileStone).filter(Objects::nonNull).map(EntityReferenceData::getId)
						.distinct().collect(Collectors.toList());

		// With no milestone chosen on any line, null is returned instead of a notIn criteria over
		// an empty list.
		if (ObjectChecker.isEmptyOrNull(ids))
			return null;

		return DTOCriteriaBuilder.create().field("id").notIn(ids).build();
	}

	@PostActor("projectIncomes.salesInvoice")
	public ListOfGenericValues postSalesInvoice(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// The field value must be an EntityReferenceData and the loaded entity a DTOSalesInvoice,
		// otherwise the casts throw ClassCastException.
		DTOSalesInvoice salesInvoice = (DTOSalesInvoice) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		if (salesInvoice != null) {
			listOfGenericValues.addValue("projectIncomes.valueDate",
					salesInvoice.getValueDate());
			listOfGenericValues.addValue("projectIncomes.customer",
					salesInvoice.getCustomer());

			// The income total is the invoice's net value, so the invoice must carry a Money
			// object.
			listOfGenericValues.addValue("projectIncomes.total",
					salesInvoice.getMoney().getNetValue());
		}
		return listOfGenericValues;
	}

	@PostActor("stockSuppliersCosts.stockIssue")
	public ListOfGenericValues postStockIssueOne(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		EntityReferenceData entityRef = (EntityReferenceData) context.fieldValue();
		// The reference is kept in a variable because its id is also sent to the service call
		// below.
		DTOStockIssue stockIssue = (DTOStockIssue) ActionContextUtils.getReference(context, entityRef);

		if (stockIssue != null) {
			// The cost total is not read from the stock issue itself but fetched from the "ecpa"
			// utility service by the issue's id; a null answer is written as zero.
			CPAUtilityWS cpaUtilityWS = ServiceUtility.getUtilityServiceClient(CPAUtilityWS.class, "ecpa");
			BigDecimal cpaStockSuppliersCost = cpaUtilityWS.fetchStockIssueNetValue(new SendRequest(entityRef.getId())).getData();

			listOfGenericValues.addValue("stockSuppliersCosts.fromDoc",
					stockIssue.getFromDoc());
			listOfGenericValues.addValue("stockSuppliersCosts.date",
					stockIssue.getValueDate());
			listOfGenericValues.addValue("stockSuppliersCosts.customer",
					stockIssue.getCustomer());
			listOfGenericValues.addValue("stockSuppliersCosts.total",
					ObjectChecker.toZeroIfNull(cpaStockSuppliersCost));
		}
		return listOfGenericValues;
	}

	@PostActor("otherCosts.paymentVoucher")
	public ListOfGenericValues postStockIssueTwo(ActionContext context) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		DTOPaymentVoucher paymentVoucher = (DTOPaymentVoucher) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		if (paymentVoucher != null) {
			listOfGenericValues.addValue("otherCosts.fromDoc",
					paymentVoucher.getFromDoc());
			listOfGenericValues.addValue("otherCosts.date",
					paymentVoucher.getValueDate());
			// Picks between the voucher's related subsidiary and the first non-empty subsidiary
			// found on its lines; the line stream is evaluated before the call, so getLines() is
			// walked even when the related subsidiary is set.
			listOfGenericValues.addValue("otherCosts.supplier", ObjectChecker
					.getFirstNotEmptyObj(paymentVoucher.getRelatedSubsidiary(),
							paymentVoucher.getLines().stream().map(GeneratedDTORVPVDetailLine::getSubsidiary).filter(ObjectChecker::isNotEmptyOrNull)
									.findFirst().orElse(null)));

			// The total is taken from the voucher's nested amount value.
			listOfGenericValues.addValue("otherCosts.total",
					paymentVoucher.getAmount().getValue().getAmount());
		}
		return listOfGenericValues;
	}

	@PostActor("transportationCosts.miscPurchaseInvoice")
	public ListOfGenericValues postMiscPurchaseInvoice(ActionContext context) {

		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();

		// The referenced entity must implement both DTOHasSubsidiaryAndMoney and DocumentFileDTO,
		// since it is cast to the second for the origin and date.
		final DTOHasSubsidiaryAndMoney dto = (DTOHasSubsidiaryAndMoney) ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());

		if (dto != null) {
			listOfGenericValues.addValue("transportationCosts.fromDoc",
					((DocumentFileDTO) dto).getFromDoc());
			listOfGenericValues.addValue("transportationCosts.date",
					((DocumentFileDTO) dto).getValueDate());
			listOfGenericValues.addValue("transportationCosts.supplier",
					dto.fetchSubsidiary());
			listOfGenericValues.addValue("transportationCosts.total",
					dto.fetchMoney().getNetValue());
		}
		return listOfGenericValues;
	}

	@PostActors(value = {
			@PostActor(value = "workersCosts.workingDaysCount", contextFields = {
					"workersCosts.workingDayCost" }),
			@PostActor(value = "workersCosts.workingDayCost", contextFields = {
					"workersCosts.workingDaysCount" }) })
	public ListOfGenericValues postTotalWorkerCostInProject(ActionContext context, BigDecimal workingDayCost) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Missing values count as zero, so 5 days at 120 gives 600 and an empty day cost gives 0;
		// unlike the document handlers, a value is always written.
		BigDecimal workingDaysCount = (BigDecimal) context.getFieldValue();
		listOfGenericValues.addValue(
				"workersCosts.employeeCostInProject",
				ObjectChecker.toZeroIfNull(workingDaysCount).multiply(ObjectChecker.toZeroIfNull(workingDayCost)));
		return listOfGenericValues;
	}

	@PostActors(value = {
			@PostActor(value = "fixedAssetCosts.workingDayCost", contextFields = {
					"fixedAssetCosts.workingDaysCount" }),
			@PostActor(value = "fixedAssetCosts.workingDaysCount", contextFields = {
					"fixedAssetCosts.workingDayCost" }) }
	)

	public ListOfGenericValues postTotalFixedAssetCostInProject(ActionContext context, BigDecimal workingDayCost) {
		ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
		// Same pattern as the worker cost: the two inputs are multiplied in either trigger order,
		// with nulls treated as zero.
		BigDecimal workingDaysCount = (BigDecimal) context.getFieldValue();
		listOfGenericValues.addValue(
				"fixedAssetCosts.fixedAssetCostInProject",
				ObjectChecker.toZeroIfNull(workingDaysCount).multiply(ObjectChecker.toZeroIfNull(workingDayCost)));
		return listOfGenericValues;
	}
}
