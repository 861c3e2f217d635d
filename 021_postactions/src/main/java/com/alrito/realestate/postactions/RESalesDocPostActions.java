/*
 * Post actors, GUI actions, searcher contexts and pre-validators for real estate sales documents
 * and related entity types. The main job is building payment schedules. `createInstallments`
 * checks the installment info lines, adds down payment and maintenance deposit lines, generates
 * one schedule per info line and then the header schedule, merges, appends fees and carries values
 * over from the existing details. The payment schedules are returned as flat "details" updates.
 * Most field handlers follow one path: the flat "price" object becomes a `DTORESalesDocPrice`, a
 * value is changed, and `updateValues` or `updatePrice` writes the recalculated price fields into
 * the returned value list. The class keeps no instance state. Other handlers build search criteria
 * for estates and units still free for sale or rent, and create collect, bank transfer and
 * financial paper documents from the selected installment lines.
 */
package com.alrito.realestate.postactions;

import com.alrito.accounting.postactions.AccCommonPostActors;
import com.alrito.accounting.postactions.RVPVUtils;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.DateFieldUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.hijri.CmnHijrTable;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.MultiKeyHash;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.contracts.common.services.CoreWS;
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
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.BankTransferWS;
import com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine;
import com.alrito.modules.accounting.contracts.details.DTOBankNoticeInstallmetLine;
import com.alrito.modules.accounting.contracts.details.DTOBankPortfolioInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOBankTransferInstallmentLines;
import com.alrito.modules.accounting.contracts.details.DTOBankTransferLine;
import com.alrito.modules.accounting.contracts.details.DTOFPPartialPaymentInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine;
import com.alrito.modules.accounting.contracts.entities.DTOAbstractFinancialPaperDoc;
import com.alrito.modules.accounting.contracts.entities.DTOBankTransfer;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerRequest;
import com.alrito.modules.accounting.contracts.valueobjects.DTOFindSubsidiaryOwnerResult;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;
import com.alrito.modules.realestate.contracts.RECollectDocWS;
import com.alrito.modules.realestate.contracts.common.DTORealEstateConfiguration;
import com.alrito.modules.realestate.contracts.details.DTOAbsInstallmentInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREOpeningSalesLines;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREPurchaseContractLine;
import com.alrito.modules.realestate.contracts.details.DTOREReservationDocCancelLine;
import com.alrito.modules.realestate.contracts.details.DTOREReservationLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocFeesInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocUnitLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesOfferLine;
import com.alrito.modules.realestate.contracts.details.DTOREWaiverDocInstallmentLine;
import com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContractLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.entities.DTOAbsRESales;
import com.alrito.modules.realestate.contracts.entities.DTORECollectDoc;
import com.alrito.modules.realestate.contracts.entities.DTORECommissionType;
import com.alrito.modules.realestate.contracts.entities.DTOREFeeType;
import com.alrito.modules.realestate.contracts.entities.DTORELand;
import com.alrito.modules.realestate.contracts.entities.DTORERentalUnit;
import com.alrito.modules.realestate.contracts.entities.DTOREReservationDoc;
import com.alrito.modules.realestate.contracts.entities.DTORESalesDoc;
import com.alrito.modules.realestate.contracts.entities.InstallmetMergeControl;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;
import com.alrito.modules.realestate.enums.DepositPaymentType;
import com.alrito.modules.realestate.enums.PeriodType;
import com.alrito.modules.realestate.enums.RECommissionCalculationBasis;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.modules.realestate.enums.REReservationStatus;
import com.alrito.modules.realestate.enums.RESalesDocType;
import com.alrito.modules.realestate.enums.RElandStatus;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Handlers are registered for these five entity types. Several methods declare their own
 * `entityTypes`, some of which are not in this list, such as `REReservationDoc`,
 * `REPurchaseContract` or the rent documents.
 */
@ActionsClass(entityTypes = {"RESalesDoc", "REOpeningSales", "REInitialSalesContract",
		"RESalesOffer", "REWaiverDoc"})
public class RESalesDocPostActions {

	// The context fields bind by position to the parameters after the `ActionContext`:
	// `valueDate`, `price`, `remaining`, `currency`, `id` (as `recordId`), `installmentInfo`,
	// `datesInHijri`, `installmentInfoLines`, `details`, `otherFeesLines`. Reordering either list
	// silently shifts the values.
	@GUIAction(id = "SInstallments", contextFields = { "valueDate", "price",
			"remaining",
			"currency", "id", "installmentInfo", "datesInHijri", "installmentInfoLines", "details",
			"otherFeesLines" }, entityTypes = { "RESalesDoc", "RESalesOffer", "REReservationDoc",
					"REReservationDocCancel", "REOpeningSales", "REInitialSalesContract",
					"REWaiverDoc", "REPurchaseContract" })
	public GUIActionResult constructInstallment(ActionContext actionContext, Date valueDate, FlatObject price,
			BigDecimal remaining, EntityReferenceData currency, String recordId,
			FlatObject installmentInfoObject, Boolean datesInHijri,
			List<? extends DTOAbsInstallmentInfoLine> installInfoList,
			List<? extends DTOREPaymentLine> details, List<? extends DTOAbsREFeesLine> feesLines) {
		// Only the schedule-related arguments go on to the static builder. That builder holds all
		// the logic, so any caller that has an `ActionContext` can use it.
		return createInstallments(actionContext, valueDate, price, currency, installmentInfoObject, datesInHijri,
				installInfoList, details, feesLines);
	}

	// The rebuilt schedule is returned as a "details" update together with the recalculated price
	// fields. The steps run in order: validation, down payment and maintenance lines, one
	// generated block per info line, the header block, merging, fees, and then carry-over of ids
	// and paid values from the previous details.
	public static GUIActionResult createInstallments(ActionContext actionContext, Date valueDate, FlatObject price,
			EntityReferenceData currency, FlatObject installmentInfoObject, Boolean datesInHijri,
			List<? extends DTOAbsInstallmentInfoLine> installInfoList, List<? extends DTOREPaymentLine> details,
			List<? extends DTOAbsREFeesLine> feesLines) {
		// Every field update is collected in this result's update list. On a validation failure
		// the method returns early with `failure` before any line is built.
		GUIActionResult result = new GUIActionResult();

		// A missing list counts as empty, so the distribute-remaining checks and the per-line loop
		// below see zero lines instead of failing.
		if (installInfoList == null)
			installInfoList = new ArrayList<>();

		// Without header installment info, an empty `DTOInstallmentInfo` is built. The actual
		// class name is forced so `toRealObject` produces that type for the cast.
		if (installmentInfoObject == null)
			installmentInfoObject = new FlatObject(DTOInstallmentInfo.class.getName());
		installmentInfoObject.setActualClassName(DTOInstallmentInfo.class.getName());
		DTOInstallmentInfo installmentInfo = (DTOInstallmentInfo) FlatObjectUtilies.toRealObject(installmentInfoObject);
		installmentInfo.updateNulls();

		// Only info lines that have their own installment info with `distributeRemaining` set are
		// collected. Lines with no info are ignored here.
		List<? extends DTOAbsInstallmentInfoLine> linesWithDistributeRemaining = installInfoList.stream()
				.filter(l -> l.getInstallmentInfo() != null
						&& ObjectChecker.isTrue(l.getInstallmentInfo().getDistributeRemaining()))
				.toList();

		// check if there is more than one line with distribute remaining, or if the only line
		// is not the last, return failure
		if (linesWithDistributeRemaining.size() > 1)
			return result.failure(NaMaText.resource("YouCanOnlySelectDistributeRemainingInOneLine"));
		else if (linesWithDistributeRemaining.size() == 1) {
			// The one flagged line must sit at the end of the list. For example, with three info
			// lines and the flag on the second, `indexOf` returns 1 against a last index of 2, so
			// the action fails.
			DTOAbsInstallmentInfoLine l = linesWithDistributeRemaining.getFirst();
			if (installInfoList.indexOf(l) != installInfoList.size() - 1)
				return result.failure(NaMaText.resource("TheLineWithDistributeRemainingMustBeTheLastOne"));
			// A distributing line takes its amount from whatever is left over, so it may not also
			// carry its own percentage or value.
			if (ObjectChecker.isAnyNotEmptyOrZero(l.getInstallmentInfo().getInstallmentPercentage(),
					l.getInstallmentInfo().getInstallmentValue()))
				return result.failure(NaMaText.resource("ThePercentageAndValueMustNotBeFilled"));

			// The header fields count as filled when value or percentage is non-zero, or when a
			// period is set. Any of these conflicts with a distributing line.
			boolean anyNotEmptyOrZero = ObjectChecker.isAnyNotEmptyOrZero(installmentInfo.getInstallmentValue(),
					installmentInfo.getInstallmentPercentage());
			boolean typeOrDateNotEmpty = ObjectChecker.isNotEmptyOrNull(installmentInfo.getInstallmentPeriod());

			if ((anyNotEmptyOrZero || typeOrDateNotEmpty)
					&& ObjectChecker.isTrue(l.getInstallmentInfo().getDistributeRemaining()))
				return result.failure(NaMaText
						.resource("YouCanNotFill_Value_Percentage_Count_Period_InHeader_And_DistributeRemaining"));
		}

		// The price object is normalised the same way as the installment info. `updateValues` is
		// called first with an empty line list, so the price fields are recalculated before the
		// schedule amounts are read from them.
		if (price == null)
			price = new FlatObject(DTORESalesDocPrice.class.getName());
		price.setActualClassName(DTORESalesDocPrice.class.getName());
		DTORESalesDocPrice values = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(price);
		values.updateNulls();
		values.updateValues(new ArrayList<>(), result.getUpdateList(), actionContext.getFieldId(),
				getRealEstateConfiguration());
		// The concrete payment line class depends on the entity type being edited. Every
		// `create()` call below builds lines of that class.
		ObjectCreator<? extends DTOREPaymentLine> creator = null;

		switch (actionContext.getEntityType()) {
			case "REOpeningSales" ->
					creator = ObjectCreatorUtil.creator(DTOREOpeningSalesLines.class);
			case "REInitialSalesContract" ->
					creator = ObjectCreatorUtil.creator(DTOREinitialSalesContractLine.class);
			case "RESalesDoc" ->
					creator = ObjectCreatorUtil.creator(DTORESalesLine.class);
			case "REPurchaseContract" ->
					creator = ObjectCreatorUtil.creator(DTOREPurchaseContractLine.class);
			case "REReservationDoc" ->
					creator = ObjectCreatorUtil.creator(DTOREReservationLine.class);
			case "REReservationDocCancel" ->
					creator = ObjectCreatorUtil.creator(DTOREReservationDocCancelLine.class);
			case "RESalesOffer" ->
					creator = ObjectCreatorUtil.creator(DTORESalesOfferLine.class);
			case "REWaiverDoc" ->
					creator = ObjectCreatorUtil.creator(DTOREWaiverDocInstallmentLine.class);
			case "AgrInvestmentContract" ->
					creator = ObjectCreatorUtil.creator(DTOAgrInvestmentContractLine.class);
			default -> {
			}
		}
		// This term setting decides whether money paid with the reservation counts toward the down
		// payment.
		Boolean considerPaidWithReservationPaidFromInstallments = (Boolean) ActionContextUtils
				.getTermCachedField(actionContext, "termConfig.considerPaidWithReservationPaidFromInstallments");

		// These three amounts are read once, here. The setter just below changes only the `values`
		// object, so later uses of the local `paidWithReservation` still see the amount as it was
		// at this point.
		BigDecimal paidWithReservation = values.getPaidWithReservation();
		BigDecimal downPayment = values.getDownPayment();
		BigDecimal maintenanceDepositValue = values.getMaintenanceDepositValue();

		// With the setting on and nothing recorded as paid with the reservation, the whole down
		// payment is recorded on the price as paid with the reservation.
		if (ObjectChecker.isTrue(considerPaidWithReservationPaidFromInstallments)
				&& ObjectChecker.isEmptyOrZero(paidWithReservation)) {
			values.setPaidWithReservation(downPayment);
		}

		List<DTOREPaymentLine> finalList = new ArrayList<>();
		// The down payment date falls back to the document value date. It is also the fallback
		// start date for every generated schedule.
		Date downPaymentDate = valueDate;
		if (values.getDownPaymentDate() != null) {
			downPaymentDate = values.getDownPaymentDate();
		}

		// `totalMultiInstallments` sums the totals of the per-line schedules, excluding
		// maintenance cost lines. It is later subtracted both from a distributing line's price and
		// from the header schedule's price.
		BigDecimal totalMultiInstallments = BigDecimal.ZERO;
		boolean hasLineWithDistributeAll = false;
		boolean hasLineWithMaintanceCost = false;

		// The down payment line is paid by the reservation amount only when the setting is on. For
		// example, a down payment of 10000 with 4000 paid leaves 6000 remaining, and the line is
		// not marked paid.
		if (ObjectChecker.isNotEmptyOrZero(downPayment)) {
			DTOREPaymentLine downPaymentLine = creator.create().updatePaymentData(downPayment, downPaymentDate,
					REInstallmentType.DownPaymentRemaining);
			BigDecimal paidValue = ObjectChecker.isTrue(considerPaidWithReservationPaidFromInstallments)
					? paidWithReservation
					: BigDecimal.ZERO;
			downPaymentLine.setPaidValue(paidValue);
			downPaymentLine.setRemainingValue(downPayment.subtract(paidValue));
			downPaymentLine.setPayed(ObjectChecker.isEmptyOrZero(downPaymentLine.getRemainingValue()));
			// `addFirst` puts the down payment at the front. A maintenance line added afterwards
			// with `addFirst` goes in front of it.
			finalList.addFirst(downPaymentLine);
		}

		// When the header carries no installment data, a maintenance deposit line is added only
		// for the `OneInstallment` payment type. When the header has data, any non-zero deposit
		// gets a line whatever its payment type.
		if (!installmentInfo.containsData()) {
			boolean isOneInstallmentDeposit = ObjectChecker.isNotEmptyOrZero(maintenanceDepositValue)
					&& ObjectChecker.areEqual(values.getMaintenanceDepositPaymentType(),
							DepositPaymentType.OneInstallment);
			if (isOneInstallmentDeposit) {
				DTOREPaymentLine maintenanceLine = creator.create().updatePaymentData(maintenanceDepositValue,
						values.getMaintenanceDepositPaymentDate(), REInstallmentType.MaintanceCost);
				maintenanceLine.setPaidValue(BigDecimal.ZERO);
				maintenanceLine.setRemainingValue(maintenanceDepositValue);
				maintenanceLine.setPayed(ObjectChecker.isEmptyOrZero(maintenanceLine.getRemainingValue()));
				finalList.addFirst(maintenanceLine);
			}
		} else if (ObjectChecker.isNotEmptyOrZero(maintenanceDepositValue)) {
			DTOREPaymentLine maintanceCostLine = creator.create().updatePaymentData(maintenanceDepositValue,
					values.getMaintenanceDepositPaymentDate(), REInstallmentType.MaintanceCost);
			maintanceCostLine.setPayed(ObjectChecker.isEmptyOrZero(maintanceCostLine.getRemainingValue()));
			maintanceCostLine.setPaidValue(BigDecimal.ZERO);
			finalList.addFirst(maintanceCostLine);
		}

		// Each info line produces its own block of payment lines. The down payment and the running
		// total decide what a distributing line receives.
		for (int i = 0; i < installInfoList.size(); i++) {
			DTOAbsInstallmentInfoLine line = installInfoList.get(i);
			DTOInstallmentInfo installmentLineInfo = line.getInstallmentInfo();
			if (installmentInfo == null || installmentLineInfo == null)
				continue;
			// Every generated line is stamped with the id of the info line that created it.
			installmentLineInfo.setCreatedByLineId(line.getId());
			// A line with no remaining-processing policy inherits the header's policy, if the
			// header has one.
			if (ObjectChecker.isEmptyOrNull(installmentLineInfo.getRemainingProcessingPolicy())
					&& ObjectChecker.isNotEmptyOrNull(installmentInfo.getRemainingProcessingPolicy())) {
				installmentLineInfo.setRemainingProcessingPolicy(installmentInfo.getRemainingProcessingPolicy());
			}
			// re validate data
			Integer numberofInstallments = ObjectChecker.toZeroIfNull(installmentLineInfo.getNumberofInstallments());
			installmentLineInfo.setNumberofInstallments(numberofInstallments);

			BigDecimal installmentValue = ObjectChecker.toZeroIfNull(installmentLineInfo.getInstallmentValue());
			// When the entered value is the total for the line, it is divided by the count using
			// the currency's rounding. For example, 12000 over 12 installments gives 1000 per
			// installment.
			if (ObjectChecker.isTrue(installmentLineInfo.getValueIsTotalNotPerInstallment()))
				installmentValue = NaMaMath.divideByCurrency(installmentValue,
						BigDecimal.valueOf(numberofInstallments), currency);

			installmentLineInfo.setInstallmentValue(installmentValue);

			DTORESalesDocPrice tempPrice = new DTORESalesDocPrice();
			tempPrice.updateNulls();
			// A distributing line is priced at what is left: price minus header discount, minus
			// earlier line totals, minus down payment. For example, 500000 − 20000 − 100000 −
			// 50000 = 330000. It also receives the down payment and maintenance deposit settings.
			if (ObjectChecker.isTrue(line.getInstallmentInfo().getDistributeRemaining())) {
				hasLineWithDistributeAll = true;
				tempPrice.setPrice(values.getPrice().subtract(values.getHdrDiscountValue())
						.subtract(totalMultiInstallments).subtract(downPayment));

				tempPrice.setDownPayment(downPayment);
				tempPrice.setDownPaymentRemaining(values.getDownPaymentRemaining());
				tempPrice.setDownPaymentPercentage(values.getDownPaymentPercentage());
				tempPrice.setDownPaymentDate(values.getDownPaymentDate());
				tempPrice.setMaintenanceDepositPaymentDate(values.getMaintenanceDepositPaymentDate());
				tempPrice.setMaintenanceDepositPaymentType(values.getMaintenanceDepositPaymentType());
				tempPrice.setMaintenanceDepositPercentage(values.getMaintenanceDepositPercentage());
				tempPrice.setMaintenanceDepositValue(values.getMaintenanceDepositValue());
			} else {
				// An ordinary line is priced at value times count. For example, 1000 × 12 = 12000.
				tempPrice.setPrice(installmentLineInfo.getInstallmentValue()
						.multiply(BigDecimal.valueOf(installmentLineInfo.getNumberofInstallments())));
			}

			// if this is the last installment, and we don't have distribute remaining, then we have
			// to add the downPayment and maintenance deposit at the end
			if (i == installInfoList.size() - 1) {
				// Since a distributing line must be last, this flag is true here only when the
				// last line distributes. Otherwise the last line's price object carries the down
				// payment and deposit.
				if (!hasLineWithDistributeAll) {
					tempPrice.setDownPayment(values.getDownPayment());
					tempPrice.setMaintenanceDepositValue(values.getMaintenanceDepositValue());
				}
			}

			// inorder to keep the remaining as the price in created records, set the remaining value
			// to the price
			tempPrice.setRemainingValue(tempPrice.getPrice());
			// Each line's price object carries the amount paid with the reservation, as captured
			// before the setter above.
			tempPrice.setPaidWithReservation(paidWithReservation);
			// Maintenance cost lines are kept out of the running total, so they do not reduce the
			// price left for a distributing line or for the header schedule.
			if (ObjectChecker.areNotEqual(installmentLineInfo.getInstallmentType(),
					REInstallmentType.MaintanceCost))
				totalMultiInstallments = totalMultiInstallments.add(tempPrice.getPrice());
			finalList.addAll(generateInstallmentLines(installmentLineInfo, downPaymentDate, tempPrice, currency,
					datesInHijri, creator, null));
		}

		// The list is sorted before the header schedule is generated, because `finalList` is
		// passed into that generator.
		values.sort(finalList);
		// The header schedule is built when there are no info lines or the header has its own
		// data. The price is lowered by the per-line totals only for the duration of this call.
		// For example, a price of 500000 with 120000 in line totals, 20000 discount and 50000 down
		// gives a price of 380000 and a remaining of 310000.
		if (ObjectChecker.isEmptyOrNull(installInfoList) || installmentInfo.containsData()) {
			values.setPrice(values.getPrice().subtract(totalMultiInstallments));
			values.setRemainingValue(
					values.getPrice().subtract(values.getHdrDiscountValue()).subtract(values.getDownPayment()));

			List<? extends DTOREPaymentLine> lines = generateInstallmentLines(installmentInfo, downPaymentDate, values,
					currency, datesInHijri, creator, finalList);
			finalList.addAll(lines);
			// The full price is restored so that `updateValues` below works with the document's
			// real price.
			values.setPrice(values.getPrice().add(totalMultiInstallments));
		}
		// Merging removes lines from the list, so it is sorted again afterwards.
		mergeSimilarPayment(finalList, actionContext);
		values.sort(finalList);
		// Fee lines are appended after the last sort, so they stay at the end of the list.
		addFeesToInstallments(feesLines, finalList, creator, actionContext, details);
		// Each new line is matched to a previous detail line, so saved ids, collections and free
		// fields survive the rebuild.
		reCreateInstallments(details, finalList);
		FlatObjectList list = FlatObjectUtilies.processCollection(finalList, "details");
		result.addUpdatedValues("details", list);

		// The price fields are recalculated from the finished schedule, so the totals match the
		// details just sent.
		values.updateValues(finalList, result.getUpdateList(), actionContext.getFieldId(),
				getRealEstateConfiguration());

		// change the downPaymentRemaining fields
		if (ObjectChecker.isTrue(considerPaidWithReservationPaidFromInstallments)) {
			// `downPaymentRemaining` is the down payment minus the local reservation amount, or
			// zero when there is no down payment. For example, 50000 − 20000 = 30000.
			BigDecimal downPaymentRemainingValue = ObjectChecker.isNotEmptyOrZero(downPayment)
					? downPayment.subtract(paidWithReservation)
					: BigDecimal.ZERO;
			values.setDownPaymentRemaining(downPaymentRemainingValue);
			result.getUpdateList().addValue("price.downPaymentRemaining", downPaymentRemainingValue);

			BigDecimal totalInstallments = ObjectChecker.toZeroIfNull(values.getTotalInstallments());
			BigDecimal totalRemaining = ObjectChecker.toZeroIfNull(values.getTotalRemaining());
			// `remainingAfterInstallments` is the remaining value minus the total of the
			// installments, with a null counting as zero on either side.
			BigDecimal remainingAfterInstallments = ObjectChecker.toZeroIfNull(values.getRemainingValue())
					.subtract(totalInstallments);
			values.setRemainingAfterInstallments(remainingAfterInstallments);
			result.getUpdateList().addValue("price.remainingAfterInstallments", remainingAfterInstallments);
		}
		return result;
	}

	// Builds the "otherFeesLines" schedule from the fee info lines. The existing fee lines are
	// passed to the generators.
	@GUIAction(id = "createFees", contextFields = { "valueDate", "price",
			"currency", "datesInHijri", "feesInfoLines", "otherFeesLines" }, entityTypes = { "RESalesDoc",
					"RESalesOffer", "REReservationDoc",
					"REReservationDocCancel", "REOpeningSales", "REInitialSalesContract",
					"REWaiverDoc" })
	public GUIActionResult createFees(ActionContext context, Date valueDate, FlatObject price,
			EntityReferenceData currency, Boolean datesInHijri,
			List<? extends DTORESalesDocFeesInfoLine> feesInfoList, List<DTOAbsREFeesLine> feesLines) {

		// The price object is normalised and recalculated exactly as in `createInstallments`, so
		// the down payment date read below is current.
		GUIActionResult result = new GUIActionResult();

		if (price == null)
			price = new FlatObject(DTORESalesDocPrice.class.getName());
		price.setActualClassName(DTORESalesDocPrice.class.getName());
		DTORESalesDocPrice values = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(price);
		values.updateNulls();
		values.updateValues(new ArrayList<>(), result.getUpdateList(), context.getFieldId(),
				getRealEstateConfiguration());

		List<DTOAbsREFeesLine> finalList = new ArrayList<>();
		Date downPaymentDate = valueDate;
		if (values.getDownPaymentDate() != null) {
			downPaymentDate = values.getDownPaymentDate();
		}

		BigDecimal totalMultiInstallments = BigDecimal.ZERO;

		// Each fee info line becomes its own block of fee lines. The list is iterated directly, so
		// it must not be null.
		for (DTORESalesDocFeesInfoLine line : feesInfoList) {

			if (ObjectChecker.isEmptyOrNull(line.getRemainingProcessingPolicy())
					&& ObjectChecker.isNotEmptyOrNull(line.getRemainingProcessingPolicy()))
				line.setRemainingProcessingPolicy(line.getRemainingProcessingPolicy());

			// A line missing its fee count or fee value produces no fees at all.
			if (ObjectChecker.isAnyEmptyOrNull(line.getNumberOfFees(), line.getFeeValue()))
				continue;

			DTORESalesDocPrice tempPrice = new DTORESalesDocPrice();
			tempPrice.updateNulls();
			// The block total is fee value times count. For example, 250 × 4 = 1000, and the
			// remaining value starts equal to that total.
			tempPrice.setPrice(line.getFeeValue().multiply(BigDecimal.valueOf(line.getNumberOfFees())));
			tempPrice.setRemainingValue(tempPrice.getPrice());
			totalMultiInstallments = totalMultiInstallments.add(tempPrice.getPrice());
			finalList.addAll(generateFeesLines(line, downPaymentDate, tempPrice, currency, datesInHijri, feesLines,
					context));

		}

		// sort the fees list by fee date
		finalList.sort(Comparator.comparing(GeneratedDTOAbsREFeesLine::getFeeDate));
		// The sorted list replaces the whole "otherFeesLines" grid.
		FlatObjectList list = FlatObjectUtilies.processCollection(finalList, "otherFeesLines");
		result.addUpdatedValues("otherFeesLines", list);
		return result;
	}

	// Each newly generated line takes over the saved state of the first previous line with the
	// same type, expense type, fee type and due date.
	private static void reCreateInstallments(List<? extends DTOREPaymentLine> oldDetails,
			List<DTOREPaymentLine> finalList) {
		// The previous details are copied so that removing matches does not change the caller's
		// list. The copy also ensures each old line is matched at most once. Two new lines with
		// the same key take two different old lines, in list order.
		oldDetails = new ArrayList<>(oldDetails);
		for (DTOREPaymentLine line : finalList) {
			DTOREPaymentLine matchedLine = oldDetails.stream()
					.filter(l -> ObjectChecker.areEqual(l.getType(), line.getType())
							&& ObjectChecker.areEqual(l.getExpenseType(), line.getExpenseType())
							&& ObjectChecker.areEqual(l.getFeeType(), line.getFeeType())
							&& ObjectChecker.areEqual(l.getDueDate(), line.fetchDueDate()))
					.findFirst().orElse(null);

			if (matchedLine != null) {
				oldDetails.remove(matchedLine);
				line.setId(matchedLine.getId());
				// A down payment line keeps the paid value just computed from the reservation.
				// Every other matched line takes the previously recorded paid value.
				if (ObjectChecker.areNotEqual(line.getType(), REInstallmentType.DownPaymentRemaining))
					line.setPaidValue(matchedLine.getPaidValue());

				line.setNetValue(matchedLine.fetchNetValue());
				line.setRequestedCollectValue(matchedLine.getRequestedCollectValue());
				line.setCollectedByFPValue(matchedLine.getCollectedByFPValue());
				line.setSystemPaidValue(matchedLine.getSystemPaidValue());
				line.setRemainingValue(matchedLine.getRemainingValue());
				line.setPayed(matchedLine.getPayed());
				line.setRemainingCollectVal(matchedLine.getRemainingCollectVal());
				line.setRemainingFPVal(matchedLine.getRemainingFPVal());
				line.setText1(matchedLine.getText1());
				line.setText2(matchedLine.getText2());
				line.setText3(matchedLine.getText3());
				line.setN1(matchedLine.getN1());
				line.setN2(matchedLine.getN2());
				line.setN3(matchedLine.getN3());
				line.setRef1(matchedLine.getRef1());
				line.setRef2(matchedLine.getRef2());
				line.setRef3(matchedLine.getRef3());
				// Remaining and net are recomputed from the copied fields, so the line stays
				// consistent after the carry-over.
				line.updateRemainingAndNet();
			}
		}
	}

	// Fee lines flagged `addToInstallments` are copied into the payment schedule as `Fees` lines.
	// Fee lines without the flag stay only in the fee grid.
	private static void addFeesToInstallments(List<? extends DTOAbsREFeesLine> feesLines,
			List<DTOREPaymentLine> finalList,
			ObjectCreator<? extends DTOREPaymentLine> creator,
			ActionContext context, List<? extends DTOREPaymentLine> details) {
		if (ObjectChecker.isEmptyOrNull(feesLines))
			return;

		for (DTOAbsREFeesLine feesLine : feesLines) {
			if (ObjectChecker.isFalseOrNull(feesLine.getAddToInstallments()))
				continue;
			// The fee date falls back to the document value date when the fee line has none.
			Date feeDate = ObjectChecker.getFirstNotEmptyObj(feesLine.getFeeDate(), context.getValueDate());
			DTOREFeeType feeType = ActionContextUtils.getReference(context, feesLine.getFeeType());
			BigDecimal feeValue = feesLine.getFeeValue();
			if (feeType != null) {
				// Fee types marked as returns produce a negative schedule line. For example, a fee
				// of 500 becomes −500.
				if (ObjectChecker.isTrue(feeType.getReturnNotFees())) {
					feeValue = feeValue.negate();
				}
			}
			DTOREPaymentLine paymentLine = creator.create().updatePaymentData(feeValue, feeDate,
					REInstallmentType.Fees);
			// The fee type is set on the line so that `reCreateInstallments` can match it against
			// a saved line with the same fee type.
			paymentLine.setFeeType(feesLine.getFeeType());
			finalList.add(paymentLine);
		}
	}

	// Merging runs only when the term setting `mergeSimilarPaymentLines` is true. Lines with the
	// same type and due date then collapse into the first one of the group.
	private static void mergeSimilarPayment(List<DTOREPaymentLine> finalList, ActionContext context) {
		Boolean mergeSimilarPayment = (Boolean) ActionContextUtils.getTermCachedField(context,
				"termConfig.mergeSimilarPaymentLines");

		if (ObjectChecker.isFalseOrNull(mergeSimilarPayment))
			return;
		// Lines are grouped by the combination of type and due date. Each group keeps the first
		// line and folds the rest into it.
		Map<MultiKeyHash, List<DTOREPaymentLine>> map = CollectionsUtility.mapList(finalList,
				line -> MultiKeyHash.of(line.getType(), line.getDueDate()));
		for (Map.Entry<MultiKeyHash, List<DTOREPaymentLine>> entry : map.entrySet()) {
			DTOREPaymentLine first = CollectionsUtility.getFirst(entry.getValue());
			if (first == null)
				continue;
			for (int i = 1; i < entry.getValue().size(); i++) {
				DTOREPaymentLine line = entry.getValue().get(i);
				// The first line keeps its own original amount in merge value 1. Each added amount
				// goes to the next empty slot from 2 to 4, and anything beyond is summed into slot
				// 5. For example, three lines of 1000, 1500 and 2000 become amount 4500 with merge
				// values 1000, 1500 and 2000.
				if (ObjectChecker.isEmptyOrZero(first.getMergeValue1()))
					first.setMergeValue1(first.getAmount());

				first.setAmount(ObjectChecker.toZeroIfNull(first.getAmount()).add(line.getAmount()));

				if (ObjectChecker.isEmptyOrZero(first.getMergeValue2()))
					first.setMergeValue2(line.getAmount());
				else if (ObjectChecker.isEmptyOrZero(first.getMergeValue3()))
					first.setMergeValue3(line.getAmount());
				else if (ObjectChecker.isEmptyOrZero(first.getMergeValue4()))
					first.setMergeValue4(line.getAmount());
				else
					first.setMergeValue5(NaMaMath.add(first.getMergeValue5(), line.getAmount()));

				// Net and remaining values are summed the same way. The merged line is then
				// removed from the list, which is why callers sort again afterwards.
				first.setNetValue(ObjectChecker.toZeroIfNull(first.getNetValue()).add(line.getNetValue()));

				first.setRemainingValue(ObjectChecker.toZeroIfNull(first.getRemainingValue())
						.add(line.getRemainingValue()));
				finalList.remove(line);
			}
		}
	}

	// When the module has no stored configuration, a default-constructed configuration is
	// returned, so callers never get null.
	public static DTORealEstateConfiguration getRealEstateConfiguration() {
		DTORealEstateConfiguration config = ActionContextUtils.fetchModuleConfig("realestate",
				DTORealEstateConfiguration.class);
		if (config == null)
			config = new DTORealEstateConfiguration();

		return config;
	}

	// Asks for a date range, an installment code range and a discount percentage. The selected
	// lines are then merged through `InstallmetMergeControl`.
	@GUIAction(id = "mergeInstallments", contextFields = { "details", "price", "currency" }, questions = {
			"fromDate", "toDate", "fromInstallmentCode", "toInstallmentCode",
			"discountPercentage" },

			questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "fromDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "toDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "fromInstallmentCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "toInstallmentCode", type = FieldType.Text, enabled = true, calculated = false),
					@GuiField(id = "discountPercentage", type = FieldType.Decimal, enabled = true, calculated = false) }), entityTypes = {
							"RESalesDoc", "RESalesOffer", "REReservationDoc", "REOpeningSales",
							"REInitialSalesContract", "RERentContract", "REOpeningRentContract", "RERentOffer",
							"REWaiverDoc", "RERentOfferCancel", "RERentInstallmentLedger" })
	public GUIActionResult mergeInstallments(ActionContext context, List<? extends DTOREPaymentLine> details,
			FlatObject flatPrice, EntityReferenceData currency, Date fromDate, Date toDate,
			String fromInstallmentCode,
			String toInstallmentCode, BigDecimal discount) {
		// The currency scale is taken from `fractionDecimalPlaces`, or 2 when there is no
		// currency.
		int currencyScale = currency == null ? 2 : (int) currency.get("fractionDecimalPlaces");
		InstallmetMergeControl installmentMerge = new InstallmetMergeControl(fromInstallmentCode, toInstallmentCode,
				fromDate, toDate, discount, currencyScale, details);
		// The action fails early when the merge control finds no selected line.
		if (ObjectChecker.isFalse(installmentMerge.checkIfThereSelectedLine())) {
			return new GUIActionResult().failure(TranslationUtil.translatedText("No line is selected"));
		}
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrice);
		// The selected lines are summed and removed before the merged list is built.
		// `startMergeList` returns the full replacement list for the grid.
		installmentMerge.removeSelectedLinesSumAmount();
		List<? extends DTOREPaymentLine> lines = installmentMerge.startMergeList();

		GUIActionResult result = new GUIActionResult();
		// A missing price becomes an empty one. The price fields are recalculated against the
		// merged lines, with an empty field id.
		if (price == null)
			price = new DTORESalesDocPrice();
		price.updateNulls();
		price.updateValues(lines, result.getUpdateList(), "", getRealEstateConfiguration());

		FlatObjectList flatList = FlatObjectUtilies.processCollection(lines, "details");
		result.addUpdatedValues("details", flatList);
		return result;

	}

	// Both code questions get the same suggestions: every installment code in the details that
	// contains the typed text. Duplicate codes are not removed.
	@SuggestionProviders({
			@SuggestionProvider(fieldId = "fromInstallmentCode", contextFields = { "details" }),
			@SuggestionProvider(fieldId = "toInstallmentCode", contextFields = { "details" }) })
	public SuggestionList suggestInstallmentCodes(ActionContext actionContext,
			List<? extends DTOREPaymentLine> details) {
		SuggestionList suggestionList = new SuggestionList();
		suggestionList.addItems(details.stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.getInstallmentCode())
						&& l.getInstallmentCode().contains(actionContext.fieldValueStr()))
				.map(l -> l.getInstallmentCode()).collect(Collectors.toList()));
		return suggestionList;
	}

	// Runs when a paid value is edited on a detail line. It updates that line's remaining value
	// and the document's total paid and total remaining.
	@PostActor(value = "details.paidValue", entityTypes = { "RESalesDoc",
			"RESalesOffer", "RERentOffer", "REOpeningRentContract", "REReservationDoc",
			"REReservationDocCancel", "RERentContract", "REOpeningSales", "REInitialSalesContract",
			"RERentOfferCancel" }, contextFields = { "details.netValue",
					"details.systemPaidValue", "details.amount", "details", "details.totalAfterTaxes" })
	public ListOfGenericValues postPaidValue(ActionContext context, BigDecimal netValue, BigDecimal sysPaidValue,
			BigDecimal amount, List<? extends DTOREPaymentLine> lines, BigDecimal totalAfterTaxes) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal payedVal = context.fieldValue();
		DTORealEstateConfiguration config = getRealEstateConfiguration();
		// Remaining is computed from the net value, or from the total after taxes when the
		// configuration says so, as base − paid + system paid. For example, 1000 − 300 + 100 =
		// 800.
		if (ObjectChecker.isFalseOrNull(config.getConsiderTaxesInCalcInstallmentNetUponPayment()))
			genericValues.updateValue("details.remainingValue",
					SafeBigDecimal.n(netValue).subtract(payedVal).add(sysPaidValue).v());
		else
			genericValues.updateValue("details.remainingValue",
					SafeBigDecimal.n(totalAfterTaxes).subtract(payedVal).add(sysPaidValue).v());
		BigDecimal total = BigDecimal.ZERO;
		BigDecimal totalRemaining = BigDecimal.ZERO;
		// The totals are summed over every line in the context list, with missing values counting
		// as zero.
		for (int i = 0; i < lines.size(); i++) {
			total = SafeBigDecimal.n(total).add(lines.get(i).getPaidValue()).v();
			totalRemaining = SafeBigDecimal.n(totalRemaining).add(lines.get(i).getRemainingValue()).v();
		}
		genericValues.updateValue("price.totalPaid", total);
		// A negative total remaining is shown as zero.
		if (ObjectChecker.isNegative(totalRemaining))
			totalRemaining = BigDecimal.ZERO;

		genericValues.updateValue("price.totalRemaining", totalRemaining);

		return genericValues;
	}

	// The start date, period, installment type and Hijri table are resolved, then the work goes to
	// the price object. It generates from a count when the count is non-zero, and from the
	// installment value otherwise.
	public static List<DTOREPaymentLine> generateInstallmentLines(DTOInstallmentInfo installmentInfo,
			Date downPaymentDate,
			DTORESalesDocPrice price, EntityReferenceData currency, Boolean datesInHijri,
			ObjectCreator<? extends DTOREPaymentLine> creator, List<DTOREPaymentLine> finalList) {
		Date from = ObjectChecker.getFirstNotNullObj(installmentInfo.getInstallmentStartDate(),
				downPaymentDate);
		// A blank period means `Monthly`. Any other string must be an exact `PeriodType` constant,
		// or `valueOf` throws.
		PeriodType rentScheduleType = ObjectChecker.isEmptyOrNull(installmentInfo.getInstallmentPeriod())
				? PeriodType.Monthly
				: PeriodType.valueOf(installmentInfo.getInstallmentPeriod());
		Integer count = installmentInfo.getNumberofInstallments();
		BigDecimal installmentValue = installmentInfo.getInstallmentValue();
		BigDecimal firstInstallement = installmentInfo.getFirstInstallmentValue();
		REInstallmentType installmentType = null;
		if (ObjectChecker.isNotEmptyOrNull(installmentInfo.getInstallmentType())) {
			installmentType = REInstallmentType.valueOf(installmentInfo.getInstallmentType());
		}
		BigDecimal lastInstallement = installmentInfo.getLastInstallmentValue();
		String remainingProcessingPolicy = installmentInfo.getRemainingProcessingPolicy();

		CmnHijrTable hijriTable = null;
		// The Hijri table is fetched from the core service only when dates are in Hijri. Otherwise
		// the generators receive null.
		if (ObjectChecker.isTrue(datesInHijri)) {
			CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
			hijriTable = coreWS.getHijriInfo(new ServiceRequest()).getData().getHijrTable();
		}
		if (ObjectChecker.isNotEmptyOrZero(count))
			return price.generateInstallmentLinesFromCount(installmentInfo, count, installmentValue, downPaymentDate,
					from, rentScheduleType, installmentType, currency,
					datesInHijri, hijriTable, creator, firstInstallement, lastInstallement,
					remainingProcessingPolicy, finalList);
		else
			return price.generateInstallmentLinesFromValue(installmentInfo, installmentValue, downPaymentDate, from,
					rentScheduleType, installmentType,
					datesInHijri, hijriTable, creator, firstInstallement, lastInstallement,
					remainingProcessingPolicy, count, finalList);
	}

	// This is the fee counterpart of `generateInstallmentLines`. It resolves the same inputs from
	// the fee info line and lets the fee type decide whether the generated fee lines are added to
	// the installments.
	public static List<DTOAbsREFeesLine> generateFeesLines(DTORESalesDocFeesInfoLine feesInfoLine, Date downPaymentDate,
			DTORESalesDocPrice price, EntityReferenceData currency, Boolean datesInHijri, List<DTOAbsREFeesLine> finalList,
			ActionContext context) {
		Date from = ObjectChecker.getFirstNotNullObj(feesInfoLine.getFeeStartDate(),
				downPaymentDate);
		PeriodType feeScheduleType = ObjectChecker.isEmptyOrNull(feesInfoLine.getFeePeriod()) ? PeriodType.Monthly
				: PeriodType.valueOf(feesInfoLine.getFeePeriod());
		Integer count = feesInfoLine.getNumberOfFees();
		BigDecimal feeValue = feesInfoLine.getFeeValue();
		BigDecimal firstFee = feesInfoLine.getFirstFeeValue();
		EntityReferenceData feeType = null;

		if (ObjectChecker.isNotEmptyOrNull(feesInfoLine.getFeeType())) {
			feeType = feesInfoLine.getFeeType();
		}
		BigDecimal lastFeeValue = feesInfoLine.getLastFeeValue();
		String remainingProcessingPolicy = feesInfoLine.getRemainingProcessingPolicy();

		CmnHijrTable hijriTable = null;
		if (ObjectChecker.isTrue(datesInHijri)) {
			CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
			hijriTable = coreWS.getHijriInfo(new ServiceRequest()).getData().getHijrTable();
		}
		// `addToInstallments` defaults to false when the fee type cannot be resolved.
		Boolean addToInstallments = Boolean.FALSE;
		DTOREFeeType reFeeType = ActionContextUtils.getReference(context, feeType);
		if (reFeeType != null)
			addToInstallments = reFeeType.getAddToInstallments();

		if (ObjectChecker.isNotEmptyOrZero(count))
			return price.generateFeesLinesFromCount(feesInfoLine, count, feeValue, downPaymentDate, from,
					feeScheduleType, feeType,
					currency, datesInHijri, hijriTable, firstFee,
					lastFeeValue, remainingProcessingPolicy, finalList, addToInstallments);
		else
			return price.generateFeesLinesFromValue(feesInfoLine, feeValue, downPaymentDate, from, feeScheduleType,
					feeType, datesInHijri,
					hijriTable, firstFee, lastFeeValue, remainingProcessingPolicy, count, finalList, addToInstallments);
	}

	// Copies the estate, parties, location, price, currency and payment details from the chosen
	// reservation into the sales document. The reservation's paid amount fills
	// `price.paidWithReservation`.
	@PostActor("reservation")
	public ListOfGenericValues postReservation(ActionContext actionContext) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData reservationRefrence = actionContext.fieldValue();
		// A cleared reservation field changes nothing.
		if (ObjectChecker.isEmptyOrNull(reservationRefrence))
			return genericValues;
		DTOREReservationDoc reservation = ActionContextUtils.getReference(actionContext, reservationRefrence);

		genericValues.addValue("soldEstate", reservation.getSoldEstate());
		genericValues.addValue("owner", reservation.getOwner());
		genericValues.addValue("land", reservation.getLand());
		genericValues.addValue("block", reservation.getBlock());
		genericValues.addValue("square", reservation.getSquare());
		genericValues.addValue("price.paidWithReservation", reservation.getPaid());
		genericValues.addValue("currency", reservation.getCurrency());
		genericValues.addValue("price.price", reservation.getPrice());
		genericValues.addValue("buyer", reservation.getBuyer());
		genericValues.addValue("mediator", reservation.getMediator());
		List<? extends DTOREPaymentLine> details = reservation.getDetails();
		FlatObjectList list = FlatObjectUtilies.processCollection(details, "details");
		genericValues.addValue("details", list);
		return genericValues;
	}

	// Only confirmed reservations are offered for selection.
	@SearcherContext(fieldId = "reservation")
	public DTOCriteria filterReservation(ActionContext context) {
		return DTOCriteriaBuilder.create().field("status").equal(REReservationStatus.Confirmed.toString()).build();
	}

	// The buyer fee amount is the percentage of the price. For example, 2% of 400000 is 8000. It
	// is stored on the price before `updateValues` so the recalculation includes it.
	@PostActor(value = "price.feesPercentageBuyer", contextFields = { "price", "details" })
	public ListOfGenericValues postBuyerFeesPercentage(ActionContext actionContex, FlatObject flatPrices,
			List details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal feesPercentage = actionContex.fieldValue();
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		price.updateNulls();
		BigDecimal val = NaMaMath.calcPercentageValue(price.getPrice(), feesPercentage);
		price.setFeesAmountBuyer(val);
		price.updateValues(details, genericValues, actionContex.getFieldId(), getRealEstateConfiguration());
		genericValues.updateValue("price.feesPercentageBuyer", feesPercentage);
		genericValues.addValue("price.feesAmountBuyer", val);

		return genericValues;
	}

	// This is the owner counterpart of the buyer fee handler, with the same percentage-of-price
	// calculation.
	@PostActor(value = "price.feesPercentageOwner", contextFields = { "price", "details" })
	public ListOfGenericValues postOwnerFeesPercentage(ActionContext actionContex, FlatObject flatPrices,
			List details) {

		ListOfGenericValues genericValues = new ListOfGenericValues();
		BigDecimal feesPercentage = actionContex.fieldValue();
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		price.updateNulls();
		BigDecimal val = NaMaMath.calcPercentageValue(price.getPrice(), feesPercentage);
		price.setFeesAmountOwner(val);
		price.updateValues(details, genericValues, actionContex.getFieldId(), getRealEstateConfiguration());
		genericValues.updateValue("price.feesPercentageOwner", feesPercentage);
		genericValues.addValue("price.feesAmountOwner", val);
		return genericValues;
	}

	// A single recalculation serves all these price inputs. The triggering field id tells
	// `updateValues` which input changed.
	@PostActors({
			@PostActor(value = "price.feesAmountBuyer", contextFields = { "price", "details" }),
			@PostActor(value = "price.feesAmountOwner", contextFields = { "price", "details" }),
			@PostActor(value = "price.downPayment", contextFields = { "price", "details" }),
			@PostActor(value = "price.downPaymentPercentage", contextFields = { "price",
					"details" }),
			@PostActor(value = "price.receiptInstallmentPercentage", contextFields = { "price",
					"details" }),
			@PostActor(value = "price.unitArea", contextFields = { "price", "details" }),
			@PostActor(value = "price.unitMeterPrice", contextFields = { "price", "details" }),
			@PostActor(value = "price.gardenArea", contextFields = { "price", "details" }),
			@PostActor(value = "price.gardenMeterPice", contextFields = { "price", "details" }),
			@PostActor(value = "price.price", contextFields = { "price", "details" }),
			@PostActor(value = "price.distinctionPercentage", contextFields = { "price", "details" }),
			@PostActor(value = "price.distinctionValue", contextFields = { "price", "details" }),
			@PostActor(value = "price.garagePercentage", contextFields = { "price", "details" }),
			@PostActor(value = "price.garageValue", contextFields = { "price", "details" }) })
	public ListOfGenericValues postPriceData(ActionContext actionContex, FlatObject flatPrices, List details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		// update values
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		price.updateValues(details, genericValues, actionContex.getFieldId(), getRealEstateConfiguration());
		return genericValues;
	}

	// The remaining down payment is the down payment minus what was paid with the reservation, or
	// zero when there is no down payment. For example, 50000 − 20000 = 30000.
	@PostActor(value = "price.paidWithReservation", contextFields = { "price" })
	public ListOfGenericValues postPaidWithReservation(ActionContext actionContex, FlatObject flatPrices) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		BigDecimal downPaymentRemaining = ObjectChecker.isEmptyOrZero(price.getDownPayment()) ? BigDecimal.ZERO
				: price.getDownPayment().subtract(price.getPaidWithReservation());
		genericValues.updateValue("price.downPaymentRemaining", downPaymentRemaining);
		return genericValues;
	}

	@PostActor(value = "installmentInfo.installmentPercentage", contextFields = { "price" })
	public ListOfGenericValues postinstallmentPercentage(ActionContext actionContex, FlatObject flatPrices) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		// The installment value is the entered percentage of the remaining value less the down
		// payment. For example, 10% of (300000 − 50000) = 25000.
		BigDecimal installmentValue = NaMaMath.calcPercentageValue(
				price.getRemainingValue().subtract(price.getDownPayment()), actionContex.fieldValue());
		genericValues.updateValue("installmentInfo.installmentValue", installmentValue);
		return genericValues;
	}

	// Recomputes the maintenance deposit on the full price or on the price after the header
	// discount. Installment info lines of the `MaintanceCost` type are then updated.
	@PostActor(value = "price.maintenanceDepositAfterDiscount", contextFields = { "price", "details",
			"installmentInfoLines" })
	public ListOfGenericValues postMaintenanceDepositAfterDiscount(ActionContext actionContex,
			FlatObject flatPrices,
			List details, List<? extends DTOAbsInstallmentInfoLine> installmentInfoLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESalesDocPrice dtoPrice = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		Boolean maintenanceDepositAfterDiscount = actionContex.fieldValue();
		dtoPrice.setMaintenanceDepositAfterDiscount(maintenanceDepositAfterDiscount);

		BigDecimal price = ObjectChecker.toZeroIfNull(dtoPrice.getPrice());
		BigDecimal depositValue;
		// For example, with a price of 400000, a discount of 40000 and a 5% deposit, the deposit
		// is 20000 on the full price, or 18000 after the discount.
		if (ObjectChecker.isFalse(maintenanceDepositAfterDiscount))
			depositValue = NaMaMath.calcPercentageValue(price, dtoPrice.getMaintenanceDepositPercentage());
		else
			depositValue = NaMaMath.calcPercentageValue(
					price.subtract(dtoPrice.getHdrDiscountValue()),
					dtoPrice.getMaintenanceDepositPercentage());

		dtoPrice.setMaintenanceDepositValue(depositValue);
		// The deposit is added to the remaining value before `updatePrice` runs.
		dtoPrice.setRemainingValue(dtoPrice.getRemainingValue().add(depositValue));
		dtoPrice.updatePrice(details, genericValues, getRealEstateConfiguration());

		// Info lines of the maintenance cost type are recomputed from the new price values and
		// written back under "installmentInfoLines".
		CommonRealEstatePostAction.recomputeInstallmentLinesForType(installmentInfoLines,
				REInstallmentType.MaintanceCost, dtoPrice, genericValues, "installmentInfoLines");
		return genericValues;
	}

	// Recomputes the down payment from its percentage on the full price or on the discounted
	// price. Installment info lines of the down payment type are then updated.
	@PostActor(value = "price.advancePaymentAfterDiscount", contextFields = { "price", "details",
			"installmentInfoLines" })
	public ListOfGenericValues postAdvancePaymentAfterDiscount(ActionContext actionContex,
			FlatObject flatPrices,
			List details, List<? extends DTOAbsInstallmentInfoLine> installmentInfoLines) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESalesDocPrice dtoPrice = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		BigDecimal price = ObjectChecker.toZeroIfNull(dtoPrice.getPrice());
		Boolean advancePaymentAfterDiscount = actionContex.fieldValue();
		dtoPrice.setAdvancePaymentAfterDiscount(advancePaymentAfterDiscount);
		BigDecimal advancePaymentValue;
		// Only an explicit true uses the discounted price. For example, 10% of (400000 − 40000) =
		// 36000, against 40000 on the full price.
		if (ObjectChecker.isTrue(advancePaymentAfterDiscount))
			advancePaymentValue = NaMaMath.calcPercentageValue(
					price.subtract(dtoPrice.getHdrDiscountValue()),
					dtoPrice.getDownPaymentPercentage());
		else
			advancePaymentValue = NaMaMath.calcPercentageValue(dtoPrice.getPrice(),
					dtoPrice.getDownPaymentPercentage());

		dtoPrice.setDownPayment(advancePaymentValue);
		dtoPrice.updatePrice(details, genericValues, getRealEstateConfiguration());
		CommonRealEstatePostAction.recomputeInstallmentLinesForType(installmentInfoLines,
				REInstallmentType.DownPaymentRemaining, dtoPrice, genericValues, "installmentInfoLines");
		return genericValues;
	}

	// Fills owner, price, currency and site from the chosen land. Both `price.price` and
	// `price.amount` get the land's price amount.
	@PostActor("land")
	public ListOfGenericValues postLand(ActionContext actionContex) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		EntityReferenceData landRefrence = actionContex.fieldValue();
		if (ObjectChecker.isEmptyOrNull(landRefrence))
			return genericValues;
		DTORELand land = ActionContextUtils.getReference(actionContex, landRefrence);
		genericValues.addValue("owner", land.getOriginalOwner());
		genericValues.addValue("price.price", land.getPrice().getAmount());
		genericValues.addValue("currency", land.getPrice().getCurrency());
		genericValues.addValue("block", land.getSite().getBlock());
		genericValues.addValue("square", land.getSite().getSquare());
		genericValues.addValue("price.amount", land.getPrice().getAmount());
		genericValues.addValue("owner", land.getOriginalOwner());
		return genericValues;
	}

	// Opens a new Sale collect document in a popup, linked back to this record.
	// relatedTo takes the soldEstate context field, matched by position.
	@GUIAction(id = "createPaymentDocument", mustBeSaved = true, contextFields = { "mediator",
			"land", "block", "owner", "buyer", "code", "id", "building", "project", "soldEstate",
			"square" }, entityTypes = { "RESalesDoc", "REReservationDoc", "REOpeningSales",
					"REInitialSalesContract",
					"RESalesOffer" })
	public GUIActionResult createCollectDoc(ActionContext context, EntityReferenceData mediator,
			EntityReferenceData land, EntityReferenceData block, EntityReferenceData owner,
			EntityReferenceData buyer, String code, String id, EntityReferenceData building,
			EntityReferenceData project, EntityReferenceData relatedTo, EntityReferenceData square) {
		// A new collect document template comes from the `RECollectDoc` service and is filled from
		// this record's parties and site before it opens.
		RECollectDocWS ws = ServiceUtility.getServiceClient("RECollectDoc");
		DTORECollectDoc collectDoc = ws.createNew(new CreateNewRequest("RECollectDoc")).getData();
		collectDoc.setOwner(owner);
		collectDoc.setBuyer(buyer);
		collectDoc.setCollector(mediator);
		collectDoc.setType(REInstallmentType.Sale.toString());
		// The source document reference uses this record's entity type and id, with the code in
		// all three text positions.
		collectDoc.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, code, code, null, null));
		collectDoc.getSite().setBlock(block);
		collectDoc.getSite().setProject(project);
		collectDoc.getSite().setBuilding(building);
		collectDoc.setSoldEstate(relatedTo);
		collectDoc.getSite().setSquare(square);
		return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(collectDoc));
	}

	// The searcher for `soldEstate`. By default it offers estates that are not sold and whose land
	// or block status is `Avaliable`.
	@SearcherContext(fieldId = "soldEstate", contextFields = { "project", "square", "block", "land",
			"building", "floor" }, entityTypes = { "RESalesDoc", "REOpeningSales",
					"REInitialSalesContract", "REWaiverDoc" })
	public DTOCriteria listUnSoldEstates(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData land,
			EntityReferenceData building, EntityReferenceData floor) {

		CheckedOrNot isSold = CheckedOrNot.NotChecked;
		String status = RElandStatus.Avaliable.toString();
		// A waiver document searches among sold estates instead. When the reference type is a
		// block, the required block status becomes `Sold`.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "REWaiverDoc")) {
			EntityReferenceData ref = actionContext.fieldValue();
			if (ref != null && ObjectChecker.areEqual("REBlock", ref.getEntityType()))
				status = RElandStatus.Sold.toString();
			isSold = CheckedOrNot.Checked;
		}
		return filterSalesDoc(actionContext, project, square, block, building, floor, "sold", status, isSold);

	}

	// Units offered on a unit line must not be marked unavailable for sale and must match the
	// line's site fields. The location filters are added by `filterUnits`.
	@SearcherContext(fieldId = "unitLines.unit", contextFields = { "unitLines.site.project",
			"unitLines.site.square", "unitLines.site.block", "unitLines.site.building",
			"unitLines.site.floor" }, entityTypes = {
					"RESalesDoc" })
	public DTOCriteria listUnSoldUnitLineUnits(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy().and()
				.field("unavailableForSale").equal(false);
		// Empty references become null, so they add no location filter and still count as "no
		// location" in `ckeckIfLocationIsNull`.
		return filterUnits(nullIfEmpty(project), nullIfEmpty(square), nullIfEmpty(block),
				nullIfEmpty(building), nullIfEmpty(floor), "sold",
				CheckedOrNot.NotChecked, false, criteria).build();
	}

	static EntityReferenceData nullIfEmpty(EntityReferenceData ref) {
		return ObjectChecker.isEmptyOrNull(ref) ? null : ref;
	}

	// A square is filtered by project, taking the header's value first and falling back to the
	// line's.
	@SearcherContext(fieldId = "unitLines.site.square", contextFields = { "project",
			"unitLines.site.project" }, entityTypes = { "RESalesDoc" })
	public DTOCriteria filterUnitLineSquare(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData projectOnLine) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		addSiteFilter(criteria, "site.project", project, projectOnLine);
		return criteria.build();
	}

	@SearcherContext(fieldId = "unitLines.site.block", contextFields = { "project", "unitLines.site.project",
			"square", "unitLines.site.square" }, entityTypes = { "RESalesDoc" })
	public DTOCriteria filterUnitLineBlock(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData projectOnLine, EntityReferenceData square, EntityReferenceData squareOnLine) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		addSiteFilter(criteria, "site.project", project, projectOnLine);
		addSiteFilter(criteria, "site.square", square, squareOnLine);
		return criteria.build();
	}

	@SearcherContext(fieldId = "unitLines.site.building", contextFields = { "project",
			"unitLines.site.project", "square", "unitLines.site.square" }, entityTypes = {
					"RESalesDoc" })
	public DTOCriteria filterUnitLineBuilding(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData projectOnLine, EntityReferenceData square, EntityReferenceData squareOnLine) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		addSiteFilter(criteria, "site.project", project, projectOnLine);
		addSiteFilter(criteria, "site.square", square, squareOnLine);
		return criteria.build();
	}

	@SearcherContext(fieldId = "unitLines.site.floor", contextFields = { "project",
			"unitLines.site.project", "square", "unitLines.site.square", "building",
			"unitLines.site.building" }, entityTypes = {
					"RESalesDoc" })
	public DTOCriteria filterUnitLineFloor(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData projectOnLine, EntityReferenceData square, EntityReferenceData squareOnLine,
			EntityReferenceData building, EntityReferenceData buildingOnLine) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		addSiteFilter(criteria, "site.project", project, projectOnLine);
		addSiteFilter(criteria, "site.square", square, squareOnLine);
		addSiteFilter(criteria, "site.building", building, buildingOnLine);
		return criteria.build();
	}

	// Adds an equality on the site field's id when either the header value or the line value is
	// set, with the header value taking precedence.
	static void addSiteFilter(DTOCriteriaBuilder.DTOExpressionBuilder criteria, String siteField,
			EntityReferenceData headerValue, EntityReferenceData lineValue) {
		EntityReferenceData value = ObjectChecker.getFirstNotEmptyObj(headerValue, lineValue);
		if (ObjectChecker.isNotEmptyOrNull(value)) {
			criteria.and().field(siteField).equal(value.getId());
		}
	}

	// When a unit line's value changes, the document price becomes the sum of all unit line
	// values, with the new value used for the edited line.
	@PostActor(value = "unitLines.unitValue", contextFields = { "unitLines", "price",
			"details" }, entityTypes = { "RESalesDoc" })
	public ListOfGenericValues postUnitLineValue(ActionContext context, List<DTORESalesDocUnitLine> unitLines,
			FlatObject flatPrice, List details) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal unitValue = context.fieldValue();
		addPriceTotalOfUnitLines(context, unitLines, unitValue, flatPrice, details, values);
		return values;
	}

	// After a unit line is deleted, the grid's summed `unitValue` becomes the price. A missing sum
	// counts as zero.
	@GridActor(fieldId = "unitLines", actions = GridAction.DeleteLine, contextFields = { "price",
			"details" }, sums = "unitLines.unitValue", entityTypes = {
					"RESalesDoc" })
	public ListOfGenericValues deleteUnitLine(ActionContext context, FlatObject flatPrice, List details,
			BigDecimal unitLinesTotal) {
		ListOfGenericValues values = new ListOfGenericValues();
		applyPriceOfUnitLines(ObjectChecker.toZeroIfNull(unitLinesTotal), flatPrice, details, values);
		return values;
	}

	private void applyPriceOfUnitLines(BigDecimal total, FlatObject flatPrice, List details,
			ListOfGenericValues values) {
		// `price.price` is always updated. The recalculation is skipped when there is no price
		// object to work on.
		values.updateValue("price.price", total);
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrice);
		if (price == null)
			return;
		price.setPrice(total);
		// The field id "price.price" is passed, so the recalculation behaves as if the user had
		// typed the new price.
		price.updateValues(details, values, "price.price", getRealEstateConfiguration());
	}

	private void addPriceTotalOfUnitLines(ActionContext context, List<DTORESalesDocUnitLine> unitLines,
			BigDecimal currentLineValue, FlatObject flatPrice, List details, ListOfGenericValues values) {
		// The new value replaces the stored value at the edited index. For example, with lines of
		// 100, 200 and 300 and the line at index 1 changed to 250, the total is 250 + 100 + 300 =
		// 650.
		BigDecimal total = ObjectChecker.toZeroIfNull(currentLineValue);
		if (unitLines != null) {
			for (int i = 0; i < unitLines.size(); i++) {
				if (!Objects.equals(i, context.getObjectIndex()))
					total = total.add(ObjectChecker.toZeroIfNull(unitLines.get(i).getUnitValue()));
			}
		}
		applyPriceOfUnitLines(total, flatPrice, details, values);
	}

	// Choosing a unit copies its site dimensions and unit price into the line, then recomputes the
	// document price from all unit lines.
	@PostActor(value = "unitLines.unit", contextFields = { "unitLines", "price", "details" }, entityTypes = {
			"RESalesDoc" })
	public ListOfGenericValues postUnitLineUnit(ActionContext context, List<DTORESalesDocUnitLine> unitLines,
			FlatObject flatPrice, List details) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData unitRef = context.fieldValue();
		if (ObjectChecker.isEmptyOrNull(unitRef))
			return values;
		DTORERentalUnit unit = ActionContextUtils.getReference(context, unitRef);
		// A unit with no site yields an empty site, so every site field is set to whatever a fresh
		// `DTOSiteDimensions` holds.
		DTOSiteDimensions site = ObjectChecker.getFirstNotNullObj(unit.getSite(), new DTOSiteDimensions());
		values.updateValue("unitLines.site.project", site.getProject());
		values.updateValue("unitLines.site.square", site.getSquare());
		values.updateValue("unitLines.site.block", site.getBlock());
		values.updateValue("unitLines.site.building", site.getBuilding());
		values.updateValue("unitLines.site.floor", site.getFloor());
		values.updateValue("unitLines.unitValue", unit.getUnitPrice());
		addPriceTotalOfUnitLines(context, unitLines, unit.getUnitPrice(), flatPrice, details, values);
		return values;
	}

	// Builds the criteria for the estate type chosen in the reference field. `type` selects the
	// availability flag ("sold" or "rented"), and `landBlockType` is the status required for land
	// and blocks.
	public static DTOCriteria filterSalesDoc(ActionContext actionContext, EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor, String type, String landBlockType, CheckedOrNot checkedOrNot) {

		EntityReferenceData ref = actionContext.fieldValue();
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		if (ObjectChecker.areEqual(type, "sold"))
			criteria = criteria.and().field("unavailableForSale").equal(false);
		if (ObjectChecker.areEqual(type, "rented"))
			criteria = criteria.and().field("unavailableForRent").equal(false);
		// The reference's entity type picks the filter. Any type not listed here gets only the
		// availability condition.
		if (ObjectChecker.areEqual(ref.getEntityType(), "RERentalUnit"))
			criteria = filterUnits(project, square, block, building, floor, type, checkedOrNot, false,
					criteria);
		else if (ObjectChecker.areEqual(ref.getEntityType(), "REFloor")) {
			criteria = filterFloor(project, square, block, building, floor, type, checkedOrNot, false, criteria);
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "REBuilding")) {
			criteria = filterBuilding(block, square, project, type, checkedOrNot, false, criteria);
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "REUnitGroup")) {
			criteria = filterUnitGroups(project, square, block, building, floor, type, checkedOrNot, false,
					criteria);
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "RELand")) {
			criteria = filterLand(ref.getEntityType(), block, square, project, landBlockType, criteria);
		} else if (ObjectChecker.areEqual(ref.getEntityType(), "REBlock")) {
			criteria = filterBlock(ref.getEntityType(), square, project, landBlockType, criteria);
		}
		return criteria.build();
	}

	// Floors are filtered on building, block, square and project. The floor argument only takes
	// part in the "no location" check that adds the status-only conditions.
	public static DTOCriteriaBuilder.DTOExpressionBuilder filterFloor(EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor, String type, CheckedOrNot checkedOrNot,
			Boolean autoCancelPreviousContract,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		if (building != null) {
			filterAccordingToId(criteria, building, "site.building", type, checkedOrNot);
		}

		if (block != null) {
			filterAccordingToId(criteria, block, "site.block", type, checkedOrNot);
		}
		if (square != null) {
			filterAccordingToId(criteria, square, "site.square", type, checkedOrNot);
		}
		if (project != null) {
			filterAccordingToId(criteria, project, "site.project", type, checkedOrNot);
		}
		if (ckeckIfLocationIsNull(project, square, block, building, floor)) {
			filterAccordingToId(criteria, autoCancelPreviousContract, null, "site.unit", type, checkedOrNot);
		}
		return criteria;
	}

	// Only the most specific location given is used: block, then square, then project. With none
	// of them, the status conditions are added without a location.
	private static DTOCriteriaBuilder.DTOExpressionBuilder filterLand(String entityType,
			EntityReferenceData block,
			EntityReferenceData square, EntityReferenceData project, String landBlockType,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		if (block != null)
			filterBlockOrLandAccordingToId(entityType, criteria, block, "site.block", landBlockType);
		else if (square != null)
			filterBlockOrLandAccordingToId(entityType, criteria, square, "site.square", landBlockType);
		else if (project != null)
			filterBlockOrLandAccordingToId(entityType, criteria, project, "site.project", landBlockType);

		if (ObjectChecker.areAllEmptyOrNull(block, square, project)) {
			filterBlockOrLandAccordingToId(entityType, criteria, null, "site.land", landBlockType);
		}
		return criteria;
	}

	// Each given location adds an equality. When block, square and project are all empty, only the
	// status conditions are added.
	public static DTOCriteriaBuilder.DTOExpressionBuilder filterBuilding(EntityReferenceData block,
			EntityReferenceData square, EntityReferenceData project, String type,
			CheckedOrNot checkedOrNot,
			Boolean autoCancelPreviousContract, DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		if (block != null) {
			filterAccordingToId(criteria, block, "site.block", type, checkedOrNot);
		}
		if (square != null) {
			filterAccordingToId(criteria, square, "site.square", type, checkedOrNot);
		}
		if (project != null) {
			filterAccordingToId(criteria, project, "site.project", type, checkedOrNot);
		}

		if (ObjectChecker.areAllEmptyOrNull(block, square, project)) {
			filterAccordingToId(criteria, autoCancelPreviousContract, null, "site.building", type,
					checkedOrNot);
		}
		return criteria;
	}

	// Returns after the first location found, square before project. With neither, it adds only
	// the block status condition.
	private static DTOCriteriaBuilder.DTOExpressionBuilder filterBlock(String entityTyp,
			EntityReferenceData square, EntityReferenceData project, String type,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		if (square != null)
			return filterBlockOrLandAccordingToId(entityTyp, criteria, square, "site.square", type);
		if (project != null)
			return filterBlockOrLandAccordingToId(entityTyp, criteria, project, "site.project", type);
		if (ObjectChecker.areAllEmptyOrNull(square, project))
			return filterBlockOrLandAccordingToId(entityTyp, criteria, null, "site.block", type);

		return criteria;
	}

	private static DTOCriteriaBuilder.DTOExpressionBuilder filterBlockOrLandAccordingToId(String entityTyp,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria, EntityReferenceData estate, String id, String type) {
		// The id equality is used only when no status is given. For `REBlock` and `RELand`, a
		// non-null status adds `blockStatus` or `landStatus` in place of the location equality.
		if (type == null && estate != null) {
			criteria = criteria.and().field(id).equal(estate.getId());
		} else if (ObjectChecker.areEqual(entityTyp, "REBlock")) {
			criteria = criteria.and().field("blockStatus").equal(type);
		} else if (ObjectChecker.areEqual(entityTyp, "RELand")) {
			criteria = criteria.and().field("landStatus").equal(type);
		}

		else if (estate != null) {
			criteria = criteria.and().openBraket().field(id).equal(estate.getId()).and().field("blockStatus")
					.equal(type).closeBraket();
		}
		return criteria;
	}

	// Adds the location equalities. When no location is given at all, it adds the availability
	// conditions once with no estate.
	public static DTOCriteriaBuilder.DTOExpressionBuilder filterUnits(EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor, String type, CheckedOrNot checkedOrNot,
			Boolean autoCancelPreviousContract,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		criteria = filterEstateAccordingToLocation(project, square, block, building, floor, type, checkedOrNot,
				criteria);
		if (ckeckIfLocationIsNull(project, square, block, building, floor)) {
			filterAccordingToId(criteria, autoCancelPreviousContract, null, "site.unit", type, checkedOrNot);
		}
		return criteria;
	}

	// The same as `filterUnits`. With a null estate the id argument is never read, so only the
	// status conditions are added.
	public static DTOCriteriaBuilder.DTOExpressionBuilder filterUnitGroups(EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor, String type, CheckedOrNot checkedOrNot,
			Boolean autoCancelPreviousContract,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		criteria = filterEstateAccordingToLocation(project, square, block, building, floor, type, checkedOrNot,
				criteria);
		if (ckeckIfLocationIsNull(project, square, block, building, floor)) {
			filterAccordingToId(criteria, autoCancelPreviousContract, null, "REUnitGroup", type, checkedOrNot);
		}
		return criteria;
	}

	private static boolean ckeckIfLocationIsNull(EntityReferenceData project, EntityReferenceData square,
			EntityReferenceData block, EntityReferenceData building, EntityReferenceData floor) {
		return floor == null && building == null && block == null && project == null && square == null;
	}

	// Each non-null location adds one id equality, and the equalities are combined with AND.
	private static DTOCriteriaBuilder.DTOExpressionBuilder filterEstateAccordingToLocation(
			EntityReferenceData project,
			EntityReferenceData square, EntityReferenceData block, EntityReferenceData building,
			EntityReferenceData floor, String type, CheckedOrNot checkedOrNot,
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		if (floor != null) {
			filterAccordingToId(criteria, floor, "site.floor", type, checkedOrNot);
		}
		if (building != null) {
			filterAccordingToId(criteria, building, "site.building", type, checkedOrNot);
		}
		if (block != null) {
			filterAccordingToId(criteria, block, "site.block", type, checkedOrNot);
		}
		if (square != null) {
			filterAccordingToId(criteria, square, "site.square", type, checkedOrNot);
		}
		if (project != null) {
			filterAccordingToId(criteria, project, "site.project", type, checkedOrNot);
		}
		return criteria;
	}

	// This overload never skips the status condition: it passes `autoCancelPreviousRentContract`
	// as false.
	private static void filterAccordingToId(DTOCriteriaBuilder.DTOExpressionBuilder criteria,
			EntityReferenceData estate,
			String id, String type, CheckedOrNot checkedOrNot) {
		filterAccordingToId(criteria, false, estate, id, type, checkedOrNot);
	}

	// The method returns nothing, so its conditions reach the caller only through the builder
	// object passed in, and every condition is joined with AND.
	private static void filterAccordingToId(DTOCriteriaBuilder.DTOExpressionBuilder criteria,
			Boolean autoCancelPreviousRentContract, EntityReferenceData estate, String id, String type,
			CheckedOrNot checkedOrNot) {
		if (estate != null) {
			criteria = criteria.and().field(id).equal(estate.getId());
		}
		// The flag named by `type` must be null or equal to `Checked`. For example, "sold" with
		// `NotChecked` gives (sold is null or sold = false). This is skipped when previous
		// contracts are cancelled automatically.
		if (ObjectChecker.isNotEmptyOrNull(type)) {
			if (ObjectChecker.isFalseOrNull(autoCancelPreviousRentContract)) {
				criteria = criteria.and().openBraket().field(type).isNull().or().field(type)
						.equal(checkedOrNot == CheckedOrNot.Checked).closeBraket();
			}

		}
		// Rentable estates must be unsold, or allowed for rent while sold, and not partially sold.
		if (ObjectChecker.areEqual(type, "rented")) {
			criteria = criteria.and().openBraket().field("sold").isNull().or().field("sold")
					.equal(false).or().field("allowSoldUnitForRent").equal(true).closeBraket();
			criteria = criteria.and().openBraket().field("partiallySold").equal(false).or()
					.field("partiallySold").isNull().closeBraket();
		}

		if (ObjectChecker.areEqual(type, "reserved")) {
			criteria = criteria.and().openBraket().field("sold").isNull().or().field("sold")
					.equal(checkedOrNot == CheckedOrNot.Checked).closeBraket();
		}

		// For sale or waiver, partially sold and reserved estates are left out.
		if (ObjectChecker.isAnyEqualToFirst(type, "sold", "waivered")) {
			criteria = criteria.and().openBraket().field("partiallySold").equal("false").or()
					.field("partiallySold").isNull().closeBraket();
			criteria = criteria.and().openBraket().field("reserved").equal("false").or()
					.field("reserved").isNull().closeBraket();
		}
		if (ObjectChecker.isAnyEqualToFirst(type, "rented")) {
			criteria = criteria.and().openBraket().field("partiallyRented").equal("false").or()
					.field("partiallyRented").isNull().closeBraket();
		}
	}

	// `Checked` selects records whose flag is true, and `NotChecked` selects those where it is
	// false or null.
	public enum CheckedOrNot {
		Checked, NotChecked
	}

	@PostActor(value = "price.maintenanceDepositPercentage", contextFields = { "price.price", "price",
			"details" })
	public ListOfGenericValues postMaintPercentage(ActionContext actionContex, BigDecimal price,
			FlatObject flatPrices, List<? extends DTOREPaymentLine> details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESalesDocPrice dtoPrice = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		BigDecimal depositPercentage = actionContex.fieldValue();
		BigDecimal depositValue;
		// The deposit is a percentage of the price unless there is a header discount and the
		// deposit is after discount. For example, 5% of 400000 is 20000.
		// `totalMaintenanceDepositValue` adds it to the remaining value.
		if (ObjectChecker.isEmptyOrZero(dtoPrice.getHdrDiscountValue())
				|| ObjectChecker.isFalse(dtoPrice.getMaintenanceDepositAfterDiscount()))
			depositValue = NaMaMath.calcPercentageValue(price, depositPercentage);
		else
			depositValue = NaMaMath.calcPercentageValue(
					dtoPrice.getPrice().subtract(dtoPrice.getHdrDiscountValue()),
					depositPercentage);
		dtoPrice.updatePrice(details, genericValues, getRealEstateConfiguration());
		genericValues.addValue("price.maintenanceDepositValue", depositValue);
		genericValues.addValue("totalMaintenanceDepositValue", dtoPrice.getRemainingValue().add(depositValue));
		return genericValues;
	}

	@PostActor(value = "price.maintenanceDepositValue", contextFields = { "price.price", "price",
			"details" })
	public ListOfGenericValues postMaintValue(ActionContext actionContex, BigDecimal price, FlatObject flatPrices,
			List<? extends DTOREPaymentLine> details) {
		ListOfGenericValues genericValues = new ListOfGenericValues();
		DTORESalesDocPrice docPrice = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrices);
		docPrice.updateValues(details, genericValues, actionContex.getFieldId(), getRealEstateConfiguration());
		// This is the reverse of `postMaintPercentage`: the percentage is derived from the entered
		// value. For example, 20000 on 400000 gives 5. The after-discount branch uses the
		// configured percentage scale.
		BigDecimal depositValue = actionContex.fieldValue();
		BigDecimal percentage;
		if (ObjectChecker.isFalse(docPrice.getMaintenanceDepositAfterDiscount()))
			percentage = NaMaMath.calcPercentage(price, depositValue);
		else
			percentage = NaMaMath.calcPercentage(docPrice.getPrice().subtract(docPrice.getHdrDiscountValue()),
					depositValue, ActionContextUtils.getPercentageSacle());

		docPrice.updatePrice(details, genericValues, getRealEstateConfiguration());
		genericValues.addValue("price.maintenanceDepositPercentage", percentage);
		genericValues.addValue("totalMaintenanceDepositValue", docPrice.getRemainingValue().add(depositValue));

		return genericValues;
	}

	// Net installments, total paid and total remaining are calculated fields, so they are always
	// shown disabled.
	@PreValidators({
			@PreValidator("price.netInstallments"),
			@PreValidator("price.totalPaid"), @PreValidator("price.totalRemaining")
	})
	public WidgetState prevalidateCalculatedFields(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	@PostActors({
			@PostActor(value = "details.amount", contextFields = { "details", "price" }),
			@PostActor(value = "details.discountValue", contextFields = { "details", "price" }),
			@PostActor(value = "details.penaletyValue", contextFields = { "details", "price" })
	})
	public ListOfGenericValues postRentDiscount(ActionContext context, List<? extends DTOREPaymentLine> details,
			FlatObject flatPrice) {
		ListOfGenericValues genericValues = new ListOfGenericValues();

		List<? extends DTOREPaymentLine> list = details;
		DTOREPaymentLine l = list.get(context.getObjectIndex());
		// Net value is amount plus penalty minus discount, and remaining value is net minus system
		// paid and paid. For example, 1000 + 50 − 100 = 950, and with 300 paid, 650 remains.
		BigDecimal netValue = l.getAmount().add(ObjectChecker.toZeroIfNull(l.getPenaletyValue()))
				.subtract(ObjectChecker.toZeroIfNull(l.getDiscountValue()));
		BigDecimal remainingValue = netValue.subtract(ObjectChecker.toZeroIfNull(l.getSystemPaidValue())
				.add(ObjectChecker.toZeroIfNull(l.getPaidValue())));
		// The new net value is set on the line object inside the list, so `updateValues` sums the
		// edited line with its new value.
		l.setNetValue(netValue);
		DTORESalesDocPrice price = (DTORESalesDocPrice) FlatObjectUtilies.toRealObject(flatPrice);

		genericValues.addValue("details.netValue", netValue);
		genericValues.addValue("details.remainingValue", remainingValue);
		price.updateValues(list, genericValues, context.getFieldId(), getRealEstateConfiguration());

		return genericValues;
	}

	@PostActor(value = "price.hdrDiscountPercentage", contextFields = "price.price")
	public ListOfGenericValues postDiscount(ActionContext actionContext, BigDecimal price) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discountPercentage = actionContext.fieldValue();
		// The discount is a percentage of the price, and the remaining value is price minus
		// discount. For example, 10% of 400000 gives 40000 and 360000. The two after-discount
		// handlers are then run so the deposit and down payment follow the new discount.
		BigDecimal discountValue = NaMaMath.calcPercentageValue(price, discountPercentage);
		BigDecimal remainingValue = price.subtract(discountValue);

		values.addValue("price.hdrDiscountValue", discountValue);
		values.addValue("price.remainingValue", remainingValue);
		values.addCalledPostActor("price.maintenanceDepositAfterDiscount");
		values.addCalledPostActor("price.advancePaymentAfterDiscount");
		return values;
	}

	@PostActor(value = "price.hdrDiscountValue", contextFields = "price.price")
	public ListOfGenericValues postDiscountValue(ActionContext actionContext, BigDecimal price) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discountValue = actionContext.fieldValue();
		// This is the reverse of `postDiscount`: the percentage comes from the entered discount
		// value, and the same two after-discount handlers run afterwards.
		BigDecimal discountPercentage = NaMaMath.calcPercentage(price, discountValue);
		BigDecimal remainingValue = price.subtract(discountValue);

		values.addValue("price.hdrDiscountPercentage", discountPercentage);
		values.addValue("price.remainingValue", remainingValue);
		values.addCalledPostActor("price.maintenanceDepositAfterDiscount");
		values.addCalledPostActor("price.advancePaymentAfterDiscount");
		return values;
	}

	@SearcherContext(fieldId = "extensionFor", contextFields = "type")
	public DTOCriteria filterExtensionFor(ActionContext context, String type) {
		// Extra criteria apply only for extension documents. They then restrict the choice to
		// sales dated before this document's value date that are not waivered.
		if (ObjectChecker.areNotEqual(RESalesDocType.Extension, type))
			return null;
		return DTOCriteriaBuilder.create().field("valueDate")
				.lessThan(DateFieldUtils.serializedDate(context.getValueDate())).and().openBraket()
				.field("waivered").equal(false).or().field("waivered").isNull().closeBraket().build();

	}

	@PostActor(value = "type", fieldsToPrevalidate = "extensionFor")
	public ListOfGenericValues postType(ActionContext context) {
		// Leaving the `Extension` type clears `extensionFor`. `fieldsToPrevalidate` re-runs its
		// pre-validator so the field's enabled state follows the type.
		if (ObjectChecker.areEqual(context.fieldValueStr(), RESalesDocType.Extension)) {
			return new ListOfGenericValues();
		}
		return new ListOfGenericValues().addValue("extensionFor", null);
	}

	@PreValidator(value = "extensionFor", contextFields = "type")
	public WidgetState preValidateExtensionFor(ActionContext context, String type) {
		// `extensionFor` can be edited only on extension documents.
		if (ObjectChecker.areNotEqual(type, RESalesDocType.Extension))
			return WidgetState.Disabled;

		return WidgetState.Enabled;

	}

	@PostActor("extensionFor")
	public ListOfGenericValues postExtensionFor(ActionContext context) {
		// Copies the estate, unit, reservation, parties and location from the sale being extended.
		// A missing reference changes nothing.
		DTOAbsRESales extensionFor = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (ObjectChecker.isEmptyOrNull(extensionFor)) {
			return new ListOfGenericValues();
		}
		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("soldEstate", extensionFor.fetchEstate());
		values.addValue("unit", extensionFor.fetchUnit());
		values.addValue("reservation", extensionFor.getReservation());
		values.addValue("price.unitArea", extensionFor.fetchPrice().getUnitArea());
		values.addValue("buyer", extensionFor.getBuyer());
		values.addValue("currency", extensionFor.getCurrency());
		values.addValue("project", extensionFor.fetchProject());
		values.addValue("square", extensionFor.fetchSquare());
		values.addValue("block", extensionFor.fetchBlock());
		values.addValue("owner", extensionFor.fetchOwner());
		values.addValue("floor", extensionFor.fetchFloor());
		values.addValue("unitGroup", extensionFor.fetchUnitGroup());
		values.addValue("land", extensionFor.fetchLand());
		values.addValue("building", extensionFor.fetchBuilding());

		// Unit lines are copied only when the extended record is a `DTORESalesDoc` that has unit
		// lines.
		if (extensionFor instanceof DTORESalesDoc salesDoc && ObjectChecker.isNotEmptyOrNull(salesDoc.getUnitLines())) {
			values.addValue("unitLines",
					FlatObjectUtilies.processCollection(salesDoc.getUnitLines(), "unitLines"));
		}

		return values;
	}

	@PostActor(value = "commissions.commissionType", contextFields = {
			"commissions.value", "price.price", "price.remainingValue", "soldEstate",
			"n1", "n2", "n3", "n4", "n5" })
	public ListOfGenericValues postCommissionType(ActionContext context, BigDecimal value, BigDecimal price,
			BigDecimal remainingValue, EntityReferenceData unit, BigDecimal n1, BigDecimal n2, BigDecimal n3,
			BigDecimal n4, BigDecimal n5) {
		// Choosing a commission type sets its default percentage. The value is that percentage of
		// the base chosen by the type's calculation basis.
		DTORECommissionType type = ActionContextUtils.getReference(context,
				(EntityReferenceData) context.fieldValue());
		if (type == null)
			return new ListOfGenericValues(); // NOSONAR

		ListOfGenericValues values = new ListOfGenericValues();
		values.addValue("commissions.percentage", type.getDefaultPercentage());

		BigDecimal baseValue = calcBaseValue(context, unit, type.getCalcCommissionBasedOn(), price, remainingValue, n1,
				n2, n3, n4, n5);
		values.addValue("commissions.value", NaMaMath.calcPercentageValue(baseValue, type.getDefaultPercentage()));

		return values;
	}

	private BigDecimal calcBaseValue(ActionContext context, EntityReferenceData soldEstate,
			String calcCommissionBasedOn, BigDecimal price, BigDecimal remainingValue, BigDecimal n1, BigDecimal n2,
			BigDecimal n3, BigDecimal n4, BigDecimal n5) {
		// The `UnitPrice` basis returns the price without loading the sold estate. Every other
		// basis loads the estate reference first.
		if (ObjectChecker.areEqual(calcCommissionBasedOn, RECommissionCalculationBasis.UnitPrice)) {
			return price;
		} else {

			BaseEntityDTO reference = ActionContextUtils.getReference(context, soldEstate);
			// An estate that cannot be resolved is replaced by an empty rental unit, so the
			// `UnitN` bases read that empty unit's values.
			if (reference == null)
				reference = new DTORERentalUnit();
			// `NetValue` uses the remaining value. The `Unit` bases read the estate's numeric
			// fields, the `Contract` bases use the document's n1 to n5, and any other basis yields
			// zero.
			switch (RECommissionCalculationBasis.valueOf(calcCommissionBasedOn)) {
				case UnitPrice:
					return price;
				case NetValue:
					return remainingValue;
				case UnitN1:
					return reference.getN1();
				case UnitN2:
					return reference.getN2();
				case UnitN3:
					return reference.getN3();
				case UnitN4:
					return reference.getN4();
				case UnitN5:
					return reference.getN5();
				case ContractN1:
					return n1;
				case ContractN2:
					return n2;
				case ContractN3:
					return n3;
				case ContractN4:
					return n4;
				case ContractN5:
					return n5;
				default:
					return BigDecimal.ZERO;
			}

		}
	}

	// One handler serves both commission fields. The edited field decides whether the value is
	// computed from the percentage or the percentage from the value, rounded to the currency
	// scale. For example, a base of 400000 with 2 gives 8000, and 8000 gives 2.
	@PostActors({ @PostActor(value = "commissions.percentage", contextFields = {
			"commissions.commissionType", "price.price", "price.remainingValue", "soldEstate",
			"currency", "n1", "n2", "n3", "n4", "n5" }),
			@PostActor(value = "commissions.value", contextFields = {
					"commissions.commissionType", "price.price",
					"price.remainingValue", "soldEstate", "currency",
					"n1", "n2", "n3", "n4", "n5" }) })
	public ListOfGenericValues postCommissionPercentage(ActionContext context, EntityReferenceData type,
			BigDecimal price, BigDecimal remainingValue, EntityReferenceData soldEstate, EntityReferenceData currency,
			BigDecimal n1, BigDecimal n2, BigDecimal n3, BigDecimal n4, BigDecimal n5) {
		DTORECommissionType typeDTO = ActionContextUtils.getReference(context, type);

		if (typeDTO == null)
			return new ListOfGenericValues();

		ListOfGenericValues values = new ListOfGenericValues();

		BigDecimal baseValue = calcBaseValue(context, soldEstate, typeDTO.getCalcCommissionBasedOn(), price,
				remainingValue, n1, n2, n3, n4, n5);

		if (ObjectChecker.areEqual(context.getFieldId(), "commissions.percentage"))
			values.addValue("commissions.value",
					NaMaMath.calcPercentageValue(baseValue, context.fieldValue(),
							ActionContextUtils.getCurrencyScale(currency)));
		else
			values.addValue("commissions.percentage",
					NaMaMath.calcPercentage(baseValue, context.fieldValue(),
							ActionContextUtils.getCurrencyScale(currency)));

		return values;
	}

	// The price bound to `amount` is not used for the transfer: `createBankTransferDoc` replaces
	// it with the sum of the selected lines' remaining values.
	@GUIAction(id = "createBTFromSelectedLine", contextFields = { "price.price", "currency", "id", "code",
			"buyer", "details" })
	public GUIActionResult createPaymentVoucher(ActionContext context, BigDecimal amount,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines) {
		return createBankTransferDoc(context, amount, currency, id, code, buyer, installmentLines);
	}

	private GUIActionResult createBankTransferDoc(ActionContext context, BigDecimal remaining,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines) {
		// Only selected lines with a non-zero remaining value are transferred. With none, the
		// action fails with a message.
		installmentLines = collectSelectedLinesWithRemaining(installmentLines);
		if (ObjectChecker.isEmptyOrNull(installmentLines))
			return GUIActionResult.create()
					.failure(NaMaText.resource("Please select installment line with remaining value"));

		remaining = sumRemaining(installmentLines);
		BankTransferWS service = ServiceUtility.getServiceClient("BankTransfer");

		// The sum is rounded to the currency's decimal places, or to 2 when the currency does not
		// give them.
		Integer scale = 2;
		if (currency != null && currency.get("fractionDecimalPlaces") != null) {
			scale = (Integer) (currency.get("fractionDecimalPlaces"));
		}
		remaining = NaMaMath.round(remaining, scale);

		DTOBankTransfer bankTransfer = service.createNew(new CreateNewRequest("BankTransfer")).getData();
		bankTransfer.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, ""));
		bankTransfer.setRelatedSubsidiary(buyer);
		DTOTransactionMoney amount = new DTOTransactionMoney();
		amount.setValue(new DTOMoney());
		bankTransfer.setAmount(amount);
		bankTransfer.getAmount().getValue().setAmount(remaining);
		bankTransfer.getAmount().getValue().setCurrency(currency);
		// The rate is fixed at one, so the local amount equals the transfer amount.
		bankTransfer.getAmount().setLocalAmount(remaining.multiply(BigDecimal.ONE));
		bankTransfer.getAmount().setRate(BigDecimal.ONE);

		DTOBankTransferLine dtoBankTransferLine = new DTOBankTransferLine();
		dtoBankTransferLine.setSubsidiary(buyer);
		// The header and the single transfer line share the same money object, so changing the
		// amount on one changes it on the other.
		dtoBankTransferLine.setAmount(amount);
		DTOFindSubsidiaryOwnerRequest subsidiaryOwnerRequest = new DTOFindSubsidiaryOwnerRequest(buyer);
		AccountingUtilityWS accountService = ServiceUtility
				.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
		SendRequest<DTOFindSubsidiaryOwnerRequest> sendRequest = new SendRequest<>(subsidiaryOwnerRequest);
		GetResult<DTOFindSubsidiaryOwnerResult> result = accountService.findSubsidiaryOwnerAccounts(sendRequest);
		DTOSubsidiaryOwner subsidiaryAccounts = result.getData().getSubsidiaryAccounts();
		// The line's account is set to the buyer's main account only when the accounting service
		// returns subsidiary accounts.
		if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts)) {
			dtoBankTransferLine.setAccount(RVPVUtils
					.getAccountBasedOnType(SubsidiaryAccountType.MainAccount.toString(), subsidiaryAccounts));
		}
		bankTransfer.getLines().add(dtoBankTransferLine);
		List<DTOBankTransferInstallmentLines> bankTransferInstallmentLines = CollectionsUtility
				.convert(installmentLines, RESalesDocPostActions::createBTInstallmentFromInstallmentLine);
		// The template's installment lines are replaced by one bank transfer installment line for
		// each selected payment line.
		List<DTOBankTransferInstallmentLines> installmentList = bankTransfer.fetchInstallmentLines();
		installmentList.clear();
		installmentList.addAll(bankTransferInstallmentLines);

		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(bankTransfer));
	}

	@GUIAction(id = "createBankPortfolioForSelectedInstallments", contextFields = { "price.price", "currency",
			"id", "code", "buyer",
			"details" })
	public GUIActionResult createBankPortfolio(ActionContext context, BigDecimal remaining,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines) {
		// Each of these four actions creates a different financial paper document, named by its
		// service entity. The total passed in is replaced by the sum of the selected lines'
		// remaining values.
		return createDocument(context, remaining, currency, id, code, buyer, installmentLines, "BankPortfolio");
	}

	@GUIAction(id = "createFPPartialPaymentForSelectedInstallments", contextFields = { "price.price",
			"currency", "id", "code", "buyer",
			"details" })
	public GUIActionResult createFPPartialPayment(ActionContext context, BigDecimal remaining,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines) {
		return createDocument(context, remaining, currency, id, code, buyer, installmentLines, "FPPartialPayment");
	}

	@GUIAction(id = "createNotificationForSelectedInstallments", contextFields = { "price.price", "currency",
			"id", "code", "buyer",
			"details" })
	public GUIActionResult createNotification(ActionContext context, BigDecimal total,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines) {
		return createDocument(context, total, currency, id, code, buyer, installmentLines, "BankNotice");
	}

	@GUIAction(id = "createPostponedBankPortfolioForSelectedInstallments", contextFields = {
			"price.price", "currency", "id", "code", "buyer", "details" })
	public GUIActionResult createPostponedBankPortfolio(ActionContext context, BigDecimal total,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines) {
		return createDocument(context, total, currency, id, code, buyer, installmentLines, "PostponedBankPortfolio");
	}


	// Creates a financial paper document for the selected lines that carry a paper. The document
	// total is the sum of the selected lines' remaining values.
	private <T extends DTOAbstractFinancialPaperDoc> GUIActionResult createDocument(ActionContext context,
			BigDecimal total,
			EntityReferenceData currency, String id, String code, EntityReferenceData buyer,
			List<DTOREPaymentLine> installmentLines, String accEntity) {
		// Only selected lines that carry a financial paper are used. With none, the action fails.
		installmentLines = collectSelectedLinesWithPapers(installmentLines);
		if (ObjectChecker.isEmptyOrNull(installmentLines))
			return GUIActionResult.create()
					.failure(NaMaText.resource("Please select installment lines with commercial papers"));

		BaseEntityServiceProxy service = ServiceUtility.getServiceClient(accEntity);
		// The document comes from the service registered under the given entity name and is cast
		// to the requested document type.
		T document = (T) service.createNew(new CreateNewRequest(accEntity)).getData();
		document.setFromDoc(new EntityReferenceData(context.getEntityType(), id, code, ""));
		document.setRelatedSubsidiary(buyer);
		document.setTotal(sumRemaining(installmentLines));

		List<DTOAbstractFinancialPaperLine> lines = createLines(document, installmentLines, buyer, currency);
		document.fetchLines().addAll(lines);
		// The installment line class depends on the triggering action id, which
		// `createBNInstallmentFromInstallmentLine` reads from the context.
		List<? extends DTORVPVInstallmentLine> dtoBankNoticeInstallmentLines = CollectionsUtility
				.convert(installmentLines,
						(paymentLine) -> createBNInstallmentFromInstallmentLine(paymentLine, context));
		List<DTORVPVInstallmentLine> installmentList = document.fetchInstallmentLines();
		installmentList.clear();
		installmentList.addAll(dtoBankNoticeInstallmentLines);
		return new GUIActionResult().newRecord(FlatObjectUtilies.createFlatObject(document));
	}

	// One paper line is built per installment. Its value and unpaid value both start at the
	// installment's remaining value, at a rate of one.
	private <T extends DTOAbstractFinancialPaperDoc> List<DTOAbstractFinancialPaperLine> createLines(T document,
			List<DTOREPaymentLine> installmentLines, EntityReferenceData buyer, EntityReferenceData currency) {
		List<DTOAbstractFinancialPaperLine> lines = new ArrayList<>();
		for (DTOREPaymentLine installmentLine : installmentLines) {
			DTOAbstractFinancialPaperLine line = document.createLine();
			line.setLineSubsidiary(buyer);
			line.setCurrency(currency);
			line.setRate(BigDecimal.ONE);
			line.setPaper(installmentLine.getFinancialPaper());
			line.setValue(installmentLine.getRemainingValue());
			line.setUnPaidValue(installmentLine.getRemainingValue());
			line.setConcernedParty(buyer);
			lines.add(line);
		}
		return lines;
	}

	// Returns null for a null or empty input, and otherwise a possibly empty list. Callers check
	// `isEmptyOrNull`, which covers both results.
	private List<DTOREPaymentLine> collectSelectedLinesWithRemaining(List<DTOREPaymentLine> installmentLines) {
		if (ObjectChecker.isEmptyOrNull(installmentLines)) {
			return null;
		}

		List<DTOREPaymentLine> tempList = new ArrayList<>();
		for (DTOREPaymentLine line : installmentLines) {
			if (ObjectChecker.isTrue(line.getSelectedLine())
					&& ObjectChecker.isNotEmptyOrZero(line.getRemainingValue())) {
				tempList.add(line);
			}
		}
		return tempList;
	}

	// Returns null for a null or empty input, and otherwise the selected lines that have a
	// financial paper.
	private List<DTOREPaymentLine> collectSelectedLinesWithPapers(List<DTOREPaymentLine> installmentLines) {
		if (ObjectChecker.isEmptyOrNull(installmentLines)) {
			return null;
		}

		List<DTOREPaymentLine> tempList = new ArrayList<>();
		for (DTOREPaymentLine line : installmentLines) {
			if (ObjectChecker.isTrue(line.getSelectedLine())
					&& line.getFinancialPaper() != null) {
				tempList.add(line);
			}
		}
		return tempList;
	}

	// A missing remaining value counts as zero.
	private BigDecimal sumRemaining(List<DTOREPaymentLine> installmentLines) {
		// For example, remaining values of 1500, null and 2500 sum to 4000.
		BigDecimal total = BigDecimal.ZERO;
		for (DTOREPaymentLine l : installmentLines) {
			total = total.add(ObjectChecker.toZeroIfNull(l.getRemainingValue()));
		}
		return total;
	}

	// Builds a bank transfer installment line from a payment line through the shared
	// `createInstallmentLine` helper.
	public static DTOBankTransferInstallmentLines createBTInstallmentFromInstallmentLine(IDTOInstallmentLine object) {

		ObjectCreator<? extends DTOBankTransferInstallmentLines> creator = ObjectCreatorUtil
				.creator(DTOBankTransferInstallmentLines.class);
		return CommonRealEstatePostAction.createInstallmentLine(object, creator);
	}

	public static DTORVPVInstallmentLine createBNInstallmentFromInstallmentLine(IDTOInstallmentLine object,
			ActionContext context) {

		// The line class comes from the triggering action id. Both bank portfolio actions use the
		// same portfolio line class.
		ObjectCreator<? extends DTORVPVInstallmentLine> creator = null;

		if (ObjectChecker.areEqual(context.getFieldId(), "createFPPartialPaymentForSelectedInstallments"))
			creator = ObjectCreatorUtil.creator(DTOFPPartialPaymentInstallmentLine.class);
		if (ObjectChecker.areEqual(context.getFieldId(), "createBankPortfolioForSelectedInstallments"))
			creator = ObjectCreatorUtil.creator(DTOBankPortfolioInstallmentLine.class);
		if (ObjectChecker.areEqual(context.getFieldId(), "createNotificationForSelectedInstallments"))
			creator = ObjectCreatorUtil.creator(DTOBankNoticeInstallmetLine.class);
		if (ObjectChecker.areEqual(context.getFieldId(), "createPostponedBankPortfolioForSelectedInstallments"))
			creator = ObjectCreatorUtil.creator(DTOBankPortfolioInstallmentLine.class);

		// Any other action id cannot produce a line and raises a service exception.
		if (creator == null)
			throw new NaMaServiceExcepption("Could not handle line creation");

		DTORVPVInstallmentLine installmentLine = CommonRealEstatePostAction.createInstallmentLine(object,
				creator);
		// The financial paper is copied onto the new installment line after the shared helper has
		// built it.
		installmentLine.setFinancialPaper(object.fetchFinancialPaper());
		return installmentLine;
	}

	// The account search for concerned-party accounts on the details is delegated to the shared
	// accounting searcher, with the buyer as the party and null as its third argument.
	@SearcherContext(fieldId = "details.refpCreationInfo.concernedPartyAccForRVPV", contextFields = {
			"buyer" })
	public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData buyer) {
		return AccCommonPostActors.accSearchContext(context, buyer, null);
	}

}
