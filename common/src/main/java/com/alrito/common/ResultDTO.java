/*
 * Carries the outcome of a back-end operation as a tree of results. Each result holds flags for
 * success and warning, a message in Arabic and in English, the original message, an error type, a
 * source and line, a log, and its inner results. The static factories build a success or a
 * failure. addInnerResult attaches a child and fails the parent when the child failed.
 * listAllNonEmptyErrorType walks the whole tree to gather error types.
 */
package com.alrito.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of a back-end operation: success or failure, a message in both languages, where it came
 * from (field and line), and the results of its inner operations.
 */
public class ResultDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts true, so success() and the no-argument constructor give a successful result. Only
	 * fail, addInnerResult and setSucceded turn it false.
	 */
	private boolean succeded = true;
	private boolean warning;
	private String arabicMessage;
	private String englishMessage;
	private String originalMessage;
	private String errorType;
	private String source;
	private int sourceLineNumber = -1;
	private List<ResultDTO> innerResults = new ArrayList<>();

	public static ResultDTO success() {
		return new ResultDTO();
	}

	/**
	 * The same text goes into both languages.
	 */
	public static ResultDTO success(String message) {
		ResultDTO result = new ResultDTO();
		result.arabicMessage = message;
		result.englishMessage = message;
		return result;
	}

	/** A failed result without a message. */
	public static ResultDTO fail() {
		return fail(null, null);
	}

	public static ResultDTO fail(String message) {
		return fail(message, message);
	}

	public static ResultDTO fail(String arabicMessage, String englishMessage) {
		ResultDTO result = new ResultDTO();
		result.succeded = false;
		result.arabicMessage = arabicMessage;
		result.englishMessage = englishMessage;
		return result;
	}

	/** Adds an inner result; a failed inner result fails this one. */
	public ResultDTO addInnerResult(ResultDTO inner) {
		// The inner result is kept even when it failed. A failure latches: a later successful
		// inner result never sets succeded back to true.
		innerResults.add(inner);
		if (inner.isFailed())
			succeded = false;
		// Returns this so that several addInnerResult calls can be chained.
		return this;
	}

	public boolean isFailed() {
		return !succeded;
	}

	public boolean isSucceded() {
		return succeded;
	}

	public void setSucceded(boolean succeded) {
		this.succeded = succeded;
	}

	public boolean isWarning() {
		return warning;
	}

	public void setWarning(boolean warning) {
		this.warning = warning;
	}

	public String getArabicMessage() {
		return arabicMessage;
	}

	public void setArabicMessage(String arabicMessage) {
		this.arabicMessage = arabicMessage;
	}

	public String getEnglishMessage() {
		return englishMessage;
	}

	public void setEnglishMessage(String englishMessage) {
		this.englishMessage = englishMessage;
	}

	public String getOriginalMessage() {
		return originalMessage;
	}

	public void setOriginalMessage(String originalMessage) {
		this.originalMessage = originalMessage;
	}

	public String getErrorType() {
		return errorType;
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getSourceLineNumber() {
		return sourceLineNumber;
	}

	public void setSourceLineNumber(int sourceLineNumber) {
		this.sourceLineNumber = sourceLineNumber;
	}

	public List<ResultDTO> getInnerResults() {
		return innerResults;
	}

	public void setInnerResults(List<ResultDTO> innerResults) {
		this.innerResults = innerResults;
	}

	private String log;

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	/** The error types of this result and its inner results that have one, in order. */
	public java.util.List<String> listAllNonEmptyErrorType() {
		java.util.List<String> types = new ArrayList<>();
		if (errorType != null && !errorType.isEmpty())
			types.add(errorType);
		// Walks depth first, the parent before its children, and skips null entries. Example: a
		// parent with type "A" whose two inner results have "B" and an empty type gives ["A",
		// "B"].
		for (ResultDTO inner : innerResults)
			if (inner != null)
				types.addAll(inner.listAllNonEmptyErrorType());
		return types;
	}
}
