/*
 * Handles server-side field events for the GUI: post actions after a field changes, bulk and grid
 * prevalidation, suggestions, GUI actions and action defaults. Each entry point builds an
 * ActionContext and runs processContext, which turns FlatObject extra data inside entity
 * references back into real objects. It then looks up the field's FieldActions in
 * ActionsRepository and, if they exist, extracts the context values the field's metadata names
 * before calling the repository. Post and grid actions write their returned fields back into the
 * caller's context map, so prevalidation later in the same call sees the new values.
 * processUpdateList then flattens nested entity references in the returned values, and field
 * validation and custom suggestions go to the CoreWS web service.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.ResultDTO;
import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.CommonUtils;
import com.alrito.common.flatobjects.DataTypes;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.contracts.common.dtos.CustomPostActionReq;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.requests.ValidateFieldReuest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.actions.annotations.IGUIActionDefaultsProvider;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.core.shared.validation.BulkPrevalidationParameters;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.gui.core.shared.validation.GridActionResult;
import com.alrito.erp.gui.core.shared.validation.PerformGridActionParameters;
import com.alrito.erp.gui.core.shared.validation.PerformPostActionParameters;
import com.alrito.erp.gui.core.shared.validation.PostActionsResult;
import com.alrito.erp.gui.core.shared.validation.PrevalidationResult;
import com.alrito.erp.gui.core.shared.validation.SinglePrevalidationResult;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.UIServerUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import static com.alrito.common.utilities.ObjectChecker.areNotEqual;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.specialserialization.ObjectCreatorUtil.creator;

public class GCFieldManipulationUtility {

	private static final long serialVersionUID = -6235812516463021305L;

	/**
	 * One CoreWS client, created when the class loads and shared by every instance, used for all
	 * field validation calls.
	 */
	private static final CoreWS webServiceValidation = CommonServerUtils.createServiceClient(CoreWS.class);

	/**
	 * Collects the values named by contextFieldsIds from allContextFields, then those named by
	 * sumsIds from allSumFields, and resolves each through UIServerUtils.extractContextFieldValue.
	 * Results keep the order of the ids, and an id missing from its map contributes a null
	 * GenericValue rather than being skipped.
	 */
	public static List<?> extractContextFields(String requester, HashMap<String, GenericValue> allContextFields,
			List<String> contextFieldsIds, HashMap<String, GenericValue> allSumFields, List<String> sumsIds,
			Integer currentIndex, String requesterParentDetail) {
		// A null id list gives an empty result even when sums ids are passed, so sums never arrive
		// without context ids.
		if (contextFieldsIds == null) {
			return new ArrayList<>();
		}

		List<GenericValue> values = new ArrayList<>();
		for (String fieldId : contextFieldsIds) {
			values.add(allContextFields.get(fieldId));
		}

		// Sums are appended only when there are sum ids and a sums map, and they always come after
		// the context values.
		if (isNotEmptyOrNull(sumsIds) && allSumFields != null) {
			for (String fieldId : sumsIds) {
				values.add(allSumFields.get(fieldId));
			}
		}

		// The id list is built in the same order as the values so position i pairs each value with
		// its id. For example, context ids [a, b] and sums [s] give values [ctx(a), ctx(b),
		// sum(s)] and ids [a, b, s]. When sumsIds is set but allSumFields is null, the ids
		// outnumber the values; the extra ids are never read because the next method walks the
		// values.
		List<String> allids = new ArrayList<>();
		if (contextFieldsIds != null)
			allids.addAll(contextFieldsIds);
		if (sumsIds != null)
			allids.addAll(sumsIds);

		return extractContextFieldsFromList(values, allids, requester, currentIndex, requesterParentDetail);
	}

	/**
	 * Walks the values in order and passes the id at the same position to the extractor, so
	 * fieldIds must hold at least as many entries as the collection.
	 */
	private static List<?> extractContextFieldsFromList(Collection<GenericValue> collection, List<String> fieldIds,
			String requester, Integer objectIndex, String requesterParentDetail) {
		ArrayList returnedList = new ArrayList<>();

		int i = 0;
		for (GenericValue value : collection) {
			Object fieldValue = UIServerUtils.extractContextFieldValue(value, requester, objectIndex, fieldIds.get(i),
					requesterParentDetail);

			returnedList.add(fieldValue);
			i++;
		}

		return returnedList;
	}

	/**
	 * Sends one field validation to CoreWS and returns its ResultDTO without changing it.
	 */
	public ResultDTO isFieldValid(String entityType, String id, String serializedValue,
			List<String> serializedContext, Integer objectIndex) {
		return webServiceValidation
				.validateField(createValidateFieldRequest(entityType, id, serializedValue, serializedContext, objectIndex))
				.getResult();
	}

	private ValidateFieldReuest createValidateFieldRequest(String entityType, String id, String serializedValue,
			List<String> serializedContext, Integer objectIndex) {
		ValidateFieldReuest validateFieldReuest = new ValidateFieldReuest();
		validateFieldReuest.setEntityType(entityType);
		validateFieldReuest.setFieldId(id);
		validateFieldReuest.setFieldValue(serializedValue);
		validateFieldReuest.setContextValues(serializedContext);
		validateFieldReuest.setObjectIndex(objectIndex);
		return validateFieldReuest;
	}

	/**
	 * Runs in order: validation, the post action, then prevalidation of the other fields. A failed
	 * validation returns before the post action. When the field has no registered actions, the
	 * result is returned empty, with no validation result set.
	 */
	public PostActionsResult gcPerformPostAction(ServiceRequest request, PerformPostActionParameters parameters)
			throws NaMaServiceExcepption {
		PostActionsResult postActionsResult = new PostActionsResult();
		String fieldId = parameters.getFieldValue().getFieldId();

		FieldActions actions = ActionsRepository.getFieldActionsFor(parameters.getEntityType(), fieldId);
		ActionContext actionContext = ActionContext.create(parameters.getEntityType(), parameters.getUserId(),
				parameters.getBarCodeOn(), parameters.getContextFields());

		if (actions == null) {
			return postActionsResult;
		}

		FieldInformation fieldInformation = actions.getFieldInformation();
		Object fieldValue = parameters.getFieldValue().calcFieldValue();

		// Converts flat extra data in the caller's context map in place before any values are
		// extracted from it.
		processContext(parameters.getContextFields());

		// check validate
		if (fieldInformation.isNeedsValidation()) {
			List<String> serializedContext = getSerializedContext(fieldId, parameters.getContextFields(),
					fieldInformation.getValidationContextFields(), parameters.getObjectIndex(), parameters.getParentId());
			// The field value is sent to the web service as a string, as are the context values.
			String serializedValue = CommonUtils.getObjectStringValue(fieldValue);
			ValidateFieldReuest validateFieldRequest = createValidateFieldRequest(parameters.getEntityType(), fieldId,
					serializedValue, serializedContext, parameters.getObjectIndex());
			postActionsResult.setValidationResult(webServiceValidation.validateField(validateFieldRequest).getResult());
		} else {
			postActionsResult.setValidationResult(ResultDTO.success());
		}

		if (!postActionsResult.getValidationResult().isSucceded()) {
			return postActionsResult;
		}

		// execute PostAction
		if (fieldInformation.hasPostAction()) {
			List<?> postActionContextFields = extractContextFields(fieldId, parameters.getContextFields(),
					fieldInformation.getPostActionContextFields(), parameters.getSums(),
					fieldInformation.getSumsFields(), parameters.getObjectIndex(), parameters.getParentId());
			ListOfGenericValues updatedFields = ActionsRepository.executePostAction(actionContext,
					parameters.getEntityType(), fieldId, parameters.getObjectIndex(), fieldValue, postActionContextFields);

			postActionsResult.setPostActionResult(updatedFields);
			// Puts the post-action output into the shared context by field id, so the
			// prevalidation below uses the values the post action just produced.
			updateContextData(updatedFields, parameters.getContextFields());
		}

		// preValidate other fields
		if (fieldInformation.shouldPrevalidateOtherFields()) {
			PrevalidationResult fieldStateList = new PrevalidationResult();
			// Each field's value is read from the context after the post-action update. A field
			// absent from the context is prevalidated with a null value.
			for (String prevalidatedFieldId : parameters.getFieldsToPrevalidate()) {
				fieldStateList.getStates().add(preValidateField(actionContext, parameters.getEntityType(),
						prevalidatedFieldId, parameters.getContextFields(), parameters.getObjectIndex(),
						parameters.getContextFields().get(prevalidatedFieldId), parameters.getParentId()));
			}
			postActionsResult.setFieldStateList(fieldStateList);
		}
		// Returns early when no post action ran, because the post-action result is then null.
		processUpdateList(postActionsResult.getPostActionResult());
		return postActionsResult;
	}

	/**
	 * For ENTITYREFERENCE values and for each element of a NORMALLIST value, replaces FlatObject
	 * entries in the reference's extra data with real objects. Null values, values without a data
	 * type, lists without data and all other types are skipped; the continue inside the switch
	 * moves to the next map entry.
	 */
	public static void processContext(HashMap<String, GenericValue> contextFields) {
		for (Entry<String, GenericValue> contextField : contextFields.entrySet()) {
			if (isNotEmptyOrNull(contextField.getValue()) && isNotEmptyOrNull(contextField.getValue().getDataType())) {
				switch (contextField.getValue().getDataType()) {
				case ENTITYREFERENCE:
					processRef(contextField.getValue().calcFieldValue());
					break;
				case NORMALLIST:
					if (contextField.getValue().getListData() == null
							|| contextField.getValue().getListData().getList() == null) {
						continue;
					}
					for (Object o : contextField.getValue().getListData().getList()) {
						processRef(o);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * A GenericValue is unwrapped by recursing on its computed value. An EntityReferenceData then
	 * has each FlatObject in its extra data replaced, one level deep only.
	 */
	private static void processRef(Object fieldValue) {
		if (fieldValue instanceof GenericValue) {
			processRef(((GenericValue) fieldValue).calcFieldValue());
		}
		if (fieldValue != null && fieldValue instanceof EntityReferenceData) {
			Map<String, Object> extraData = ((EntityReferenceData) fieldValue).extraData();
			if (isNotEmptyOrNull(extraData)) {
				for (Map.Entry<String, Object> entry : extraData.entrySet()) {
					if (entry.getValue() != null && entry.getValue() instanceof FlatObject) {
						// Entry.setValue is allowed while iterating the entry set, whereas put or
						// remove on the map here could break the iteration.
						entry.setValue(FlatObjectUtilies.toRealObject((FlatObject) entry.getValue()));
					}
				}
			}
		}
	}

	/**
	 * Extracts the validation context without sums and turns each value into a string, keeping the
	 * order of validationContextFieldsIds.
	 */
	public static List<String> getSerializedContext(String requester, HashMap<String, GenericValue> contextFields,
			List<String> validationContextFieldsIds, Integer objectIndex, String requesterParentDetail) {
		List<?> extractedContextFields = extractContextFields(requester, contextFields, validationContextFieldsIds, null,
				null, objectIndex, requesterParentDetail);
		List<String> serializedContext = new ArrayList<>();
		for (Object object : extractedContextFields) {
			serializedContext.add(CommonUtils.getObjectStringValue(object));
		}
		return serializedContext;
	}

	/**
	 * Each returned GenericValue replaces or adds the context entry under its own field id. If two
	 * share an id, the later one wins.
	 */
	private void updateContextData(ListOfGenericValues updatedFields, HashMap<String, GenericValue> contextFields) {
		if (isEmptyOrNull(updatedFields) || isEmptyOrNull(updatedFields.getDetails())) {
			return;
		}
		List<GenericValue> details = updatedFields.getDetails();
		for (int i = 0; i < details.size(); i++) {
			String fieldId = details.get(i).getFieldId();
			contextFields.put(fieldId, details.get(i));
		}
	}

	/**
	 * A grid column value is prevalidated once per row, with the row position as object index and
	 * the list's parent detail as the requester's parent. The per-row states go into columnsStates
	 * and the overall state is left null. Any other value is prevalidated once with the given
	 * index and parent.
	 */
	private SinglePrevalidationResult preValidateField(ActionContext actionContext, String entityType, String fieldId,
			HashMap<String, GenericValue> contextFields, Integer objectIndex, GenericValue fieldValue,
			String requesterParentId) {
		if (isColumnValuesOfGrid(fieldValue)) {
			SinglePrevalidationResult result = new SinglePrevalidationResult(fieldId, null);
			@SuppressWarnings("unchecked")
			List<Object> columnValues = (List<Object>) fieldValue.calcFieldValue();
			result.setColumnsStates(new ArrayList<>(columnValues.size()));
			for (int i = 0; i < columnValues.size(); i++) {
				GenericValue value = null;
				// A raw element is wrapped in a GenericValue with an empty field id. A null
				// element stays null and is prevalidated with no value.
				if (!(columnValues.get(i) instanceof GenericValue) && columnValues.get(i) != null) {
					value = new GenericValue("", columnValues.get(i));
				} else {
					value = (GenericValue) columnValues.get(i);
				}
				result.getColumnsStates()
						.add(prevalidateSingleField(actionContext, entityType, fieldId, contextFields, i, value,
								fieldValue.getListData().getParantDetail())
								.getState());
			}
			return result;
		}
		return prevalidateSingleField(actionContext, entityType, fieldId, contextFields, objectIndex, fieldValue,
				requesterParentId);
	}

	/**
	 * A NORMALLIST counts as grid column values in every case. A GUI2List counts only when its
	 * list data carries a non-empty parent detail.
	 */
	private static boolean isColumnValuesOfGrid(GenericValue fieldValue) {
		if (fieldValue == null)
			return false;
		if (fieldValue.getDataType() == DataTypes.NORMALLIST) {
			return true;
		}
		return fieldValue.getDataType() == DataTypes.GUI2List && fieldValue.getListData() != null
				&& isNotEmptyOrNull(fieldValue.getListData().getParantDetail());
	}

	/**
	 * A field with no registered actions is reported as Enabled. Otherwise its pre-validation
	 * context fields, without sums, are extracted and the repository's prevalidate method decides
	 * the widget state.
	 */
	private SinglePrevalidationResult prevalidateSingleField(ActionContext actionContext, String entityType,
			String fieldId, HashMap<String, GenericValue> contextFields, Integer objectIndex,
			GenericValue fieldValue, String requesterParentDetail) {
		FieldActions actions = ActionsRepository.getFieldActionsFor(entityType, fieldId);
		if (actions == null) {
			return new SinglePrevalidationResult(fieldId, WidgetState.Enabled);
		}
		FieldInformation fieldInformation = actions.getFieldInformation();
		List<?> preValidationContextFields = extractContextFields(fieldId, contextFields,
				fieldInformation.getPreValidationContextFields(), null, null, objectIndex, requesterParentDetail);
		WidgetState widgetState = ActionsRepository.executePreValidate(actionContext, entityType, fieldId, objectIndex,
				fieldValue == null ? null : fieldValue.calcFieldValue(), preValidationContextFields);
		return new SinglePrevalidationResult(fieldId, widgetState);
	}

	/**
	 * Reverses processContext for values going back to the client. In ENTITYREFERENCE values and
	 * in list elements, extra-data entries that are themselves EntityReferenceData are replaced
	 * with flat objects. Null values, untyped values and lists without data are skipped.
	 */
	private void processUpdateList(ListOfGenericValues genericValues) {
		if (!isNotEmptyOrNull(genericValues) || !isNotEmptyOrNull(genericValues.getDetails()))
			return;

		for (GenericValue value : genericValues.getDetails()) {
			if (!isNotEmptyOrNull(value) || !isNotEmptyOrNull(value.getDataType()))
				continue;
			switch (value.getDataType()) {
			case ENTITYREFERENCE:
				processUpdateRef(value.calcFieldValue());
				break;
			case NORMALLIST:
				if (value.getListData() == null || value.getListData().getList() == null) {
					continue;
				}
				for (Object o : value.getListData().getList()) {
					processUpdateRef(o);
				}
				break;
			default:
				break;
			}
		}
	}

	private void processUpdateRef(Object fieldValue) {
		if (fieldValue != null && fieldValue instanceof EntityReferenceData) {
			Map<String, Object> extraData = ((EntityReferenceData) fieldValue).extraData();
			if (isNotEmptyOrNull(extraData)) {
				for (Map.Entry<String, Object> entry : extraData.entrySet()) {
					if (entry.getValue() != null && entry.getValue() instanceof EntityReferenceData) {
						entry.setValue(FlatObjectUtilies.createFlatObject(entry.getValue()));
					}
				}
			}
		}
	}

	/**
	 * Prevalidates each listed field with its value from the context, no object index and an empty
	 * parent detail. States are returned in the order of getFieldsToPrevalidate.
	 */
	public PrevalidationResult gcPrevalidateBulk(BulkPrevalidationParameters parameters) {
		PrevalidationResult result = new PrevalidationResult();
		ActionContext actionContext = ActionContext.create(parameters.getEntityType(), parameters.getUserId(),
				parameters.getBarCodeOn(), parameters.getContextFields());
		processContext(parameters.getContextFields());
		for (String fieldId : parameters.getFieldsToPrevalidate()) {
			GenericValue fieldValue = parameters.getContextFields().get(fieldId);
			result.getStates().add(preValidateField(actionContext, parameters.getEntityType(), fieldId,
					parameters.getContextFields(), null, fieldValue, ""));
		}
		return result;
	}

	/**
	 * Runs the grid's action only when the grid's metadata has grid actions and lists this
	 * particular action; its output updates the shared context. The requested fields are
	 * prevalidated in either case. The user id here comes from the request, while the other entry
	 * points take it from the parameters.
	 */
	public GridActionResult gcPerformGridActions(ServiceRequest request, PerformGridActionParameters parameters,
			GridAction action, String gridId) {
		FieldActions actions = ActionsRepository.getFieldActionsFor(parameters.getEntityType(), gridId);
		ActionContext actionContext = ActionContext.create(parameters.getEntityType(), request.getUserId(),
				parameters.getBarCodeOn(), parameters.getContextFields());
		actionContext.setAction(action);
		GridActionResult actionResult = new GridActionResult();
		processContext(parameters.getContextFields());
		if (actions != null) {
			FieldInformation fieldInformation = actions.getFieldInformation();
			if (fieldInformation.isHasGridAction() && fieldInformation.getGridActions().contains(action)) {
				List<?> postActionContextFields = extractContextFields(gridId, parameters.getContextFields(),
						fieldInformation.getGridActionContextFields(), parameters.getSums(),
						fieldInformation.getSumsFields(), parameters.getObjectIndex(), parameters.getParentId());
				ListOfGenericValues updatedFields = ActionsRepository.executeGridAction(actionContext,
						parameters.getEntityType(), gridId, parameters.getObjectIndex(), postActionContextFields);
				actionResult.setGridActionResult(updatedFields);
				updateContextData(updatedFields, parameters.getContextFields());
			}
		}
		// preValidate the requested fields
		for (String fieldId : parameters.getFieldsToPrevalidate()) {
			GenericValue fieldValue = parameters.getContextFields().get(fieldId);
			// Each field is prevalidated against a copy of the context without the grid's other
			// columns. For PrevalidateColumns the full, unfiltered context is used instead, and
			// the filtered copy is discarded.
			HashMap<String, GenericValue> contextFields = getGridPrevalidationContextAfterRemovingOtherColumns(parameters, gridId, fieldId);
			if (action == GridAction.PrevalidateColumns) {
				contextFields = new HashMap<>(parameters.getContextFields());
			}
			actionResult.getFieldStateList().getStates().add(preValidateField(actionContext, parameters.getEntityType(),
					fieldId, contextFields, null, fieldValue, ""));
		}
		processUpdateList(actionResult.getGridActionResult());
		return actionResult;
	}

	/**
	 * Returns a copy of the context without entries whose key starts with the grid id and a dot,
	 * except fieldId itself; the caller's map is not changed. With grid "lines" and field
	 * "lines.qty", "lines.price" is dropped, while "lines.qty", "header" and "lines2.x" stay.
	 */
	private HashMap<String, GenericValue> getGridPrevalidationContextAfterRemovingOtherColumns(
			PerformGridActionParameters parameters, String gridId, String fieldId) {
		HashMap<String, GenericValue> contextFields = new HashMap<>(parameters.getContextFields());
		Iterator<Entry<String, GenericValue>> iterator = contextFields.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, GenericValue> next = iterator.next();
			if (areNotEqual(next.getKey(), fieldId)) {
				if (next.getKey().startsWith(gridId + ".")) {
					iterator.remove();
				}
			}
		}
		return contextFields;
	}

	/**
	 * Uses the field's own suggestion provider when its metadata declares one, passing the
	 * extracted context and the whole context map. In every other case, including a field with no
	 * actions, it falls back to the CoreWS custom suggestion providers.
	 */
	public SuggestionList gcSuggest(PerformPostActionParameters parameters, String currentText, String fieldId,
			String entityTypeForGenericReference, String placeExtraFilter) {
		FieldActions actions = ActionsRepository.getFieldActionsFor(parameters.getEntityType(), fieldId);
		ActionContext actionContext = ActionContext.create(parameters.getEntityType(), parameters.getUserId(),
				parameters.getBarCodeOn(), parameters.getContextFields());
		// The extra place filter travels to the provider only through the action context.
		actionContext.setPlaceExtraFilter(placeExtraFilter);
		processContext(parameters.getContextFields());
		if (actions != null) {
			FieldInformation fieldInformation = actions.getFieldInformation();
			if (fieldInformation.isHasSuggestionProvider()) {
				List<?> postActionContextFields = extractContextFields(fieldId, parameters.getContextFields(),
						fieldInformation.getSuggestionProviderContextFields(), parameters.getSums(),
						fieldInformation.getSumsFields(), parameters.getObjectIndex(), parameters.getParentId());
				SuggestionList updatedFields = ActionsRepository.executeSuggestionProvider(actionContext,
						parameters.getEntityType(), fieldId, parameters.getObjectIndex(), currentText,
						postActionContextFields, entityTypeForGenericReference, parameters.getContextFields()
						);
				return updatedFields;
			} else {
				return suggestFromCustomSuggestionProviders(parameters, currentText, fieldId);
			}
		} else {
			return suggestFromCustomSuggestionProviders(parameters, currentText, fieldId);
		}
	}

	/**
	 * Sends the whole context map, the entity type, the object index as line number and the typed
	 * text to CoreWS, and casts the returned data to SuggestionList.
	 */
	private SuggestionList suggestFromCustomSuggestionProviders(PerformPostActionParameters parameters,
			String currentText, String fieldId) {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		CustomPostActionReq request = new CustomPostActionReq();
		request.setFieldId(fieldId);
		request.setContext(parameters.getContextFields());
		request.setEntityType(parameters.getEntityType());
		request.setLineNumber(parameters.getObjectIndex());
		request.setCurrentText(currentText);
		return (SuggestionList) coreWS.runCustomSuggestionProvider(new SendRequest<>(request)).getData();
	}

	public GUIActionResult performAction(ServiceRequest request, GUIActionParameters parameters) {
		return ActionsRepository.executeGUIAction(parameters);
	}

	/**
	 * Forwards the request unchanged to a CoreWS client obtained on each call.
	 */
	public GetResult<ListOfGenericValues> performCustomPostAction(SendRequest<CustomPostActionReq> request) {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		return coreWS.performCustomPostAction(request);
	}

	/**
	 * Checks that the named class implements IGUIActionDefaultsProvider before creating it, so a
	 * wrong name fails with IllegalArgumentException instead of a cast error. A new provider
	 * instance is made on every call.
	 */
	public List<DTOFilledQuestionField> calcDefaultsForGuiAction(ServiceRequest request,
			GUIActionParameters parameters, String defaultsClassName) {
		checkDefaultsProviderClass(defaultsClassName);
		IGUIActionDefaultsProvider defaultsProvider = (IGUIActionDefaultsProvider) creator(defaultsClassName)
				.create();
		return defaultsProvider.defaults(parameters);
	}

	/**
	 * Loads the class with the thread's context class loader, or the interface's loader when the
	 * thread has none. Passing false to Class.forName skips static initialisation during the
	 * check. An unknown class or one that does not implement the interface raises
	 * IllegalArgumentException.
	 */
	private static void checkDefaultsProviderClass(String className) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = IGUIActionDefaultsProvider.class.getClassLoader();
		try {
			Class<?> type = Class.forName(className, false, loader);
			if (!IGUIActionDefaultsProvider.class.isAssignableFrom(type))
				throw new IllegalArgumentException(
						className + " is not a " + IGUIActionDefaultsProvider.class.getName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

}
