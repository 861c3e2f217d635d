/*
 * Runs the editing screen of FSSettingsFile records, where each line's source, source line code
 * and equation fields are linked. Choosing lines.source sets the debit/credit equation type from
 * the source's natural side and the document's issue type, and it clears the spread-subsidiaries
 * flag unless the source is a subsidiary account. The pre-validators then enable or disable the
 * dependent fields from the same inputs. Bulk actions change selected lines or selection flags
 * across the lines list and send the whole list back as a processed collection. One action asks
 * the accounting utility service to build a new settings file with its groups.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.HasId;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIActions;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.AccountingUtilityWS;
import com.alrito.modules.accounting.contracts.details.DTOFSSettingsFileLine;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.contracts.entities.DTOFSSettingsFile;
import com.alrito.modules.accounting.contracts.entities.IDTOHasNaturalSide;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.accounting.enums.FSDebitCreditEquationType;
import com.alrito.modules.accounting.enums.FSIssueDocType;
import com.alrito.modules.commonbasic.enums.LedgerEffectType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "FSSettingsFile")
public class FSSettingsFilePostActions {

  @PostActor(value = "lines.drCrEquationType", fieldsToPrevalidate = {
  //@formatter:off
    "lines.balanceMovEquationType",
    "lines.equation"
  })
  //@formatter:on
  public ListOfGenericValues postDrCrEquationType(ActionContext context) {
    // This returns no values. Its effect comes from fieldsToPrevalidate, which reruns the checks
    // on balanceMovEquationType and equation each time the equation type changes.
    return new ListOfGenericValues();
  }

  @PreValidators({
  //@formatter:off
    @PreValidator(value = "lines.balanceMovEquationType", contextFields = "____SELECTED_LINE___lines"),
    @PreValidator(value = "lines.equation", contextFields = "____SELECTED_LINE___lines")
  })
  //@formatter:on 
  public WidgetState validateConstantValue(ActionContext actionContext,
                                           FlatObject selectedLine) {
    // selectedLine is the row picked through the ____SELECTED_LINE___lines context field,
    // converted back into a typed line.
    DTOFSSettingsFileLine line = FlatObjectUtilies.toRealObject(selectedLine);
    // When no line is selected, both fields stay enabled.
    if (line == null) {
      return WidgetState.Enabled;
    }
    // A ConstantValue equation type disables both balanceMovEquationType and equation. Every other
    // type leaves them enabled.
    if (ObjectChecker.areEqual(line.getDrCrEquationType(), FSDebitCreditEquationType.ConstantValue)) {
      return WidgetState.Disabled;
    }
    return WidgetState.Enabled;
  }

  @SuggestionProvider(fieldId = "lines.sourceLineCode", contextFields = {
      "lines.source" })
  public SuggestionList suggestCodeFromSettingsFile(ActionContext context,
                                                    EntityReferenceData sourceRef) {
    SuggestionList list = new SuggestionList();
    // With no source chosen there is nothing to take codes from, so an empty list is returned.
    if (ObjectChecker.isEmptyOrNull(sourceRef)) {
      return list;
    }
    // Codes are offered only when the source resolves to another settings file. The reference is
    // resolved a second time to get it typed as DTOFSSettingsFile. Any other kind of source gives
    // an empty list.
    BaseEntityDTO sourceDTO = ActionContextUtils.getReference(context, sourceRef);
    if (sourceDTO instanceof DTOFSSettingsFile) {
      DTOFSSettingsFile settingsFile = ActionContextUtils.getReference(context, sourceRef);
      list.addItems(settingsFile.fetchCodes());
    }
    // Narrows the codes to those that match the text typed so far.
    return list.filter(context.fieldValueStr());
  }

  @PostActor(value = "lines.source", contextFields = {
      "issueDocType" }, fieldsToPrevalidate = {
          "lines.spreadOutSubsidiariesInLines" })
  public ListOfGenericValues postSource(ActionContext context, String issueDocType) {
    ListOfGenericValues values = new ListOfGenericValues();
    // The new source is this field's own value, resolved to its entity.
    BaseEntityDTO source =
        ActionContextUtils.getReference(context, context.<EntityReferenceData> fieldValue());
    // Worked cases: a Credit-side source gets CreditMinusDebit, or DebitMinusCredit when
    // ObjectChecker.areEqual matches issueDocType to CashFlow. A source on any other side gets the
    // reverse, so CashFlow flips the sign in both branches.
    if (source instanceof IDTOHasNaturalSide) {
      String drCrEquationType;
      if (ObjectChecker.areEqual(((IDTOHasNaturalSide) source).fetchNaturalSide(),
          LedgerEffectType.Credit)) {
        drCrEquationType = ObjectChecker.areEqual(issueDocType, FSIssueDocType.CashFlow)
            ? FSDebitCreditEquationType.DebitMinusCredit.name()
            : FSDebitCreditEquationType.CreditMinusDebit.name();
      } else {
        drCrEquationType = ObjectChecker.areEqual(issueDocType, FSIssueDocType.CashFlow)
            ? FSDebitCreditEquationType.CreditMinusDebit.name()
            : FSDebitCreditEquationType.DebitMinusCredit.name();
      }
      values.addValue("lines.drCrEquationType", drCrEquationType);
    } else if (source instanceof DTOFSSettingsFile) {
      values.addValue("lines.drCrEquationType",
          FSDebitCreditEquationType.SettingsFile.name());
    }
    // Unless the new source is an account of Subsidiary type, spreadOutSubsidiariesInLines is
    // reset to false, so a flag set for an earlier source is not carried over. Its enabled state
    // is then rechecked through fieldsToPrevalidate.
    if (!(source instanceof DTOAccount)
        || !sourceIsSubsidAccount(context.<EntityReferenceData> fieldValue())) {
      values.addValue("lines.spreadOutSubsidiariesInLines", false);
    }
    return values;
  }

  /**
   * Returns true only for a non-empty reference that resolves to a DTOAccount whose type string
   * equals the name of AccountType.Subsidiary. This uses the getReference overload that takes no
   * ActionContext.
   */
  private static boolean sourceIsSubsidAccount(EntityReferenceData sourceRef) {
    if (ObjectChecker.isEmptyOrNull(sourceRef)) {
      return false;
    }
    BaseEntityDTO source = ActionContextUtils.getReference(sourceRef);
    return source instanceof DTOAccount
        && ObjectChecker.areEqual(((DTOAccount) source).getType(), AccountType.Subsidiary.name());
  }

  @PreValidator(value = { "lines.spreadOutSubsidiariesInLines" }, contextFields = {
      "lines.source" })
  public WidgetState prevalidateSpreadSubsidiaries(ActionContext context,
                                                   EntityReferenceData sourceRef) {
    // Uses the same test that postSource uses to reset the flag, so the flag can be edited exactly
    // when it is kept.
    if (sourceIsSubsidAccount(sourceRef)) {
      return WidgetState.Enabled;
    }
    return WidgetState.Disabled;
  }

  @PostActor(value = "lines.sourceLineCode", contextFields = {
      "lines.source" })
  public ListOfGenericValues postSourceLineCode(ActionContext context,
                                                EntityReferenceData source) {
    ListOfGenericValues values = new ListOfGenericValues();
    // Copies the balance equation type and both descriptions from the line in the source settings
    // file whose code equals the chosen code. If codes repeat, the first match wins.
    BaseEntityDTO sourceDTO = ActionContextUtils.getReference(context, source);
    if (sourceDTO instanceof DTOFSSettingsFile) {
      DTOFSSettingsFileLine matchedLine = ((DTOFSSettingsFile) sourceDTO).getLines().stream()
          .filter(l -> ObjectChecker.areEqual(l.getCode(), context.fieldValue())).findFirst()
          .orElse(null);
      // An unknown code returns no values, and so does a source that is not a settings file, so
      // the fields keep what they had.
      if (matchedLine == null) {
        return values;
      }
      values.addValue("lines.balanceMovEquationType",
          matchedLine.getBalanceMovEquationType());
      values.addValue("lines.arabicDescription",
          matchedLine.getArabicDescription());
      values.addValue("lines.englishDescription",
          matchedLine.getEnglishDescription());
    }
    return values;
  }

  @GUIActions({
  //@formatter:off
    @GUIAction(id =  "CreateIncomeStatementSettingsFileAndGroups", questions = {"createTypesAs"}, 
        questionsMetadata = @GUIFields(
            fields = {
                @GuiField(id="createTypesAs", type=FieldType.Enum, 
                    allowedValues= {"FSAccountGroup","AccountCategory"}, 
                    defaultValue = "FSAccountGroup")}
        )),
    @GUIAction(id =  "CreateCashFlowSettingsFileAndGroups", questions = {"createTypesAs"}, 
        questionsMetadata = @GUIFields(
            fields = {
                @GuiField(id="createTypesAs", type=FieldType.Enum, 
                    allowedValues= {"FSAccountGroup","AccountCategory"}, 
                    defaultValue = "FSAccountGroup")}
        )),
    @GUIAction(id =  "CreateBalanceSheetSettingsFileAndGroups", questions = {"createTypesAs"}, 
        questionsMetadata = @GUIFields(
            fields = {
                @GuiField(id="createTypesAs", type=FieldType.Enum, 
                    allowedValues= {"FSAccountGroup","AccountCategory"}, 
                    defaultValue = "FSAccountGroup")}
        ))
  //@formatter:on 
  })
  public GUIActionResult genFinancialStatement(ActionContext context, String createdType) {
    // Three action ids are handled here, and each asks the same createTypesAs question with
    // FSAccountGroup as the default answer.
    AccountingUtilityWS utilityWS =
        ServiceUtility.getUtilityServiceClient(AccountingUtilityWS.class, "accounting");
    // The service gets one comma-joined string: the context's field id, then the createTypesAs
    // answer (FSAccountGroup or AccountCategory). That string is its only input.
    String sourceFSSettingsFileId = context.getFieldId();
    DTOFSSettingsFile settingsFile = (DTOFSSettingsFile) utilityWS
        .createSYSSettingsFileAndGroups(
            new SendRequest(sourceFSSettingsFileId + "," + createdType))
        .getData();
    // The settings file the service returns is flattened and sent back as a new record in the
    // action result.
    return new GUIActionResult()
        .newRecord(FlatObjectUtilies.createFlatObject(settingsFile));
  }

  @PostActors({
  //@formatter:off
    @PostActor(value = "changeDrCrType", contextFields = "lines"),
    @PostActor(value = "changeBalanceType", contextFields = "lines"),
    @PostActor(value = "changeOpenType", contextFields = "lines"),
    @PostActor(value = "changeTotalsType", contextFields = "lines"),
    @PostActor(value = "changeLevelType", contextFields = "lines")
  })
  //@formatter:on 
  public ListOfGenericValues postDefaultSettings(ActionContext context,
                                                 List<DTOFSSettingsFileLine> lines) {
    ListOfGenericValues values = new ListOfGenericValues();
    BiConsumer<DTOFSSettingsFileLine, String> setter;
    // Each of the five trigger fields maps to one line setter, and the trigger's string value is
    // written into that property. The setter takes a String for every property, level included.
    if (context.getFieldId().equals("changeDrCrType")) {
      setter = DTOFSSettingsFileLine::setDrCrEquationType;
    } else if (context.getFieldId().equals("changeBalanceType")) {
      setter = DTOFSSettingsFileLine::setBalanceMovEquationType;
    } else if (context.getFieldId().equals("changeOpenType")) {
      setter = DTOFSSettingsFileLine::setOpenningEquation;
    } else if (context.getFieldId().equals("changeTotalsType")) {
      setter = DTOFSSettingsFileLine::setTotalsEquation;
    } else if (context.getFieldId().equals("changeLevelType")) {
      setter = DTOFSSettingsFileLine::setLevel;
    } else {
      setter = null;
    }
    // Only lines whose selected flag is true are changed, and lines with a false or null flag keep
    // their values. Example: changeLevelType with value 2 sets level to "2" on each selected line.
    lines.stream().filter(l -> ObjectChecker.isTrue(l.getSelected()))
        .forEach(l -> setter.accept(l, context.fieldValueStr()));
    // The whole list is sent back, changed rows or not, so the grid is replaced as one collection.
    values.updateValue("lines",
        FlatObjectUtilies.processCollection(lines, "lines"));
    return values;
  }

  @SuggestionProvider(fieldId = "lines.originTypes")
  public SuggestionList suggestOriginTypesFieldIDS(ActionContext context) {
    // Every document entity type is turned into HasId form so the shared utility can match them
    // against the typed text.
    List<String> originTypesList = GUIServerEntityTypesUtilImpl.getAllDocumentEntityTypes();
    return EntityFieldIdsSuggestionUtil.suggestFromHasIdList(context.fieldValueStr(),
        originTypesList.stream().map(HasId.TO_STRING_AS_HAS_ID).collect(Collectors.toList()));
  }

  @GUIAction(id = "SelectAllLines", contextFields = { "lines" })
  public GUIActionResult selectAllLines(ActionContext context,
                                        List<DTOFSSettingsFileLine> details) {

    return updateSelectedLines(details, true);
  }

  /**
   * Used by both select-all and unselect-all. It sets selected to ifSelected on every line, then
   * returns the full list as the updated lines value.
   */
  private GUIActionResult updateSelectedLines(List<DTOFSSettingsFileLine> details,
                                              boolean ifSelected) {
    CollectionsUtility.setInDetails(details, DTOFSSettingsFileLine::setSelected, ifSelected);
    return GUIActionResult.create().addUpdatedValues("lines",
        FlatObjectUtilies.processCollection(details, "lines"));
  }

  @GUIAction(id = "UnselectAllLines", contextFields = { "lines" })
  public GUIActionResult unselectAllLines(ActionContext context,
                                          List<DTOFSSettingsFileLine> details) {
    return updateSelectedLines(details, false);
  }

  @GUIAction(id = "ReverseSelectedLines", contextFields = { "lines" })
  public GUIActionResult reverseSelectedLines(ActionContext context,
                                              List<DTOFSSettingsFileLine> details) {
    GUIActionResult result = new GUIActionResult();
    // Flips each line's flag. A null flag counts as unselected and becomes true.
    for (DTOFSSettingsFileLine l : details) {
      if (ObjectChecker.isTrue(l.getSelected())) {
        l.setSelected(false);
      } else {
        l.setSelected(true);
      }
    }
    return result.addUpdatedValues("lines",
        FlatObjectUtilies.processCollection(details, "lines"));
  }

  @GUIAction(id = "ClearLinesCode", contextFields = { "lines" })
  public GUIActionResult clearLinesCode(ActionContext context,
                                        List<DTOFSSettingsFileLine> lines) {
    // Clears the code on every line, selected or not, and returns the whole list.
    lines.stream().forEach(l -> l.setCode(null));
    return new GUIActionResult().addUpdatedValues("lines",
        FlatObjectUtilies.processCollection(lines, "lines"));
  }

}
