/*
 * Turns a saved recurring document's dates into one request to the core web service, and narrows
 * the lookups on its detail lines. One action derives dates from a start date, a step and an end
 * date or count. Another derives dates per detail line and merges them. A third takes twelve
 * answered dates as given. The first two share generateDates, which calls addDateToDatesList and
 * findNextDate, and all three hand their list to sendRequest with the document id. The searcher
 * contexts build criteria for the book, term and category fields of a detail line from the line's
 * document type and the header's organisation fields.
 */
package com.alrito.basic.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.common.actions.GenericSearchContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTORecuringDocumentLine;
import com.alrito.modules.commonbasic.contracts.requests.DTORecuringRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Binds these actions and searcher contexts to the RecuringDocument entity type.
 */
@ActionsClass(entityTypes = { "RecuringDocument" })
public class RecuringDocumentPostActions {
	// Every (Day, Week, Month, Year)
	@GUIAction(id = "recurDocumentsForPeriod", questions = {
			"startDate",
			"endDate",
			"everyPeriodValue",
			"everyPeriodUom",
			"recuringCount" }, mustBeSaved = true, contextFields = "id", questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "startDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "endDate", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "everyPeriodValue", type = FieldType.Integer, enabled = true, calculated = false),
					@GuiField(id = "everyPeriodUom", type = FieldType.Enum, enabled = true, calculated = false, allowedValues = {
							"Day", "Week", "Month", "Year" }),
					@GuiField(id = "recuringCount", type = FieldType.Integer, enabled = true, calculated = false), }))
	public GUIActionResult recurDocumentsForPeriod(ActionContext context, String id, Date startDate, Date endeDate, Integer everyPeriodValue,
			String everyPeriodUom, Integer recuringCount) {
		// A zero or empty step becomes 1. With a zero step in end-date mode the last date would
		// never pass the end date, and with no count limit the loop would not stop.
		if (ObjectChecker.isEmptyOrZero(everyPeriodValue))
			everyPeriodValue = 1;
		// Only positive steps get past here, so generated dates always move forward.
		if (everyPeriodValue < 0)
			return new GUIActionResult().failure(NaMaText.resource("period value and uom requird"));
		if (ObjectChecker.isEmptyOrNull(startDate))
			return new GUIActionResult().failure(NaMaText.resource("Start date required"));
		// At least one bound is needed. With neither, generateDates would return only the start
		// date.
		if (ObjectChecker.isEmptyOrZero(recuringCount) && ObjectChecker.isEmptyOrNull(endeDate))
			return new GUIActionResult().failure(NaMaText.resource("End date or recuring count required"));
		// Checked before generateDates because switching on a null unit in findNextDate throws a
		// NullPointerException.
		if (ObjectChecker.isEmptyOrNull(everyPeriodUom))
			return new GUIActionResult().failure(NaMaText.resource("period value and uom requird"));
		// an empty count with an end date means no count limit
		if (recuringCount == null)
			recuringCount = 0;

		// generate dates from the start date, one every everyPeriodValue everyPeriodUom, until the end date or count
		List<Date> datesList = generateDates(startDate, endeDate, everyPeriodUom, everyPeriodValue, recuringCount);
		// The request carries the document id and every generated date, start date included, in
		// generation order.
		DTORecuringRequest data = new DTORecuringRequest();
		data.setDocumentId(id);
		data.setPeriods(new ArrayList<>());
		data.getPeriods().addAll(datesList);
		return sendRequest(data);
	}
	
	// Unlike the question-driven action, each detail line supplies its own start, stop and step,
	// and the combined dates are deduplicated.
	@GUIAction(id = "recurDocumentForDetailsPeriods", mustBeSaved = true, contextFields = {"id",
			"details"})
	public GUIActionResult recurDocumentForDetailsPeriods(ActionContext actionContext, String id, List<DTORecuringDocumentLine> details) {
		List<Date> totalDatesList = new ArrayList<Date>();
		for (DTORecuringDocumentLine line : details) {
			if (ObjectChecker.isEmptyOrNull(line.getStartFrom())) {
				return new GUIActionResult().failure(NaMaText.resource("StartFromDateRequired"));
			}
			if (ObjectChecker.isEmptyOrNull(line.getStopAfter())) {
				return new GUIActionResult().failure(NaMaText.resource("StopAfterDateRequired"));
			}
			if (ObjectChecker.isEmptyOrNull(line.getRepeatEveryType())) {
				return new GUIActionResult().failure(NaMaText.resource("RepeatEveryTypeRequired"));
			}
			// Steps below 1 are refused. Fractions are truncated by intValue below, so 2.7 repeats
			// every 2 units.
			if (line.getRepeatEveryValue() == null || line.getRepeatEveryValue().compareTo(BigDecimal.ONE) < 0) {
				return new GUIActionResult().failure(NaMaText.resource("RepeatEveryValueRequired"));
			}
			// A count of 0 leaves only the line's stop-after date as the bound.
			List<Date> datesList = generateDates(line.getStartFrom(), line.getStopAfter(), line.getRepeatEveryType(),
					line.getRepeatEveryValue().intValue(), 0);
			totalDatesList.addAll(datesList);
		}
		
		// Lines are validated first, so this is reached only when every line passed.
		if (ObjectChecker.isEmptyOrNull(totalDatesList)) {
			return GUIActionResult.create().failure(NaMaText.resource("NoDatesWereCalculated"));
		}

		DTORecuringRequest data = new DTORecuringRequest();
		data.setDocumentId(id);
		// Overlapping lines can yield equal dates. distinct compares Date values to the
		// millisecond, and the sort then puts the merged list in ascending order.
		List<Date> dates = totalDatesList.stream().distinct().collect(Collectors.toList());
		dates.sort(Comparator.naturalOrder());
		data.setPeriods(dates);
		return sendRequest(data);
	}

	// The start date is always the first element. In end-date mode, dates are added while the last
	// one is before the end date, so the final date can pass it: start Jan 1, end Jan 10, every 4
	// Day gives Jan 1, 5, 9, 13. A non-zero count there caps the added dates, so a count of 3
	// gives at most 4 dates. Without an end date, recuringCount is the total including the start,
	// so 3 gives the start plus 2.
	private List<Date> generateDates(Date startDate, Date endeDate, String everyPeriodUom, Integer everyPeriodValue, Integer recuringCount) {
		List<Date> dates = new ArrayList<Date>();
		dates.add(startDate);
		if (ObjectChecker.isNotEmptyOrNull(endeDate)) { // end date
			int count = 0;
			while (dates.get(dates.size() - 1).before(endeDate) && (count < recuringCount || recuringCount == 0)) {
				addDateToDatesList(everyPeriodUom, everyPeriodValue, dates);
				count++;
			}
		} else { // reccuring count
			for (int i = 0; i < recuringCount - 1; i++) {
				addDateToDatesList(everyPeriodUom, everyPeriodValue, dates);
			}
		}
		return dates;
	}

	private void addDateToDatesList(String everyPeriodUom, Integer everyPeriodValue, List<Date> dates) {
		// Each step is taken from the previous generated date, not from the start, so month
		// clamping carries forward: Jan 31 plus 1 Month gives Feb 28 (or 29), and the next step
		// gives Mar 28.
		Date next = findNextDate(dates.get(dates.size() - 1), everyPeriodUom, everyPeriodValue);
		dates.add(next);
	}

	private Date findNextDate(Date date, String everyPeriodUom, Integer everyPeriodValue) {
		// The calendar uses the JVM default time zone and locale.
		Calendar calender = Calendar.getInstance();
		calender.setTime(date);
		switch (everyPeriodUom) {
		case "Day":
			calender.add(Calendar.DATE, everyPeriodValue);
			break;
		case "Week":
			// Adding to WEEK_OF_MONTH moves the date by whole weeks of 7 days, crossing month
			// ends.
			calender.add(Calendar.WEEK_OF_MONTH, everyPeriodValue);
			break;
		case "Month":
			calender.add(Calendar.MONTH, everyPeriodValue);
			break;
		case "Year":
			calender.add(Calendar.YEAR, everyPeriodValue);
			break;
		// An unit outside the four listed leaves the date unchanged.
		default:
			break;
		}
		return calender.getTime();
	}

	@GUIAction(id = "recurDocuments", questions = {
			"date1",
			"date2",
			"date3",
			"date4",
			"date5",
			"date6",
			"date7",
			"date8",
			"date9",
			"date10",
			"date11",
			"date12", }, mustBeSaved = true, contextFields = "id", questionsMetadata = @GUIFields(fields = {
					@GuiField(id = "date1", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date2", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date3", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date4", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date5", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date6", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date7", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date8", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date9", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date10", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date11", type = FieldType.Date, enabled = true, calculated = false),
					@GuiField(id = "date12", type = FieldType.Date, enabled = true, calculated = false), }))
	public GUIActionResult recurDocuments(ActionContext context, String id, Date date1, Date date2, Date date3, Date date4, Date date5,
			Date date6, Date date7, Date date8, Date date9, Date date10, Date date11, Date date12) {
		// Each of the twelve answers is added in question order, exactly as received, whether
		// filled or not.
		DTORecuringRequest data = new DTORecuringRequest();
		data.setDocumentId(id);
		data.setPeriods(new ArrayList<>());
		data.getPeriods().add(date1);
		data.getPeriods().add(date2);
		data.getPeriods().add(date3);
		data.getPeriods().add(date4);
		data.getPeriods().add(date5);
		data.getPeriods().add(date6);
		data.getPeriods().add(date7);
		data.getPeriods().add(date8);
		data.getPeriods().add(date9);
		data.getPeriods().add(date10);
		data.getPeriods().add(date11);
		data.getPeriods().add(date12);
		return sendRequest(data);
	}

	// Fetches the CoreWS client, wraps the data and calls recurDocument. The call's return value
	// is not read, and success is reported whenever the call returns without throwing.
	private GUIActionResult sendRequest(DTORecuringRequest data) {
		CoreWS ws = ServiceUtility.getUtilityServiceClient(CoreWS.class);
		SendRequest<DTORecuringRequest> request = new SendRequest<>(data);
		ws.recurDocument(request);
		return GUIActionResult.success();
	}

	@SearcherContext(fieldId = "details.book", contextFields = {
			"details.document", "legalEntity",
			"sector", "branch", "department",
			"analysisSet", "details.term" })
	public DTOCriteria filterBook(ActionContext actionContext, EntityReferenceData doc, EntityReferenceData legalEntity,
			EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData dept, EntityReferenceData analysisSet,
			EntityReferenceData termRef) {
		// Only the selected document's entity type is passed, or null when no document is chosen.
		// A null builder from the helper means the book field gets no criteria.
		DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria = GenericSearchContexts.doFilterBook(actionContext, doc == null ? null : doc.getEntityType(), legalEntity, sector, branch, dept, analysisSet, termRef);
		if (searcherCriteria == null)
			return null;
		return searcherCriteria.build();
	}

	@SearcherContext(fieldId = "details.term", contextFields = {
			"details.document", "legalEntity",
			"sector", "branch", "department",
			"analysisSet", "details.book" })
	public DTOCriteria filterTerm(ActionContext actionContext, EntityReferenceData doc, EntityReferenceData legalEntity,
			EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData dept, EntityReferenceData analysisSet,
			EntityReferenceData bookRef) {
		// This mirrors filterBook, with the selected book taking the place of the term as the
		// extra context.
		DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria = GenericSearchContexts.doFilterTerm(actionContext, doc == null ? null : doc.getEntityType(), legalEntity, sector, branch, dept, analysisSet, bookRef);
		return searcherCriteria.build();
	}
	
	@SearcherContext(fieldId = "details.docCategory", contextFields = {
			"details.document"})
	public DTOCriteria filterDocCategory(ActionContext actionContext,  EntityReferenceData doc) {
		// With no document selected, no category filter is applied.
		if (doc == null)
			return null;
		// Keeps categories whose forType equals the document's entity type or equals the empty
		// string.
		return DTOCriteriaBuilder.create().field("forType").equal(doc.getEntityType())
				.or().field("forType").equal("")
				.build();
	}
	
}
