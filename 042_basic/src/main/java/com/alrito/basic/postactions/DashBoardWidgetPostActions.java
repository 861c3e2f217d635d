/*
 * Drives the DashBoardWidget form: it proposes column and field names, limits the wizard data
 * source lookup, and enables or disables fields by widget type or menu target type. It also
 * rebuilds the parameter grid. When type changes, or the add-missing action runs,
 * calcParamsBasedOnType builds the default lines for that type. It then copies values from
 * existing lines of the same name through merge and returns the result flattened as "params".
 * fetchDefaultParametersForDashboardType is public and static and is also used by the wizard
 * actions.
 */
package com.alrito.basic.postactions;

import static com.alrito.common.HasId.objectListToStringAsHasIdList;
import static com.alrito.common.utilities.ObjectChecker.NOTisAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.areAllEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.details.DTODashboardWidgetFieldTempo;
import com.alrito.modules.basic.contracts.details.DTOWidgetParameterLine;
import com.alrito.modules.basic.contracts.entities.DTODashBoardWidgetWizard;
import com.alrito.modules.basic.enums.DashBoardElementType;
import com.alrito.modules.commonbasic.enums.MenuTargetType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActionsClass(entityTypes = { "DashBoardWidget" })
public class DashBoardWidgetPostActions {
	// Resolves the chosen wizard data source and suggests fields of its main table, passed as both
	// table arguments, that match the typed text. If the reference does not resolve, the list is
	// empty.
	@SuggestionProvider(fieldId = "crossFilterBindings.sqlLeftHandSide", contextFields = {
			"wizardDataSource" })
	public SuggestionList suggestFieldIdFromDatasource(ActionContext context, EntityReferenceData wizardDatasourceRef) {
		DTODashBoardWidgetWizard wizardDatasource = (DTODashBoardWidgetWizard) getReference(wizardDatasourceRef);
		if (wizardDatasource == null)
			return new SuggestionList();
		return ReportWizardPostActions.suggestFieldId(wizardDatasource.fetchMainTable(), wizardDatasource.fetchMainTable(), context.fieldValueStr(), null,
				new HashMap<>());
	}
	
	// The lookup for wizardDataSource lists only records whose type is EChartDataSource.
	@SearcherContext(fieldId = "wizardDataSource")
	public DTOCriteria filterWizardDataSource(ActionContext context) {
		return DTOCriteriaBuilder.create().field("type").equal(DashBoardElementType.EChartDataSource).build();
	}
	
	// The parameter name column is always disabled, so line names stay the ones produced by the
	// default list for the type.
	@PreValidator("params.parameterName")
	public WidgetState disableParameter(ActionContext actionContext) {
		return WidgetState.Disabled;
	}

	// The target link is editable only when the menu target type is Link or InternalLink; any
	// other type disables it.
	@PreValidator(value = "cardMenus.target.link", contextFields = "cardMenus.target.type")
	public WidgetState prevalidateDashboardWidgetCardMenuTargetLink(ActionContext context, String targetType) {
		boolean enableIf = isAnyEqualToFirst(targetType, MenuTargetType.Link, MenuTargetType.InternalLink);
		return WidgetState.fromBoolean(enableIf);
	}
	
	// After type changes, rebuilds params for the new type from the current grid. It lists
	// htmlArabic, htmlEnglish, definition and launchType for re-prevalidation, which ties them to
	// prevalidateHtml and prevalidateReportFields below.
	@PostActor(value = "type", fieldsToPrevalidate = {"htmlArabic", "htmlEnglish", "definition", "launchType"}, contextFields = "params")
	public ListOfGenericValues postChartType(ActionContext actionContext, List<DTOWidgetParameterLine> existingParams) {
		return calcParamsBasedOnType(existingParams, (String) actionContext.fieldValue());
	}
	
	// Does the same rebuild as postChartType but on demand. It reads type and params from context
	// fields and returns the values as updated values of the action result.
	@GUIAction(id="addMissingDashboardParameters", contextFields = {"type", "params" })
	public GUIActionResult addMissingDashboardParameters(ActionContext actionContext, String type, List<DTOWidgetParameterLine> existingParams) {
		return GUIActionResult.create().addUpdatedValues(calcParamsBasedOnType(existingParams, type).getDetails());
	}

	// Returns success with no updated values; the same holds for editChartConfig.
	@GUIAction(id="editDashboardElements")
	public GUIActionResult editDashboardElements(ActionContext actionContext) {
		return GUIActionResult.success();
	}
	
	@GUIAction(id="editChartConfig")
	public GUIActionResult editChartConfig(ActionContext actionContext) {
		return GUIActionResult.success();
	}
	
	// Shares BIJsonExporter with the dashboard export; this action is flagged mustBeSaved.
	@GUIAction(id = "exportWidgetJson" , mustBeSaved = true)		
	public GUIActionResult exportWidgetJson(ActionContext context) {		
		return new BIJsonExporter(context).export();							
	}

	// Builds the values pushed to the form: "params" as one flat list, plus null for definition
	// and launchType for any type other than "Report", so report-only settings are cleared.
	// Example: switching to "PieChart" gives Label and Value, the four link lines,
	// HiddenColumns_CSV and FinalColumnsOrder, with definition and launchType both set to null.
	private ListOfGenericValues calcParamsBasedOnType(List<DTOWidgetParameterLine> existingParams, String type) {
		ListOfGenericValues values = new ListOfGenericValues();
		List<DTOWidgetParameterLine> params = fetchDefaultParametersForDashboardType(type);
		params = merge(params, existingParams);
		// processCollection flattens the DTO lines under the "params" prefix, so the whole grid
		// travels as one GenericValue.
		FlatObjectList flatObjectList = processCollection(params, "params");
		values.addValue(new GenericValue("params" , flatObjectList));
		
		if (areNotEqual(type, "Report")) {
			values.addValue("definition", null);
			values.addValue("launchType", null);
		}
		return values;
	}
	
	// Returns a new list of default lines, each a name with a default value, in a fixed order.
	// Type-specific lines come first, then the four link lines for types outside the excluded set,
	// then HiddenColumns_CSV and FinalColumnsOrder, which every type receives. Example: "Gauge"
	// gives Value, GuageUnit, GaugeBands, Link, LinkToType, LinkToID, openLinkInNewTab,
	// HiddenColumns_CSV and FinalColumnsOrder, nine lines. "Table" gives its nine lines plus the
	// last two, eleven in all.
	public static List<DTOWidgetParameterLine> fetchDefaultParametersForDashboardType(String type) {
		List<DTOWidgetParameterLine> params = new ArrayList<>();
		if (isNotEmptyOrNull(type)) {
			switch (type) {
			case "BasicAreaChart":
			case "ThreeDPieChart":
			case "PieChart":
			case "ColumnWithRotatedLabels":
				params.add(new DTOWidgetParameterLine("Label", ""));
				params.add(new DTOWidgetParameterLine("Value", ""));
				break;
			case "ColumnRange":
				params.add(new DTOWidgetParameterLine("xCategory", ""));
				params.add(new DTOWidgetParameterLine("RangeFrom", ""));
				params.add(new DTOWidgetParameterLine("RangeTo", ""));
				params.add(new DTOWidgetParameterLine("Title", ""));
				params.add(new DTOWidgetParameterLine("PointName", ""));
				break;
			case "HeatMap":
				params.add(new DTOWidgetParameterLine("xCategory", ""));
				params.add(new DTOWidgetParameterLine("yCategory", ""));
				params.add(new DTOWidgetParameterLine("Value", ""));
				params.add(new DTOWidgetParameterLine("MatrixPointText", ""));
				params.add(new DTOWidgetParameterLine("ToolTipInfo", ""));
				break;
			case "Table":
				params.add(new DTOWidgetParameterLine("TableBorderWidth", "1"));
				params.add(new DTOWidgetParameterLine("TableArabicHeader", ""));
				params.add(new DTOWidgetParameterLine("TableEnglishHeader", ""));
				params.add(new DTOWidgetParameterLine("INHTML", "false"));
				params.add(new DTOWidgetParameterLine("ColumnsWidths", ""));
				params.add(new DTOWidgetParameterLine("PivotOpenByDefault", "false"));
				params.add(new DTOWidgetParameterLine("RowGroupColumns", ""));
				params.add(new DTOWidgetParameterLine("ValueColumns", ""));
				params.add(new DTOWidgetParameterLine("PivotColumns", ""));
				break;
			case "ColumnWithCategsAndLabels":
				params.add(new DTOWidgetParameterLine("Category", ""));
				params.add(new DTOWidgetParameterLine("Label", ""));
				params.add(new DTOWidgetParameterLine("Value", ""));
				break;
			case "CombinationChart":
				params.add(new DTOWidgetParameterLine("ColumnCategory", ""));
				params.add(new DTOWidgetParameterLine("ColumnLabel", ""));
				params.add(new DTOWidgetParameterLine("ColumnValue", ""));
				params.add(new DTOWidgetParameterLine("PieLabel", ""));
				params.add(new DTOWidgetParameterLine("PieValue", ""));
				params.add(new DTOWidgetParameterLine("AvgValue", ""));
				break;
			case "Gauge":
				params.add(new DTOWidgetParameterLine("Value", ""));
				params.add(new DTOWidgetParameterLine("GuageUnit", ""));
				params.add(new DTOWidgetParameterLine("GaugeBands", ""));
				break;
			case "Calendar":
				params.add(new DTOWidgetParameterLine("Title", ""));
				params.add(new DTOWidgetParameterLine("FromDateTime", ""));
				params.add(new DTOWidgetParameterLine("ToDateTime", ""));
				params.add(new DTOWidgetParameterLine("FromDate", ""));
				params.add(new DTOWidgetParameterLine("ToDate", ""));
				params.add(new DTOWidgetParameterLine("FromTime", ""));
				params.add(new DTOWidgetParameterLine("ToTime", ""));
				params.add(new DTOWidgetParameterLine("URL", ""));
				params.add(new DTOWidgetParameterLine("minTime", ""));
				params.add(new DTOWidgetParameterLine("maxTime", ""));
				break;
			case "ResourceView":
				params.add(new DTOWidgetParameterLine("Title", ""));
				params.add(new DTOWidgetParameterLine("FromDateTime", ""));
				params.add(new DTOWidgetParameterLine("ToDateTime", ""));
				params.add(new DTOWidgetParameterLine("FromDate", ""));
				params.add(new DTOWidgetParameterLine("ToDate", ""));
				params.add(new DTOWidgetParameterLine("FromTime", ""));
				params.add(new DTOWidgetParameterLine("ToTime", ""));
				params.add(new DTOWidgetParameterLine("URL", ""));
				params.add(new DTOWidgetParameterLine("ResourceID", ""));
				params.add(new DTOWidgetParameterLine("ResourceName ", ""));
				params.add(new DTOWidgetParameterLine("minTime", ""));
				params.add(new DTOWidgetParameterLine("maxTime", ""));
				params.add(new DTOWidgetParameterLine("ParentResourceID", ""));
				params.add(new DTOWidgetParameterLine("color", ""));
				break;
			case "StackedAndGroupedColumn":
				params.add(new DTOWidgetParameterLine("Label", ""));
				params.add(new DTOWidgetParameterLine("Value", ""));
				params.add(new DTOWidgetParameterLine("Category", ""));
				params.add(new DTOWidgetParameterLine("Stack", ""));
				params.add(new DTOWidgetParameterLine("Title", ""));
				break;
			// "HTML" adds HTMLOpenInIFrame and falls through to the shared break; "Report" and
			// unknown types add no type-specific lines.
			case "HTML":
				params.add(new DTOWidgetParameterLine("HTMLOpenInIFrame", "false"));
			case "Report":
			default:
				break;
			}
		} else {
			params.clear();
		}
		// The types listed here get no link lines; every other type, unknown names included, gets
		// Link, LinkToType, LinkToID and openLinkInNewTab.
		if (NOTisAnyEqualToFirst(type, "HTML", "StackedAndGroupedColumn", "Table",
				"HTML", "Report")) {
			params.add(new DTOWidgetParameterLine("Link", ""));
			params.add(new DTOWidgetParameterLine("LinkToType", ""));
			params.add(new DTOWidgetParameterLine("LinkToID", ""));
			params.add(new DTOWidgetParameterLine("openLinkInNewTab", "false"));
		}
		params.add(new DTOWidgetParameterLine("HiddenColumns_CSV", ""));
		params.add(new DTOWidgetParameterLine("FinalColumnsOrder", ""));
		
		return params;
	}
	// Keeps only the default lines and fills each one from the existing line of the same name,
	// copying its parameter and tempo expression. Existing lines whose names have no default are
	// dropped, and default lines with no match keep their default value. If two existing lines
	// share a name, the later one wins because the map overwrites. Example: with existing lines
	// Value=amount and Label=name, switching to Gauge keeps Value=amount and drops Label. The
	// default lines are changed in place; they are fresh objects from
	// fetchDefaultParametersForDashboardType.
	private List<DTOWidgetParameterLine> merge(List<DTOWidgetParameterLine> params, List<DTOWidgetParameterLine> existingParams) {
		HashMap<String, DTOWidgetParameterLine> map = new HashMap<>();
		for (DTOWidgetParameterLine line : existingParams) {
			map.put(line.getParameterName(), line);
		}
		
		for (DTOWidgetParameterLine line : params) {
			if (map.containsKey(line.getParameterName())) {
				DTOWidgetParameterLine old = map.get(line.getParameterName());
				line.setParameter(old.getParameter());	
				line.setTempoExpression(old.getTempoExpression());
			}
		}
		
		return params;
	}

	// Both HTML text fields are enabled only when type matches DashBoardElementType.HTML.
	@PreValidators({
		@PreValidator(value = "htmlArabic", contextFields = "type"),
		@PreValidator(value = "htmlEnglish", contextFields = "type")
	})
	public WidgetState prevalidateHtml(ActionContext actionContext, String type) {
		if (areEqual(type, DashBoardElementType.HTML)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}

	// definition and launchType are enabled only for Report, which matches calcParamsBasedOnType
	// clearing them for every other type.
	@PreValidators({
		@PreValidator(value = "definition", contextFields = "type"),
		@PreValidator(value = "launchType", contextFields = "type")
	})
	public WidgetState prevalidateReportFields(ActionContext actionContext, String type) {
		if (areEqual(type, DashBoardElementType.Report)) {
			return WidgetState.Enabled;
		}
		return WidgetState.Disabled;
	}
	
	// Suggests column names for parameter lines and the comparison mapping from one of two
	// sources. With no wizard data source set, it asks the core utilities service for the columns
	// of the raw dataSource; otherwise it uses the wizard's main table fields. Both paths append
	// the non-empty names of extraTempoColumns. With neither source set nothing is suggested, even
	// if extra tempo columns exist.
	@SuggestionProvider(fieldId = { "params.parameter",
			"comparisonDataMapping.originalColumn" }, contextFields = { "dataSource", "wizardDataSource", "extraTempoColumns" })
	public SuggestionList suggestColumnNames(ActionContext context, String dataSource, EntityReferenceData wizardDatasourceRef,
			List<DTODashboardWidgetFieldTempo> extraTempoColumns) {
		if (areAllEmptyOrNull(dataSource, wizardDatasourceRef)) {
			return new SuggestionList();
		}
		// Starts empty; this list is only read later, by addAll and addItems.
		List<String> extraTempoCodes = List.of();
		if(isNotEmptyOrNull(extraTempoColumns)) {
			extraTempoCodes = extraTempoColumns.stream()
				.map(DTODashboardWidgetFieldTempo::getName)
				.filter(ObjectChecker::isNotEmptyOrNull)
				.toList();
		}
		if (isEmptyOrNull(wizardDatasourceRef)) {
			CoreUtilitiesWS ws = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
			// The extra codes are added to the service's returned list before it is turned into
			// HasId items and matched against the typed text.
			ListResult<String> columnNames = ws.getQueryColumnNames(new SendRequest(dataSource));
			columnNames.getList().addAll(extraTempoCodes);
			return EntityFieldIdsSuggestionUtil.suggestFromHasIdList((String) context.fieldValue(), objectListToStringAsHasIdList(columnNames.getList()));
		}
		DTODashBoardWidgetWizard wizardDatasource = (DTODashBoardWidgetWizard) getReference(wizardDatasourceRef);
		SuggestionList suggestionList;
		// A wizard reference that resolves to nothing still gets the extra tempo codes before
		// filtering.
		if (wizardDatasource == null) {
			suggestionList = new SuggestionList();
		}else {
			suggestionList = ReportWizardPostActions.suggestFieldId(wizardDatasource.fetchMainTable(), wizardDatasource.fetchMainTable(), context.fieldValueStr(),
					null, new HashMap<>());
		}
		suggestionList.addItems(extraTempoCodes);
		// Filtering again by the typed text also narrows the added tempo codes, which
		// suggestFieldId never saw.
		return suggestionList.filter(context.fieldValueStr());
	}
	
	// After a menu target type changes, sets targetRecord to the entity type that
	// MenuModifierPostActions.calcEntityType derives from it. It also lists the link, entity and
	// record fields for re-prevalidation. An empty target type returns no values, so targetRecord
	// keeps its current value.
	@PostActor(value = "cardMenus.target.type", fieldsToPrevalidate = {
			"cardMenus.target.link",
			"cardMenus.target.targetEntity",
			"cardMenus.target.targetRecord"
	})
	public ListOfGenericValues postTargetType(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (isEmptyOrNull(actionContext.fieldValue())) {
			return values;
		}
		
		values.addValue("cardMenus.target.targetRecord", MenuModifierPostActions.calcEntityType((String) actionContext.fieldValue()));
		return values; 
	}
	
	// Number format suggestions are the shared list from GenericReferenceOverriderPostActions.
	@SuggestionProvider(fieldId = {"metricsCardConfig.numberFormat"})
	public SuggestionList suggestDisplayMasks(ActionContext actionContext) {
		return GenericReferenceOverriderPostActions.getNumberFormatSuggestionList();
	}
}
