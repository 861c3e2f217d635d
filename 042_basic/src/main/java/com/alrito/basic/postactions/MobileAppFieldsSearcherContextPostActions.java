/*
 * Offers autocomplete values for two fields of a MobileAppFieldsSearcherContext detail line. Field
 * ids depend on the screen name already chosen on that line. Both methods pass the typed text, the
 * candidates and a new list to EntityFieldIdsSuggestionUtil, then return that list.
 */
package com.alrito.basic.postactions;

import com.alrito.common.fieldids.MobileFieldCriteriaSuggester;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = "MobileAppFieldsSearcherContext")
public class MobileAppFieldsSearcherContextPostActions {

  @SuggestionProvider(fieldId = "details.fieldId", contextFields = { "details.screenName" })
  public SuggestionList suggestFieldId(ActionContext context, String screenName) {
    // With no screen name there is no key to look up, so an empty list is returned before the map
    // is fetched.
    if (ObjectChecker.isEmptyOrNull(screenName))
      return new SuggestionList();
    SuggestionList list = new SuggestionList();
    Map<String, List<String>> suggesterMap = MobileFieldCriteriaSuggester.fetchFieldIdSuggesterMap();
    // A screen name that is not a key in the map gives null here, which is passed on unchanged.
    List<String> suggestedResult = suggesterMap.get(screenName);
    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }

  @SuggestionProvider(fieldId = "details.screenName")
  public SuggestionList suggestScreenName(ActionContext context) {
    SuggestionList list = new SuggestionList();
    // Unlike field ids, screen names need no context field, so the whole list is offered each
    // time.
    List<String> suggestedResult = MobileFieldCriteriaSuggester.fetchScreenNameSuggester();

    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }

}
