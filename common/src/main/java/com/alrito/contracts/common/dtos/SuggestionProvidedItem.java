package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.util.List;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.objects.DTOTranslatedText;

/**
 * One suggestion for a field: the value it puts in (its id), the text shown (code with Arabic and
 * English names), the record it stands for, and other fields it updates when chosen.
 */
public class SuggestionProvidedItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private DTOTranslatedText text;
	private FlatObject value;
	private String displayCode;
	private EntityReferenceData imageRecord;
	private ListOfGenericValues fieldsToUpdate = new ListOfGenericValues();

	public SuggestionProvidedItem() {
	}

	public SuggestionProvidedItem(String id) {
		this(id, id, id);
	}

	/** The suggestion of a record in flat form: its code (else id) and names. */
	public SuggestionProvidedItem(FlatObject record) {
		this(text(record, "code") != null ? text(record, "code") : text(record, "id"), text(record, "name1"), text(record, "name2"), record);
	}

	private static String text(FlatObject record, String fieldId) {
		return record.getFieldValue_Str(fieldId);
	}

	public SuggestionProvidedItem(String id, String arabicText, String englishText) {
		this(id, arabicText, englishText, null);
	}

	public SuggestionProvidedItem(String id, String arabicText, String englishText, FlatObject value) {
		this.id = id;
		this.text = new DTOTranslatedText(id, arabicText, englishText);
		this.value = value;
	}

	/** Whether the typed text is found (in any case) in the id or either name; empty text matches all. */
	public boolean isCandidate(String typed) {
		if (typed == null || typed.isBlank())
			return true;
		String t = typed.trim().toLowerCase();
		return contains(id, t) || text != null && (contains(text.getName1(), t) || contains(text.getName2(), t) || contains(text.getCode(), t));
	}

	private static boolean contains(String s, String t) {
		return s != null && s.toLowerCase().contains(t);
	}

	/** Adds this item to the list unless an item with the same id is there. */
	public SuggestionProvidedItem addToListIfNotFount(List<SuggestionProvidedItem> list) {
		for (SuggestionProvidedItem item : list)
			if (item.id != null && item.id.equals(id))
				return this;
		list.add(this);
		return this;
	}

	public SuggestionProvidedItem displayCode(String code) {
		this.displayCode = code;
		return this;
	}

	public SuggestionProvidedItem imageRecord(EntityReferenceData record) {
		this.imageRecord = record;
		return this;
	}

	public SuggestionProvidedItem addFieldToUpdate(String fieldId, Object value) {
		fieldsToUpdate.addValue(fieldId, value);
		return this;
	}

	public SuggestionProvidedItem addFieldToUpdate(GenericValue value) {
		fieldsToUpdate.addValue(value);
		return this;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public DTOTranslatedText getText() {
		return text;
	}

	public void setText(DTOTranslatedText text) {
		this.text = text;
	}

	public FlatObject getValue() {
		return value;
	}

	public void setValue(FlatObject value) {
		this.value = value;
	}

	public String getDisplayCode() {
		return displayCode != null ? displayCode : id;
	}

	public EntityReferenceData getImageRecord() {
		return imageRecord;
	}

	public ListOfGenericValues getFieldsToUpdate() {
		return fieldsToUpdate;
	}
}
