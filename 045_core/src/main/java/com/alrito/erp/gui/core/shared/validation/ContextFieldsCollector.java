/*
 * Gathers values from the record being edited into maps sent along with validation requests.
 * addContextFieldsToMap resolves each requested field id, then a fixed list of common ids, into a
 * GenericValue keyed by that id. Marker prefixes and special names decide whether the value is one
 * row, the presenter's selected row, the whole object, every line of a detail column, or the
 * current user or employee id. Sum ids become column totals that may leave out the row being
 * edited. Presenter metadata decides which detail (grid) a field belongs to, and the object is
 * taken from the presenter once, at construction.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.HasId;
import com.alrito.common.flatobjects.CommonUtils;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.FieldInformation;
import com.alrito.common.layout.metadata.FieldMetaData;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ContextFieldsCollector {

	public enum FromGridAction {
		Yes, No
	}

	private final FlatObject object;
	private final IEditPresenter presenter;

	/**
	 * With no presenter an empty FlatObject is used, but every metadata lookup still goes through
	 * the presenter.
	 */
	public ContextFieldsCollector(IEditPresenter presenter) {
		this.presenter = presenter;
		object = this.presenter == null ? new FlatObject() : this.presenter.getObject();
	}

	private NaMaMetaData fetchMetadata() {
		return presenter.fetchMetadata();
	}

	/**
	 * Raw lists: items keep their first-seen order, and a null or empty toAdd leaves targetList
	 * unchanged.
	 */
	public static void addListIfNotFound(List targetList, List toAdd) {
		if (ObjectChecker.isEmptyOrNull(toAdd)) {
			return;
		}
		for (Object o : toAdd) {
			addIfNotFound(targetList, o);
		}
	}

	/**
	 * Duplicates are judged by equals through a linear contains scan, so adding n items costs up
	 * to n squared comparisons.
	 */
	public static <T> void addIfNotFound(List<T> targetList, T o) {
		if (!targetList.contains(o)) {
			targetList.add(o);
		}
	}

	/**
	 * Fields without metadata or without a pre-action are skipped. fieldsWithPrevalidation gets
	 * every matching id, even repeated ones, while contextFieldsIds gets each id and its
	 * pre-validation context fields only once.
	 */
	public void extractPrevalidationContextFieldIds(List<? extends HasId> fields, List<String> fieldsWithPrevalidation,
			List<String> contextFieldsIds) {
		for (HasId f : fields) {
			String id = f.getId();
			FieldInformation info = info(fetchMetadata().getFieldMetadata(id));
			if (info != null && info.hasPreAction()) {
				fieldsWithPrevalidation.add(id);
				if (!contextFieldsIds.contains(id)) {
					contextFieldsIds.add(id);
				}
				addListIfNotFound(contextFieldsIds, info.getPreValidationContextFields());
			}
		}

	}

	private FieldInformation info(FieldMetaData fieldMetadata) {
		return fieldMetadata == null ? null : fieldMetadata.getFieldInformation();
	}

	/**
	 * These ids are resolved after the requested ones, so an id in both lists is computed twice
	 * and the later put replaces the earlier entry.
	 */
	public static List<String> commonContextFields = Arrays.asList("legalEntity", "sector", "department", "branch",
			"analysisSet", "book", "term", "group", "valueDate", "creationDate", "fiscalYear", "fiscalPeriod", "id",
			"commitedBefore", "code");

	public void addContextFieldsToMap(String requester, List<String> allContextFieldsIds, int row,
			HashMap<String, GenericValue> contextFields, FromGridAction fromGridAction, List<String> allSumsIds,
			HashMap<String, GenericValue> sums) {
		_addContextFieldsToMap(requester, allContextFieldsIds, row, contextFields, fromGridAction);
		_addContextFieldsToMap(requester, commonContextFields, row, contextFields, fromGridAction);

		_addSumFieldsToMap(requester, allSumsIds, row, sums);
	}

	/**
	 * The branch order matters: row markers and special names are tested before the column rule
	 * and the metadata lookup. The map key is always the original fieldId, markers included. For
	 * example, "____SELECTED_LINE___lines" reads field "lines" at the presenter's selected row and
	 * also stores that row under the index key.
	 */
	private void _addContextFieldsToMap(String requester, List<String> allContextFieldsIds, int row,
			HashMap<String, GenericValue> contextFields, FromGridAction fromGridAction) {
		for (String fieldId : allContextFieldsIds) {
			// Only the force marker is stripped here, so the detail lookup sees the plain id while
			// the column rule still sees the prefix.
			String fieldIdWithoutForceMark = fieldId.replace("_FORCE_SINGLE_COLUMN__", "");
			String fieldDetail = getFieldParentDetail(fieldIdWithoutForceMark);
			GenericValue contextFieldValueGeneric;
			boolean shouldAddEntireRow = shouldAddEntireRow(fieldId);
			boolean shouldAddSelectedRow = shouldAddSelectedRow(fieldId);
			boolean shouldAddAllColumnValues = shouldAddAllColumnValues(requester, fieldId, fieldDetail, fromGridAction);
			if (shouldAddEntireRow) {
				contextFieldValueGeneric = getFieldGenericValue(fieldId.replace("____ALL_LINE___", ""), row);
			} else if (shouldAddSelectedRow) {
				String replace = fieldId.replace("____SELECTED_LINE___", "");
				int selectedRow = presenter.getSelectedRow(replace);
				contextFieldValueGeneric = getFieldGenericValue(replace, selectedRow);
				contextFields.put("__$ELECTED_LINE___INDEX",
						new GenericValue("__$ELECTED_LINE___INDEX", selectedRow));
			} else if ("_WHOLE_ENTITY__".equalsIgnoreCase(fieldId)) {
				contextFieldValueGeneric = new GenericValue(fieldId, object);
			} else if ("$this".equalsIgnoreCase(fieldId)) {
				Object value = new EntityReferenceData((String) object.getFieldValue("entityType")
				, (String) object.getFieldValue("id"),
				 (String) object.getFieldValue("code"),
				 (String) object.getFieldValue("actualCode"),
				 (String) object.getFieldValue("altCode"),
				 (String) object.getFieldValue("name1"),
				 (String) object.getFieldValue("name2"));
				
				contextFieldValueGeneric = new GenericValue(fieldId, value);
			}else if ("_____VISIBLE_FIELDS___".equalsIgnoreCase(fieldId)) {
				contextFieldValueGeneric = new GenericValue(fieldId, GenericList.createFromList(presenter.getAllVisibleFields(), ""));
			} else 	if (shouldAddAllColumnValues) {
				contextFieldValueGeneric = getAllColumnValues(fieldId, fieldDetail);
			} else if ("$currentempid".equalsIgnoreCase(fieldId)) {
				Object value = presenter.getCurrentEmployeeId();
				contextFieldValueGeneric = new GenericValue(fieldId, value);
			} else if ("$currentuserid".equalsIgnoreCase(fieldId)) {
				Object value = presenter.getCurrentUserId();
				contextFieldValueGeneric = new GenericValue(fieldId, value);
			} else {
				// Detail-typed fields are read with row -1, which returns the whole detail value
				// instead of a single line.
				FieldMetaData fieldMetadata = fetchMetadata().getFieldMetadata(fieldId);
				if (fieldMetadata != null && ObjectChecker.areEqual(fieldMetadata.getFieldType(), FieldType.Detail)) {
					contextFieldValueGeneric = getFieldGenericValue(fieldId, -1);
				} else {
					contextFieldValueGeneric = getFieldGenericValue(fieldId, row);
				}
			}

			contextFields.put(fieldId, contextFieldValueGeneric);
		}
	}

	private boolean shouldAddSelectedRow(String fieldId) {
		return fieldId.startsWith("____SELECTED_LINE___");
	}

	private boolean shouldAddEntireRow(String fieldId) {
		return fieldId.startsWith("____ALL_LINE___");
	}

	/**
	 * A null or empty id list adds nothing. The edited row is excluded only when the requester
	 * sits in the same detail as the summed field and that field is not the detail itself.
	 * Example: editing row 2 of "lines" and summing "amount" in "lines" adds rows 0, 1 and 3
	 * onward.
	 */
	private void _addSumFieldsToMap(String requester, List<String> allSumsIds, int row,
			HashMap<String, GenericValue> sumsFields) {
		if (ObjectChecker.isEmptyOrNull(allSumsIds)) {
			return;
		}
		for (String fieldId : allSumsIds) {
			String fieldDetail = getFieldParentDetail(fieldId);
			boolean requesterTheSameDetail = isRequesterTheSameDetail(requester, fieldDetail);
			boolean fieldIsWholeGrid = ObjectChecker.areEqual(fieldDetail, fieldId);
			int excludedRow = row;
			if (!requesterTheSameDetail || fieldIsWholeGrid) {
				excludedRow = -1;
			}
			GenericValue contextFieldValueGeneric = getColumnSum(fieldId, fieldDetail, excludedRow);
			sumsFields.put(fieldId, contextFieldValueGeneric);
		}

	}

	/**
	 * The field must belong to some detail. Then a bulk-operation requester, a requester outside
	 * that detail when the field is not the detail itself, or a force prefix turns column mode on.
	 * A grid action whose requester is the detail itself turns it back off. Example: "qty" in
	 * "lines" requested from a header field gives a column.
	 */
	private boolean shouldAddAllColumnValues(String requester, String fieldId, String fieldDetail,
			FromGridAction fromGridAction) {
		boolean fieldDetailNotEmptyOrNull = ObjectChecker.isNotEmptyOrNull(fieldDetail);

		boolean requesterBulkOperation = isRequesterBulkOperation(requester);

		boolean detailNotField = ObjectChecker.areNotEqual(fieldDetail, fieldId);

		boolean requesterTheSameDetail = isRequesterTheSameDetail(requester, fieldDetail);
		boolean forceAllColumn = fieldId.startsWith("_FORCE_SINGLE_COLUMN__");
		boolean shouldAddAllColumnValues = fieldDetailNotEmptyOrNull
				&& (requesterBulkOperation || (detailNotField && !requesterTheSameDetail) || forceAllColumn);

		boolean gridActionAndRequesterIsParent = fromGridAction == FromGridAction.Yes
				&& ObjectChecker.areEqual(fieldDetail, requester);
		return shouldAddAllColumnValues && !gridActionAndRequesterIsParent;
	}

	public String getFieldParentDetail(String fieldId) {
		return fetchMetadata().getFieldParentDetail(fieldId);
	}

	// the bulk operation marker is compared by reference
	private boolean isRequesterBulkOperation(String requester) {
		// String literals are interned, so a requester passed as this same constant matches, while
		// an equal string built at run time does not.
		return requester == "@##blkop&&**";
	}

	private boolean isRequesterTheSameDetail(String requester, String fieldDetail) {
		return ObjectChecker.areEqual(getFieldParentDetail(requester), fieldDetail);
	}

	private GenericValue getAllColumnValues(String fieldId1, String fieldDetail) {
		String fieldId = fieldId1.replace("_FORCE_SINGLE_COLUMN__", "");
		List<Object> columnValues = new ArrayList<>();
		// Row -1 returns the whole detail, which is cast to a list. A missing or empty detail
		// yields an empty column list still keyed by the marked id.
		FlatObjectList detailLines = (FlatObjectList) object.getFieldValue(fieldDetail, -1);
		if (detailLines != null && ObjectChecker.isNotEmptyOrNull(detailLines.getList())) {
			for (int i = 0; i < detailLines.getList().size(); i++) {
				columnValues.add(getFieldGenericValue(fieldId, i));
			}
		}
		return new GenericValue(fieldId1, GenericList.createFromList(columnValues, fieldDetail));
	}

	/**
	 * Starts from zero, so an absent or empty detail sums to 0. Each value is turned into a
	 * BigDecimal before adding.
	 */
	private GenericValue getColumnSum(String fieldId, String fieldDetail, int execludedRow) {
		FlatObjectList detailLines = (FlatObjectList) object.getFieldValue(fieldDetail, -1);
		BigDecimal total = BigDecimal.ZERO;
		if (detailLines != null && ObjectChecker.isNotEmptyOrNull(detailLines.getList())) {
			int detailSize = detailLines.getList().size();

			for (int i = 0; i < detailSize; i++) {
				if (execludedRow != i) {
					Object fieldValue = object.getFieldValue(fieldId, i);
					BigDecimal fieldValuedAsNumber = NaMaMath.toBigDecimal(fieldValue);
					total = total.add(fieldValuedAsNumber);
				}
			}
		}
		return new GenericValue(fieldId, total);
	}

	/**
	 * Values are converted with the field's metadata, so flat objects come back in the form that
	 * metadata calls for.
	 */
	private GenericValue getFieldGenericValue(String fieldId, int row) {
		if (object == null) {
			return new GenericValue(fieldId, null);
		}
		Object fieldValue = object.getFieldValue(fieldId, row);
		fieldValue = CommonUtils.convertFromFlatObjectIfNeeded(fieldValue, fetchMetadata().getFieldMetadata(fieldId));
		return new GenericValue(fieldId, fieldValue);
	}
}
