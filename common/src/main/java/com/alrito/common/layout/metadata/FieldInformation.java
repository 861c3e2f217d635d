/*
 * Each instance is made for one field id and then filled in: boolean setters mark which handler
 * kinds exist, and add methods append the ids of other fields each handler reads. The adders keep
 * every list free of repeats and in first-added order. They change only the lists, never the
 * matching has flags, so a flag and its list are set by separate calls. All collections start
 * empty, and the setters swap in the caller's collection by reference.
 */
package com.alrito.common.layout.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.alrito.common.constants.GridAction;

/**
 * What the server knows of one field's actions: which kinds of handler it has (post action, prevalidation,
 * searcher, quick creator, grid action, suggestion provider) and which other fields each one needs.
 */
public class FieldInformation implements Serializable {

	private static final long serialVersionUID = 1L;
	private String fieldId;
	private String gridValidationField;
	private boolean hasPostAction;
	private boolean hasPreValidation;
	private boolean hasSearchContext;
	private boolean hasQuickCreator;
	private boolean hasGridAction;
	private boolean hasSuggestionProvider;
	private boolean needsValidation;
	/**
	 * A plain int with no range check; zero when never set.
	 */
	private int validationLevel;
	/**
	 * Initialised empty so the add methods can append without a null check. If a setter stores
	 * null, the next add throws NullPointerException.
	 */
	private List<GridAction> gridActions = new ArrayList<>();
	private List<String> postActionContextFields = new ArrayList<>();
	private List<String> sumsFields = new ArrayList<>();
	private List<String> prevalidatFields = new ArrayList<>();
	private List<String> preValidationContextFields = new ArrayList<>();
	private List<String> searchContextFields = new ArrayList<>();
	/**
	 * A LinkedHashSet, so it drops repeats and keeps insertion order on its own. No add method
	 * writes to it; it changes only through its setter or the live set its getter returns.
	 */
	private Set<String> dynamicSearchContextFields = new LinkedHashSet<>();
	private List<String> gridActionContextFields = new ArrayList<>();
	private List<String> suggestionProviderContextFields = new ArrayList<>();
	private List<String> quickCreatorFields = new ArrayList<>();
	/**
	 * Starts empty like the other lists but has no add method, so it is filled only through its
	 * setter or getter.
	 */
	private List<String> validationContextFields = new ArrayList<>();

	public FieldInformation() {
	}

	public FieldInformation(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getGridValidationField() {
		return gridValidationField;
	}

	public void setGridValidationField(String gridValidationField) {
		this.gridValidationField = gridValidationField;
	}

	/**
	 * Getter names vary (hasX, hasPreAction, isHasX), so code that reads these flags by name must
	 * use each exact spelling.
	 */
	public boolean hasPostAction() {
		return hasPostAction;
	}

	public void setHasPostAction(boolean hasPostAction) {
		this.hasPostAction = hasPostAction;
	}

	/**
	 * Returns the hasPreValidation flag, which setHasPreValidation sets despite the different
	 * name.
	 */
	public boolean hasPreAction() {
		return hasPreValidation;
	}

	public void setHasPreValidation(boolean hasPreValidation) {
		this.hasPreValidation = hasPreValidation;
	}

	public boolean hasSearchContext() {
		return hasSearchContext;
	}

	public void setHasSearchContext(boolean hasSearchContext) {
		this.hasSearchContext = hasSearchContext;
	}

	public boolean hasQuickCreator() {
		return hasQuickCreator;
	}

	public void setHasQuickCreator(boolean hasQuickCreator) {
		this.hasQuickCreator = hasQuickCreator;
	}

	public boolean isHasGridAction() {
		return hasGridAction;
	}

	public void setHasGridAction(boolean hasGridAction) {
		this.hasGridAction = hasGridAction;
	}

	public boolean isHasSuggestionProvider() {
		return hasSuggestionProvider;
	}

	public void setHasSuggestionProvider(boolean hasSuggestionProvider) {
		this.hasSuggestionProvider = hasSuggestionProvider;
	}

	public boolean isNeedsValidation() {
		return needsValidation;
	}

	public void setNeedsValidation(boolean needsValidation) {
		this.needsValidation = needsValidation;
	}

	public int getValidationLevel() {
		return validationLevel;
	}

	public void setValidationLevel(int validationLevel) {
		this.validationLevel = validationLevel;
	}

	public List<GridAction> getGridActions() {
		return gridActions;
	}

	/**
	 * Stores the caller's list as is, so later addGridActions calls write into that same list.
	 */
	public void setGridActions(List<GridAction> gridActions) {
		this.gridActions = gridActions;
	}

	public List<String> getPostActionContextFields() {
		return postActionContextFields;
	}

	public void setPostActionContextFields(List<String> postActionContextFields) {
		this.postActionContextFields = postActionContextFields;
	}

	public List<String> getSumsFields() {
		return sumsFields;
	}

	public void setSumsFields(List<String> sumsFields) {
		this.sumsFields = sumsFields;
	}

	public List<String> getPrevalidatFields() {
		return prevalidatFields;
	}

	public void setPrevalidatFields(List<String> prevalidatFields) {
		this.prevalidatFields = prevalidatFields;
	}

	public List<String> getPreValidationContextFields() {
		return preValidationContextFields;
	}

	public void setPreValidationContextFields(List<String> preValidationContextFields) {
		this.preValidationContextFields = preValidationContextFields;
	}

	public List<String> getSearchContextFields() {
		return searchContextFields;
	}

	public void setSearchContextFields(List<String> searchContextFields) {
		this.searchContextFields = searchContextFields;
	}

	public Set<String> getDynamicSearchContextFields() {
		return dynamicSearchContextFields;
	}

	public void setDynamicSearchContextFields(Set<String> dynamicSearchContextFields) {
		this.dynamicSearchContextFields = dynamicSearchContextFields;
	}

	public List<String> getGridActionContextFields() {
		return gridActionContextFields;
	}

	public void setGridActionContextFields(List<String> gridActionContextFields) {
		this.gridActionContextFields = gridActionContextFields;
	}

	public List<String> getSuggestionProviderContextFields() {
		return suggestionProviderContextFields;
	}

	public void setSuggestionProviderContextFields(List<String> suggestionProviderContextFields) {
		this.suggestionProviderContextFields = suggestionProviderContextFields;
	}

	public List<String> getQuickCreatorFields() {
		return quickCreatorFields;
	}

	public void setQuickCreatorFields(List<String> quickCreatorFields) {
		this.quickCreatorFields = quickCreatorFields;
	}

	public List<String> getValidationContextFields() {
		return validationContextFields;
	}

	public void setValidationContextFields(List<String> validationContextFields) {
		this.validationContextFields = validationContextFields;
	}

	/**
	 * Appends each given id that the target does not yet hold, keeping order, and repeats within
	 * one call are dropped too: with to = [a] and fields b, a, b the result is [a, b]. A null
	 * array is ignored, and a null element is added once like any other value. The contains check
	 * scans the list, so cost grows with the list length times the number of ids given.
	 */
	private static void addNew(List<String> to, String... fields) {
		if (fields != null)
			for (String field : fields)
				if (!to.contains(field))
					to.add(field);
	}

	/**
	 * Adds ids to the post action context only; hasPostAction is left unchanged.
	 */
	public void addPostActionContextFields(String... fields) {
		addNew(postActionContextFields, fields);
	}

	public void addSumsFields(String... fields) {
		addNew(sumsFields, fields);
	}

	public void addPrevalidatFields(String... fields) {
		addNew(prevalidatFields, fields);
	}

	public void addPreValidationContextFields(String... fields) {
		addNew(preValidationContextFields, fields);
	}

	/**
	 * Writes into searchContextFields, the list getSearchContextFields returns, and leaves
	 * hasSearchContext unchanged.
	 */
	public void addSearcherActionContextFields(String... fields) {
		addNew(searchContextFields, fields);
	}

	public void addGridActionContextFields(String... fields) {
		addNew(gridActionContextFields, fields);
	}

	public void addSuggestionProviderContextFields(String... fields) {
		addNew(suggestionProviderContextFields, fields);
	}

	/**
	 * Writes into quickCreatorFields, the list getQuickCreatorFields returns.
	 */
	public void addQuickCreatorFieldsContextFields(String... fields) {
		addNew(quickCreatorFields, fields);
	}

	/** Whether a change of this field makes other fields prevalidate. */
	public boolean shouldPrevalidateOtherFields() {
		// True once the list holds any id, whether added through addPrevalidatFields or given
		// through its setter. An add call with no ids leaves it false.
		return !prevalidatFields.isEmpty();
	}

	/**
	 * Follows the same no-repeat rule as addNew, using GridAction equality, but the array is not
	 * null-checked: a null array throws NullPointerException, while a call with no arguments adds
	 * nothing.
	 */
	public void addGridActions(GridAction... actions) {
		for (GridAction action : actions)
			if (!gridActions.contains(action))
				gridActions.add(action);
	}

	@Override
	public String toString() {
		// Concatenates the id with the six flags in this order: post action, prevalidation, search
		// context, quick creator, grid action, suggestion provider. For example, id qty with only
		// a post action prints qty[true, false, false, false, false, false]. A null id prints as
		// null, and needsValidation and validationLevel are left out.
		return fieldId + Arrays.asList(hasPostAction, hasPreValidation, hasSearchContext, hasQuickCreator, hasGridAction, hasSuggestionProvider);
	}
}
