/*
 * Server-side form handlers for a service distribution, which splits a tender's labor, operation,
 * equipment and consumed-item quantities across service lines. Searcher-context and suggestion
 * methods narrow lookups to what the chosen tender contains, and pre-validators lock the computed
 * columns. The post actors and refreshFromTender send each line through a per-kind helper. The
 * helper sums what the tender offers and what other committed distributions of that tender already
 * use, then hands off to updateCommonFields for remaining, cost and totals. Tenders and
 * distribution lists go through a static WeakHashMap cache, which an event-bus handler clears on
 * MCTender or MCServiceDistribution entity-change events.
 */
package com.alrito.mc.postactions;

import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.getFirstNotNullObj;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventBus;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;
import com.alrito.modules.mc.contracts.MCServiceDistributionWS;
import com.alrito.modules.mc.contracts.details.DTOAbsMCServiceLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceConsumedLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCServiceOperationLine;
import com.alrito.modules.mc.contracts.details.DTOMCServicesLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderConsumedItemLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderEquipmentLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderLaborLine;
import com.alrito.modules.mc.contracts.details.DTOMCTenderOperationLine;
import com.alrito.modules.mc.contracts.entities.DTOMCServiceDistribution;
import com.alrito.modules.mc.contracts.entities.DTOMCTender;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Holds no instance state; each handler works only from its parameters and the shared static cache
 * declared further down.
 */
@ActionsClass(entityTypes = "MCServiceDistribution")
public class MCServicesDistPostActions {

	/**
	 * Offers the service of each row in servicesList as a suggestion for the service field of all
	 * four line kinds, in list order; a null or empty list yields an empty SuggestionList.
	 */
	@SuggestionProvider(fieldId = { "laborLines.service", "operationLines.service", "equipmentLines.service",
			"consumedLines.service" }, contextFields = { "servicesList" })
	public SuggestionList suggestResOpSeq(ActionContext actionContext, List<DTOMCServicesLine> services) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(services)) {
			return list;
		}
		for (DTOMCServicesLine line : services) {
			list.addItem(line.getService());
		}
		return list;
	}

	/**
	 * Runs when mcTender changes and returns only the referenced tender's countOfMonths; a cleared
	 * tender returns an empty list.
	 */
	@PostActor("mcTender")
	public ListOfGenericValues postTender(ActionContext context) {
		ListOfGenericValues list = new ListOfGenericValues();
		EntityReferenceData tenderRef = (EntityReferenceData) context.fieldValue();
		if (tenderRef == null) {
			return list;
		}
		DTOMCTender tender = ActionContextUtils.getReference(context, tenderRef);
		list.addValue("countOfMonths", tender.getCountOfMonths());
		return list;
	}

	/**
	 * Restricts the contractual-job lookup on labor lines to an id in-list of the jobs named on
	 * the chosen tender's labor lines. It returns null rather than criteria when there is no
	 * tender, the tender has no labor lines, or none of them carries a job.
	 */
	@SearcherContext(fieldId = "laborLines.contractualJob", contextFields = { "mcTender" })
	public DTOCriteria filterContractJob(ActionContext actionContext, EntityReferenceData tender) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return null;
		}
		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		if (dtomcTender.getLaborLines().isEmpty()) {
			return null;
		}
		List<EntityReferenceData> jobs = dtomcTender.getLaborLines().stream()
				.map(DTOMCTenderLaborLine::getContractualJob).collect(Collectors.toList());
		// Drops null or empty job references so that getId below is only read from real
		// references.
		jobs.removeIf(ObjectChecker::isEmptyOrNull);

		if (jobs.isEmpty())
			return null;
		List<String> jobsIds = jobs.stream().map(EntityReferenceData::getId).collect(Collectors.toList());
		return builder.field("id").in(jobsIds).build();
	}

	/**
	 * Narrows nationality choices to those paired with the selected job on the tender. For
	 * example, tender lines (driver, A), (driver, B) and (cook, C) with job driver give the ids of
	 * A and B. Both job and tender must be set; otherwise null is returned.
	 */
	@SearcherContext(fieldId = "laborLines.nationality", contextFields = { "mcTender", "laborLines.contractualJob" })
	public DTOCriteria filterLaborLineNationality(ActionContext actionContext, EntityReferenceData tender,
			EntityReferenceData job) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isEmptyOrNull(job)) {
			return null;
		}
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return null;
		}

		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		if (dtomcTender.getLaborLines().isEmpty()) {
			return null;
		}
		List<EntityReferenceData> nationalities = dtomcTender.getLaborLines().stream()
				.filter(l -> areEqual(l.getContractualJob(), job)).map(DTOMCTenderLaborLine::getNationality)
				.collect(Collectors.toList());
		nationalities.removeIf(ObjectChecker::isEmptyOrNull);

		if (nationalities.isEmpty())
			return null;

		List<String> nationalitiesIds = nationalities.stream().map(EntityReferenceData::getId)
				.collect(Collectors.toList());
		return builder.field("id").in(nationalitiesIds).build();
	}

	@SearcherContext(fieldId = "operationLines.contractTerm", contextFields = { "mcTender" })
	public DTOCriteria filterContractTerm(ActionContext actionContext, EntityReferenceData tender) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return null;
		}

		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		if (dtomcTender.getOperationLines().isEmpty()) {
			return null;
		}
		List<EntityReferenceData> terms = dtomcTender.getOperationLines().stream()
				.map(DTOMCTenderOperationLine::getContractTerm).collect(Collectors.toList());
		// Only null terms are removed here, before their ids are read below.
		terms.removeAll(Collections.singleton(null));

		if (terms.isEmpty())
			return null;

		List<String> termsCodes = terms.stream().map(EntityReferenceData::getId).collect(Collectors.toList());
		return builder.field("id").in(termsCodes).build();
	}

	/**
	 * Same shape as filterContractTerm: an id in-list of the equipment on the tender's equipment
	 * lines, or null when there is nothing to offer.
	 */
	@SearcherContext(fieldId = "equipmentLines.equipment", contextFields = { "mcTender" })
	public DTOCriteria filterEquipment(ActionContext actionContext, EntityReferenceData tender) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return null;
		}

		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		if (dtomcTender.getEquipmentLines().isEmpty()) {
			return null;
		}

		List<EntityReferenceData> equipments = dtomcTender.getEquipmentLines().stream()
				.map(DTOMCTenderEquipmentLine::getEquipment).collect(Collectors.toList());
		equipments.removeAll(Collections.singleton(null));

		if (equipments.isEmpty())
			return null;

		List<String> equipmentsId = equipments.stream().map(EntityReferenceData::getId).collect(Collectors.toList());
		return builder.field("id").in(equipmentsId).build();
	}

	/**
	 * Limits consumed-line item lookups to the items listed on the tender's consumed-item lines,
	 * and returns null when the tender, its lines or their items are missing.
	 */
	@SearcherContext(fieldId = "consumedLines.item", contextFields = { "mcTender" })
	public DTOCriteria filterItem(ActionContext actionContext, EntityReferenceData tender) {
		DTOCriteriaBuilder builder = DTOCriteriaBuilder.create();
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return null;
		}

		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		if (dtomcTender.getConsumedItemLines().isEmpty()) {
			return null;
		}

		List<EntityReferenceData> items = dtomcTender.getConsumedItemLines().stream()
				.map(DTOMCTenderConsumedItemLine::getItem).collect(Collectors.toList());
		items.removeAll(Collections.singleton(null));

		if (items.isEmpty())
			return null;
		List<String> itemsIds = items.stream().map(EntityReferenceData::getId).collect(Collectors.toList());
		return builder.field("id").in(itemsIds).build();
	}

	/**
	 * Suggests each tender equipment line's description, in tender order. Such text can stand in
	 * for an equipment reference, because postEquipment matches a line by either one.
	 */
	@SuggestionProvider(fieldId = "equipmentLines.description", contextFields = { "mcTender" })
	public SuggestionList suggestEquipmentDescription(ActionContext actionContext, EntityReferenceData tender) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return list;
		}
		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		list.addItems(dtomcTender.getEquipmentLines().stream().map(DTOMCTenderEquipmentLine::getDescription)
				.collect(Collectors.toList()));
		return list;
	}

	/**
	 * Suggests the names of the tender's consumed-item lines; postItemDescription later matches a
	 * typed description against these names.
	 */
	@SuggestionProvider(fieldId = "consumedLines.description", contextFields = { "mcTender" })
	public SuggestionList suggestConsumeDescription(ActionContext actionContext, EntityReferenceData tender) {
		SuggestionList list = new SuggestionList();
		if (ObjectChecker.isEmptyOrNull(tender)) {
			return list;
		}

		DTOMCTender dtomcTender = ActionContextUtils.getReference(actionContext, tender);
		list.addItems(dtomcTender.getConsumedItemLines().stream().map(DTOMCTenderConsumedItemLine::getName)
				.collect(Collectors.toList()));
		return list;
	}

	/**
	 * Unconditionally disables availableInTender and remaining on all four line kinds, since those
	 * values are written only by the post actors and refreshFromTender.
	 */
	@PreValidators(value = { @PreValidator("laborLines.availableInTender"),
			@PreValidator("laborLines.remaining"),
			@PreValidator("operationLines.availableInTender"),
			@PreValidator("operationLines.remaining"),
			@PreValidator("equipmentLines.availableInTender"),
			@PreValidator("equipmentLines.remaining"),
			@PreValidator("consumedLines.availableInTender"),
			@PreValidator("consumedLines.remaining") })
	public WidgetState preValidateRemaining(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	/**
	 * Unconditionally disables the services-list costs and each line kind's cost and total; the
	 * line values are filled in by updateCommonFields.
	 */
	@PreValidators(value = { @PreValidator("servicesList.monthlyCost"),
			@PreValidator("servicesList.totalContractCost"),
			@PreValidator("laborLines.cost"),
			@PreValidator("laborLines.total"),
			@PreValidator("operationLines.cost"),
			@PreValidator("operationLines.total"),
			@PreValidator("equipmentLines.cost"),
			@PreValidator("equipmentLines.total"),
			@PreValidator("consumedLines.cost"),
			@PreValidator("consumedLines.total") })
	public WidgetState preValidateTotalCost(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// Labor Lines
	@PostActors(value = {
			@PostActor(value = "laborLines.count", contextFields = {
					"laborLines.nationality",
					"laborLines.contractualJob", "mcTender",
					"laborLines.count", "id",
					"laborLines", "____ALL_LINE___laborLines" }),
			@PostActor(value = "laborLines.contractualJob", contextFields = {
					"laborLines.nationality",
					"laborLines.contractualJob", "mcTender",
					"laborLines.count", "id",
					"laborLines", "____ALL_LINE___laborLines" }),
			@PostActor(value = "laborLines.nationality", contextFields = {
					"laborLines.nationality", "laborLines.contractualJob",
					"mcTender", "laborLines.count",
					"id", "laborLines", "____ALL_LINE___laborLines" })
	})
	public ListOfGenericValues postContractualJob(ActionContext context, EntityReferenceData nationality,
			EntityReferenceData jobRef, EntityReferenceData mcTender, BigDecimal count, String currentId,
			List<DTOMCServiceLaborLine> laborLines, FlatObject line) {
		// Fires when a labor line's count, job or nationality changes. Parameters line up
		// one-to-one with the contextFields, and the last is the whole edited row as a FlatObject.
		// Only the returned list is sent back from here; setters applied to dtoLine are not
		// returned.
		ListOfGenericValues list = new ListOfGenericValues();
		if (isEmptyOrNull(mcTender)) {
			return list;
		}
		// Goes through the shared cache under the tender id, so repeated edits reuse one fetch
		// until an entity-change event empties the cache.
		DTOMCTender tender = fetchTender(context, mcTender);

		// The calculation below calls setters on a typed labor line, so the flat row is converted
		// first.
		DTOMCServiceLaborLine dtoLine = FlatObjectUtilies.toRealObject(line, DTOMCServiceLaborLine.class.getName());

		// context.getObjectIndex() gives the row's position in laborLines, which decides which
		// earlier rows count as already used.
		postLaborLinesJob(mcTender, count, list, tender, jobRef, currentId, context.getObjectIndex(), laborLines,
				dtoLine, nationality);

		return list;
	}

	/**
	 * Computes labor figures for one row, keyed by job plus nationality, and returns without
	 * touching list or line when no job is chosen. Results go both into list and onto line, so the
	 * same code serves the post actor and refreshFromTender.
	 */
	public void postLaborLinesJob(EntityReferenceData mcTender, BigDecimal count, ListOfGenericValues list,
			DTOMCTender tender, EntityReferenceData jobRef, String currentId, Integer currentIndex,
			List<DTOMCServiceLaborLine> laborLines, DTOMCServiceLaborLine line, EntityReferenceData nationality) {
		if (ObjectChecker.isEmptyOrNull(jobRef)) {
			return;
		}
		List<DTOMCServiceDistribution> distributions = fetchDistributions(mcTender, currentId);
		// Flattens the labor lines of the other committed distributions into one list so they can
		// be summed per job and nationality.
		List<DTOMCServiceLaborLine> laborLinesList = distributions.stream().map(DTOMCServiceDistribution::getLaborLines)
				.flatMap(Collection::stream).collect(Collectors.toList());

		List<DTOMCTenderLaborLine> tenderLaborLines = tender.getLaborLines();
		Predicate<DTOMCTenderLaborLine> jobPredicate = l -> ObjectChecker.areEqual(l.getContractualJob(), jobRef)
				&& ObjectChecker.areEqual(l.getNationality(), nationality);
		// Tender lines count only when both job and nationality match; e.g. tender lines (driver,
		// X, 5) and (driver, X, 3) give availableInTender 8.
		BigDecimal laborCountOfConJob = tenderLaborLines.stream()
				.filter(jobPredicate)
				.map(DTOMCTenderLaborLine::getLaborCount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);
		line.setAvailableInTender(laborCountOfConJob);
		list.addValue("laborLines.availableInTender", laborCountOfConJob);

		Stream<DTOMCServiceLaborLine> allLaborLinesOfJob = laborLinesList.stream()
				.filter(l -> ObjectChecker.areEqual(l.getContractualJob(), jobRef)
						&& ObjectChecker.areEqual(l.getNationality(), nationality));
		BigDecimal distributedLaborCount = allLaborLinesOfJob.map(DTOMCServiceLaborLine::getCount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		// The stream is lazy and is consumed once inside updateCommonFields. The monthlySingular
		// values of all matching tender lines are summed into one unit cost, so two matches at 500
		// and 300 give 800.
		Stream<BigDecimal> cost = tenderLaborLines.stream()
				.filter(jobPredicate).map(DTOMCTenderLaborLine::getMonthlySingular);
		// laborCountOfConJob goes in as the tender-side amount and distributedLaborCount as the
		// amount used elsewhere; jobRef is the factor used to find earlier rows.
		updateCommonFields(cost, count, list, tender, jobRef, currentIndex, laborLines, laborCountOfConJob,
				distributedLaborCount, "laborLines", line);
	}

	/**
	 * Shared tail for all four line kinds. In each caller here, distributedCountOfFactor receives
	 * the tender's available amount and distributedLaborCount the amount used by other
	 * distributions. It subtracts these amounts and the counts of earlier rows with the same
	 * factor to get remaining. It then derives cost, totalCost and total, writing each both to
	 * list under prefix and onto line.
	 */
	public <T extends DTOAbsMCServiceLine> void updateCommonFields(Stream<BigDecimal> cost, BigDecimal count,
			ListOfGenericValues list, DTOMCTender tender, Object factorRef, Integer currentIndex, List<T> lines,
			BigDecimal distributedCountOfFactor, BigDecimal distributedLaborCount, String prefix, DTOAbsMCServiceLine line) {
		// Only rows before currentIndex are looked at, so earlier rows claim the tender quantity
		// first. currentIndex must lie between 0 and lines.size(), and subList is a view of lines.
		List<T> prevLines = lines.subList(0, currentIndex);
		prevLines.stream()
				.filter(l -> ObjectChecker.isNotEmptyOrNull(l.fetchFactorToCompare()) && areEqual(l.fetchFactorToCompare(), line.fetchFactorToCompare()));

		// Earlier rows are matched by comparing fetchFactorToCount with factorRef, and rows whose
		// count is null or zero are skipped.
		BigDecimal previousCountOfFactor = prevLines.stream()
				.filter(l -> areEqual(l.fetchFactorToCount(), factorRef) && ObjectChecker.isNotEmptyOrZero(l.getCount()))
				.map(DTOAbsMCServiceLine::getCount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		// A blank count is treated as zero, so remaining reflects only other usage and every total
		// comes out zero.
		count = ObjectChecker.toZeroIfNull(count);

		// remaining = available − other distributions − earlier rows − this count; e.g. 10 − 3 − 2
		// − 4 = 1. A negative result means more is assigned than the tender holds.
		list.addValue(prefix + ".remaining", distributedCountOfFactor.subtract(distributedLaborCount)
				.subtract(previousCountOfFactor).subtract(count));
		// The same value is set on the line; refreshFromTender relies on this because it discards
		// the list.
		line.setRemaining(distributedCountOfFactor.subtract(distributedLaborCount)
				.subtract(previousCountOfFactor).subtract(count));
		
		// Sums the unit prices of all matching tender lines; with no match the cost is zero.
		BigDecimal lineCost = cost.reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal totalCost = lineCost.multiply(count);

		list.addValue(prefix + ".cost", lineCost);
		line.setCost(lineCost);
		list.addValue(prefix + ".totalCost", totalCost);
		line.setTotalCost(totalCost);
		BigDecimal total = toZeroIfNull(totalCost);

		// Equipment and consumed lines stop at cost times count. Other lines are multiplied by the
		// tender's countOfMonths, e.g. 800 × 4 = 3200, then × 12 months = 38400. A missing month
		// count gives zero.
		if (!(line instanceof DTOMCServiceConsumedLine || line instanceof DTOMCServiceEquipmentLine)) {
			total = total.multiply(toZeroIfNull(tender.getCountOfMonths()));
		}
		list.addValue(prefix + ".total", total);
		line.setTotal(total);
	}

	// Operation Lines
	@PostActors(value = {
			@PostActor(value = "operationLines.count", contextFields = {
					"operationLines.contractTerm", "mcTender",
					"operationLines.count", "id",
					"operationLines", "____ALL_LINE___operationLines" }),
			@PostActor(value = "operationLines.contractTerm", contextFields = {
					"operationLines.contractTerm", "mcTender",
					"operationLines.count", "id",
					"operationLines", "____ALL_LINE___operationLines" }) })
	public ListOfGenericValues postTerm(ActionContext context, EntityReferenceData termRef,
			EntityReferenceData mcTender, BigDecimal count, String currentId,
			List<DTOMCServiceOperationLine> operationLines, FlatObject line) {
		// Fires when an operation line's count or contract term changes. Parameters follow the
		// contextFields order, and only the returned list is sent back.
		ListOfGenericValues list = new ListOfGenericValues();
		if (isEmptyOrNull(mcTender)) {
			return list;
		}

		DTOMCServiceOperationLine dtoLine = FlatObjectUtilies.toRealObject(line,
				DTOMCServiceOperationLine.class.getName());

		postOperationsTerm(context, mcTender, count, list, currentId, context.getObjectIndex(), operationLines, termRef,
				dtoLine);

		return list;
	}

	/**
	 * Operation-line counterpart of postLaborLinesJob, keyed by contract term alone: available
	 * sums quantity and unit cost sums monthlySingularPrice. The tender is fetched here, after the
	 * term check, so a row without a term triggers no lookups.
	 */
	public void postOperationsTerm(ActionContext context, EntityReferenceData mcTender, BigDecimal count,
			ListOfGenericValues list, String currentId, Integer currentIndex,
			List<DTOMCServiceOperationLine> operationLines, EntityReferenceData termRef,
			DTOMCServiceOperationLine dtoLine) {
		if (isEmptyOrNull(termRef)) {
			return;
		}

		DTOMCTender tender = fetchTender(context, mcTender);
		List<DTOMCServiceDistribution> distributions = fetchDistributions(mcTender, currentId);
		List<DTOMCServiceOperationLine> operationLinesList = distributions.stream()
				.map(DTOMCServiceDistribution::getOperationLines).flatMap(Collection::stream)
				.collect(Collectors.toList());

		List<DTOMCTenderOperationLine> tenderOperationLines = tender.getOperationLines();
		BigDecimal operationCountOfConTerm = tenderOperationLines.stream()
				.filter(l -> areEqual(l.getContractTerm(), termRef)).collect(Collectors.toList())
				.stream().map(DTOMCTenderOperationLine::getQuantity)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		list.addValue("operationLines.availableInTender", operationCountOfConTerm);
		dtoLine.setAvailableInTender(operationCountOfConTerm);

		Stream<BigDecimal> cost = tender.getOperationLines().stream()
				.filter(l -> areEqual(l.getContractTerm(), termRef)).
				map(DTOMCTenderOperationLine::getMonthlySingularPrice);

		// Lines of other distributions are matched by contract term only, and their counts are
		// summed.
		BigDecimal distributedConTermsCount = operationLinesList.stream()
				.filter(l -> areEqual(l.getContractTerm(), termRef)).collect(Collectors.toList())
				.stream().map(DTOMCServiceOperationLine::getCount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		updateCommonFields(cost, count, list, tender, termRef, currentIndex, operationLines, operationCountOfConTerm,
				distributedConTermsCount, "operationLines", dtoLine);
	}

	// Equipments
	@PostActors(value = {
			@PostActor(value = "equipmentLines.count", contextFields = {
					"equipmentLines.description",
					"equipmentLines.equipment", "mcTender",
					"equipmentLines.count", "id",
					"equipmentLines", "____ALL_LINE___equipmentLines" }),
			@PostActor(value = "equipmentLines.description", contextFields = {
					"equipmentLines.description",
					"equipmentLines.equipment", "mcTender",
					"equipmentLines.count", "id",
					"equipmentLines", "____ALL_LINE___equipmentLines" }),
			@PostActor(value = "equipmentLines.equipment", contextFields = {
					"equipmentLines.description",
					"equipmentLines.equipment", "mcTender",
					"equipmentLines.count", "id",
					"equipmentLines", "____ALL_LINE___equipmentLines" }) })
	public ListOfGenericValues postEquipmentDescription(ActionContext context, String desc,
			EntityReferenceData equipment, EntityReferenceData mcTender, BigDecimal count, String currentId,
			List<DTOMCServiceEquipmentLine> equipmentLines, FlatObject line) {
		// Fires on description, equipment or count changes. The description is passed to
		// getFirstNotNullObj ahead of the equipment reference as the value to match on.
		ListOfGenericValues list = new ListOfGenericValues();
		if (isEmptyOrNull(mcTender)) {
			return list;
		}

		DTOMCServiceEquipmentLine dtoLine = FlatObjectUtilies.toRealObject(line,
				DTOMCServiceEquipmentLine.class.getName());

		postEquipment(context,
				ObjectChecker.getFirstNotNullObj(desc, equipment), mcTender, count, list, currentId,
				context.getObjectIndex(), equipmentLines, dtoLine);
		
		return list;
	}

	/**
	 * Matches by a single value that may be a description string or an equipment reference,
	 * comparing it with both fields of each tender line and each distributed line. The tender is
	 * fetched before the empty check, and equipment totals are not multiplied by months.
	 */
	public void postEquipment(ActionContext context, Object fieldValue, EntityReferenceData mcTender, BigDecimal count,
			ListOfGenericValues list, String currentId, Integer currentIndex,
			List<DTOMCServiceEquipmentLine> equipmentLines, DTOMCServiceEquipmentLine line) {
		DTOMCTender tender = fetchTender(context, mcTender);
		if (ObjectChecker.isEmptyOrNull(fieldValue)) {
			return;
		}

		List<DTOMCServiceDistribution> distributions = fetchDistributions(mcTender, currentId);
		List<DTOMCServiceEquipmentLine> equipmentLinesList = distributions.stream()
				.map(DTOMCServiceDistribution::getEquipmentLines).flatMap(Collection::stream)
				.collect(Collectors.toList());

		List<DTOMCTenderEquipmentLine> tenderEquipmentLines = tender.getEquipmentLines();
		// Each tender line is compared on both equipment and description, so a line matching by
		// either one adds its quantity once.
		BigDecimal equipmentCountOfConTerm = tenderEquipmentLines.stream()
				.filter(l -> isAnyEqualToFirst(fieldValue, l.getEquipment(), l.getDescription()))
				.map(DTOMCTenderEquipmentLine::getQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);

		list.addValue("equipmentLines.availableInTender", equipmentCountOfConTerm);
		line.setAvailableInTender(equipmentCountOfConTerm);

		// The price filter spells out the same either-field match using areEqual.
		Stream<BigDecimal> cost = tender.getEquipmentLines().stream()
				.filter(l -> areEqual(l.getDescription(), fieldValue) || areEqual(l.getEquipment(), fieldValue)).collect(Collectors.toList()).stream()
				.map(DTOMCTenderEquipmentLine::getSingularPrice);

		// Lines of other distributions are matched the same either-field way before their counts
		// are summed.
		BigDecimal distributedEquipmentsCount = equipmentLinesList.stream()
				.filter(l -> isAnyEqualToFirst(fieldValue, l.getEquipment(), l.getDescription())).map(DTOMCServiceEquipmentLine::getCount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		// fieldValue also serves as the factor for earlier rows, so they are compared against a
		// string or a reference depending on what this row used.
		updateCommonFields(cost, count, list, tender, fieldValue, currentIndex, equipmentLines,
				equipmentCountOfConTerm, distributedEquipmentsCount, "equipmentLines", line);
	}

	// Consumed Lines
	@PostActors(value = {
			@PostActor(value = "consumedLines.description", contextFields = {
					"consumedLines.item", "consumedLines.description",
					"mcTender", "consumedLines.count",
					"id", "consumedLines",
					"____ALL_LINE___consumedLines" }),
			@PostActor(value = "consumedLines.count", contextFields = {
					"consumedLines.item", "consumedLines.description",
					"mcTender", "consumedLines.count",
					"id", "consumedLines",
					"____ALL_LINE___consumedLines" }),
			@PostActor(value = "consumedLines.item", contextFields = {
					"consumedLines.item", "consumedLines.description",
					"mcTender", "consumedLines.count",
					"id", "consumedLines",
					"____ALL_LINE___consumedLines" })
	})
	public ListOfGenericValues postConsumedDescription(ActionContext context, EntityReferenceData item, String name,
			EntityReferenceData mcTender, BigDecimal count, String currentId,
			List<DTOMCServiceConsumedLine> consumedLines, FlatObject line) {
		// Fires on item, description or count changes. Parameters are item then name, following
		// the contextFields order, and name is passed first to getFirstNotNullObj.
		ListOfGenericValues list = new ListOfGenericValues();
		if (isEmptyOrNull(mcTender)) {
			return list;
		}

		DTOMCServiceConsumedLine dtoLine = FlatObjectUtilies.toRealObject(line,
				DTOMCServiceConsumedLine.class.getName());

		postItemDescription(context, ObjectChecker.getFirstNotNullObj(name, item), mcTender, count, list, currentId,
				context.getObjectIndex(), consumedLines, dtoLine);
		
		return list;
	}

	/**
	 * Consumed-line version: tender lines match by name or item, other distributions' lines match
	 * by description or item, and the unit cost is price. The tender comes straight from
	 * ActionContextUtils.getReference rather than from the cache, and totals are not multiplied by
	 * months.
	 */
	public void postItemDescription(ActionContext context, Object nameOrItem, EntityReferenceData mcTender,
			BigDecimal count, ListOfGenericValues list, String currentId, Integer currentIndex,
			List<DTOMCServiceConsumedLine> consumedLines, DTOMCServiceConsumedLine line) {
		DTOMCTender tender = ActionContextUtils.getReference(context, mcTender);
		if (ObjectChecker.isEmptyOrNull(nameOrItem)) {
			return;
		}

		List<DTOMCTenderConsumedItemLine> tenderConsumedItemLines = tender.getConsumedItemLines();
		BigDecimal consumedCountOfConTerm = tenderConsumedItemLines.stream()
				.filter(l -> isAnyEqualToFirst(nameOrItem, l.getName(), l.getItem())).map(DTOMCTenderConsumedItemLine::getQty)
				.reduce(BigDecimal.ZERO, BigDecimal::add);
		list.addValue("consumedLines.availableInTender", consumedCountOfConTerm);
		line.setAvailableInTender(consumedCountOfConTerm);

		List<DTOMCServiceDistribution> distributions = fetchDistributions(mcTender, currentId);
		List<DTOMCServiceConsumedLine> consumedLinesList = distributions.stream()
				.map(DTOMCServiceDistribution::getConsumedLines).flatMap(Collection::stream)
				.collect(Collectors.toList());

		BigDecimal distributedConsumedCount = consumedLinesList.stream()
				.filter(l -> isAnyEqualToFirst(nameOrItem, l.getDescription(), l.getItem())).map(DTOMCServiceConsumedLine::getCount)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		Stream<BigDecimal> cost = tender.getConsumedItemLines().stream()
				.filter(l -> isAnyEqualToFirst(nameOrItem, l.getName(), l.getItem())).map(DTOMCTenderConsumedItemLine::getPrice);

		updateCommonFields(cost, count, list, tender, nameOrItem, currentIndex, consumedLines, consumedCountOfConTerm,
				distributedConsumedCount, "consumedLines", line);
	}

	// Fetching and cache
	private static boolean registeredEvicter = false;
	/**
	 * Shared by all instances and threads; each get, put and clear runs inside
	 * synchronized(cache). Keys are strings built on each call and held weakly, so an entry can
	 * drop out once nothing else references its key, and a miss simply fetches again.
	 */
	private static WeakHashMap<Object, Object> cache = new WeakHashMap<>();

	/**
	 * Returns null for an empty reference; otherwise returns the tender stored under "tend" plus
	 * its id, fetched through the action context on a miss.
	 */
	private static DTOMCTender fetchTender(ActionContext context, EntityReferenceData ref) {
		if (ObjectChecker.isEmptyOrNull(ref)) {
			return null;
		}
		return getFromCache("tend" + ref.getId(), () -> ActionContextUtils.getReference(context, ref));
	}

	/**
	 * Returns the committed distributions of the same tender, excluding the document being edited,
	 * so its own saved lines are not counted together with the lines being changed. The result is
	 * stored under "dist" plus the tender id and the id of the document being edited.
	 */
	private static List<DTOMCServiceDistribution> fetchDistributions(EntityReferenceData tender, String currentId) {
		MCServiceDistributionWS ws = ServiceUtility.getServiceClient("MCServiceDistribution");
		List<DTOMCServiceDistribution> list = ws
				.listPageMatching(
						new ListPageMatchingRequest("MCServiceDistribution",
								DTOCriteriaBuilder.create().field("mcTender.id")
										.equal(tender.getId()).and().field("commitedBefore")
										.equal(true).and().field("id").notEqual(currentId)
										.build()))
				.getList();
		// The key includes currentId as well as the tender, so documents of the same tender do not
		// share a list, since each one excludes a different id.
		return getFromCache("dist" + tender.getId() + "|" + currentId, () -> list);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getFromCache(Object key, Supplier<Object> fetcher) {
		// Registers the eviction handler lazily, on first use of the cache.
		registerCacheEvicterFfNeeded();
		Object o;
		synchronized (cache) {
			o = cache.get(key);
		}
		if (o != null)
			return (T) o;
		// Runs outside the lock, so other threads can read the cache while a fetch is in progress.
		o = fetcher.get();
		synchronized (cache) {
			cache.put(key, o);
		}
		return (T) o;
	}

	/**
	 * The static synchronized method and the flag together register the handler once per loaded
	 * class, even when several threads reach the cache at the same time.
	 */
	private static synchronized void registerCacheEvicterFfNeeded() {
		if (registeredEvicter)
			return;
		registeredEvicter = true;
		NaMaEventBus.instance().addHandler(new NaMaEventHandler() {
			private EventFilter filter = null;

			@Override
			public boolean isInterestedInEvent(NaMaEvent2 event) {
				return NaMaEventUtils.isEventInteresting(event, getFilter());
			}

			// Built on first use and reused afterwards; it accepts entityChange events whose
			// entityType is MCTender or MCServiceDistribution.
			private EventFilter getFilter() {
				if (filter == null) {
					filter = AggregatedFilter.all(
							EventIdFilter.create("entityChange"),
							EventPropertyFilter.anyValue("entityType",
									new String[] { "MCTender", "MCServiceDistribution" }));
				}
				return filter;
			}

			@Override
			public void handleEvent(NaMaEvent2 event) {
				// Each matching change empties the whole cache rather than only the affected keys,
				// so tenders and distribution lists are all fetched again afterwards.
				synchronized (cache) {
					cache.clear();
				}
			}
		});
	}
	
	/**
	 * Recomputes every row of all four kinds against the tender and returns the updated
	 * collections plus countOfMonths. Each helper gets a throwaway ListOfGenericValues, so results
	 * come back only through the setters on each row object. Rows without a job, term or match
	 * value keep their old figures, because their helpers return early.
	 */
	@GUIAction(id = "refreshFromTender", contextFields = {
			"mcTender", "id", "laborLines", "equipmentLines",
			"consumedLines", "operationLines"})
	public GUIActionResult refreshFromTender(ActionContext actionContext,
			EntityReferenceData tenderRef, String currentId, List<DTOMCServiceLaborLine> laborLines, 
			List<DTOMCServiceEquipmentLine> equipmentLines, List<DTOMCServiceConsumedLine> consumedLines,
			List<DTOMCServiceOperationLine> operationLines) {
		GUIActionResult result = new GUIActionResult();
		if (ObjectChecker.isEmptyOrNull(tenderRef)) {
			return result;
		}
		ListOfGenericValues values = new ListOfGenericValues();
		DTOMCTender tender = ActionContextUtils.getReference(actionContext, tenderRef);
		result.addUpdatedValues("countOfMonths", tender.getCountOfMonths());
		// indexOf returns the first equal row, so a row equal to an earlier one is given that
		// earlier index and sees fewer preceding rows.
		laborLines.stream().forEach(laborLine -> postLaborLinesJob(tenderRef, laborLine.getCount(), new ListOfGenericValues(), tender, 
				laborLine.getContractualJob(), currentId, laborLines.indexOf(laborLine),
				laborLines, laborLine, laborLine.getNationality()));
		operationLines.stream().forEach(line -> postOperationsTerm(actionContext, tenderRef, line.getCount(), new ListOfGenericValues(), currentId,
				operationLines.indexOf(line), operationLines, line.getContractTerm(), line));
		equipmentLines.stream().forEach(line -> postEquipment(actionContext,
				getFirstNotNullObj(line.getDescription(), line.getEquipment()), tenderRef, line.getCount(),
				new ListOfGenericValues(), currentId, equipmentLines.indexOf(line), equipmentLines, line));
		consumedLines.stream().forEach(line -> postItemDescription(actionContext,
				getFirstNotNullObj(line.getDescription(), line.getItem()), tenderRef, line.getCount(),
				new ListOfGenericValues(), currentId, consumedLines.indexOf(line), consumedLines, line));
		
		// processCollection turns the updated rows back into flat form data under each
		// collection's field id, and updateList sends them back with the result.
		values.addValue("laborLines", FlatObjectUtilies.processCollection(laborLines, "laborLines"));
		values.addValue("operationLines", FlatObjectUtilies.processCollection(operationLines, "operationLines"));
		values.addValue("equipmentLines", FlatObjectUtilies.processCollection(equipmentLines, "equipmentLines"));
		values.addValue("consumedLines", FlatObjectUtilies.processCollection(consumedLines, "consumedLines"));
		
		result.updateList(values);
		
		return result;
	}
	
	/**
	 * Keeps a line's free-text service and its mcService reference mutually exclusive for all four
	 * line kinds: entering one blanks the other.
	 */
	@PostActors(value = {
			@PostActor(value = "laborLines.service", contextFields = {
					"laborLines.service", "laborLines.mcService" }),
			@PostActor(value = "laborLines.mcService", contextFields = {
					"laborLines.service", "laborLines.mcService" }),
			@PostActor(value = "operationLines.service", contextFields = {
					"operationLines.service", "operationLines.mcService" }),
			@PostActor(value = "operationLines.mcService", contextFields = {
					"operationLines.service", "operationLines.mcService" }),
			@PostActor(value = "equipmentLines.service", contextFields = {
					"equipmentLines.service", "equipmentLines.mcService" }),
			@PostActor(value = "equipmentLines.mcService", contextFields = {
					"equipmentLines.service", "equipmentLines.mcService" }),
			@PostActor(value = "consumedLines.service", contextFields = {
					"consumedLines.service", "consumedLines.mcService" }),
			@PostActor(value = "consumedLines.mcService", contextFields = {
					"consumedLines.service", "consumedLines.mcService" })
	})
	public ListOfGenericValues postService(ActionContext actionContext, String textualService, EntityReferenceData service) {
		ListOfGenericValues values = new ListOfGenericValues();
		String fielId = actionContext.getFieldId();
		// The prefix is the text before the first dot, e.g. "laborLines.mcService" gives
		// "laborLines"; each field id registered above contains a dot.
		String prefix = fielId.substring(0, fielId.indexOf("."));
		boolean mcServiceAction = fielId.endsWith("mcService");
		// Non-empty service text clears mcService to null, and a non-empty mcService clears
		// service to an empty string; empty new values change nothing.
		if (!mcServiceAction  && isNotEmptyOrNull(textualService)) {
			values.addValue(prefix + ".mcService", null);
		} else if (mcServiceAction && isNotEmptyOrNull(service)) {
			values.addValue(prefix+ ".service", "");
		}
		return values;
	}
}
