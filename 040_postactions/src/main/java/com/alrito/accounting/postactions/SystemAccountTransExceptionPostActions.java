/*
 * Narrows the book and term lookups on an exception's detail rows to records whose documentType
 * matches that row's document type. Both searchers share one helper. When no document type is
 * chosen, that helper returns null rather than building criteria.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = "SystemAccountTransException")
public class SystemAccountTransExceptionPostActions {

  @SearcherContext(fieldId = "details.book", contextFields = {"details.docType"})
  public DTOCriteria filterBook(ActionContext actionContext, String docType) {
    return filterOnDocumentType("documentType", docType);
  }

  @SearcherContext(fieldId = "details.term", contextFields = {"details.docType"})
  public DTOCriteria filterTerm(ActionContext actionContext, String docType) {
    return filterOnDocumentType("documentType", docType);
  }

  /**
   * Builds an equality filter on the given field; an empty or null docType returns null instead.
   */
  private DTOCriteria filterOnDocumentType(String documentTypeFieldId, String docType) {
    if (ObjectChecker.isEmptyOrNull(docType)) {
      return null;
    }
    return DTOCriteriaBuilder.create().field(documentTypeFieldId).equal(docType).build();
  }
}
