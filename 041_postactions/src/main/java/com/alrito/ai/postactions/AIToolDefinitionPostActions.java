/*
 * Supports editing AIToolDefinition records through GUI actions, suggestions, post actors and a
 * searcher filter. Five actions each merge a fixed group of tool class names into the systemTools
 * grid and fetch a description and titles from the AI utility service for every newly added line.
 * Two paths write the same row shape: the toolClassName post actor fills one row as the user picks
 * a class, and addSystemTools builds whole rows. Both map the service's description list in the
 * same way, with index 0 as the description and indexes 1 to 5 as title1 to title5. Choosing a
 * report definition rebuilds the reportParameters grid from that report's question fields.
 */
package com.alrito.ai.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.criteria.AllowedValue;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.layout.list.QuestionField;
import com.alrito.common.layout.metadata.ReportMetadataContainer;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.ReportingWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.ai.contracts.AIUtilityWS;
import com.alrito.modules.ai.contracts.details.DTOAIToolDefinitionReportToolParams;
import com.alrito.modules.ai.contracts.details.DTOAIToolDefinitionSystemTools;
import com.alrito.modules.ai.enums.FillByAI;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "AIToolDefinition")
public class AIToolDefinitionPostActions {

  /**
   * Package prefixes joined with simple class names to form the fully qualified tool class names
   * stored in toolClassName.
   */
  private static final String TOOLS = "com.alrito.modules.ai.services.tools.";
  private static final String REMOTE_TOOLS =
      "com.alrito.modules.ai.services.tools.remote.";
  private static final String DOMAIN_TOOLS = "com.alrito.modules.ai.util.actions.tools.";

  /**
   * Each list below is one group that a single action adds, and the order of a list is the order
   * in which its missing lines are appended.
   */
  private static final List<String> EXPORT_SYSTEM_TOOL_CLASS_NAMES =
      List.of(
          TOOLS + "AITEntityMetadataTools",
          TOOLS + "AITReadRecordTools",
          TOOLS + "AITImportTools",
          TOOLS + "AITAttachmentTools");

  private static final List<String> REPORT_SYSTEM_TOOL_CLASS_NAMES =
      List.of(
          TOOLS + "AITReportReadTools",
          TOOLS + "AITUpdateReportTools",
          TOOLS + "AITDashboardTools");

  private static final List<String> TERM_AND_CONFIG_SYSTEM_TOOL_CLASS_NAMES =
      List.of(
          TOOLS + "AITTermAndConfigReadTools",
          TOOLS + "AITTermAndConfigWriteTools");

  private static final List<String> DISCUSSION_SYSTEM_TOOL_CLASS_NAMES =
      List.of(
          DOMAIN_TOOLS + "AITAddDiscussionToRecord",
          DOMAIN_TOOLS + "AITListDiscussionsOfARecord");

  /**
   * TOOLS + "remote." gives the same package prefix as REMOTE_TOOLS, so ListCustomerSitesTool
   * belongs to the same package as the other remote entries.
   */
  private static final List<String> REMOTE_SUPPORT_SYSTEM_TOOL_CLASS_NAMES =
      List.of(
          TOOLS + "remote.ListCustomerSitesTool",
          REMOTE_TOOLS + "AITRemoteAppVersionTools",
          REMOTE_TOOLS + "AITRemoteEntityMetadataTools",
          REMOTE_TOOLS + "AITRemoteReadRecordTools",
          REMOTE_TOOLS + "AITRemoteImportTools",
          REMOTE_TOOLS + "AITRemoteAttachmentTools",
          REMOTE_TOOLS + "AITRemoteReadOnlySQLQuery",
          REMOTE_TOOLS + "AITRemoteReportReadTools",
          REMOTE_TOOLS + "AITRemoteUpdateReportTools",
          REMOTE_TOOLS + "AITRemoteDashboardTools",
          REMOTE_TOOLS + "AITRemoteTermAndConfigReadTools",
          REMOTE_TOOLS + "AITRemoteTermAndConfigWriteTools",
          REMOTE_TOOLS + "AITRemoteViewAppLogTools",
          REMOTE_TOOLS + "AITRemoteServerAdminTools");

  /**
   * Every add action receives the current systemTools grid lines through contextFields and returns
   * the merged grid. The ActionContext parameter is not used by these methods.
   */
  @GUIAction(
      id = "addExportSystemTools",
      contextFields = "systemTools")
  public GUIActionResult addExportSystemTools(
      ActionContext context, List<DTOAIToolDefinitionSystemTools> existingTools) {
    return addSystemTools(existingTools, EXPORT_SYSTEM_TOOL_CLASS_NAMES);
  }

  @GUIAction(
      id = "addReportSystemTools",
      contextFields = "systemTools")
  public GUIActionResult addReportSystemTools(
      ActionContext context, List<DTOAIToolDefinitionSystemTools> existingTools) {
    return addSystemTools(existingTools, REPORT_SYSTEM_TOOL_CLASS_NAMES);
  }

  @GUIAction(
      id = "addTermAndConfigSystemTools",
      contextFields = "systemTools")
  public GUIActionResult addTermAndConfigSystemTools(
      ActionContext context, List<DTOAIToolDefinitionSystemTools> existingTools) {
    return addSystemTools(existingTools, TERM_AND_CONFIG_SYSTEM_TOOL_CLASS_NAMES);
  }

  @GUIAction(
      id = "addDiscussionSystemTools",
      contextFields = "systemTools")
  public GUIActionResult addDiscussionSystemTools(
      ActionContext context, List<DTOAIToolDefinitionSystemTools> existingTools) {
    return addSystemTools(existingTools, DISCUSSION_SYSTEM_TOOL_CLASS_NAMES);
  }

  /**
   * Adds the largest group, fourteen class names. It differs from the other four actions only by
   * being tagged relatedToModule ai-remote-support.
   */
  @GUIAction(
      id = "addRemoteSupportSystemTools",
      contextFields = "systemTools",
      relatedToModule = "ai-remote-support")
  public GUIActionResult addRemoteSupportSystemTools(
      ActionContext context, List<DTOAIToolDefinitionSystemTools> existingTools) {
    return addSystemTools(existingTools, REMOTE_SUPPORT_SYSTEM_TOOL_CLASS_NAMES);
  }

  /**
   * Keeps the existing lines first and in their original order, then appends each listed class
   * name that is not yet present. For example, if the grid holds only AITReadRecordTools, the
   * export action keeps it and appends AITEntityMetadataTools, AITImportTools and
   * AITAttachmentTools. The check runs against the growing list, so a name is never added twice by
   * one call. Duplicates that were already in the grid are left as they are.
   */
  private static GUIActionResult addSystemTools(
      List<DTOAIToolDefinitionSystemTools> existingTools, List<String> toolClassNames) {
    // Works on a fresh list so the incoming grid list is not changed. A null or empty grid simply
    // starts this list empty.
    List<DTOAIToolDefinitionSystemTools> tools = new java.util.ArrayList<>();
    if (ObjectChecker.isNotEmptyOrNull(existingTools)) {
      tools.addAll(existingTools);
    }
    // One client, for the "ai" service, is reused for every description fetch. A fetch happens
    // only for lines that are actually added.
    AIUtilityWS ws = ServiceUtility.getUtilityServiceClient(AIUtilityWS.class, "ai");
    for (String toolClassName : toolClassNames) {
      if (alreadyHasTool(tools, toolClassName)) {
        continue;
      }
      tools.add(buildSystemToolLine(ws, toolClassName));
    }
    // The lines are flattened under the systemTools key so they can go back to the grid as a
    // single updated value. removeEmptyLines is applied before the value is sent.
    FlatObjectList flatTools = FlatObjectUtilies.processCollection(tools, "systemTools");
    flatTools.removeEmptyLines();
    GUIActionResult result = new GUIActionResult();
    // Replaces the whole systemTools value on screen with the merged list instead of refreshing
    // from storage, so unsaved edits to existing lines are kept.
    result.addUpdatedValues("systemTools", flatTools);
    return result;
  }

  /**
   * Matches only on toolClassName, so a line with the same class but a different description or
   * titles still counts as present.
   */
  private static boolean alreadyHasTool(
      List<DTOAIToolDefinitionSystemTools> tools, String toolClassName) {
    return tools.stream()
        .anyMatch(tool -> ObjectChecker.areEqual(tool.getToolClassName(), toolClassName));
  }

  /**
   * Index 0 of the fetched list becomes the description, and indexes 1 to 5 become title1 to
   * title5. A three-entry list sets the description, title1 and title2 and leaves title3 to title5
   * unset. Entries beyond index 5 are ignored.
   */
  private static DTOAIToolDefinitionSystemTools buildSystemToolLine(
      AIUtilityWS ws, String toolClassName) {
    DTOAIToolDefinitionSystemTools line = new DTOAIToolDefinitionSystemTools();
    line.setToolClassName(toolClassName);
    List<String> description =
        ws.fetchSystemToolDescription(new SendRequest(toolClassName)).getList();
    line.setDescription(CollectionsUtility.getFirst(description));
    if (description.size() > 1) {
      line.setTitle1(description.get(1));
    }
    if (description.size() > 2) {
      line.setTitle2(description.get(2));
    }
    if (description.size() > 3) {
      line.setTitle3(description.get(3));
    }
    if (description.size() > 4) {
      line.setTitle4(description.get(4));
    }
    if (description.size() > 5) {
      line.setTitle5(description.get(5));
    }
    return line;
  }

  /**
   * Offers every tool name returned by fetchAllSystemTools, narrowed by filter using the text
   * currently typed in the field.
   */
  @SuggestionProvider(fieldId = "systemTools.toolClassName")
  public SuggestionList suggestToolClassName(ActionContext context) {
    SuggestionList suggestionList = new SuggestionList();
    AIUtilityWS ws = ServiceUtility.getUtilityServiceClient(AIUtilityWS.class, "ai");
    var fetchAllTools = ws.fetchAllSystemTools(new SendRequest());
    List<String> list = fetchAllTools.getList();
    suggestionList.addItems(list).filter(context.fieldValueStr());
    return suggestionList;
  }

  /**
   * Runs when a row's toolClassName changes and fills that row's description and title fields. It
   * uses the same index mapping as buildSystemToolLine, keyed by systemTools column ids.
   */
  @PostActor(value = "systemTools.toolClassName")
  public ListOfGenericValues postToolClassName(ActionContext context) {
    ListOfGenericValues toolValues = new ListOfGenericValues();
    // Casts the field value directly, so the field must hold a String here.
    String toolName = (String) context.fieldValue();
    AIUtilityWS ws = ServiceUtility.getUtilityServiceClient(AIUtilityWS.class, "ai");
    List<String> description = ws.fetchSystemToolDescription(new SendRequest(toolName)).getList();
    // Title keys are sent only when the list is long enough. A short list does not send values for
    // the higher titles.
    toolValues.addValue("systemTools.description", CollectionsUtility.getFirst(description));
    if (description.size() > 1) {
      toolValues.addValue("systemTools.title1", description.get(1));
    }
    if (description.size() > 2) {
      toolValues.addValue("systemTools.title2", description.get(2));
    }
    if (description.size() > 3) {
      toolValues.addValue("systemTools.title3", description.get(3));
    }
    if (description.size() > 4) {
      toolValues.addValue("systemTools.title4", description.get(4));
    }
    if (description.size() > 5) {
      toolValues.addValue("systemTools.title5", description.get(5));
    }
    return toolValues;
  }

  /**
   * Adds a criterion only when the searched type is MasterGroup, limiting the choices to records
   * whose forType equals User. For any other type it returns null and builds no criteria.
   */
  @SearcherContext(fieldId = "accessControl.applicableFor")
  public DTOCriteria filterApplicableFor(ActionContext context) {
    if (ObjectChecker.areNotEqual(context.getFilteredTypeForSearcherContext(), "MasterGroup"))
      return null;
    return DTOCriteriaBuilder.create().field("forType").equal("User").build();
  }

  /**
   * Rebuilds the parameter grid from the chosen report's metadata. Every returned line comes from
   * a question field. The existing lines passed in through contextFields are not read.
   */
  @PostActor(
      value = "reportDefinition",
      contextFields = "reportParameters")
  public ListOfGenericValues postReportDefinition(
      ActionContext context, List<DTOAIToolDefinitionReportToolParams> existing) {
    ListOfGenericValues values = new ListOfGenericValues();
    ReportingWS webService = ServiceUtility.getUtilityServiceClient(ReportingWS.class, "basic");
    EntityReferenceData report =(EntityReferenceData) context.fieldValue();
    // If no report is chosen, an empty value set is returned and reportParameters is not touched.
    if (ObjectChecker.isEmptyOrNull(report)) {
      return values;
    }
    // first get the report metadata
    ReportMetadataContainer metadata =
        webService.getReportMetadata(new ByIdRequest(report.getEntityType(), report.getId()))
            .getData();
    List<DTOAIToolDefinitionReportToolParams> newParams = new java.util.ArrayList<>();
    // Creates one parameter line per question field, in metadata order. Each line copies the
    // question id, required flag and referenced entity type.
    for (QuestionField question : metadata.getMetadata().getQuestionFields()) {
      DTOAIToolDefinitionReportToolParams param = new DTOAIToolDefinitionReportToolParams();
      newParams.add(param);
      param.setParamId(question.getId());
      // The field type is stored as the enum constant's name string, not as the enum itself.
      param.setFieldType(question.getFieldType().name());
      // Every new parameter starts with FillByAI as its completion mode, whatever the question.
      param.setAiParameterCompletion(FillByAI.FillByAI.name());
      param.setRequired(question.isRequired());
      param.setSupportedReferenceType(question.getMetaData().getReferencedEntityType());
      fillAllowedValues(question, param);
    }

    values.addValue(
        "reportParameters", FlatObjectUtilies.processCollection(newParams, "reportParameters"));
    return values;
  }

  /**
   * Writes three parallel CSV lines: the raw allowed values, their titles in Arabic, and their
   * titles in English. All three come from the same ordered stream of allowed values, so position
   * i in each line refers to the same allowed value. For example, allowed values Open and Closed
   * produce three lines whose first entries all belong to Open.
   */
  private static void fillAllowedValues(
      QuestionField question, DTOAIToolDefinitionReportToolParams param) {
    // With no allowed values, the three allowed-value fields stay unset instead of being set to
    // empty CSV lines.
    if (ObjectChecker.isEmptyOrNull(question.getAllowedValues())) {
      return;
    }
    param.setAllowedValues(
        StringUtils.toCSVLine(
            question.getAllowedValues().stream()
                .map(AllowedValue::getValue)
                .collect(Collectors.toList())));
    param.setAllowedValuesAr(
        StringUtils.toCSVLine(
            question.getAllowedValues().stream()
                .map(t -> TranslationUtil.translate(t.getTitle(), Language.Arabic))
                .collect(Collectors.toList())));
    param.setAllowedValuesEn(
        StringUtils.toCSVLine(
            question.getAllowedValues().stream()
                .map(t -> TranslationUtil.translate(t.getTitle(), Language.English))
                .collect(Collectors.toList())));
  }
}
