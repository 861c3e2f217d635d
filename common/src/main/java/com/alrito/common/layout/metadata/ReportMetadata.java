package com.alrito.common.layout.metadata;

import com.alrito.common.layout.list.QuestionField;
import java.util.List;

public class ReportMetadata {
    private List<String> reportGroups;
    private List<QuestionField> questionFields;

    public List<String> getReportGroups() {
        return reportGroups;
    }

    public List<String> getAllParameterIds() {
        return questionFields == null ? List.of() : questionFields.stream().map(QuestionField::getId).toList();
    }

    public QuestionField getQuestionField(String id) {
        return questionFields == null ? null
                : questionFields.stream().filter(q -> id != null && id.equals(q.getId())).findFirst().orElse(null);
    }

    public List<QuestionField> getQuestionFields() {
        return questionFields;
    }

    public ReportMetadata getReportQuestionFieldMetadata(String arg0) {
        return this;
    }
}
