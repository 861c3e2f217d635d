package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.alrito.common.ResultDTO;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.layout.edit.NaMaText;

/** An error for the user: its message, and the field and line (row) it belongs to, if any. */
public class NaMaError implements Serializable {

	private static final long serialVersionUID = 1L;
	private NaMaText message;
	private String fieldId;
	private int row = -1;

	public NaMaError() {
	}

	public NaMaError(NaMaText message) {
		this.message = message;
	}

	public static NaMaError error(String message) {
		return new NaMaError(NaMaText.text(message, message));
	}

	public static NaMaError error(NaMaText message) {
		return new NaMaError(message);
	}

	/** The error of an exception; a back-end fault gives its own message. */
	public static NaMaError fromThrowable(Throwable e) {
		if (e instanceof NaMaServiceExcepption s && s.getFaultInfo() != null) {
			List<NaMaError> errors = createErrorsForLeafResults(s.getFaultInfo());
			if (!errors.isEmpty())
				return errors.get(0);
		}
		String message = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
		return error(message);
	}

	/** One error for each failed result that has no failed inner results. */
	public static List<NaMaError> createErrorsForLeafResults(ResultDTO result) {
		List<NaMaError> errors = new ArrayList<>();
		collect(result, errors);
		return errors;
	}

	private static void collect(ResultDTO result, List<NaMaError> errors) {
		if (result == null || !result.isFailed())
			return;
		boolean failedInner = false;
		for (ResultDTO inner : result.getInnerResults())
			if (inner != null && inner.isFailed()) {
				failedInner = true;
				collect(inner, errors);
			}
		if (!failedInner) {
			NaMaError error = new NaMaError(NaMaText.text(result.getArabicMessage(), result.getEnglishMessage()));
			error.fieldId = result.getSource();
			error.row = result.getSourceLineNumber();
			errors.add(error);
		}
	}

	/** The translated messages, one after another with the separator between them. */
	public static String describeErrors(List<NaMaError> errors, String separator, Function<NaMaText, String> translator) {
		StringBuilder text = new StringBuilder();
		for (NaMaError error : errors) {
			if (text.length() > 0)
				text.append(separator);
			text.append(translator.apply(error.getMessage()));
		}
		return text.toString();
	}

	/** The errors' messages, one line each. */
	public static String toString(List<NaMaError> errors) {
		StringBuilder text = new StringBuilder();
		for (NaMaError error : errors)
			text.append(text.length() > 0 ? "\n" : "").append(error);
		return text.toString();
	}

	public NaMaText getMessage() {
		return message;
	}

	public void setMessage(NaMaText message) {
		this.message = message;
	}

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	@Override
	public String toString() {
		return String.valueOf(message);
	}
}
