/*
 * Offers icon names for the items of a MobileAppShortcut. The fixed list is filtered against the
 * user's typed text.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;

import java.util.List;

@ActionsClass(entityTypes = "MobileAppShortcut")
public class MobileAppShortcutPostActions {
  
  @SuggestionProvider(fieldId = "targetItems.iconName")
  public SuggestionList suggestGroupIconName(ActionContext context) {
    SuggestionList list = new SuggestionList();
    // This list matches the one in MobileAppMenuDefinitionPostActions.suggestGroupIconName word
    // for word. The two lists must be changed together to stay the same.
    List<String> suggestedResult = CollectionsUtility.asList("house", "verified_user", "notification_important_rounded",
        "dashboard", "contact_page", "money", "all_inbox", "googleSpreadsheet", "create_rounded",
        "fingerprint_rounded", "history_rounded", "beach_access_rounded",
        "departure_board_rounded", "monetization_on", "time_to_leave", "restart_alt_outlined",
        "work", "attach_money_rounded", "delivery_dining_rounded", "list",
        "airplanemode_active_outlined", "bike_scooter_outlined", "question_answer_rounded",
        "car_repair_rounded", "memory_rounded", "margin_rounded", "receipt_long_rounded",
        "keyboard_return_outlined", "ac_unit_rounded", "warehouse_rounded",
        "location_city_rounded", "qr_code_scanner", "receipt", "not_listed_location_outlined",
        "transfer_within_a_station", "help_outline", "drive_eta_rounded", "settings_rounded",
        "pin_rounded");

    // The text typed in the icon field is passed with the full list, so narrowing by that text
    // happens in the helper, not here.
    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }

}
