/*
 * Provides the GUI actions for FinancialCommitment entities. A searcher hook limits subsidiary
 * choices to those linked to the chosen category. One action passes the selected list rows to the
 * accounting utility web service so it can create their installments. Another action checks the
 * form fields and rebuilds the installment schedule, sending it back as the new value of the
 * "installments" field. The static helper does the splitting: it divides the total evenly across
 * the count and dates each line one period after the one before.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendListRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.DTOClassCalculator;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOFinancialCommitmentInstallmentLine;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialCommitmentCategory;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = { "FinancialCommitment" })
public class FinancialCommitmentPostAction {

	@SearcherContext(fieldId = "subsidiary", contextFields = { "category" })
	public DTOCriteria filterSubsidiary(ActionContext context, EntityReferenceData regulationCategory) {
		// The context field "category" arrives as a reference and is resolved here to the full
		// category DTO. Without a category, a criteria with no field conditions set here is
		// returned.
		DTOFinancialCommitmentCategory category = ActionContextUtils.getReference(context, regulationCategory);
		if (ObjectChecker.isEmptyOrNull(category))
			return new DTOCriteria();
		// Each relatedTo entry contributes its subsidiary id, so the searcher only offers
		// subsidiaries linked to the category. Duplicate ids are kept as they are.
		List<String> ids = category.getRelatedTo().stream().map(l -> l.getSubsidiary().getId())
				.collect(Collectors.toList());
		return DTOCriteriaBuilder.create().field("id").in(ids).build();

	}

	@GUIAction(id = "createInstallmentsForSelectedDocs", contextFields = "listViewSelectedIds")
	public GUIActionResult createInstallmentsForSelectedDocs(ActionContext context, List<String> idsLines) {
		if (ObjectChecker.isEmptyOrNull(idsLines))
			return new GUIActionResult().failure(NaMaText.pleaseSelectRows());
		// The service does all the work from the ids alone, and its result is ignored. The refresh
		// then reloads the view so the new installments show up.
		AccountingUtilityWS ws = ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class);
		ws.createInstallmentForSelectedDocs(new SendListRequest(idsLines));
		return GUIActionResult.success().refresh();
	}

	@GUIAction(id = "createInstallments", contextFields = { "installments", "installmentsValue", "installmentsCount",
			"startDate", "period" })
	public GUIActionResult createInstallments(ActionContext context,
			List<DTOFinancialCommitmentInstallmentLine> installments, BigDecimal installmentsValue,
			Integer installmentsCount, Date startDate, FlatObject period) {
		// Each check returns its own message as soon as it fails, in this order: value, count,
		// start date, then period. A zero value or count is rejected just like a missing one.
		if (ObjectChecker.isEmptyOrZero(installmentsValue))
			return new GUIActionResult().failure(NaMaText.resource("youMustEnterInstallmentsValue"));
		if (ObjectChecker.isEmptyOrZero(installmentsCount))
			return new GUIActionResult().failure(NaMaText.resource("youMustEnterInstallmentsCount"));
		DTOTimePeriod gracePeriod = (DTOTimePeriod) FlatObjectUtilies.toRealObject(period,
				DTOTimePeriod.class.getName());
		if (ObjectChecker.isEmptyOrNull(startDate))
			return new GUIActionResult().failure(NaMaText.resource("youMustEnterStartDate"));
		if (ObjectChecker.isEmptyOrNull(gracePeriod.getUom()) || ObjectChecker.isEmptyOrZero(gracePeriod.getValue()))
			return new GUIActionResult().failure(NaMaText.resource("youMustEnterPeriod"));

		// The whole installments field is replaced below, so the rebuild is refused if any
		// existing line is marked paid or has a paid amount. This keeps payment data from being
		// lost.
		if (ObjectChecker.isNotEmptyOrNull(installments) && installments.stream().anyMatch(
				l -> ObjectChecker.isTrue_b(l.getPaid()) || ObjectChecker.isNotEmptyOrNull(l.getPaidAmount())))
			return new GUIActionResult().failure(NaMaText.resource("CanNotReGeneratePaidInstallments"));
		List<DTOFinancialCommitmentInstallmentLine> newInstallments = createInstallmentsLines(context,
				installmentsValue, installmentsCount, startDate, gracePeriod);
		return new GUIActionResult().addUpdatedValues("installments",
				FlatObjectUtilies.processCollection(newInstallments, "installments"));
	}

	private static List<DTOFinancialCommitmentInstallmentLine> createInstallmentsLines(ActionContext context,
			BigDecimal installmentsValue, Integer installmentsCount, Date startDate, DTOTimePeriod gracePeriod) {
		// The per-installment amount is the total divided by the count at two decimal places, for
		// example 1000 over 4 gives 250.00.
		BigDecimal singlePeriodInstallmentValue = NaMaMath.divide(installmentsValue,
				BigDecimal.valueOf(installmentsCount), 2);
		List<DTOFinancialCommitmentInstallmentLine> newInstallments = new ArrayList<DTOFinancialCommitmentInstallmentLine>();
		// A blank DTO of the current entity's class is created only to act as the factory for
		// correctly typed schedule lines.
		ObjectCreator creator = ObjectCreatorUtil.creator(DTOClassCalculator.getDTOClassFor(context.getEntityType()));
		IDTOHasInstallmentLines hasInstallmentLines = (IDTOHasInstallmentLines) creator.create();
		Date currentPaymentDate = startDate;
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 1; i <= installmentsCount; i++) {
			DTOFinancialCommitmentInstallmentLine line = (DTOFinancialCommitmentInstallmentLine) hasInstallmentLines
					.createPaymentScheduleLine();
			// Each line gets a fresh GUI id. Remaining starts equal to the value because nothing
			// is paid yet.
			line.setId(SequentialUUID.guiUUID());
			line.setInstallmentValue(singlePeriodInstallmentValue);
			line.setRemaining(singlePeriodInstallmentValue);
			line.setPaymentDate(currentPaymentDate);
			sum = sum.add(singlePeriodInstallmentValue);
			// The last installment absorbs the rounding difference
			if (i == installmentsCount && installmentsValue.subtract(sum) != BigDecimal.ZERO) {
				// If the divide yields 33.33 for a total of 100 over 3, the sum after three lines
				// is 99.99. The last line then gets the 0.01 added, becoming 33.34.
				line.setInstallmentValue(line.getInstallmentValue().add(installmentsValue.subtract(sum)));
				line.setRemaining(line.getInstallmentValue());
			}
			newInstallments.add(line);
			// The next line's date is this one's date plus the period. With a period value of 2,
			// for example, each date is two units of the period's uom after the previous one.
			currentPaymentDate = TimePeriodUtilsNormal.addTimePeriodToDate(currentPaymentDate,
					TimePeriodType.valueOf(gracePeriod.getUom()), ObjectChecker.toOneIfNull(gracePeriod.getValue()));
		}
		return newInstallments;
	}
}
