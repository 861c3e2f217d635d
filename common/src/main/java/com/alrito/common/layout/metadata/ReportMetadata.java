/*
 * Holds a report's groups, its question fields and extra metadata for each question keyed by id.
 * All three lookups treat a missing list or map as having nothing, rather than failing.
 */
package com.alrito.common.layout.metadata;

import com.alrito.common.layout.list.QuestionField;
import java.util.List;
import java.util.Map;

public class ReportMetadata {
    private List<String> reportGroups;
    private List<QuestionField> questionFields;
    private Map<String, ReportQuestionFieldMetadata> questionFieldsMetadata;

    public List<String> getReportGroups() {
        return reportGroups;
    }

    public List<String> getAllParameterIds() {
        // A null question list gives an empty list. Both this and the toList() result are
        // unmodifiable.
        return questionFields == null ? List.of() : questionFields.stream().map(QuestionField::getId).toList();
    }

    public QuestionField getQuestionField(String id) {
        // A null id matches nothing. If ids repeat, the first question in list order is returned.
        return questionFields == null ? null
                : questionFields.stream().filter(q -> id != null && id.equals(q.getId())).findFirst().orElse(null);
    }

    public List<QuestionField> getQuestionFields() {
        return questionFields;
    }

    /** The metadata (such as the default value) of the question field with that id, or null. */
    public ReportQuestionFieldMetadata getReportQuestionFieldMetadata(String id) {
        return questionFieldsMetadata == null ? null : questionFieldsMetadata.get(id);
    }
}
