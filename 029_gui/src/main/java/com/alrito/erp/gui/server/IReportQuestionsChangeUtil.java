/*
 * Contract for turning a question-change request into field values to set.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.criteria.QuestionsChangedRequest;
import com.alrito.contracts.common.dtos.ListOfGenericValues;

public interface IReportQuestionsChangeUtil {

    public ListOfGenericValues onQuestionChanged(QuestionsChangedRequest request);
}
