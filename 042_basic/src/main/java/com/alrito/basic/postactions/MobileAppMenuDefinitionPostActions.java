/*
 * Fills a MobileAppMenuDefinition with a default menu, and offers icon names for its groups. The
 * menu action builds eleven group records and looks up each group's targets in the map that
 * fetchGroupTargetItems builds. It creates one item per target and then adds six items that have
 * no group. Both lists are flattened by FlatObjectUtilies and returned as updated values, so the
 * editor shows them without anything being saved here.
 */
package com.alrito.basic.postactions;

import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.utils.EntityFieldIdsSuggestionUtil;
import com.alrito.modules.basic.contracts.details.DTOMobileAppMenuGroup;
import com.alrito.modules.basic.contracts.details.DTOMobileAppMenuGroupItem;
import com.alrito.modules.basic.enums.MobileAppTargetMenuItem;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActionsClass(entityTypes = "MobileAppMenuDefinition")
public class MobileAppMenuDefinitionPostActions {

  @GUIAction(id = "createMobileAppDefaultMenu")
  public GUIActionResult generateScreenModifierAndOpenEditor(ActionContext context) {
    GUIActionResult result = new GUIActionResult();
    // Each code here must also be a key in fetchGroupTargetItems. A code without one would make
    // menuItems null in the loop below. Today all eleven codes match the eleven keys.
    List<String> primitiveGroups = CollectionsUtility.asList("Basics", "Accounting", "Payroll", "HRGulfVisa",
        "Shipments", "CRM", "Sales", "WarehouseManagement", "SI", "mobileDelivery", "settings");

    // These six targets are added after all grouped items through the single-argument item
    // constructor, so this method sets no group code on them.
    List<MobileAppTargetMenuItem> primitiveTargets = CollectionsUtility.asList(MobileAppTargetMenuItem.AboutApp,
        MobileAppTargetMenuItem.loginDimensions, MobileAppTargetMenuItem.showIds,
        MobileAppTargetMenuItem.checkUpdate, MobileAppTargetMenuItem.logout,
        MobileAppTargetMenuItem.SyncDraftEntities);

    List<DTOMobileAppMenuGroup> groups = new ArrayList<DTOMobileAppMenuGroup>();
    List<DTOMobileAppMenuGroupItem> targetItems = new ArrayList<DTOMobileAppMenuGroupItem>();
    // Groups keep the order of this list, and their items are added in the same order.
    for (String primitiveGroup : primitiveGroups) {
      DTOMobileAppMenuGroup group = new DTOMobileAppMenuGroup();
      group.setCode(primitiveGroup);
      groups.add(group);
    }
    // The map is built anew on this call, so the lists read from it are not shared with other
    // callers.
    Map<String, List<MobileAppTargetMenuItem>> groupTargets = fetchGroupTargetItems();
    for (DTOMobileAppMenuGroup group : groups) {
      List<MobileAppTargetMenuItem> menuItems = groupTargets.get(group.getCode());
      // A target listed under two groups, such as ElectronicReceiptVoucher under Accounting and
      // mobileDelivery, gets one item per group, each with that group's code. Summing the map's
      // lists gives 57 grouped items; with the six ungrouped targets, 63 items go out.
      for (MobileAppTargetMenuItem menuItem : menuItems) {
        DTOMobileAppMenuGroupItem groupItem = new DTOMobileAppMenuGroupItem();
        groupItem.setLinkTarget(menuItem.name());
        groupItem.setGroupCode(group.getCode());
        targetItems.add(groupItem);
      }
    }
    for (MobileAppTargetMenuItem primitiveTarget : primitiveTargets) {
      targetItems.add(new DTOMobileAppMenuGroupItem(primitiveTarget));
    }
    // Each list is flattened under the same name it is stored under, "targetItems" and "groups",
    // so both names must match the entity's field names.
    result.addUpdatedValues("targetItems",
        FlatObjectUtilies.processCollection(targetItems, "targetItems"));
    result.addUpdatedValues("groups", FlatObjectUtilies.processCollection(groups, "groups"));
    return result;
  }

  /**
   * Maps each group code to its default targets, in the order they appear in the menu. Each call
   * returns a new HashMap with new lists, so a caller may change it without affecting later calls.
   */
  public static Map<String, List<MobileAppTargetMenuItem>> fetchGroupTargetItems() {
    Map<String, List<MobileAppTargetMenuItem>> groupsMap = new HashMap<String, List<MobileAppTargetMenuItem>>();
    if (ObjectChecker.isEmptyOrNull(groupsMap)) {
      groupsMap.put("Basics", CollectionsUtility.asList(MobileAppTargetMenuItem.ApprovalCase,
          MobileAppTargetMenuItem.Notification, MobileAppTargetMenuItem.Dashboard,
          MobileAppTargetMenuItem.Customer, MobileAppTargetMenuItem.Currency,
          MobileAppTargetMenuItem.InvItem, MobileAppTargetMenuItem.Reports,
          MobileAppTargetMenuItem.Remark));
      groupsMap.put("Accounting",
          CollectionsUtility.asList(MobileAppTargetMenuItem.ElectronicReceiptVoucher));
      groupsMap.put("Payroll", CollectionsUtility.asList(MobileAppTargetMenuItem.ElectronicAttendance,
          MobileAppTargetMenuItem.ElectronicAttendanceHistory, MobileAppTargetMenuItem.VacationRequest,
          MobileAppTargetMenuItem.LeavePermissionReq, MobileAppTargetMenuItem.HRLoanRequest,
          MobileAppTargetMenuItem.FiringDocument, MobileAppTargetMenuItem.WorkStartingDocument,
          MobileAppTargetMenuItem.MissionDocument));
      groupsMap.put("HRGulfVisa",
          CollectionsUtility.asList(MobileAppTargetMenuItem.HOExitReEntryVisaReq));
      groupsMap.put("Shipments",
          CollectionsUtility.asList(MobileAppTargetMenuItem.DLVDeliveryDocument, MobileAppTargetMenuItem.DLVDeliveryOrders));
      groupsMap.put("CRM",
          CollectionsUtility.asList(MobileAppTargetMenuItem.CRMQuestionair, MobileAppTargetMenuItem.MnVisit,
              MobileAppTargetMenuItem.MnMachine, MobileAppTargetMenuItem.MnOrder,
              MobileAppTargetMenuItem.MnNotice, MobileAppTargetMenuItem.CRMVisit,
              MobileAppTargetMenuItem.CRMVisitHistory));
      groupsMap.put("Sales", CollectionsUtility.asList(MobileAppTargetMenuItem.SalesOrder,
          MobileAppTargetMenuItem.SalesDocument, MobileAppTargetMenuItem.SalesInvoice,
          MobileAppTargetMenuItem.SalesQuotation, MobileAppTargetMenuItem.SalesQuotationRequest,
          MobileAppTargetMenuItem.PendingOrders, MobileAppTargetMenuItem.DeliveryDocument,
          MobileAppTargetMenuItem.AwaitingDeliveries, MobileAppTargetMenuItem.SalesReturn,
          MobileAppTargetMenuItem.UOM, MobileAppTargetMenuItem.Warehouse,
          MobileAppTargetMenuItem.Locator));
      groupsMap.put("WarehouseManagement", CollectionsUtility.asList(MobileAppTargetMenuItem.ItemDetails,
          MobileAppTargetMenuItem.PurchaseInvoice, MobileAppTargetMenuItem.AllocationFile,
          MobileAppTargetMenuItem.StockTransfer, MobileAppTargetMenuItem.StockTransferRequest,
          MobileAppTargetMenuItem.StockIssue, MobileAppTargetMenuItem.StockReceipt));
      groupsMap.put("SI",
          CollectionsUtility.asList(MobileAppTargetMenuItem.SISalesOrder, MobileAppTargetMenuItem.SIReceipt,
              MobileAppTargetMenuItem.SIFinalDelivery, MobileAppTargetMenuItem.SIAllocation));
      // This group reuses ElectronicReceiptVoucher from Accounting and SalesReturn from Sales.
      // Both targets are therefore listed twice in the generated menu.
      groupsMap.put("mobileDelivery",
          CollectionsUtility.asList(MobileAppTargetMenuItem.ElectronicReceiptVoucher,
              MobileAppTargetMenuItem.SalesReturn, MobileAppTargetMenuItem.Help_Screen,
              MobileAppTargetMenuItem.DriverTasksScreen));
      groupsMap.put("settings", CollectionsUtility.asList(MobileAppTargetMenuItem.Settings,
          MobileAppTargetMenuItem.EditPin, MobileAppTargetMenuItem.deviceFingerPrintDocument));
    }

    return groupsMap;
  }

  @SuggestionProvider(fieldId = "groups.iconName")
  public SuggestionList suggestGroupIconName(ActionContext context) {
    SuggestionList list = new SuggestionList();
    // These 39 icon names are the same list that MobileAppShortcutPostActions offers for its
    // items. An icon added here is not offered there unless it is also added to that list.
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

    EntityFieldIdsSuggestionUtil.suggestFilterAndTranslateValues(context.fieldValueStr(),
        suggestedResult, list);
    return list;
  }
}
