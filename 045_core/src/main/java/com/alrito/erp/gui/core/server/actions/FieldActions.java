/*
 * Holds one GUI field's reflective action methods and mirrors their presence as flags and
 * context-field lists in a FieldInformation that is sent to the client. The setters and add
 * methods only ever switch a flag on. At run time each execute method turns the context values
 * sent by the client into an argument array with prepareArguments. It writes entity type, field
 * value, field id and object index into the ActionContext it is given, then invokes the stored
 * method. Post, grid and suggestion calls go through executeActor, which also converts argument
 * types with toParameterTypes. mergeGuiInfoIntoBizServerInfo and mergeWithOtherActions combine
 * this field's settings with another source.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.constants.GridAction;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FieldActions {

	/**
	 * Starts non-null, so the add and set methods can write into it before any setFieldInformation
	 * call.
	 */
	private FieldInformation fieldInformation = new FieldInformation();

	private ActionMethod postActionMethod;
	private ActionMethod gridActionMethod;
	private ActionMethod suggestionProviderMethod;
	private ActionMethod preValidationMethod;
	private ActionMethod searcherContextMethod;
	private ActionMethod quickCreatorMethod;
	/**
	 * Copied into the ActionContext only when non-empty; otherwise the context keeps whatever
	 * entity type it already had.
	 */
	private String entityType;

	public FieldActions() {
	}

	public FieldInformation getFieldInformation() {
		return fieldInformation;
	}

	public void setFieldInformation(FieldInformation fieldInformation) {
		this.fieldInformation = fieldInformation;

	}

	public void setFieldId(String fieldId) {
		getFieldInformation().setFieldId(fieldId);
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public void setNeedsPostAction(boolean needsPostAction) {
		getFieldInformation().setHasPostAction(needsPostAction);
	}

	public void setNeedsSearcherContext(boolean needsSearcherContext) {
		getFieldInformation().setHasSearchContext(needsSearcherContext);
	}

	public void setNeedsQuickCreator(boolean needsQuickCreator) {
		getFieldInformation().setHasQuickCreator(needsQuickCreator);
	}

	public ActionMethod getPostActionMethod() {
		return postActionMethod;
	}

	/**
	 * A null method stores null but leaves the post-action flag as it was, so this setter never
	 * clears the flag. The other method setters follow the same rule for their own flags.
	 */
	public void setPostActionMethod(ActionMethod actionMetod) {
		this.postActionMethod = actionMetod;
		if (actionMetod != null) {
			setNeedsPostAction(true);
		}
	}

	public ActionMethod getGridActionMethod() {
		return gridActionMethod;
	}

	public ActionMethod getSuggestionProviderMethod() {
		return suggestionProviderMethod;
	}

	public void setSuggestionProviderMethod(ActionMethod suggestionProviderMethod) {
		this.suggestionProviderMethod = suggestionProviderMethod;
		if (suggestionProviderMethod != null) {
			setNeedsSuggestionProvider(true);
		}
	}

	public void setGridActionMethod(ActionMethod gridActionMethod) {
		this.gridActionMethod = gridActionMethod;
		if (gridActionMethod != null) {
			setNeedsGridAction(true);
		}
	}

	public ActionMethod getSearcherContextMethod() {
		return searcherContextMethod;
	}

	public ActionMethod getQuickCreatorMethod() {
		return quickCreatorMethod;
	}

	
	public void setQuickCreatorMethod(ActionMethod quickCreatorMethod) {
		this.quickCreatorMethod = quickCreatorMethod;
		if (quickCreatorMethod != null) {
			setNeedsQuickCreator(true);
		}
	}

	public void setSearcherContextMethod(ActionMethod actionMetod) {
		this.searcherContextMethod = actionMetod;
		if (actionMetod != null) {
			setNeedsSearcherContext(true);
		}
	}

	/**
	 * A null or empty array is a no-op. Otherwise the post-action flag is switched on even when no
	 * post-action method has been set.
	 */
	public void addPostActionContextFields(String... postContextFields) {
		if (postContextFields == null || postContextFields.length == 0) {
			return;
		}
		setNeedsPostAction(true);
		getFieldInformation().addPostActionContextFields(postContextFields);
	}

	/**
	 * Sums fields also count as post-action context, so they switch on the post-action flag.
	 */
	public void addSumsFields(String... sums) {
		if (sums == null || sums.length == 0) {
			return;
		}
		setNeedsPostAction(true);
		getFieldInformation().addSumsFields(sums);
	}

	
	public void addGridActionContextFields(String... contextFields) {
		if (contextFields == null || contextFields.length == 0) {
			return;
		}
		setNeedsGridAction(true);
		getFieldInformation().addGridActionContextFields(contextFields);
		
		
	}
	
	
	
	public void addSuggestionProviderContextFields(String... contextFields) {
		if (contextFields == null || contextFields.length == 0) {
			return;
		}
		setNeedsSuggestionProvider(true);
		getFieldInformation().addSuggestionProviderContextFields(contextFields);
	}

	public void addGridActions(GridAction... actions) {
		if (actions != null && actions.length > 0) {
			setNeedsGridAction(true);
			getFieldInformation().addGridActions(actions);
		}
	}
	

	public void setNeedsGridAction(boolean needsGridAction) {
		getFieldInformation().setHasGridAction(needsGridAction);
	}
	
	private void setNeedsSuggestionProvider(boolean needsSuggestionProvider) {
		getFieldInformation().setHasSuggestionProvider(needsSuggestionProvider);
	}

	public void addSearcherContextActionContextFields(String... searcherContextFields) {
		if (searcherContextFields == null || searcherContextFields.length == 0) {
			return;
		}
		setNeedsSearcherContext(true);
		getFieldInformation().addSearcherActionContextFields(searcherContextFields);
	}

	
	public void addQuickCreatorActionContextFields(String... quickCreatorFields) {
		if (quickCreatorFields == null || quickCreatorFields.length == 0) {
			return;
		}
		setNeedsQuickCreator(true);
		getFieldInformation().addQuickCreatorFieldsContextFields(quickCreatorFields);
	}

	public void addPreValidationContextFields(String... preValidationFields) {
		if (preValidationFields == null || preValidationFields.length == 0) {
			return;
		}
		setNeedsPreAction(true);
		getFieldInformation().addPreValidationContextFields(preValidationFields);
	}

	/**
	 * Unlike the other add methods, this one does no empty check and switches on no flag; the
	 * array is handed straight to FieldInformation.
	 */
	public void addPrevalidatFields(String... prevalidatFields) {
		getFieldInformation().addPrevalidatFields(prevalidatFields);
	}

	public void setNeedsPreAction(boolean needsPreAction) {
		getFieldInformation().setHasPreValidation(needsPreAction);
	}

	public ActionMethod getPreValidationMethod() {
		return preValidationMethod;
	}

	public void setPreValidationMethod(ActionMethod preValidationMethod) {
		this.preValidationMethod = preValidationMethod;
		if (preValidationMethod != null) {
			setNeedsPreAction(true);
		}
	}

	/**
	 * Copies every GUI-side action flag and context-field list into the business-server object and
	 * returns that same object, mutated. In the other direction it takes back the validation flag
	 * and validation context fields. The grid validation field goes to the business-server object.
	 */
	public FieldInformation mergeGuiInfoIntoBizServerInfo(FieldInformation fromBizSrver) {
		fromBizSrver.setHasPostAction(getFieldInformation().hasPostAction());
		fromBizSrver.setHasPreValidation(getFieldInformation().hasPreAction());
		fromBizSrver.setPostActionContextFields(getFieldInformation().getPostActionContextFields());
		fromBizSrver.setSumsFields(getFieldInformation().getSumsFields());
		fromBizSrver.setPrevalidatFields(getFieldInformation().getPrevalidatFields());
		fromBizSrver.setPreValidationContextFields(getFieldInformation().getPreValidationContextFields());
		fromBizSrver.setHasSearchContext(getFieldInformation().hasSearchContext());
		fromBizSrver.setSearchContextFields(getFieldInformation().getSearchContextFields());
		fromBizSrver.setDynamicSearchContextFields(getFieldInformation().getDynamicSearchContextFields());
		fromBizSrver.setHasGridAction(getFieldInformation().isHasGridAction());
		fromBizSrver.setGridActionContextFields(getFieldInformation().getGridActionContextFields());
		fromBizSrver.setGridActions(getFieldInformation().getGridActions());
		fromBizSrver.setHasSuggestionProvider(getFieldInformation().isHasSuggestionProvider());
		fromBizSrver.setSuggestionProviderContextFields(getFieldInformation().getSuggestionProviderContextFields());
		fromBizSrver.setHasQuickCreator(getFieldInformation().hasQuickCreator());
		fromBizSrver.setQuickCreatorFields(getFieldInformation().getQuickCreatorFields());
		// Validation level 0 or 1 keeps the business server's needsValidation value. Level 2 or
		// higher forces it to false here, e.g. level 2 with needsValidation true still gives
		// false.
		if (fromBizSrver.getValidationLevel() < 2) {
			getFieldInformation().setNeedsValidation(fromBizSrver.isNeedsValidation());
		} else {
			getFieldInformation().setNeedsValidation(false);
		}

		getFieldInformation().setValidationContextFields(fromBizSrver.getValidationContextFields());

		fromBizSrver.setGridValidationField(getFieldInformation().getGridValidationField());

		return fromBizSrver;
	}

	/**
	 * Returns null both when no post action is registered and when the reflective call fails, so
	 * callers cannot tell these two cases apart.
	 */
	public ListOfGenericValues executePostAction(ActionContext actionContext, Object fieldValue, List<?> postActionContextFields,
			Integer objectIndex) {
		ActionMethod actionMethod = postActionMethod;
		if (actionMethod == null) {
			return null;
		}
		return executeActor(actionContext, fieldValue, postActionContextFields, objectIndex, actionMethod);
	}

	public ListOfGenericValues executeGridAction(ActionContext actionContext, List<?> postActionContextFields,
			Integer objectIndex) {
		ActionMethod actionMethod = gridActionMethod;
		if (actionMethod == null) {
			return null;
		}
		// A grid action has no single field value, so the context's field value is overwritten
		// with null.
		return executeActor(actionContext, null, postActionContextFields, objectIndex, actionMethod);
	}
	public SuggestionList executeSuggestionProvider(ActionContext actionContext, String text,
			List<?> postActionContextFields, Integer objectIndex) {
		ActionMethod actionMethod = suggestionProviderMethod;
		if (actionMethod == null) {
			return null;
		}
		return executeActor(actionContext, text, postActionContextFields, objectIndex, actionMethod);
	}

	/**
	 * T is erased, so a method that returns the wrong type fails with a ClassCastException at the
	 * caller's assignment, outside this catch.
	 */
	@SuppressWarnings("unchecked")
	private <T> T executeActor(ActionContext actionContext, Object fieldValue, List<?> actionContextFields, Integer objectIndex,
			ActionMethod actionMethod) {
		// Prepared before the try so the catch can still log the arguments that were actually
		// passed.
		Object[] argsArr = prepareArguments(actionContextFields);
		try {
			// Rewrites argsArr in place, so the converted values are the ones invoke receives and
			// the ones a failure logs.
			toParameterTypes(actionMethod.getMethod(), argsArr);

			T returnValue = (T) actionMethod.invoke(updateActionContext(actionContext, fieldValue, objectIndex), argsArr);
			return returnValue;
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			logActionException(actionMethod, argsArr, e);
			return null;
		}

	}

	/**
	 * Converts each argument that doesn't match its parameter to the parameter's type, in place. Argument i is checked
	 * against parameter i + 1, so the loop stops one short of the parameter count. Null arguments and arguments past
	 * the last parameter are passed through unconverted.
	 */
	static void toParameterTypes(Method method, Object[] argsArr) {
		var parameterTypes = method.getParameterTypes();
		// Example: for a method (ActionContext, String, List<Long>) with arguments ["a", [1, 2]],
		// i runs 0 and 1. "a" fits String and stays. [1, 2] holds Integers rather than Longs, so
		// it fails fits and is converted to List<Long> through NamaJSON.
		for (int i = 0; i < argsArr.length && i < parameterTypes.length - 1; i++) {
			if (argsArr[i] == null) {
				continue;
			}
			// the first parameter is the action context, so argument i maps to parameter i + 1;
			// attachment arguments are converted between FlatObject and DTOFileAttachmentInfo
			// when they don't match the parameter type
			var attachmentDataParam = argsArr[i] instanceof DTOFileAttachmentInfo
					|| DTOFileAttachmentInfo.class.isAssignableFrom(parameterTypes[i + 1]);
			// Conversion runs only when the value is not already the parameter's type and is a
			// FlatObject or a DTOFileAttachmentInfo. A matching DTOFileAttachmentInfo falls
			// through to the fits check, passes it, and stays unchanged.
			if (attachmentDataParam && !parameterTypes[i + 1].isInstance(argsArr[i])
					&& (argsArr[i] instanceof FlatObject || argsArr[i] instanceof DTOFileAttachmentInfo)) {
				if (argsArr[i] instanceof FlatObject) {
					// A FlatObject for an attachment parameter is rebuilt as a DTOLargeData, and
					// only its attachment info is passed on.
					var largeData = (DTOLargeData) FlatObjectUtilies.toRealObject((FlatObject) argsArr[i],
							DTOLargeData.class.getName());
					argsArr[i] = largeData.getAttachmentInfo();
				} else {
					// The opposite direction: the attachment info is wrapped in a DTOLargeData and
					// then flattened for a parameter that is not an attachment type.
					var largeData = new DTOLargeData((DTOFileAttachmentInfo) argsArr[i]);
					argsArr[i] = FlatObjectUtilies.createFlatObject(largeData);
				}
			} else if (!fits(argsArr[i], method.getGenericParameterTypes()[i + 1])) {
				// A value sent as JSON (an object, a list of lines, a text or a number) is read as the declared type.
				argsArr[i] = NamaJSON.instance().convertValue(argsArr[i], NamaJSON.instance().constructType(method.getGenericParameterTypes()[i + 1]));
			}
		}
	}

	/** The value is of the type, a list's lines of its line type. */
	private static boolean fits(Object value, Type type) {
		// Wildcards and type variables have no usable class, so they fall back to Object, which
		// any non-null value matches.
		Class<?> raw = type instanceof ParameterizedType p ? (Class<?>) p.getRawType() : type instanceof Class<?> c ? c : Object.class;
		if (!ReflectionUtils.wrap(raw).isInstance(value))
			return false;
		// Element types are checked only for lists whose first type argument is a plain class;
		// null elements are accepted. Example: [1L, null] fits List<Long>, but [1] with an Integer
		// does not.
		return !(value instanceof List<?> lines && type instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> line)
				|| lines.stream().allMatch(l -> l == null || line.isInstance(l));
	}

	/**
	 * Chooses how to log by exception type. An IllegalArgumentException gets a report comparing
	 * declared parameter types with the classes of the actual arguments. A NaMaServiceExcepption,
	 * raised directly or as the cause of an InvocationTargetException, goes to guiError. Anything
	 * else is logged as a plain error.
	 */
	public static void logActionException(ActionMethod actionMethod, Object[] argsArr, Exception e) {
		if (e instanceof IllegalArgumentException) {
			StringBuilder error = new StringBuilder();
			error.append("Action Class: " + actionMethod.getMethod().getDeclaringClass().getName()).append("\n");
			error.append("Action Method: " + actionMethod.getMethod().getReturnType().getSimpleName() + " "
					+ actionMethod.getMethod().getName()).append("\n");
			error.append("       Arguments: ");
			for (Class<?> arg : actionMethod.getMethod().getParameterTypes()) {
				error.append(arg.getSimpleName()).append(", ");
			}
			error.append("\n");
			error.append("Actual Arguments: ");
			for (int i = 0; i < argsArr.length; i++) {
				if (argsArr[i] == null) {
					error.append("Null,");
				} else {
					error.append(argsArr[i].getClass().getSimpleName());
					// Marks an argument with * when its index is past the last declared parameter,
					// and with % when it is not an instance of the parameter at the same index.
					// Example: with two parameters, a third argument gets *.
					if (i > actionMethod.getMethod().getParameterTypes().length - 1) {
						error.append("*");

					} else {
						if (!actionMethod.getMethod().getParameterTypes()[i].isInstance(argsArr[i])) {
							error.append("%");
						}
					}
					error.append(",");
				}
			}
			NaMaLogger.error(error.toString());
			NaMaLogger.error(e);
		} else if (e instanceof NaMaServiceExcepption || e.getCause() instanceof NaMaServiceExcepption) {
			NaMaLogger.guiError(e);

		} else {
			NaMaLogger.error(e);
		}
	}

	/**
	 * Unlike executeActor, a failure here is logged and then rethrown as a NaMaServiceExcepption.
	 * The arguments go to the method exactly as prepareArguments left them.
	 */
	public DTOCriteria executeSearchContextAction(ActionContext actionContext, Object fieldValue, List<?> searchContextFields,
			Integer objectIndex) {
		if (this.searcherContextMethod == null) {
			return null;
		}
		Object[] argsArr = prepareArguments(searchContextFields);
		try {

			DTOCriteria returnValue = (DTOCriteria) this.searcherContextMethod
					.invoke(updateActionContext(actionContext, fieldValue, objectIndex), argsArr);
			return returnValue;
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			logActionException(this.searcherContextMethod, argsArr, e);
			throw new NaMaServiceExcepption(e);
		}
	}
	
	/**
	 * With no quick creator registered, the given object is returned unchanged; a failed call
	 * returns null.
	 */
	public Object executeQuickCreatorAction(ActionContext actionContext, Object fieldValue, List<?> quickCreateContextFields,
			Integer objectIndex, Object object) {
		if (this.quickCreatorMethod == null) {
			return object;
		}
		Object[] argsArr = prepareArguments(quickCreateContextFields);
		try {

			Object returnValue = this.quickCreatorMethod
					.invoke(updateActionContext(actionContext, fieldValue, objectIndex), argsArr);
			return returnValue;
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			logActionException(this.quickCreatorMethod, argsArr, e);
			return null;
		}
	}

	/**
	 * Mutates and returns the same context instance. Field value, field id and object index are
	 * always overwritten, even with null.
	 */
	private ActionContext updateActionContext(ActionContext actionContext, Object fieldValue, Integer objectIndex) {
		if (ObjectChecker.isNotEmptyOrNull(getEntityType())) {
			actionContext.setEntityType(getEntityType());
		}
		actionContext.setFieldValue(fieldValue);
		actionContext.setFieldId(getFieldInformation().getFieldId());
		actionContext.setObjectIndex(objectIndex);
		return actionContext;
	}

	/**
	 * Returns null when no prevalidation method is registered and also when the call fails.
	 */
	public WidgetState executePrevalidation(ActionContext actionContext, Object fieldValue, List<?> preValidationContextFields,
			Integer objectIndex) {
		if (this.preValidationMethod == null) {
			return null;
		}
		Object[] argsArr = prepareArguments(preValidationContextFields);
		print(argsArr);
		try {

			WidgetState returnValue = (WidgetState) this.preValidationMethod
					.invoke(updateActionContext(actionContext, fieldValue, objectIndex), argsArr);
			return returnValue;
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			logActionException(this.preValidationMethod, argsArr, e);
			return null;
		}
	}

	private void print(Object[] argsArr) {
	}

	/**
	 * Copies into a new list, so the caller's list is never modified; a null list yields an empty
	 * array.
	 */
	public static Object[] prepareArguments(List<?> contextFields) {
		List<Object> args = new ArrayList<Object>();
		if (contextFields != null) {
			args.addAll(contextFields);
		}

		// entity references arriving as flat objects are turned back into real objects
		args = args.stream().map(contextField -> {
			// Only flat objects whose actual class is EntityReferenceData are rebuilt here. Other
			// flat objects, such as attachments, pass through so that toParameterTypes can handle
			// them.
			if (contextField instanceof FlatObject && ObjectChecker.areEqual(((FlatObject) contextField).getActualClassName(),
					"com.alrito.common.flatobjects.EntityReferenceData")) {
				return FlatObjectUtilies.toRealObject((FlatObject) contextField);

			}
			return contextField;
		}).collect(Collectors.toList());

		return args.toArray();
	}

	/**
	 * Only the post-action, prevalidation and search-context slots are filled from the other
	 * actions, and only when this instance's slot is empty. Grid, suggestion and quick-creator
	 * settings are not merged. Even when the other method is null, the context fields are still
	 * overwritten.
	 */
	public void mergeWithOtherActions(FieldActions fieldActions) {
		if (ActionMethod.actionMethodIsNull(postActionMethod)) {
			this.setPostActionMethod(fieldActions.getPostActionMethod());
			this.getFieldInformation().setPostActionContextFields(
					fieldActions.getFieldInformation().getPostActionContextFields());
			// Sums fields are tied to the post action, so they are taken together with it.
			this.getFieldInformation().setSumsFields(fieldActions.getFieldInformation().getSumsFields());

		}
		if (ActionMethod.actionMethodIsNull(preValidationMethod)) {
			this.setPreValidationMethod(fieldActions.getPreValidationMethod());
			this.getFieldInformation().setPreValidationContextFields(
					fieldActions.getFieldInformation().getPreValidationContextFields());

		}
		if (ActionMethod.actionMethodIsNull(searcherContextMethod)) {
			this.setSearcherContextMethod(fieldActions.getSearcherContextMethod());
			this.getFieldInformation().setSearchContextFields(
					fieldActions.getFieldInformation().getSearchContextFields());
		}

	}

}
