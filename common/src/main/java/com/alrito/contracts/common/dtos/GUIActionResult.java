/*
 * Builds the reply a GUI action sends back, mostly through chained calls that each set a field and
 * return this. Messages and errors gather in two lists, and any failure call sets messageIsError,
 * which only setMessageIsError can clear, so a later success call cannot undo it. Update values
 * collect in one ListOfGenericValues created on first need, and each method that adds them also
 * sets the type to UpdateList. mergeWith folds another result into this one: it appends the
 * other's lists, ORs its flags and takes its navigation targets when they are set.
 */
package com.alrito.contracts.common.dtos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.edit.EditScreenList;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;

/**
 * What a GUI action tells the screen: messages (errors make it a failure), values to update, a record
 * to open, a list to pop up, a place or URL to go to, and the progress of an action that runs on.
 */
public class GUIActionResult implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Set only by setType and by the methods that add update values, which set UpdateList;
	 * otherwise it stays null.
	 */
	private GUIActionResultType type;
	private List<NaMaText> messages = new ArrayList<>();
	private List<NaMaError> errors = new ArrayList<>();
	/**
	 * True once any failure or failed call runs; failed() and isMessageIsError both read it.
	 */
	private boolean messageIsError;
	private boolean refresh;
	private ListOfGenericValues updateList;
	private FlatObject newRecord;
	private boolean newRecordInPopup;
	private boolean replaceCurrentRecord;
	private EditScreenList popupListView;
	private PrintBarcodeData printBarcode;
	/**
	 * One field serves both kinds of link. externalUrl says which kind it is, and getInternalURL
	 * or getExternalURL return the link only for the matching kind.
	 */
	private String url;
	private boolean externalUrl;
	private String urlTitle;
	private String urlEntityType;
	private String place;
	private String textToCopy;
	private boolean inNewWindow;
	private String iconConstant;
	private ServiceRequest contextRequest;
	private String pendingResponseId;
	private boolean processing;
	private boolean showLoadingIndicatorForPendingResponse;
	private BigDecimal progressCurrent;
	private BigDecimal progressTotal;
	private NaMaText progressTitle;
	private Date submittedOn;

	public static GUIActionResult create() {
		return new GUIActionResult();
	}

	/**
	 * Identical to create: a new result with no messages that is not marked failed.
	 */
	public static GUIActionResult success() {
		return new GUIActionResult();
	}

	/**
	 * This static factory adds every error to the errors list and its message to the messages
	 * list. A null list still yields a failed result with no messages.
	 */
	public static GUIActionResult failure(List<NaMaError> errors) {
		GUIActionResult result = new GUIActionResult();
		result.messageIsError = true;
		if (errors != null)
			for (NaMaError error : errors) {
				result.errors.add(error);
				// Keeps messages in step with errors here, one message for each error added.
				result.messages.add(error.getMessage());
			}
		return result;
	}

	public static GUIActionResult pleaseSelectRows() {
		// Returns a new result marked failed with the stock please-select-rows text.
		return create().failure(NaMaText.pleaseSelectRows());
	}

	public static GUIActionResult mustSelectJustOneRow() {
		return create().failure(NaMaText.resource("mustSelectJustOneRow"));
	}

	/**
	 * This only appends texts and leaves messageIsError as it was, so success texts added to a
	 * failed result keep it failed.
	 */
	public GUIActionResult success(NaMaText... texts) {
		for (NaMaText text : texts)
			messages.add(text);
		return this;
	}

	public GUIActionResult info(NaMaText text) {
		return success(text);
	}

	/**
	 * Marks the result failed even when no texts are passed, as with failure() called with zero
	 * arguments.
	 */
	public GUIActionResult failure(NaMaText... texts) {
		messageIsError = true;
		for (NaMaText text : texts)
			messages.add(text);
		return this;
	}

	public GUIActionResult error(NaMaText text) {
		return failure(text);
	}

	public GUIActionResult failure(NaMaError error) {
		return failed(error);
	}

	/**
	 * A null result gets the generic Failure resource text. Otherwise the errors built from the
	 * result's leaf results are added through failed, which marks the result failed.
	 */
	public GUIActionResult failure(ResultDTO result) {
		if (result == null)
			return failure(NaMaText.resource("Failure"));
		return failed(NaMaError.createErrorsForLeafResults(result));
	}

	/**
	 * Core of the paths that take error objects: the error and its message are appended, and the
	 * result is marked failed.
	 */
	public GUIActionResult failed(NaMaError error) {
		messageIsError = true;
		errors.add(error);
		messages.add(error.getMessage());
		return this;
	}

	public GUIActionResult failed(List<NaMaError> errors) {
		for (NaMaError error : errors)
			failed(error);
		// Set again after the loop so that an empty list still marks the result failed.
		messageIsError = true;
		return this;
	}

	public boolean failed() {
		return messageIsError;
	}

	public GUIActionResult refresh() {
		this.refresh = true;
		return this;
	}

	public GUIActionResult updateList(ListOfGenericValues values) {
		// The first list given, or the same list again, is adopted as it is, so later changes to
		// that list show here. Any other list is merged into the held one through
		// updateValuesFrom.
		if (updateList == null || updateList == values)
			updateList = values;
		else
			updateList.updateValuesFrom(values);
		type = GUIActionResultType.UpdateList;
		return this;
	}

	public GUIActionResult addUpdatedValues(java.util.List<com.alrito.common.flatobjects.GenericValue> values) {
		if (updateList == null)
			updateList = new ListOfGenericValues();
		// Appends the values to the held list, creating that list on first use.
		updateList.addAll(values);
		type = GUIActionResultType.UpdateList;
		return this;
	}

	public GUIActionResult addUpdatedValues(String fieldId, Object value) {
		if (updateList == null)
			updateList = new ListOfGenericValues();
		updateList.addValue(fieldId, value);
		type = GUIActionResultType.UpdateList;
		return this;
	}

	public GUIActionResult newRecord(FlatObject record) {
		this.newRecord = record;
		return this;
	}

	public GUIActionResult newRecordInPopup(FlatObject record) {
		// The popup flag is set before the record is stored. newRecord never resets it, so a later
		// plain newRecord call still leaves the flag true.
		this.newRecordInPopup = true;
		return newRecord(record);
	}

	public GUIActionResult replaceCurrentRecord(FlatObject record) {
		// newRecord never clears replaceCurrentRecord either, and mergeWith does not carry this
		// flag over.
		this.replaceCurrentRecord = true;
		return newRecord(record);
	}

	public GUIActionResult popupListView(EditScreenList list) {
		this.popupListView = list;
		return this;
	}

	/** Asks the screen to print barcode labels. */
	public GUIActionResult printBarcode(PrintBarcodeData data) {
		this.printBarcode = data;
		return this;
	}

	public PrintBarcodeData getPrintBarcode() {
		return printBarcode;
	}

	public GUIActionResult internalUrl(String url) {
		this.url = url;
		this.externalUrl = false;
		return this;
	}

	public GUIActionResult internalUrlWithTitle(String url, String title, String entityType) {
		this.urlTitle = title;
		this.urlEntityType = entityType;
		// The title and entity type are kept first; internalUrl then stores the link and clears
		// the external flag.
		return internalUrl(url);
	}

	public GUIActionResult externalUrl(String url) {
		this.url = url;
		this.externalUrl = true;
		return this;
	}

	/** A link that starts with a scheme goes out of the application; any other stays inside. */
	public GUIActionResult internalOrExternalUrl(String url) {
		return url != null && url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") ? externalUrl(url) : internalUrl(url);
	}

	public GUIActionResult place(String place) {
		this.place = place;
		return this;
	}

	public GUIActionResult textToCopy(String text) {
		this.textToCopy = text;
		return this;
	}

	/** Adds the other result's messages, errors and values to this one. */
	public GUIActionResult mergeWith(GUIActionResult other) {
		if (other == null)
			return this;
		messages.addAll(other.messages);
		errors.addAll(other.errors);
		// These are ORed, so a failure in either result keeps the merged result failed; refresh
		// works the same way.
		messageIsError |= other.messageIsError;
		refresh |= other.refresh;
		if (other.updateList != null)
			updateList(other.updateList);
		// Navigation targets are replaced only when the other result sets them.
		// replaceCurrentRecord, urlEntityType, textToCopy, the tab id and the progress fields are
		// not carried over.
		if (other.newRecord != null) {
			newRecord = other.newRecord;
			newRecordInPopup = other.newRecordInPopup;
		}
		if (other.url != null) {
			url = other.url;
			externalUrl = other.externalUrl;
			urlTitle = other.urlTitle;
		}
		if (other.place != null)
			place = other.place;
		if (other.popupListView != null)
			popupListView = other.popupListView;
		if (other.printBarcode != null)
			printBarcode = other.printBarcode;
		return this;
	}

	public GUIActionResultType getType() {
		return type;
	}

	public void setType(GUIActionResultType type) {
		this.type = type;
	}

	public List<NaMaText> getMessages() {
		return messages;
	}

	public List<NaMaError> getErrors() {
		return errors;
	}

	public boolean isMessageIsError() {
		return messageIsError;
	}

	public boolean isRefresh() {
		return refresh;
	}

	/** The values to update; a result that has none yet hands out a new empty list and keeps it. */
	public ListOfGenericValues getUpdateList() {
		// Because the new list is kept, calling this getter makes a later updateList call merge
		// into that empty list instead of adopting the list passed in.
		if (updateList == null)
			updateList = new ListOfGenericValues();
		return updateList;
	}

	public FlatObject getNewRecord() {
		return newRecord;
	}

	public boolean isNewRecordInPopup() {
		return newRecordInPopup;
	}

	public boolean isReplaceCurrentRecord() {
		return replaceCurrentRecord;
	}

	public EditScreenList getPopupListView() {
		return popupListView;
	}

	public String getUrl() {
		return url;
	}

	public String getInternalURL() {
		// Returns null for an external link, even though the url field still holds it.
		return externalUrl ? null : url;
	}

	public String getExternalURL() {
		return externalUrl ? url : null;
	}

	public String getUrlTitle() {
		return urlTitle;
	}

	public String getUrlEntityType() {
		return urlEntityType;
	}

	public String getPlace() {
		return place;
	}

	public String getTextToCopy() {
		return textToCopy;
	}

	public boolean isInNewWindow() {
		return inNewWindow;
	}

	public void setInNewWindow(boolean inNewWindow) {
		this.inNewWindow = inNewWindow;
	}

	public String getIconConstant() {
		return iconConstant;
	}

	public void setIconConstant(String iconConstant) {
		this.iconConstant = iconConstant;
	}

	public ServiceRequest getContextRequest() {
		return contextRequest;
	}

	public void setContextRequest(ServiceRequest contextRequest) {
		this.contextRequest = contextRequest;
	}

	public String getPendingResponseId() {
		return pendingResponseId;
	}

	public void setPendingResponseId(String pendingResponseId) {
		this.pendingResponseId = pendingResponseId;
	}

	public boolean isProcessing() {
		return processing;
	}

	public void setProcessing(boolean processing) {
		this.processing = processing;
	}

	public boolean isShowLoadingIndicatorForPendingResponse() {
		return showLoadingIndicatorForPendingResponse;
	}

	public void setShowLoadingIndicatorForPendingResponse(boolean show) {
		this.showLoadingIndicatorForPendingResponse = show;
	}

	public BigDecimal getProgressCurrent() {
		return progressCurrent;
	}

	public void setProgressCurrent(BigDecimal progressCurrent) {
		this.progressCurrent = progressCurrent;
	}

	public BigDecimal getProgressTotal() {
		return progressTotal;
	}

	public void setProgressTotal(BigDecimal progressTotal) {
		this.progressTotal = progressTotal;
	}

	public NaMaText getProgressTitle() {
		return progressTitle;
	}

	public void setProgressTitle(NaMaText progressTitle) {
		this.progressTitle = progressTitle;
	}

	public Date getSubmittedOn() {
		return submittedOn;
	}

	public void setSubmittedOn(Date submittedOn) {
		this.submittedOn = submittedOn;
	}

	private String tabId;

	public static GUIActionResult pleaseConfirm() {
		// Returns a new result marked failed with the pleaseConfirm text, so failed() returns true
		// for it.
		return create().failure(NaMaText.resource("pleaseConfirm"));
	}

	/** Opens the result in the given tab. */
	public GUIActionResult tabId(String tabId) {
		this.tabId = tabId;
		return this;
	}

	public String getTabId() {
		return tabId;
	}

	/** Updates a field of the line at the row of a detail ("details.selected" at row 2). */
	public GUIActionResult addUpdatedValuesAtRow(String fieldId, Object value, int row) {
		if (updateList == null)
			updateList = new ListOfGenericValues();
		// The value goes into the held list's details part with its row set, not into the
		// top-level values that addUpdatedValues fills.
		com.alrito.common.flatobjects.GenericValue v = new com.alrito.common.flatobjects.GenericValue(fieldId, value);
		v.setRow(row);
		updateList.getDetails().add(v);
		type = GUIActionResultType.UpdateList;
		return this;
	}

	public void setMessages(List<NaMaText> messages) {
		// This replaces the list outright; the later add calls in success, failure and failed need
		// a non-null list.
		this.messages = messages;
	}

	public void setErrors(List<NaMaError> errors) {
		this.errors = errors;
	}

	public void setMessageIsError(boolean messageIsError) {
		this.messageIsError = messageIsError;
	}

	public void setUpdateList(ListOfGenericValues updateList) {
		// This replaces the held list; passing null lets the update methods or getUpdateList
		// create a fresh one.
		this.updateList = updateList;
	}
}
