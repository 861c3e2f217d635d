package com.alrito.common.flatobjects;

import java.util.List;

import com.alrito.common.ResultDTO;
import com.alrito.common.layout.edit.NaMaText;

/** A failure reported to the screen: an error with the exception's class or the back-end's result. */
public class GCFailure extends NaMaError {

	private static final long serialVersionUID = 1L;
	private String exceptionClass;

	public GCFailure() {
	}

	public GCFailure(NaMaText message) {
		super(message);
	}

	public static GCFailure fromThrowable(Throwable e) {
		NaMaError error = NaMaError.fromThrowable(e);
		GCFailure failure = new GCFailure(error.getMessage());
		failure.setFieldId(error.getFieldId());
		failure.setRow(error.getRow());
		failure.exceptionClass = e.getClass().getName();
		return failure;
	}

	/** The failure of a back-end result: its first failed leaf. */
	public static GCFailure create(ResultDTO result) {
		List<NaMaError> errors = NaMaError.createErrorsForLeafResults(result);
		GCFailure failure = new GCFailure(errors.isEmpty() ? NaMaText.text(result.getArabicMessage(), result.getEnglishMessage())
				: errors.get(0).getMessage());
		if (!errors.isEmpty()) {
			failure.setFieldId(errors.get(0).getFieldId());
			failure.setRow(errors.get(0).getRow());
		}
		return failure;
	}

	public String getExceptionClass() {
		return exceptionClass;
	}
}
