/*
 * Builds a default-values template from the field values of an existing record. createTemplate
 * loads the configured excluded fields, then fetches the edit layout and field metadata for the
 * entity type. collectFields walks the layout and hands each field to addfield, which filters it
 * into sortedFields. Each collected field that holds a non-empty value on the record then becomes
 * a typed default on a new template, which is applied to the current user. collectFields and
 * addfield read layout, metadata and the sorted lists, so createTemplate must set these before
 * they run.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.constants.DateWrapper;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.edit.CompositeEditScreenField;
import com.alrito.common.layout.edit.EditScreenBlock;
import com.alrito.common.layout.edit.EditScreenField;
import com.alrito.common.layout.edit.EditScreenGroup;
import com.alrito.common.layout.edit.EditScreenLayout;
import com.alrito.common.layout.edit.EditScreenPage;
import com.alrito.common.layout.edit.GUIActionPlaceholder;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTODefaultValuesApplyTo;
import com.alrito.modules.commonbasic.contracts.details.DTOFieldDefaultValue;
import com.alrito.modules.commonbasic.contracts.entities.DTODefaultValuesTemplate;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class TemplateFromObjectCreator {

  private FlatObject object;
  private String entityType;
  private NaMaMetaData metadata;
  /**
   * Ids already seen, so a field placed in several groups or pages is considered only once.
   */
  private HashSet<String> uniqueFields = new HashSet<>();
  /**
   * Ids that passed every filter in addfield, in the order the layout traversal met them.
   */
  private List<String> sortedFields = new ArrayList<String>();
  private EditScreenLayout layout;
  private List<String> excludedFields = new ArrayList<>();
  /**
   * Sorted in place by createTemplate, so the caller's list gets reordered and must be modifiable.
   */
  private List<String> visibleFields;

  public TemplateFromObjectCreator(
      FlatObject object, String entityType, List<String> visibleFields) {
    this.entityType = entityType;
    this.object = object;
    this.visibleFields = visibleFields;
  }

  public FlatObject createTemplate() {
    DTOGlobalConfig globalConfig =
        ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
    String excludedFieldsStr = "";
    if (ObjectChecker.isNotEmptyOrNull(globalConfig)) {
      excludedFieldsStr = globalConfig.getInfo().getDefaultValuesExcludedFields();
    }
    // A missing config or a null setting both end up as an empty string, so split never receives
    // null.
    if (excludedFieldsStr == null) excludedFieldsStr = "";
    // excluded fields are configured one per line; both lists are sorted for binary search
    excludedFields =
        new ArrayList<String>(
            Arrays.asList(excludedFieldsStr.split("\\r?\\n")));
    Collections.sort(excludedFields);
    Collections.sort(visibleFields);
    CoreWS webService = ServiceUtility.getServiceClient(CoreWS.class);
    // Layout and metadata come from two separate preference fetches; both must be assigned before
    // collectFields runs, because addfield reads metadata.
    layout =
        ((UIPreferences) (webService.fetchPreferences(FetchPreferencesRequest.editScreen(entityType, "")).getData()))
            .getEditLayout();

    metadata =
        ((UIPreferences)
                (webService.fetchPreferences(FetchPreferencesRequest.metadata(entityType)).getData()))
            .getMetaData();

    collectFields();

    EntityService<DTODefaultValuesTemplate, EntityReferenceData> serviceClient =
        ServiceUtility.getServiceClient("DefaultValuesTemplate");

    DTODefaultValuesTemplate defaultValuesTemplate =
        serviceClient
            .createNew(new CreateNewRequest(entityType))
            .getData();

    // get(0) below refers to this new entry only when createNew returned an empty applyTo list; it
    // is set to the current user's reference.
    defaultValuesTemplate.getApplyTo().add(new DTODefaultValuesApplyTo());
    defaultValuesTemplate
        .getApplyTo()
        .get(0)
        .setApplyTo(ActionContextUtils.findRefById("User", new ServiceRequest().getUserId()));
    defaultValuesTemplate.setTargetType(entityType);

    for (String field : sortedFields) {
      // date and period fields are never copied into the template
      if (ObjectChecker.isAnyEqualToFirst(
          field, "valueDate", "fiscalPeriod", "fiscalYear", "issueDate")) continue;
      // Fields are visited in layout order; the skipped date and period names never have their
      // value read.
      Object fieldValue = object.getFieldValue(field);
      // Null or empty values produce no template entry.
      if (ObjectChecker.isNotEmptyOrNull(fieldValue)) {
        DTOFieldDefaultValue fieldDefaultValue = new DTOFieldDefaultValue();
        fieldDefaultValue.setFieldId(field);
        // The entry is added before its value type is checked, so the final else removes it again;
        // for example, a List value is added and then removed.
        defaultValuesTemplate.getFieldValues().add(fieldDefaultValue);
        // Numbers go through toString, so a Double 1.5 becomes the exact BigDecimal "1.5".
        // Booleans are stored as the text "true" or "false".
        if (fieldValue instanceof Number)
          fieldDefaultValue.setNumericValue(new BigDecimal(fieldValue.toString()));
        else if (fieldValue instanceof String) fieldDefaultValue.setTextValue(fieldValue.toString());
        else if (fieldValue instanceof DateWrapper)
          fieldDefaultValue.setDateTimeValue(((DateWrapper) fieldValue).toDate());
        else if (fieldValue instanceof Date)
          fieldDefaultValue.setDateTimeValue(((Date) fieldValue));
        else if (fieldValue instanceof FlatObject) {
          // A nested flat object is converted into an entity reference and stored as a reference
          // value.
          EntityReferenceData reference =
              (EntityReferenceData)
                  FlatObjectUtilies.toRealObject(
                      (FlatObject) fieldValue, EntityReferenceData.class.getName());
          fieldDefaultValue.setRefValue(reference);
        } else if (fieldValue instanceof Boolean)
          fieldDefaultValue.setTextValue(fieldValue.toString());
        else {
          // unsupported value types are dropped
          defaultValuesTemplate.getFieldValues().remove(fieldDefaultValue);
        }
      }
    }
    return FlatObjectUtilies.createFlatObject(defaultValuesTemplate);
  }

  public void collectFields() {
    // Only group blocks contribute fields. A composite field contributes its sub-fields instead of
    // itself, and action placeholders are skipped.
    for (EditScreenPage page : layout.getPages()) {
      for (EditScreenBlock block : page.getBlocks()) {
        if (!(block instanceof EditScreenGroup)) continue;
        for (EditScreenField field : ((EditScreenGroup) block).getFields()) {
          if (field instanceof CompositeEditScreenField) {
            for (EditScreenField subField : ((CompositeEditScreenField) field).getSubFields()) {
              addfield(subField);
            }
          } else if (!(field instanceof GUIActionPlaceholder)) addfield(field);
        }
      }
    }
  }

  public void addfield(EditScreenField field) {
    if (ObjectChecker.isEmptyOrNull(field.getId())) return;
    // The id is marked as seen before the exclusion checks, so an excluded or hidden id is also
    // never retried.
    if (!uniqueFields.add(field.getId())) return;
    // An exclusion matches either the bare id or the id qualified with the entity type; for type
    // Invoice, both "customer" and "Invoice.customer" exclude the field customer.
    if (Collections.binarySearch(excludedFields, field.getId()) >= 0
        || Collections.binarySearch(excludedFields, entityType + "." + field.getId()) >= 0) return;
    if (Collections.binarySearch(visibleFields, field.getId()) < 0) return;
    FieldMetaData fieldMetadata = metadata.getFieldMetadata(field.getId());
    // A field with no metadata is skipped.
    if (fieldMetadata == null) return;
    // Only stored, editable fields are kept: not calculated, not GUI-only, not system, and
    // enabled.
    if (!fieldMetadata.isCalculated()
        && !fieldMetadata.isGuiField()
        && !fieldMetadata.isSystemField()
        && fieldMetadata.isEnabled()) sortedFields.add(field.getId());
  }
}
