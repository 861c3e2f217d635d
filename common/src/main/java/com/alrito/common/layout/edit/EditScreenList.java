/*
 * Configures a list block through chained methods that each set one value and return the same
 * object, with a getter for every value. The collapsible and openByDefault flags can only be
 * turned on here, never off. Overridden and hidden questions start as empty lists, and the add
 * methods append to them, so two calls keep both batches.
 */
package com.alrito.common.layout.edit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alrito.common.criteria.DTOFilledQuestionField;

/**
 * A list view shown inside a screen or a popup: which entity's list and view, the record field that feeds
 * its question, questions filled in or hidden, and how it opens.
 */
public class EditScreenList extends EditScreenBlock {

	private static final long serialVersionUID = 1L;
	private String questionFieldId;
	private String listViewEntityType;
	private String listViewId;
	private boolean collapsible;
	private boolean openByDefault;
	/**
	 * This title field hides the block's own title; getTitle returns this one, so the block's
	 * title is never seen through this class.
	 */
	private NaMaText title;
	private List<DTOFilledQuestionField> overriddenQuestions = new ArrayList<>();
	private List<String> hiddenQuestions = new ArrayList<>();
	private String sourceField;

	public EditScreenList questionFieldId(String fieldId) {
		this.questionFieldId = fieldId;
		return this;
	}

	/** The screen field whose value fills the question field. */
	public EditScreenList sourceField(String fieldId) {
		this.sourceField = fieldId;
		return this;
	}

	public String getSourceField() {
		return sourceField;
	}

	public EditScreenList listViewEntityType(String entityType) {
		this.listViewEntityType = entityType;
		return this;
	}

	public EditScreenList listViewId(String viewId) {
		this.listViewId = viewId;
		return this;
	}

	public EditScreenList collapsible() {
		this.collapsible = true;
		return this;
	}

	public EditScreenList openByDefault() {
		this.openByDefault = true;
		return this;
	}

	public EditScreenList title(NaMaText title) {
		this.title = title;
		return this;
	}

	public EditScreenList addOverriddenQuestions(List<DTOFilledQuestionField> questions) {
		// Appends all the given questions; passing a null list makes addAll throw
		// NullPointerException.
		overriddenQuestions.addAll(questions);
		return this;
	}

	public EditScreenList hiddenQuestions(String... questionIds) {
		// Appends the ids in the order given; duplicates are kept, since nothing checks for them.
		hiddenQuestions.addAll(Arrays.asList(questionIds));
		return this;
	}

	public String getQuestionFieldId() {
		return questionFieldId;
	}

	public String getListViewEntityType() {
		return listViewEntityType;
	}

	public String getListViewId() {
		return listViewId;
	}

	public boolean isCollapsible() {
		return collapsible;
	}

	public boolean isOpenByDefault() {
		return openByDefault;
	}

	@Override
	public NaMaText getTitle() {
		return title;
	}

	public List<DTOFilledQuestionField> getOverriddenQuestions() {
		return overriddenQuestions;
	}

	public List<String> getHiddenQuestions() {
		return hiddenQuestions;
	}
}
