/*
 * Offers field id suggestions for the line grids of a MobileAppScreenModifier, keyed by the
 * record's mobileEntityType. Header lines read MobileScreenModifierFieldSuggester's header map.
 * Detail lines and grid card lines, three grids each, read its details map. Each method returns an
 * empty list while no entity type is set.
 */
package com.alrito.basic.postactions;

import com.alrito.common.fieldids.MobileScreenModifierFieldSuggester;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = "MobileAppScreenModifier")
public class MobileAppScreenModifierPostActions {

  @SuggestionProvider(fieldId = "headerLines.fieldId", contextFields = { "mobileEntityType" })
  public SuggestionList suggestHeaderFieldId(ActionContext context, String mobileEntityType) {
    // An empty or null entity type returns at once, before the map is fetched.
    if (ObjectChecker.isEmptyOrNull(mobileEntityType))
      return new SuggestionList();
    SuggestionList list = new SuggestionList();
    Map<String, List<String>> suggesterMap = MobileScreenModifierFieldSuggester
        .fetchHeaderFieldIdSuggesterMap();
    // An entity type that is not a key gives null here, which is passed on as it is.
    List<String> suggestedResult = suggesterMap.get(mobileEntityType);
    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }

  /**
   * One method serves all three detail grids because they share one candidate set. A fourth grid
   * would need another annotation entry here.
   */
  @SuggestionProviders({
      @SuggestionProvider(fieldId = "detailsLines.fieldId", contextFields = { "mobileEntityType" }),
      @SuggestionProvider(fieldId = "detailsLines2.fieldId", contextFields = { "mobileEntityType" }),
      @SuggestionProvider(fieldId = "detailsLines3.fieldId", contextFields = { "mobileEntityType" }) })
  public SuggestionList suggestDetailFieldId(ActionContext context, String mobileEntityType) {
    if (ObjectChecker.isEmptyOrNull(mobileEntityType))
      return new SuggestionList();
    SuggestionList list = new SuggestionList();
    Map<String, List<String>> suggesterMap = MobileScreenModifierFieldSuggester
        .fetchDetailsFieldIdSuggesterMap();
    List<String> suggestedResult = suggesterMap.get(mobileEntityType);
    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }

  /**
   * Card grids read the same details map as suggestDetailFieldId, not the header map. They
   * therefore offer the same field ids as the detail grids for a given entity type.
   */
  @SuggestionProviders({
      @SuggestionProvider(fieldId = "gridCardLines.fieldId", contextFields = { "mobileEntityType" }),
      @SuggestionProvider(fieldId = "gridCardLines2.fieldId", contextFields = { "mobileEntityType" }),
      @SuggestionProvider(fieldId = "gridCardLines3.fieldId", contextFields = { "mobileEntityType" }) })
  public SuggestionList suggestCardFieldId(ActionContext context, String mobileEntityType) {
    if (ObjectChecker.isEmptyOrNull(mobileEntityType))
      return new SuggestionList();
    SuggestionList list = new SuggestionList();
    Map<String, List<String>> suggesterMap = MobileScreenModifierFieldSuggester
        .fetchDetailsFieldIdSuggesterMap();
    List<String> suggestedResult = suggesterMap.get(mobileEntityType);
    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }

}
