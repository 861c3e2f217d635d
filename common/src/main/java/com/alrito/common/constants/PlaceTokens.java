package com.alrito.common.constants;

import static com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.pair;

import com.alrito.common.objects.DTOFileAttachmentInfo;
import com.alrito.common.utilities.NaMaKeyValuePairsTokenizer;
import com.alrito.common.utilities.NaMaKeyValuePairsTokenizer.KeyValuePair;

/** The screen's places: a place name and its parameters, "edit:entity=Item&id=1&mode=EDIT". */
public class PlaceTokens {

	public static String tokenize(String place, KeyValuePair... pairs) {
		String parameters = NaMaKeyValuePairsTokenizer.tokenize(pairs);
		return place == null || place.isEmpty() ? parameters : place + ":" + parameters;
	}

	/** The place that opens a record; a missing id opens a new one. */
	public static String getEditPlaceToken(String entityType, String id, ViewMode mode) {
		return tokenize("edit", pair("entity", entityType), pair("id", id), pair("mode", mode));
	}

	/** The place that opens a version of a record, in a layout and view if given. */
	public static String getEditPlaceToken(String entityType, String id, ViewMode mode, String layout, String view,
			Object version) {
		return tokenize("edit", pair("entity", entityType), pair("id", id), pair("mode", mode), pair("layout", layout),
				pair("view", view), pair("version", version));
	}

	/** The place that opens a record with the focus on a field, for a requester of the given type. */
	public static String getEditPlaceTokenWithFocusOnFieldAndQRRequester(String entityType, String id, ViewMode mode,
			String focusField, String requesterType) {
		return tokenize("edit", pair("entity", entityType), pair("id", id), pair("mode", mode), pair("focus", focusField),
				pair("qrRequester", requesterType));
	}

	/** The link that downloads an attachment. */
	public static String linkToFile(String fileId, DTOFileAttachmentInfo info, String entityType) {
		return tokenize("download", pair("fileId", fileId), pair("name", info == null ? null : info.getFileName()),
				pair("entity", entityType));
	}
}
