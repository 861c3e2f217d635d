/*
 * Handles the GUI actions of a new purchase forecast document: item-code lookup, enabling of
 * dimension fields, spreading of lines into variants, collecting items into lines, line selection
 * and coverage edits, and calls to the supplychain utility service. Entering an item code fills
 * the item and any dimensions carried by the code, and then may request spreadSelectedLineData.
 * That action replaces the selected line with one clone per item revision and per size/color pair.
 * collectItems builds a query from the items-collection lines, fetches the matching items and
 * their references, and spreads each new line the same way. Most actions return the whole details
 * collection rebuilt with FlatObjectUtilies.processCollection.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.ServiceResponse;
import com.alrito.common.StringPair;
import com.alrito.common.constants.PlaceTokens;
import com.alrito.common.constants.ViewMode;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.NaMaError;
import com.alrito.common.layout.WidgetState;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.layout.metadata.FieldType;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.requests.ListPageMatchingRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.GUIFields;
import com.alrito.erp.gui.actions.annotations.GuiField;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PreValidator;
import com.alrito.erp.gui.actions.annotations.PreValidators;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOAbsItemsCollectionLine;
import com.alrito.modules.supplychain.contracts.details.DTOItemRevision;
import com.alrito.modules.supplychain.contracts.details.DTONewPurchaseForecastItemsCollection;
import com.alrito.modules.supplychain.contracts.details.DTONewPurchaseForecastLine;
import com.alrito.modules.supplychain.contracts.details.DTOSizesAndColors;
import com.alrito.modules.supplychain.contracts.details.GeneratedDTONewPurchaseForecastLine;
import com.alrito.modules.supplychain.contracts.dtos.FindInvItemByCodeResult;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.supplychain.inventory.postactions.util.SCInvoicesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

@ActionsClass(entityTypes = "NewPurchaseForecast")
public class NewPurchaseForecastPostActions {

  @SuggestionProvider(fieldId = "details.item.itemCode")
  public SuggestionList suggestItemCode(ActionContext ctx) {
    // Every optional argument is null, so this action passes no context of its own to
    // InvTransCommon.
    return InvTransCommon.suggestItemCode(ctx, null, null, null, null, null, null, null);
  }

  @PreValidators({
    @PreValidator(
        value = "details.specificDimensions.revisionId",
        contextFields = {"details.item.item"}),
    @PreValidator(
        value = "details.specificDimensions.color",
        contextFields = {"details.item.item"}),
    @PreValidator(
        value = "details.specificDimensions.lotId",
        contextFields = {"details.item.item"}),
    @PreValidator(
        value = "details.specificDimensions.serialNumber",
        contextFields = {"details.item.item"}),
    @PreValidator(
        value = "details.specificDimensions.size",
        contextFields = {"details.item.item"})
  })
  public WidgetState prevalidateSpecificDimensions(
      ActionContext actionContext, EntityReferenceData itemRef) {
    // One method serves all five dimension fields: the field being checked comes from
    // actionContext.getFieldId(). The field is disabled when InvTransCommon reports the property
    // as not editable for the chosen item.
    if (!InvTransCommon.canEditDimensionProperty(
        actionContext.getEntityType(), actionContext.getFieldId(), null, itemRef)) {
      return WidgetState.Disabled;
    }
    return WidgetState.Enabled;
  }

  @PostActor(
      value = "details.item.itemCode",
      fieldsToPrevalidate = {
        "details.specificDimensions.lotId",
        "details.specificDimensions.color",
        "details.specificDimensions.size",
        "details.specificDimensions.measures",
        "details.specificDimensions.revisionId",
      },
      contextFields = {"spreadRevsWithItemSelection", "spreadSizesWithItemSelection"})
  public ListOfGenericValues postItemCode(
      ActionContext ctx, Boolean spreadRevisions, Boolean spreadColorsAndSizes) {
    // Collects the field updates sent back to the GUI. Each early return below yields an empty
    // list, so a blank, unknown or codeless item code changes no field.
    var values = new ListOfGenericValues();
    String itemCode = (String) ctx.fieldValue();
    if (ObjectChecker.isEmptyOrNull(itemCode)) return values;
    FindInvItemByCodeResult result =
        BasicSCDocumentPostActions.getInvItemByCode(ctx, itemCode);
    if (result == null) return values;
    DTOInvItemCode code = result.getInvItemCode();
    if (code == null) return values;
    // The item reference is always sent once a code is found, even if no dimension follows.
    values.addValue("details.item.item", code.getItem());
    if (ObjectChecker.isNotEmptyOrNull(code.getColor())) {
      values.addValue(
          "details.specificDimensions.color", code.getColor());
      // A color fixed by the scanned code stops color/size spreading. One flag covers both, so a
      // code with a color but no size also stops size spreading.
      spreadColorsAndSizes = false;
    }
    if (ObjectChecker.isNotEmptyOrNull(code.getSize())) {
      values.addValue("details.specificDimensions.size", code.getSize());
      spreadColorsAndSizes = false;
    }
    // A revision fixed by the code stops revision spreading, the same way the color and size do
    // above.
    if (ObjectChecker.isNotEmptyOrNull(code.getRevisionId())) {
      values.addValue(
          "details.specificDimensions.revisionId",
          code.getRevisionId());
      spreadRevisions = false;
    }
    // Box, lot and serial numbers are copied only when present. They never change the spreading
    // flags.
    if (ObjectChecker.isNotEmptyOrNull(code.getBox()))
      values.addValue("details.specificDimensions.box", code.getBox());
    if (ObjectChecker.isNotEmptyOrNull(code.getLotId()))
      values.addValue(
          "details.specificDimensions.lotId", code.getLotId());
    if (ObjectChecker.isNotEmptyOrNull(code.getFirstSerial()))
      values.addValue(
          "details.specificDimensions.serialNumber",
          code.getFirstSerial());
    if (ObjectChecker.isNotEmptyOrNull(code.getSecondSerial()))
      values.addValue(
          "details.specificDimensions.secondSerial",
          code.getSecondSerial());

    // Runs after the scanned dimensions are added, so spreading sees them on the selected line.
    postInvItem(ctx, spreadRevisions, spreadColorsAndSizes, values, code.getItem());
    // Runs last, so the size and color names match the dimension values already placed in values.
    BasicSCDocumentPostActions.updateSizeAndColorNames(
        result, values, "details");
    return values;
  }

  private void postInvItem(
      ActionContext ctx,
      Boolean spreadRevisions,
      Boolean spreadColorsAndSizes,
      ListOfGenericValues listOfGenericValues,
      EntityReferenceData currentItemRef) {
    // With no item, the dimension fields are sent as empty strings so values from an earlier item
    // do not remain.
    if (ObjectChecker.isEmptyOrNull(currentItemRef)) {
      listOfGenericValues.addValue(
          "details.specificDimensions.color", "");
      listOfGenericValues.addValue(
          "details.specificDimensions.revisionId", "");
      listOfGenericValues.addValue(
          "details.specificDimensions.size", "");
      listOfGenericValues.addValue("details.specificDimensions.box", "");
      listOfGenericValues.addValue(
          "details.specificDimensions.lotId", "");
    } else {
      // Loads the full item to fill the details.dimensions fields before any spreading is
      // requested.
      updateLine(listOfGenericValues, currentItemRef, ctx);
      // Either flag may be null. Only a true value requests spreadSelectedLineData, the GUI action
      // defined below with that id.
      if (ObjectChecker.isAnyTrue(new Boolean[] {spreadColorsAndSizes, spreadRevisions})) {
        listOfGenericValues.performGUIAction("spreadSelectedLineData");
      }
    }
  }

  private void updateLine(
      ListOfGenericValues listOfGenericValues,
      EntityReferenceData currentItemRef,
      ActionContext ctx) {

    // Resolves the reference to the full item through InvItemWS, because the dimension update
    // needs the complete entity.
    DTOInvItem invItem = ActionContextUtils.getReference(currentItemRef, InvItemWS.class);
    SCInvoicesUtils.updateItemDimensions(
        listOfGenericValues, ctx, invItem, "details.dimensions");
  }

  @GUIAction(
      id = "spreadSelectedLineData",
      contextFields = {
        "spreadRevsWithItemSelection",
        "spreadSizesWithItemSelection",
        "details",
        "____SELECTED_LINE___details"
      })
  public GUIActionResult spreadSelectedLineData(
      ActionContext actionContext,
      Boolean considerRevisions,
      Boolean considerSizesAndColors,
      List<DTONewPurchaseForecastLine> lines,
      FlatObject flatObject) {
    // The selected line arrives as a flat object and is turned back into a typed line. It is then
    // located in lines by id.
    var result = new GUIActionResult();
    var selectedLine =
        (DTONewPurchaseForecastLine) FlatObjectUtilies.toRealObject(flatObject);
    // The selected line must be present in lines, because getSelectedLinedIndex returns -1 when no
    // id matches.
    int selectedIndex = getSelectedLinedIndex(selectedLine, lines);
    // A dimension already set on the selected line turns off spreading for that dimension, as
    // when it is fixed by a scanned code.
    var dims = selectedLine.getSpecificDimensions();
    if (dims != null) {
      if (ObjectChecker.isNotEmptyOrNull(dims.getColor())
          || ObjectChecker.isNotEmptyOrNull(dims.getSize())) considerSizesAndColors = false;
      if (ObjectChecker.isNotEmptyOrNull(dims.getRevisionId())) considerRevisions = false;
    }

    // A one-element view backed by lines. Clones added or removed through it land in lines at the
    // selected position. Example: selected index 2 of 5 lines and an item with 3 revisions gives
    // clones at indexes 2 to 4 and a list of 7.
    List<DTONewPurchaseForecastLine> selected = lines.subList(selectedIndex, selectedIndex + 1);

    spreadItemDetailInSalesPriceListLines(
        actionContext, selected, considerRevisions, considerSizesAndColors);
    // The whole collection is returned because spreading can change the number of lines and their
    // order.
    result.addUpdatedValues(
        "details", FlatObjectUtilies.processCollection(lines, "details"));
    return result;
  }

  /**
   * Revisions are spread first, then sizes and colors, over the same growing view. Each revision
   * clone is therefore split again. Example: 2 revisions and 3 size/color pairs give 6 lines. The
   * shared items map lets the second pass reuse items fetched by the first.
   */
  public static void spreadItemDetailInSalesPriceListLines(
      ActionContext actionContext,
      List<DTONewPurchaseForecastLine> selectedLineSubList,
      Boolean considerRevisions,
      Boolean considerSizesAndColors) {

    HashMap<String, DTOInvItem> items = new HashMap<>();
    if (ObjectChecker.isTrue(considerRevisions)) {
      addItemRevisions(selectedLineSubList, actionContext, items);
    }

    if (ObjectChecker.isTrue(considerSizesAndColors)) {
      addItemSizesAndColors(selectedLineSubList, actionContext, items);
    }
  }

  private static void addItemSizesAndColors(
      List<DTONewPurchaseForecastLine> list,
      ActionContext context,
      Map<String, DTOInvItem> fetchedItems) {
    // Walks backwards, so replacing line i with several clones never shifts the lines still to be
    // visited.
    for (int i = list.size() - 1; i >= 0; i--) {
      DTONewPurchaseForecastLine l = list.get(i);
      if (!ObjectChecker.isEmptyOrNull(l.getItem())) {
        var fillColor = false;
        var fillSize = false;

        // Ensures the dimensions object exists, so the color and size checks below cannot meet a
        // null.
        if (l.getSpecificDimensions() == null) {
          l.setSpecificDimensions(new DTOItemSpecificDimensions());
        }
        // Spreading applies only to a dimension the item supports and that the line leaves empty.
        if (InvItemRefEncoder.hasTheProperty(
                l.getItem().getItem(), "hasColor")
            && ObjectChecker.isEmptyOrNull(l.getSpecificDimensions().getColor()))
          fillColor = true;
        if (InvItemRefEncoder.hasTheProperty(
                l.getItem().getItem(), "hasSize")
            && ObjectChecker.isEmptyOrNull(l.getSpecificDimensions().getSize()))
          fillSize = true;

        // Lines that need neither color nor size are left as they are and fetch nothing.
        if (ObjectChecker.areAllFalseOrNull(new Boolean[] {fillColor, fillSize})) continue;
        // Items are cached by id, so several lines for one item trigger a single getReference
        // call.
        DTOInvItem item = fetchedItems.get(l.getItem().getItem().getId());
        if (item == null) {
          item = ActionContextUtils.getReference(context, l.getItem().getItem());
          fetchedItems.put(l.getItem().getItem().getId(), item);
        }
        // With no item or no size/color pairs, the original line stays in place.
        if (item != null && !ObjectChecker.isEmptyOrNull(item.getSizesAndColors())) {
          // Removing the first element of this one-element view drops the original from the
          // backing list. The clones then fill the same position in the item's pair order.
          var listToAddTo = list.subList(i, i + 1);
          var original = listToAddTo.removeFirst();
          for (DTOSizesAndColors c : item.getSizesAndColors()) {
            DTONewPurchaseForecastLine clone =
                FlatObjectUtilies.cloneObject(original);
            if (clone.getSpecificDimensions() == null) {
              clone.setSpecificDimensions(new DTOItemSpecificDimensions());
            }
            clone.getSpecificDimensions().setColor(c.getColor());
            clone.getSpecificDimensions().setSize(c.getSize());
            // Each clone gets a fresh GUI id, so clones never share an id. Lookups by id, such as
            // getSelectedLinedIndex, stay unique.
            clone.setId(SequentialUUID.guiUUID());
            listToAddTo.add(clone);
          }
        }
      }
    }
  }

  private static void addItemRevisions(
      List<DTONewPurchaseForecastLine> list,
      ActionContext context,
      Map<String, DTOInvItem> fetchedItems) {
    // Same backward walk as for sizes and colors, so replacements do not disturb unvisited
    // indexes.
    for (int i = list.size() - 1; i >= 0; i--) {
      DTONewPurchaseForecastLine l = list.get(i);
      if (l.getSpecificDimensions() == null) {
        l.setSpecificDimensions(new DTOItemSpecificDimensions());
      }
      // A line is spread only if it has an item, the item reference encodes hasRevisions as true,
      // and no revision is set yet.
      if (!ObjectChecker.isEmptyOrNull(l.getItem())
          && !ObjectChecker.isFalseOrNull(
              InvItemRefEncoder.hasTheProperty(
                  l.getItem().getItem(), "hasRevisions"))
          && !ObjectChecker.isNotEmptyOrNull(l.getSpecificDimensions().getRevisionId())) {
        DTOInvItem item = fetchedItems.get(l.getItem().getItem().getId());
        if (item == null) {
          item = ActionContextUtils.getReference(context, l.getItem().getItem());
          fetchedItems.put(l.getItem().getItem().getId(), item);
        }
        // An item without revisions leaves the line unchanged.
        if (!ObjectChecker.isEmptyOrNull(item.getRevisions())) {
          var listToAddTo = list.subList(i, i + 1);
          // The original is removed through the view, and one clone per revision takes its place,
          // in revision order.
          var original = listToAddTo.removeFirst();
          for (DTOItemRevision r : item.getRevisions()) {
            DTONewPurchaseForecastLine clone =
                FlatObjectUtilies.cloneObject(original);
            if (clone.getSpecificDimensions() == null) {
              clone.setSpecificDimensions(new DTOItemSpecificDimensions());
            }
            clone.getSpecificDimensions().setRevisionId(r.getRevisionId());
            // A fresh id per clone keeps line ids distinct after spreading.
            clone.setId(SequentialUUID.guiUUID());
            listToAddTo.add(clone);
          }
        }
      }
    }
  }

  private int getSelectedLinedIndex(
      DTONewPurchaseForecastLine selectedLine, List<DTONewPurchaseForecastLine> lines) {
    // Linear search comparing ids. The first match wins.
    for (int i = 0; i < lines.size(); i++) {
      if (ObjectChecker.areEqual(lines.get(i).getId(), selectedLine.getId())) return i;
    }
    return -1;
  }

  /**
   * Requires a saved document, because only the entity id is sent to the service.
   */
  @GUIAction(id = "calculateData", mustBeSaved = true)
  public GUIActionResult calculateData(ActionContext context) {
    GUIActionResult result = new GUIActionResult();
    String id = context.getEntityId();
    SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
    ServiceResponse response = ws.calculateNewPurchaseForecastData(new SendRequest(id));
    // A warning result still reports success, but shows the first leaf message of the result in
    // place of the generic success text. The document is refreshed in both branches.
    if (response.getResult().isWarning()) {
      result
          .refresh()
          .success(
              NaMaError.createErrorsForLeafResults(response.getResult()).getFirst().getMessage());
    } else {
      result.refresh().success(NaMaText.resource("operationSuccessfull"));
    }
    return result;
  }

  @GUIAction(
      id = "collectItems",
      contextFields = {"spreadRevsWithItemSelection", "spreadSizesWithItemSelection", "itemsCollections"})
  public GUIActionResult collectItems(
      ActionContext actionContext,
      Boolean spreadRevisions,
      Boolean spreadColorsAndSizes,
      List<DTONewPurchaseForecastItemsCollection> itemsCollections) {
    var result = new GUIActionResult();
    // Fails when the list is null or empty, or when every collection line holds no data.
    if (isItemsCollectionEmptyOrNull(itemsCollections)) {
      return result.failure(
          NaMaText.text(
              "سطور تجميع الأصناف لا يمكن أن تكون فارغة", "Items collections lines can not be empty"));
    }
    // Builds one outer bracket holding one inner bracket per data-bearing collection line, joined
    // by or. dummy() starts each bracket so the following terms can always be joined with
    // or()/and().
    DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
    criteria = criteria.and().openBraket().dummy();
    for (DTONewPurchaseForecastItemsCollection l : itemsCollections) {
      // Lines without data are skipped, so they add no empty group to the query.
      if (l.doesNotContainAnyData()) continue;
      criteria = criteria.or().openBraket().dummy();
      criteria = StockTakingDetailsPostActions.addItemsCollectionExpressions(l, criteria);
      // Within a group, the items-collection expressions and the forecast filters are combined
      // with and.
      criteria = addPurchaseForecastFilters(l, criteria);
      criteria = criteria.closeBraket();
    }
    criteria = criteria.closeBraket();
    InvItemWS invItemWS = (InvItemWS) ServiceUtility.getServiceClient("InvItem");

    var request = new ListPageMatchingRequest("InvItem", criteria.build());
    request.setDoNotRunSqlFieldsInFactories(true);
    ListResult<DTOInvItem> itemsResult = invItemWS.listPageMatching(request);

    List<DTOInvItem> items = itemsResult.getList();
    Map<String, EntityReferenceData> itemRefs = new HashMap<>();
    if (ObjectChecker.isNotEmptyOrNull(items)) {
      // Distinct ids are fetched in batches of 1000 for the id IN query. Example: 2500 ids give
      // the batches 0-999, 1000-1999 and 2000-2499, so three reference requests.
      List<String> itemIds = items.stream().map(BaseEntityDTO::getId).distinct().toList();
      for (int i = 0; i < itemIds.size(); i += 1000) {
        List<String> subList = itemIds.subList(i, Math.min(i + 1000, itemIds.size()));
        var refRequest =
            new ListPageMatchingRequest(
                "InvItem", DTOCriteriaBuilder.create().field("id").in(subList).build());
        refRequest.setDoNotRunSqlFieldsInFactories(true);
        // References are keyed by id, so each item below finds its own reference.
        invItemWS.listPageMatchingRef(refRequest).getList().forEach(r -> itemRefs.put(r.getId(), r));
      }
    }
    List<DTONewPurchaseForecastLine> lines = new ArrayList<>();
    if (ObjectChecker.isNotEmptyOrNull(items)) {
      // Prefilled with the listed items, keeping the first on a duplicate id. Spreading then
      // reuses these and calls getReference only for ids not in the map.
      Map<String, DTOInvItem> fetchedItems =
          items.stream().collect(Collectors.toMap(DTOInvItem::getId, Function.identity(), (i1, i2) -> i1));

      // One new line per returned item, in result order.
      for (DTOInvItem item : items) {
        var itemRef = itemRefs.get(item.getId());
        var line = createLine(itemRef);
        lines.add(line);
        // A view over the just-added last line. Spreading replaces it in place at the end of
        // lines, and the next item is appended after its clones.
        List<DTONewPurchaseForecastLine> subList = lines.subList(lines.size() - 1, lines.size());
        if (ObjectChecker.isTrue(spreadRevisions)) {
          addItemRevisions(subList, actionContext, fetchedItems);
        }
        if (ObjectChecker.isTrue(spreadColorsAndSizes)) {
          addItemSizesAndColors(subList, actionContext, fetchedItems);
        }
      }
    }
    // Only the newly generated lines are sent as the details collection.
    result.addUpdatedValues(
        "details", FlatObjectUtilies.processCollection(lines, "details"));
    return result;
  }

  /**
   * Shared by any collection-line type. It is true for null, for empty, and when all lines report
   * no data.
   */
  public static boolean isItemsCollectionEmptyOrNull(
      List<? extends DTOAbsItemsCollectionLine> itemsCollections) {
    if (ObjectChecker.isEmptyOrNull(itemsCollections)) {
      return true;
    }
    return itemsCollections.stream()
        .allMatch(DTOAbsItemsCollectionLine::doesNotContainAnyData);
  }

  private static DTOCriteriaBuilder.DTOExpressionBuilder addPurchaseForecastFilters(
      DTONewPurchaseForecastItemsCollection l, DTOCriteriaBuilder.DTOExpressionBuilder builder) {
    // Each filter is added with and only when its field is set. Example: a supplier and a second
    // brand reference set add two equal conditions, on defaultSupplier and on brand.lines.ref2.id.
    if (ObjectChecker.isNotEmptyOrNull(l.getDefaultSupplier())) {
      builder = builder.and().field("defaultSupplier").equal(l.getDefaultSupplier().getId());
    }
    if (ObjectChecker.isNotEmptyOrNull(l.getItemRef1())) {
      builder = builder.and().field("ref1.id").equal(l.getItemRef1().getId());
    }
    if (ObjectChecker.isNotEmptyOrNull(l.getBrandRef1())) {
      builder = builder.and().field("brand.lines.ref1.id").equal(l.getBrandRef1().getId());
    }
    if (ObjectChecker.isNotEmptyOrNull(l.getBrandRef2())) {
      builder = builder.and().field("brand.lines.ref2.id").equal(l.getBrandRef2().getId());
    }
    return builder;
  }

  /**
   * The new line carries only the item. Its dimensions and quantities stay unset until spreading
   * or editing.
   */
  private DTONewPurchaseForecastLine createLine(EntityReferenceData itemRef) {
    DTONewPurchaseForecastLine line = new DTONewPurchaseForecastLine();
    line.setItem(DTOInvItemRef.fromItem(itemRef));
    return line;
  }

  @GUIAction(id = "SelectAllLines", contextFields = "details")
  public GUIActionResult selectAllLines(
      ActionContext context, List<DTONewPurchaseForecastLine> details) {
    // Sets selectedLine to true on every line, then returns the updated collection.
    return updateSelectedLines(details, true);
  }

  @GUIAction(id = "UnselectAllLines", contextFields = "details")
  public GUIActionResult unselectAllLines(
      ActionContext context, List<DTONewPurchaseForecastLine> details) {
    // Sets selectedLine to false on every line, with the same helper as selectAllLines.
    return updateSelectedLines(details, false);
  }

  private GUIActionResult updateSelectedLines(
      List<DTONewPurchaseForecastLine> details, boolean ifSelected) {
    // Selection and unselection share this path. Only the boolean differs.
    CollectionsUtility.setInDetails(
        details, GeneratedDTONewPurchaseForecastLine::setSelectedLine, ifSelected);
    return GUIActionResult.create()
        .addUpdatedValues(
            "details", FlatObjectUtilies.processCollection(details, "details"));
  }

  @GUIAction(
      id = "deleteSuggestedOrderBasedOnAdjustedCoverageValuesFromDetailsForSelectedLines",
      mustBeSaved = true,
      contextFields = "details")
  public GUIActionResult deleteSuggestedOrderBasedOnAdjustedCoverageValuesFromDetailsForSelectedLines(
      ActionContext context, List<DTONewPurchaseForecastLine> details) {
    // The predicate limits the reset to selected lines. Other lines keep their adjusted coverage
    // value.
    CollectionsUtility.setInDetails(
        details,
        GeneratedDTONewPurchaseForecastLine::setSuggestedOrderBasedOnAdjustedCoverage,
        null,
        l -> ObjectChecker.isTrue(l.getSelectedLine()));
    return GUIActionResult.create()
        .addUpdatedValues(
            "details", FlatObjectUtilies.processCollection(details, "details"));
  }

  @GUIAction(
      id =
          "copyValuesOfSuggestedOrderBasedOnCoverageToSuggestedOrderBasedOnAdjustedCoverageIfEmptyForSelectedLines",
      mustBeSaved = true,
      contextFields = "details")
  public GUIActionResult copyValuesOfSuggestedOrderBasedOnCoverageToSuggestedOrderBasedOnAdjustedCoverageIfEmptyForSelectedLines(
      ActionContext context, List<DTONewPurchaseForecastLine> details) {
    // Copies only into selected lines whose adjusted value is empty or zero. Example: coverage 40
    // and adjusted 0 give 40, while an adjusted value of 15 is kept.
    details.stream()
        .filter(l -> ObjectChecker.isTrue(l.getSelectedLine()) && ObjectChecker.isEmptyOrZero(l.getSuggestedOrderBasedOnAdjustedCoverage()))
        .forEach(l -> l.setSuggestedOrderBasedOnAdjustedCoverage(l.getSuggestedOrderBasedOnCoverage()));
    return GUIActionResult.create()
        .addUpdatedValues(
            "details", FlatObjectUtilies.processCollection(details, "details"));
  }

  @GUIAction(
      id = "GeneratePurchaseDocumentForSelectedItems",
      contextFields = "id",
      mustBeSaved = true,
      questions = {"documentType"},
      questionsMetadata =
          @GUIFields(
              fields =
                  @GuiField(
                      id = "documentType",
                      type = FieldType.Enum,
                      allowedValues = {"PurchaseOrder", "ItemRequest"},
                      defaultValue = "PurchaseOrder")))
  public GUIActionResult GeneratePurchaseDocument(
      ActionContext context, String id, String documentType) {
    // The document id and the chosen type (PurchaseOrder by default, or ItemRequest) travel
    // together as one StringPair.
    SupplyChainUtilityWS ws = ServiceUtility.getUtilityServiceClient(SupplyChainUtilityWS.class, "supplychain");
    var pair = new StringPair(id, documentType);
    // The service result data is read as the reference of the created document.
    EntityReferenceData createdDoc =
        (EntityReferenceData) ws.generatePurchaseDocForSelectedItem(new SendRequest(pair)).getData();
    // Opens the created document in edit mode using its entity type and id.
    return GUIActionResult.success()
        .internalUrl(
            PlaceTokens.getEditPlaceToken(
                createdDoc.getEntityType(), createdDoc.getId(), ViewMode.EDIT));
  }
}
