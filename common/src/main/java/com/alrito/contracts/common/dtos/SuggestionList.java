/*
 * Builds and narrows the suggestions for a field: factories fill it from strings or tabular rows,
 * the addItem overloads wrap strings, records or id-and-text triples, and removeByCode, filter and
 * limit cut it down in place. Each mutator returns this, so calls chain, e.g.
 * fromItems(names).filter(typed).limit(10).
 */
package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alrito.contracts.common.dtos.results.DTOTabularResult;

/** The suggestions a suggestion provider gives for a field. */
public class SuggestionList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<SuggestionProvidedItem> suggestions = new ArrayList<>();

	/**
	 * Each string becomes an item whose id and both texts are that same string; a null list gives
	 * an empty SuggestionList.
	 */
	public static SuggestionList fromItems(List<String> items) {
		SuggestionList list = new SuggestionList();
		list.addItems(items);
		return list;
	}

	/** One suggestion a row; the row's first column is its value. */
	public static SuggestionList fromTabularResult(List<DTOTabularResult> rows) {
		SuggestionList list = new SuggestionList();
		if (rows != null)
			for (DTOTabularResult row : rows) {
				// Takes the first entry in the iteration order of the row's values map; an empty
				// row or a null value yields an item with a null id.
				Object first = row.getValues().isEmpty() ? null : row.getValues().values().iterator().next();
				list.addItem(new SuggestionProvidedItem(first == null ? null : first.toString()));
			}
		return list;
	}

	public SuggestionList addItem(SuggestionProvidedItem item) {
		suggestions.add(item);
		return this;
	}

	public SuggestionList addItem(com.alrito.common.flatobjects.FlatObject record) {
		return addItem(new SuggestionProvidedItem(record));
	}

	public SuggestionList addItem(String id, String arabicText, String englishText) {
		return addItem(new SuggestionProvidedItem(id, arabicText, englishText));
	}

	/** Removes the suggestions of that code. */
	public SuggestionList removeByCode(String code) {
		// A null code matches nothing, so then nothing is removed.
		suggestions.removeIf(s -> code != null && code.equals(s.getId()));
		return this;
	}

	public SuggestionList addItem(String item) {
		return addItem(new SuggestionProvidedItem(item));
	}

	public SuggestionList addItems(List<String> items) {
		if (items != null)
			for (String item : items)
				addItem(item);
		return this;
	}

	/** Keeps the suggestions that match the typed text. */
	public SuggestionList filter(String typed) {
		suggestions.removeIf(s -> !s.isCandidate(typed));
		return this;
	}

	/** Keeps the first suggestions up to the count. */
	public SuggestionList limit(int count) {
		// For example 25 items with count 10 keep items 0 to 9; a count at or above the size
		// changes nothing, and a negative count makes subList throw.
		if (suggestions.size() > count)
			suggestions = new ArrayList<>(suggestions.subList(0, count));
		return this;
	}

	public List<SuggestionProvidedItem> getSuggestions() {
		return suggestions;
	}

	public void setSuggestions(List<SuggestionProvidedItem> suggestions) {
		this.suggestions = suggestions;
	}
}
