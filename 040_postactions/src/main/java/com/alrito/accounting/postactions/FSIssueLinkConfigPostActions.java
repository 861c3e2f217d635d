/*
 * Provides GUI helpers for FSIssueLinkConfig records. It suggests parameter names for a source
 * line from the chosen report definition. It also gives the reportDefinition picker a search
 * filter that keeps it to user reports, so the suggestions come from a report the filter allowed.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.modules.basic.enums.ReportType;

import java.util.Collections;

@ActionsClass(entityTypes = "FSIssueLinkConfig")
public class FSIssueLinkConfigPostActions {

  @SuggestionProvider(fieldId = "sources.paramName", contextFields = "reportDefinition")
  public SuggestionList suggestPageReportParameterId(ActionContext actionContext,
                                                     EntityReferenceData reportDefinition) {
    // The report definition comes in through contextFields from the record's reportDefinition
    // field, so it is whatever the user picked there. The shared utility does all the work, with
    // an empty list as its third argument.
    return EntityFieldIdsSuggestionUtil
        .suggestReportParameters(actionContext, reportDefinition, Collections.emptyList());
  }

  @SearcherContext(fieldId = "reportDefinition")
  public DTOCriteria filterReportDefinition(ActionContext context) {
    // The filter compares reportType with the toString form of UserReport, so it depends on that
    // string matching how report types are stored.
    return DTOCriteriaBuilder.create().field("reportType")
        .equal(ReportType.UserReport.toString()).build();
  }

}
