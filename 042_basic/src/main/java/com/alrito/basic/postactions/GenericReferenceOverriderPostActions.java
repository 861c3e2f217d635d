/*
 * Supplies the form-side behaviour for GenericReferenceOverrider records: field-ID and value
 * suggestions, post actors that fill sibling fields after a pick, one searcher filter and one
 * server action. Most suggestion methods read a base entity type and an optional entity-list
 * reference from sibling columns of the same detail row, then delegate to suggestListOfFieldsId,
 * sometimes narrowed to certain field types. Each method's parameters after the ActionContext
 * match its contextFields list in count and order. The enum suggestions share a lazily filled
 * static cache of enum metadata from the core service. Post actors return values for other columns
 * of the edited row instead of changing the record directly.
 */
package com.alrito.basic.postactions;

import com.alrito.common.HasId;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.metadata.EnumMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.common.utils.dm.pojo.DMEntity;
import com.alrito.common.utils.dm.pojo.DMProperty;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.BasicUtilityWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.basic.enums.ImportingExportingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.CollectionsUtility.toArray;
import static com.alrito.common.utilities.ObjectChecker.isAnyEqualToFirst;
import static com.alrito.common.utilities.ObjectChecker.isTrue;
import static com.alrito.common.utilities.ObjectChecker.toStringOrEmpty;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestFromHasIdList;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestListAllowedValues;
import static com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil.suggestListOfFieldsId;

/**
 * Every handler in this class is bound to this one entity type, so the fieldId paths below name
 * detail tables and columns of that entity's form.
 */
@ActionsClass(entityTypes = "GenericReferenceOverrider")
public class GenericReferenceOverriderPostActions {

	@SuggestionProvider(fieldId = "details.fieldID", contextFields = { "details.forType", "details.entityList" })
	public SuggestionList suggestDetailsdFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		// The parameter-object form is used here instead of the varargs overload because
		// discussion fields must be switched on before the suggestion list is built.
		EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters params = new EntityFieldIdsSuggestionUtil.FieldSuggestionParamaters(forType,
				entityList, context, new ArrayList<>(), null, FieldType.Genericreference);
		params.setAddDiscussionFields(true);
		return suggestListOfFieldsId(params);
	}

	@SuggestionProvider(fieldId = "textToLinkFields.fieldID", contextFields = { "textToLinkFields.forType", "textToLinkFields.entityList" })
	public SuggestionList suggestTextToLinkFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		// Only Text fields of the chosen type or entity list are offered as targets.
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Text);
	}

	/**
	 * The context columns here are named entityType and entityTypeList, but they arrive as forType
	 * and entityList; no type filter is passed, so fields of every type are offered.
	 */
	@SuggestionProvider(fieldId = "fieldIcons.fieldId", contextFields = { "fieldIcons.entityType", "fieldIcons.entityTypeList" })
	public SuggestionList suggestFieldIconsFieldId(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context);
	}

	/**
	 * Cached enum metadata, null until the first fetchEnumsData call and shared by all instances;
	 * it is private and only fetchEnumsData assigns it, so once filled it stays for the life of
	 * the class.
	 */
	private static List<EnumMetaData> enumsData = null;

	/**
	 * Loads the enum metadata from CoreWS on first use and returns the cached list after that;
	 * callers in this class only stream over it, and a change to the returned list would be seen
	 * by every later caller.
	 */
	public static List<EnumMetaData> fetchEnumsData() {
		if (enumsData == null) {
			var ws = ServiceUtility.getServiceClient(CoreWS.class);
			enumsData = new ArrayList<>(ws.getEnumMetaData(new ServiceRequest()));
		}
		return enumsData;
	}

	@SuggestionProvider(fieldId = "enumIcons.enumType")
	public SuggestionList suggestEnumTypeName(ActionContext context) {
		// Several metadata entries may share one enum name, so names are de-duplicated before
		// being wrapped as HasId items and matched against the text typed in the field.
		return suggestFromHasIdList(context.fieldValueStr(),
				fetchEnumsData().stream().map(EnumMetaData::getEnumName).distinct().map(HasId.TO_STRING_AS_HAS_ID).toList());
	}

	@SuggestionProvider(fieldId = "enumIcons.allowedValue", contextFields = "enumIcons.enumType")
	public SuggestionList suggestEnumAllowedValue(ActionContext context, String enumTypeName) {
		// With no enum type chosen yet, an empty list is returned before any service call is made.
		if (ObjectChecker.isEmptyOrNull(enumTypeName))
			return new SuggestionList();
		// The first metadata entry whose name equals the chosen type wins; an unknown type name
		// yields an empty list below.
		EnumMetaData enumMetaData = fetchEnumsData().stream()
				.filter(md -> ObjectChecker.areEqual(md.getEnumName(), enumTypeName)).findFirst().orElse(null);
		if (enumMetaData == null)
			return new SuggestionList();
		return suggestFromHasIdList(context.fieldValueStr(),
				HasId.objectListToStringAsHasIdList(enumMetaData.getAllowedValues()));
	}
	
	/**
	 * One method serves two tables; for dimensionsConsistency the forTypeList column is what
	 * reaches the entityList parameter.
	 */
	@SuggestionProviders({
		@SuggestionProvider(fieldId = "openCreateFields.fieldID", contextFields = { "openCreateFields.forType", "openCreateFields.entityList" }),
		@SuggestionProvider(fieldId = "dimensionsConsistency.fieldID", contextFields = { "dimensionsConsistency.forType", "dimensionsConsistency.forTypeList" })
	})
	public SuggestionList suggestOpenCreateFields(ActionContext context, String forType, EntityReferenceData entityList) {
		// Only reference and generic-reference fields are offered, as these are the fields that
		// point to other records.
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Genericreference, FieldType.Reference);
	}
	
	@SuggestionProvider(fieldId = "extraCodes.fieldID", contextFields = { "extraCodes.forType", "extraCodes.forTypeList" })
	public SuggestionList suggestExtraFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context);
	}
	
	@SuggestionProvider(fieldId = "auditFields.fieldID", contextFields = { "auditFields.forType", "auditFields.forTypeList" })
	public SuggestionList suggestAuditFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context);
	}
	
	@SuggestionProvider(fieldId = "allowUsageOfPreventedRecords.fieldID", contextFields = { "allowUsageOfPreventedRecords.forType", "allowUsageOfPreventedRecords.entityList" })
	public SuggestionList suggestAllowUsageOfPrventedFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Genericreference, FieldType.Reference);
	}
	
	@SuggestionProvider(fieldId = "notColorFields.fieldID", contextFields = { "notColorFields.forType", "notColorFields.forTypeList" })
	public SuggestionList suggestNotColorFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Color);
	}
	
	@SuggestionProvider(fieldId = "queryBasedScreenField.detailField", contextFields = { "queryBasedScreenField.forType", "queryBasedScreenField.forTypeList" })
	public SuggestionList suggestDetailFieldID(ActionContext context, String forType, EntityReferenceData entityList) {
		// Only Detail fields are offered, so the choice names a detail table of the chosen type.
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Detail);
	}
	
	@SuggestionProvider(fieldId = "extraFilter.fieldID", contextFields = { "extraFilter.forType", "extraFilter.entityList" })
	public SuggestionList suggestExtraFilterField(ActionContext context,String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Genericreference, FieldType.Reference);
	}
	
	@SuggestionProvider(fieldId = "fieldAllowedValues.fieldID", contextFields = { "fieldAllowedValues.forType", "fieldAllowedValues.entityList" })
	public SuggestionList suggestFieldIdsForFieldsAllowedValues(ActionContext context,String forType, EntityReferenceData entityList) {
		// Limits the targets to scalar field types whose values can be listed as fixed allowed
		// values.
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Text, FieldType.Integer, FieldType.Long, FieldType.Decimal, FieldType.BigText,
				FieldType.Enum, FieldType.EntityType, FieldType.Date, FieldType.Time);
	}
	
	 /**
	  * All ten allowedValue columns share the same context, so each slot offers the allowed values
	  * of the field picked in the row's fieldID column.
	  */
	 @SuggestionProviders({
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue1", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue2", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue3", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue4", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue5", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue6", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue7", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue8", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue9", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"}),
            @SuggestionProvider(fieldId = "fieldAllowedValues.allowedValue10", contextFields = {"fieldAllowedValues.forType", "fieldAllowedValues.fieldID", "fieldAllowedValues.entityList"})
    })
    public SuggestionList suggestFieldAllowedValues(ActionContext context, String forType, String fieldId, EntityReferenceData entityListRef) {
        return suggestListAllowedValues(forType, fieldId, entityListRef, context);
    }
	 
	@SuggestionProvider(fieldId = "displayMasks.fieldID", contextFields = { "displayMasks.forType", "displayMasks.entityList" })
	public SuggestionList suggestFieldIdsForFieldMasks(ActionContext context,String forType, EntityReferenceData entityList) {
		// Only numeric fields are offered, matching the number masks suggested for
		// displayMasks.displayMask.
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Integer, FieldType.Long, FieldType.Decimal);
	}
	
	@SuggestionProvider(fieldId = "signatures.fieldID", contextFields = { "signatures.forType", "signatures.entityList" })
	public SuggestionList suggestFieldIdsForSignatureField(ActionContext context, String forType, EntityReferenceData entityList) {
		// Signature columns are limited to Binary fields, the same filter as the scanner columns
		// below.
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Binary);
	}
	
	@SuggestionProvider(fieldId = "useScannerInFields.fieldID", contextFields = { "useScannerInFields.forType", "useScannerInFields.entityList" })
	public SuggestionList suggestFieldIdsForUseScannerField(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Binary);
	}
	
	@SuggestionProvider(fieldId = "richTextFields.fieldID", contextFields = { "richTextFields.forType", "richTextFields.entityList" })
	public SuggestionList suggestFieldIdsForRichTextField(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context, FieldType.BigText);
	}
	
	@SuggestionProvider(fieldId = "displayMasks.displayMask")
	public SuggestionList suggestDisplayMasks(ActionContext actionContext) {
		return getNumberFormatSuggestionList();
	}
	
	/**
	 * Public and static so other action classes can reuse the three fixed number patterns; a new
	 * list is built on each call, so a caller may add items without touching later results.
	 */
	public static SuggestionList getNumberFormatSuggestionList() {
		SuggestionList suggestionList = new SuggestionList();
		suggestionList.addItem(new SuggestionProvidedItem("###,###.##"));
		suggestionList.addItem(new SuggestionProvidedItem("###.00"));
		suggestionList.addItem(new SuggestionProvidedItem("##.##%"));
		return suggestionList;
    }
	
	@SuggestionProvider(fieldId = "displayMasks.g2DisplayMask")
	public SuggestionList suggestG2DisplayMasks(ActionContext actionContext) {
		SuggestionList suggestionList = new SuggestionList();
		// Each item carries the mask, an empty second argument and a sample conversion as display
		// text, so the user sees the effect of a mask before picking it.
		suggestionList.addItem(new SuggestionProvidedItem("##,#", "", "1234 → 1,234"));
		// In Java source the doubled backslash puts a single backslash before the percent sign in
		// the stored mask.
		suggestionList.addItem(new SuggestionProvidedItem("##.## \\%", "", "25.5 → 25.5%"));
		suggestionList.addItem(new SuggestionProvidedItem("##.00", "", "25.5 → 25.50"));
		suggestionList.addItem(new SuggestionProvidedItem("c", "", "1234 → $1,123.00"));
		suggestionList.addItem(new SuggestionProvidedItem("##,#.00", "", "1234567.56 → 1,234,567.56"));
		return suggestionList;
    }
	
	@SuggestionProvider(fieldId = "lines.fieldID", contextFields = "lines.forType")
	public SuggestionList suggestRequiredFieldIds(ActionContext context, String forType) {
		// The lines table has no entity-list column, so null is passed and only the fields of
		// forType itself are suggested.
		return suggestListOfFieldsId(forType, null, context);
	}
	
	/**
	 * Disabled fields, field formats and field styles share one provider because all three accept
	 * any field of the row's type or entity list.
	 */
	@SuggestionProviders({
		@SuggestionProvider(fieldId = "disabledFields.fieldID", contextFields = { "disabledFields.forType", "disabledFields.entityList" }),
		@SuggestionProvider(fieldId = "fieldFormats.fieldID", contextFields = { "fieldFormats.forType", "fieldFormats.entityList" }),
		@SuggestionProvider(fieldId = "fieldStyles.fieldID", contextFields = { "fieldStyles.forType", "fieldStyles.entityList" })})
	public SuggestionList suggestFormatFieldIds(ActionContext context, String forType, EntityReferenceData entityTypeList) {
		return suggestListOfFieldsId(forType, entityTypeList, context);
	}
	
	@SuggestionProvider(fieldId = "emailSendToTypes.fieldId")
	public SuggestionList suggestEmailSendTypeFields(ActionContext context) {
		// A fixed set of six recipient slot ids; no service or metadata lookup is involved.
		List<String> ids = Arrays.asList("to1", "to2", "to3", "cc1", "cc2", "cc3");
		// The ids are wrapped as HasId items so the same matcher against the typed text can be
		// used as for field ids.
		return EntityFieldIdsSuggestionUtil.suggestFromHasIdList(context.fieldValueStr(),
				ids.stream().map(HasId.TO_STRING_AS_HAS_ID).collect(Collectors.toList()));
	}
	
	@SuggestionProvider(fieldId = "referenceSearchingOperators.fieldID", 
			contextFields = {"referenceSearchingOperators.forType", "referenceSearchingOperators.forTypeList" })
	public SuggestionList suggestSearchingStrategiesFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context, FieldType.Reference, FieldType.Genericreference);
	}
	
	@SuggestionProvider(fieldId = "extraReferenceSearchFields.fieldID",
			contextFields = { "extraReferenceSearchFields.forType", "extraReferenceSearchFields.forTypeList" })
	public SuggestionList suggestFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		return suggestListOfFieldsId(forType, entityList, context);
	}
	/**
	 * When an integrator id is picked, defaults are returned for five sibling columns of the same
	 * row: JSON as the importing type, and add, update, continue-on-errors and trim flags all set
	 * to true.
	 */
	@PostActor("importIntegratorLines.integratorId")
	public ListOfGenericValues postIntegratorID(ActionContext context) {
		var values = new ListOfGenericValues();
		values.addValue("importIntegratorLines.importingType", ImportingExportingType.JSON.name());
		values.addValue("importIntegratorLines.addRecord", true);
		values.addValue("importIntegratorLines.updateRecord", true);
		values.addValue("importIntegratorLines.continueOnErrors", true);
		values.addValue("importIntegratorLines.trimExtraSpaces", true);
		return values;
	}
	
	 @SuggestionProvider(fieldId = "importIntegratorLines.integratorId")
	    public SuggestionList suggestIntegratorId(ActionContext context) {
		 // A fixed list of integrator ids; unlike the suggestFromHasIdList calls, no typed text is
		 // passed in.
		 return SuggestionList.fromItems(Arrays.asList("MAGSaveOrder", "lastEcommerceSyncTime", "lastEcommerceOrderId", "vacbal", "shipordstatus", "assetTimes", "assetTimesWithSlots"));
	    }
	 
	 @SuggestionProvider(fieldId = "maxLinesCounts.fieldID",
				contextFields = { "maxLinesCounts.forType", "maxLinesCounts.forTypeList" })
		public SuggestionList suggestMaxLinesFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
			// Only Detail fields are offered, since a line-count limit applies to a detail table.
			return suggestListOfFieldsId(forType, entityList, context, FieldType.Detail);
		}
	 
	 @SuggestionProvider(fieldId = "maxFieldsLengthInDB.fieldID",
				contextFields = { "maxFieldsLengthInDB.forType", "maxFieldsLengthInDB.forTypeList" })
		public SuggestionList suggestFieldsLengthInDBFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
			// Limits the choice to string-like field types whose stored length in the database can
			// be capped.
			return suggestListOfFieldsId(forType, entityList, context, FieldType.Text, FieldType.FieldID, FieldType.Enum,
					FieldType.FieldID, FieldType.Link, FieldType.Email, FieldType.Password, FieldType.Color, FieldType.PhoneNumber);
		}

	@SuggestionProvider(fieldId = "maxPOSFieldsLengthInDB.posEntityType")
	public SuggestionList suggestMaxPOSFieldsLengthInDB(ActionContext context) {
		// Takes every entity from the DM persister that is flagged as a POS class and keeps the
		// names containing the typed value; the match is a plain case-sensitive substring test.
		List<String> entities = ActionContextUtils.fetchDMPersister().getEntities().stream().filter(l -> isTrue(l.isPosClass())).map(DMEntity::getEntityName)
				.filter(n -> n.contains(toStringOrEmpty(context.fieldValue()))).toList();
		return SuggestionList.fromItems(entities);
	}

	@SuggestionProvider(fieldId = "maxPOSFieldsLengthInDB.fieldID", contextFields = "maxPOSFieldsLengthInDB.posEntityType")
	public SuggestionList suggestPOSFieldsLengthInDBFieldIds(ActionContext context, String forType) {
		// The POS type comes straight from the sibling column; a name the persister cannot find
		// gives an empty list.
		DMEntity entity = ActionContextUtils.fetchDMPersister().findEntity(forType);
		if (entity == null)
			return new SuggestionList();
		// Keeps only Decimal, Text and Password properties and offers their full names, so nested
		// properties keep their path.
		List<String> fieldsIds = entity.getProperties().stream().filter(p -> isAnyEqualToFirst(p.getFieldType(), FieldType.Decimal, FieldType.Text, FieldType.Password))
				.map(DMProperty::getFullName).toList();
		return SuggestionList.fromItems(fieldsIds);
	}
	
	 @SuggestionProvider(fieldId = "openInPopups.fieldID", contextFields = {"openInPopups.forType", "openInPopups.entityList" })
	    public SuggestionList suggestOpenInPopupFieldIds(ActionContext context, String forType, EntityReferenceData entityList) {
		 return suggestListOfFieldsId(forType, entityList, context, FieldType.Genericreference, FieldType.Reference);
    }

	 @SearcherContexts({
		 @SearcherContext(fieldId = "autoCodingLines.criteriaDefinition", contextFields = {"autoCodingLines.forType", "autoCodingLines.entityList" }),
		 @SearcherContext(fieldId = "autoCodingLines.reversedCriteriaDefinition", contextFields = {"autoCodingLines.forType", "autoCodingLines.entityList" })
	 })
	 public DTOCriteria filterCriteriaDefinitions(ActionContext context, String entityType, EntityReferenceData entityList) {
		 // Builds the set of allowed forType values: the row's own entity type plus each entity
		 // type in the referenced list's lines.entityType column, read as a comma-separated line;
		 // for example Invoice with a list value of SalesOrder,Receipt allows forType Invoice,
		 // SalesOrder or Receipt.
		 var entities = new ArrayList<String>();
		 entities.add(entityType);
		 if (entityList != null)
			 entities.addAll(StringUtils.csvLineToList(toStringOrEmpty(entityList.get("lines.entityType"))));
		 // Removes null or empty entries, such as an unset row type, so they are not put into the
		 // in filter.
		 entities.removeIf(ObjectChecker::isEmptyOrNull);
		 // The searcher then shows only criteria definitions whose forType is in the collected
		 // list.
		 return DTOCriteriaBuilder.create().field("forType").in(toArray(entities)).build();
	 }

	 @PostActors({
		 @PostActor("autoCodingLines.criteriaDefinition"),
		 @PostActor("autoCodingLines.reversedCriteriaDefinition")
	 })
	 public ListOfGenericValues postCriteria(ActionContext context) {
		 var values = new ListOfGenericValues();
		 // The picked value is cast to an entity reference and resolved to the full criteria
		 // definition; a non-null value of another class would throw ClassCastException here.
		 DTOCriteriaDefinition criteria = ActionContextUtils.getReference(context, (EntityReferenceData) context.fieldValue());
		 // When the definition resolves, its forType is copied into the row's forType column;
		 // otherwise the returned list is empty and that column is left untouched.
		 if (criteria != null)
			 values.addValue("autoCodingLines.forType", criteria.getForType());
		 return values;
	 }

	/**
	 * Sends the current record's entity type and id to the basic utility service to update the
	 * database length limits; any exception from the call propagates, and success is reported only
	 * once the call returns.
	 */
	@GUIAction(id = "updateFieldsMaxLengthInDB", mustBeSaved = true)
	public GUIActionResult updateFieldsMaxLengthInDB(ActionContext context) {
		// The client is looked up for the basic module, the service that performs the update.
		BasicUtilityWS ws = ServiceUtility.getUtilityServiceClient(BasicUtilityWS.class, "basic");
		FindByIDRequest req = new FindByIDRequest(context.getEntityType(), context.getEntityId());
		ws.updateFieldsMaxLengthInDB(req);
		return GUIActionResult.success();
	}
    
}
