/*
 * Fills other report questions from a stored file entity when the question "issueFile" or
 * "settingsFile" changes. The changed field is looked up in the request's question list. Its
 * string value is parsed into an entity reference, and that reference is resolved through a fresh
 * action context. The saved report options are then returned as named values. An empty list is
 * returned if the field is absent, its value is empty or the reference or entity resolves to
 * nothing.
 */
package com.alrito.accounting.postactions.util;

import com.alrito.common.HasIDUtil;
import com.alrito.common.criteria.DTOFilledQuestionField;
import com.alrito.common.criteria.QuestionsChangedRequest;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FieldTypesUtils;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.IReportQuestionsChangeUtil;
import com.alrito.modules.accounting.contracts.entities.IDTOIssueAndSettingsFile;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.Date;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;

public class FSIssueFileReportsQuestionsChangedUtil implements IReportQuestionsChangeUtil {

	@Override
	public ListOfGenericValues onQuestionChanged(QuestionsChangedRequest request) {
		// Only these two question ids are handled; any other id gets an empty list, so no values
		// are supplied.
		if (ObjectChecker.areEqual(request.getQuestionId(), "issueFile")) {
			return postIssueOrSettingsFile(request,"issueFile");
		}else if (ObjectChecker.areEqual(request.getQuestionId(), "settingsFile")) {
			return postIssueOrSettingsFile(request,"settingsFile");
		}
		return new ListOfGenericValues();
	}

	/**
	 * fieldId serves both as the question id searched for and as the label of the file kind.
	 */
	private ListOfGenericValues postIssueOrSettingsFile(QuestionsChangedRequest request,String fieldId) {
		ListOfGenericValues values = new ListOfGenericValues();
		
		DTOFilledQuestionField fileValue = HasIDUtil.find(fieldId, request.getQuestions());
		if(fileValue==null)
			return values;
		if (isEmptyOrNull(fileValue.getValue()))
			return values;

		// The parse uses the request's own field type and is given date-plus-period arithmetic
		// through the lambda. The result is cast to FlatObject before conversion, so the parser
		// must yield one.
		EntityReferenceData fileRef = (EntityReferenceData) FlatObjectUtilies
				.toRealObject((FlatObject) FieldTypesUtils.parseString(fileValue.getValue(), request.getFieldType(), (date, periodType, amount) -> {
					return TimePeriodUtilsNormal.addTimePeriodToDate(date, periodType, amount);
				}), EntityReferenceData.class.getName());

		if (isEmptyOrNull(fileRef))
			return values;
		// A new ActionContext is built here rather than taken from the request.
		IDTOIssueAndSettingsFile file = ActionContextUtils.getReference(new ActionContext(), fileRef);
		if (isEmptyOrNull(file))
			return values;

		// Each key names a question to be filled, and these options are added for both file kinds.
		values.addValue("comparisonType", file.fetchComparisonType());
		values.addValue("reportArabicTitle", file.getReportArabicTitle());
		values.addValue("reportEnglishTitle", file.getReportEnglishTitle());
		values.addValue("createTotalsLines", file.getCreateTotalsLines());
		values.addValue("group1By", file.fetchGroup1By());
		values.addValue("group2By", file.fetchGroup2By());
		values.addValue("group3By", file.fetchGroup3By());
		values.addValue("group4By", file.fetchGroup4By());
		values.addValue("group5By", file.fetchGroup5By());
		values.addValue("hideZeroValueBalances", file.fetchHideZeroValueBalances());
		values.addValue("hideEqualBalancedTransactions", file.fetchHideEqualBalancedTransactions());
		values.addValue("considerDebitAndCreditCharts", file.fetchConsiderDebitAndCreditCharts());
		values.addValue("showToLevel", file.fetchShowToLevel());

		// Period, legal entity, sector, branch, analysis set and department ranges are added only
		// when the loaded file reports issueFile() as true; otherwise they are absent from the
		// result.
		if (file.issueFile()) {
			values.addValue("fromPeriod", file.fetchFromPeriod());
			values.addValue("toPeriod", file.fetchToPeriod());

			values.addValue("fromPeriod2", file.fetchFromPeriod2());
			values.addValue("toPeriod2", file.fetchToPeriod2());

			values.addValue("fromLegalEntity", file.fetchFromLegalEntity());
			values.addValue("toLegalEntity", file.fetchToLegalEntity());

			values.addValue("fromSector", file.fetchFromSector());
			values.addValue("toSector", file.fetchToSector());

			values.addValue("fromBranch", file.fetchFromBranch());
			values.addValue("toBranch", file.fetchToBranch());

			values.addValue("fromAnalysisSet", file.fetchFromAnalysisSet());
			values.addValue("toAnalysisSet", file.fetchToAnalysisSet());

			values.addValue("fromDepartment", file.fetchFromDepartment());
			values.addValue("toDepartment", file.fetchToDepartment());
		}

		return values;
	}

}
