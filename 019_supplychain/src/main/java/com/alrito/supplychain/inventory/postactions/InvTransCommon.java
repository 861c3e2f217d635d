/*
 * Builds search criteria and suggestion lists for picking inventory items and their dimension
 * properties on supply-chain document lines. For item codes, suggestItemCode turns the document's
 * entity type into purchasable, sellable, manufactured and returnable flags.
 * createItemCodeCriteria then chains the private add* helpers onto one expression builder, and
 * suggestItemCode2 runs the search through the supplychain module service and turns each row into
 * a suggestion. filterItem uses the same builder chain but targets the item entity itself, so
 * field paths drop the "item." prefix and the code-only filters are skipped. For properties,
 * suggestPropertyListOfItem fills default dimensions, asks the supplychain utility service for
 * matching stock rows, and attaches the row's dimensions, dates and quantities as fields to
 * update.
 */
package com.alrito.supplychain.inventory.postactions;

import com.alrito.common.constants.Operator;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.CustomizedFieldsInfo;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.Converter;
import com.alrito.common.utilities.InvItemRefEncoder;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.PagedDTOTabularResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.SearchRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.DTOTabularResult;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.server.UserFieldFilterUtil;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.supplychain.contracts.SupplyChainUtilityWS;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.dtos.SearchForItemPropertyDTO;
import com.alrito.modules.supplychain.contracts.entities.DTOFreeItemGroup;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOCreateSCDocFromDocResult;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemCode;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOSupplyChainConfigurations;
import com.alrito.modules.supplychain.enums.InvItemCodeType;
import com.alrito.modules.supplychain.enums.ItemType;
import com.alrito.modules.supplychain.enums.TransLineItemType;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stateless holder of static helpers; besides constant entity-type sets it keeps no state, and
 * module configuration is fetched again on each call that needs it.
 */
public class InvTransCommon {

    /**
     * Inventory receipt entity types; isReceiptDocument checks this list together with
     * PurchaseDocTypes, and a match makes canEditDimensionProperty use the receipt rule instead of
     * the issue rule.
     */
    private static final List<String> InvReceiptDocTypes = Arrays.asList("InitialReceipt", "ReceiptInspection",
            "StockReceipt", "StockReceiptReq", "StockReceiptCancellation");
    /**
     * Purchase-side entity types that isReceiptDocument also counts as receipts, so their
     * dimension fields are checked with InvItemRefEncoder.canReceiptProperty.
     */
    private static final List<String> PurchaseDocTypes = Arrays.asList("PurchaseInvoice",
            "SIPurchaseInvoice", "PurchaseOrder",
            "SIPurchaseOrder", "FinishedProductPricing", "PurchaseQuotation",
            "ExecutiveBudgetItemRequest", "ContractingPurchaseOrder", "PurchaseQuotationRequest",
            "ProformaPurchaseInvoice");

    /**
     * Returns true only when the line is not a free item and an item reference is present.
     * canEditDimensionProperty calls this first, so a false here also makes every dimension
     * property read-only.
     */
    public static boolean canEditNormalProperty(String transItemType, EntityReferenceData itRef) {
        // A free-item line is never editable here, even when it carries an item reference.
        if (ObjectChecker.areEqual(transItemType, TransLineItemType.FreeItem)) {
            return false;
        }
        if (ObjectChecker.isEmptyOrNull(itRef)) {
            return false;
        }
        return true;
    }

    /**
     * Entity types whose item suggestions and filters must be sellable; suggestItemCode and
     * filterItem map membership to Sellable.Yes and anything else to Sellable.Any, which adds no
     * sellable condition.
     */
    private static HashSet<String> requiresSellable = new HashSet<String>(Arrays.asList("SalesForecast",
            "PurchaseForecast", "SalesInvoice", "SISalesInvoice",
            "SalesReplacement", "SalesReplacementReq", "SalesOrder", "CouponsSalesOrder", "ProformaSalesInvoice",
            "RARentalInvoice", "RARentalRequest", "SalesQuotation", "SalesOffers", "SalesQuotationRequest",
            "GlassJobOrder", "SalesPriceList"));

    /**
     * Entity types that require returnable items; membership becomes Returnable.Yes, otherwise
     * Returnable.Any.
     */
    private static HashSet<String> requiresReturnable = new HashSet<String>(
            Arrays.asList("SalesReturn", "SISalesReturn"));

    /**
     * Entity types that require purchasable items; membership becomes Purchasable.Yes, otherwise
     * Purchasable.Any, so other types see purchasable and non-purchasable items alike.
     */
    private static HashSet<String> requiresPurchasable = new HashSet<String>(
            Arrays.asList("PurchaseInvoice", "PurchaseOrder", "ProformaPurchaseInvoice",
                    "SIPurchaseOrder",
                    "SIPurchaseReturn",
                    "SIPurchaseInvoice", "FinishedProductPricing",
                    "PurchasePriceList", "PurchaseQuotation", "ExecutiveBudgetItemRequest",
                    "PurchaseQuotationRequest", "PurchaseReturn"));

    /**
     * Entity types that require manufacturable items; membership becomes Manufactured.Yes, which
     * addInvItemProperty turns into a manufacturable = "true" condition.
     */
    private static HashSet<String> requiresManufacturable = new HashSet<String>(
            Arrays.asList("ProductDelivery", "BOM", "Routing"));

    /**
     * Empty list passed as the item types by suggestItemCode and filterItem; addTypesFilter adds
     * an itemType condition only for a non-empty list, so these entry points do not restrict by
     * item type.
     */
    private static List<ItemType> allItemTypes = Arrays.asList();
    private static List<ItemType> stockAndAssembly = Arrays.asList(ItemType.Stock, ItemType.Assembly);

    /**
     * Shortcut for callers with no free item group and no item classes; those arguments are passed
     * as null and add no conditions.
     */
    public static SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customerOrSupplier,
            EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
        return suggestItemCode(context, customerOrSupplier, null, originDoc, null, null, fromDoc, wareHouse);
    }

    /**
     * Reads the typed text from context.fieldValueStr() and derives the four property flags from
     * the entity type. For example, "SalesInvoice" is only in requiresSellable, so it gets
     * Sellable.Yes while the other three flags stay Any; "PurchaseOrder" gets only
     * Purchasable.Yes. The item classes are set through the fluent setters after construction and
     * are used only for raw material issue types in createItemCodeCriteria.
     */
    public static SuggestionList suggestItemCode(ActionContext context, EntityReferenceData customerOrSupplier,
            EntityReferenceData freeItemGroup, EntityReferenceData originDoc, EntityReferenceData itemClass1,
            EntityReferenceData itemClass2, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
        // The entity type drives every flag below, so a wrong or null type in the context falls
        // back to Any for all four.
        String entityType = context.getEntityType();
        return suggestItemCode2(new SuggestItemCodeParams(context.fieldValueStr(), customerOrSupplier, allItemTypes,
                requiresPurchasable.contains(entityType) ? Purchasable.Yes : Purchasable.Any,
                requiresSellable.contains(entityType) ? Sellable.Yes : Sellable.Any,
                requiresManufacturable.contains(entityType) ? Manufactured.Yes : Manufactured.Any,
                requiresReturnable.contains(entityType) ? Returnable.Yes : Returnable.Any, context, freeItemGroup,
                originDoc, fromDoc, wareHouse).itemClass1(itemClass1).itemClass2(itemClass2));
    }

    /**
     * Shortcut that passes a null free item group to the full filterItem.
     */
    public static DTOCriteria filterItem(ActionContext context, EntityReferenceData customerOrSupplier,
            EntityReferenceData originDoc, EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
        return filterItem(context, customerOrSupplier, null, originDoc, fromDoc, wareHouse);
    }

    /**
     * Builds a criteria for the item entity itself rather than for item codes, and uses the same
     * property flags as suggestItemCode for the same entity type.
     */
    public static DTOCriteria filterItem(ActionContext context, EntityReferenceData customerOrSupplier,
            EntityReferenceData freeItemGroup, EntityReferenceData originDoc, EntityReferenceData fromDoc,
            EntityReferenceData wareHouse) {
        // Only a String field value is used as the code part; any other value, such as a reference
        // already chosen, becomes an empty code. That code is then used only by
        // addShowOnlyItemsInOriginDoc, because the code and name filter is skipped when searching
        // the item itself.
        String entityType = context.getEntityType();
        String codePart;
        if (context.fieldValue() instanceof String)
            codePart = context.fieldValueStr();
        else
            codePart = "";
        return filterItem2(codePart, customerOrSupplier, allItemTypes,
                requiresPurchasable.contains(entityType) ? Purchasable.Yes : Purchasable.Any,
                requiresSellable.contains(entityType) ? Sellable.Yes : Sellable.Any,
                requiresManufacturable.contains(entityType) ? Manufactured.Yes : Manufactured.Any,
                requiresReturnable.contains(entityType) ? Returnable.Yes : Returnable.Any, context, freeItemGroup,
                originDoc, fromDoc, wareHouse);
    }

    /**
     * Passes true for searchingForItemItself and null for the parameter object. As a result,
     * fields are addressed without the "item." prefix, and the limit-to-ids and item-class
     * conditions, which need the parameter object, are never added.
     */
    public static DTOCriteria filterItem2(String code, EntityReferenceData customerOrSupplier, List<ItemType> types,
            Purchasable purchasable, Sellable sellable, Manufactured manufactured, Returnable returnable,
            ActionContext context, EntityReferenceData freeItemGroup, EntityReferenceData originDoc,
            EntityReferenceData fromDoc, EntityReferenceData wareHouse) {
        return createItemCodeCriteria(code, customerOrSupplier, types, purchasable, sellable, manufactured, returnable,
                true, context, freeItemGroup, originDoc, fromDoc, wareHouse, null);
    }

    /**
     * Code suggestion flow: builds the criteria for the code entity, ANDs in the user-defined item
     * filters, searches DTOInvItemCode sorted by code, and converts rows into suggestions with
     * display names.
     */
    public static SuggestionList suggestItemCode2(SuggestItemCodeParams suggestItemCodeParams) {
        // The search goes to the supplychain module service; the request built below decides the
        // entity and columns.
        ModuleWS moduleWS = ServiceUtility.getModuleServiceClient("supplychain");
        // These five columns are the only ones read from each row below: code, both names, the
        // item reference and the code type.
        List<String> columnsToGet = Arrays.asList("code", "name1", "name2", "item", "type");
        DTOCriteria criteria = createItemCodeCriteria(suggestItemCodeParams.getCode(),
                suggestItemCodeParams.getCustomerOrSupplier(), suggestItemCodeParams.getTypes(),
                suggestItemCodeParams.getPurchasable(), suggestItemCodeParams.getSellable(),
                suggestItemCodeParams.getManufactured(), suggestItemCodeParams.getReturnable(), false,
                suggestItemCodeParams.getContext(), suggestItemCodeParams.getFreeItemGroup(),
                suggestItemCodeParams.getOriginDoc(), suggestItemCodeParams.getFromDoc(),
                suggestItemCodeParams.getWareHouse(), suggestItemCodeParams);
        // Book, term and group from the context select which user-defined filters apply to the
        // item field.
        HashMap<String, EntityReferenceData> bookTermGroupMap = new HashMap<>();
        bookTermGroupMap.put("book", suggestItemCodeParams.getContext().getBook());
        bookTermGroupMap.put("term", suggestItemCodeParams.getContext().getTerm());
        bookTermGroupMap.put("group", suggestItemCodeParams.getContext().getGroup());
        criteria = addUserCriteriaOfItemIfNeeded(suggestItemCodeParams.getContext(), criteria, bookTermGroupMap);
        SearchRequest request = SearchRequest.createValueObjectSearchRequest(DTOInvItemCode.class, criteria,
                columnsToGet, 15);
        // Copies the context's dimensions into the request before the legal entity is overwritten
        // from the context below.
        ActionContextUtils.updateRequestDimensions(request, null,
                suggestItemCodeParams.getContext());
        request.getSearchResultSettings().setSortByColumn("code");
        // Filters on all dimensions and does not reuse the login dimensions, so the request's own
        // dimensions decide visibility.
        request.setFilterOnAllDimensions(true);
        request.setDoNotRememberLoginDimensions(true);
        request.getDimensionsIds().setLegalEntity(suggestItemCodeParams.getContext()
                .getLegalEntity());
        PagedDTOTabularResult result = moduleWS.searchFor(request);
        SuggestionList retList = new SuggestionList();
        // A null result or a null row list gives an empty suggestion list, not null.
        if (result != null && result.getList() != null) {
            // Codes already added. A row is skipped only when its code equals the item's
            // alternative code and that code has already been added. For example, two rows with
            // code "A1" whose item has alt code "A1" yield one suggestion, while two rows with a
            // repeated code that is not the alt code both stay.
            ArrayList<String> addedCodes = new ArrayList<>();
            for (DTOTabularResult tabularResult : result.getList()) {
                String itCode = (String) tabularResult.get("code");
                EntityReferenceData itRefData = (EntityReferenceData) tabularResult.get("item");
                if (ObjectChecker.areEqual(itRefData.getAltCode(), itCode)
                        && addedCodes.contains(itCode))
                    continue;
                addedCodes.add(itCode);
                String firstName1 = (String) tabularResult.get("name1");
                // Secondary display name taken from the item reference, descriptor first and then
                // name; the row's own name is the primary candidate.
                String secondName1 = ObjectChecker.getFirstNotEmptyObj(itRefData.getDescriptor1(),
                        itRefData.getName1());
                String firstName2 = (String) tabularResult.get("name2");
                String secondName2 = ObjectChecker.getFirstNotEmptyObj(itRefData.getDescriptor2(),
                        itRefData.getName2());
                // For Code and AltCode rows, the item's own descriptor or name is ranked first and
                // the row's name second. For other code types, such as customer or manufacturer
                // codes, the row's name keeps priority. The swap covers both name1 and name2.
                if (ObjectChecker.isAnyEqualToFirst((String) tabularResult.get("type"),
                        InvItemCodeType.AltCode.name(),
                        InvItemCodeType.Code.name())) {
                    String tmp = firstName1;
                    firstName1 = secondName1;
                    secondName1 = tmp;
                    tmp = firstName2;
                    firstName2 = secondName2;
                    secondName2 = tmp;
                }
                // Picks between the two ranked candidates for each name through
                // getFirstNotEmptyObj, so the lower-ranked name is used when the higher one is
                // missing.
                String name1 = ObjectChecker.getFirstNotEmptyObj(firstName1, secondName1);
                String name2 = ObjectChecker.getFirstNotEmptyObj(firstName2, secondName2);
                // The item reference is attached as the image record so the suggestion can show
                // the item.
                retList.addItem(new SuggestionProvidedItem(itCode, name1, name2)
                        .imageRecord(itRefData));
            }
            return retList;
        }
        return retList;
    }

    /**
     * ANDs the user-defined filters for the item field onto the criteria, adding them one by one
     * in the order calcUserDefinedCriteria returns them. The field id is "details.item.item", or
     * "coProds.item.item" when the context field is the co-product item code, so filters defined
     * on the co-product grid apply there.
     */
    private static DTOCriteria addUserCriteriaOfItemIfNeeded(ActionContext context, DTOCriteria criteria,
            HashMap<String, EntityReferenceData> bookTermGroupMap) {
        String itemFieldId = "details.item.item";
        if (ObjectChecker.areEqual(context.getFieldId(), "coProds.item.itemCode"))
            itemFieldId = "coProds.item.item";
        List<DTOCriteria> userCriteria = UserFieldFilterUtil.calcUserDefinedCriteria(context.getEntityType(),
                itemFieldId, bookTermGroupMap, context.getPlaceExtraFilter(), "InvItem", context.getContextFields(),
                context.getObjectIndex());
        if (ObjectChecker.isNotEmptyOrNull(userCriteria))
            for (DTOCriteria dtoCriteria : userCriteria) {
                // Each user criterion is converted to a flat object and back. The resulting object
                // is prefixed with "item." because the search runs over item codes, whose item
                // fields sit under "item.".
                dtoCriteria = (DTOCriteria) FlatObjectUtilies
                        .toRealObject(FlatObjectUtilies.createFlatObject(dtoCriteria));
                if (dtoCriteria != null)
                    dtoCriteria.prefixWith("item.");
                // A null criterion after the conversion is still passed to DTOCriteriaBuilder.and,
                // unprefixed.
                criteria = DTOCriteriaBuilder.and(criteria, dtoCriteria);
            }
        return criteria;
    }

    /**
     * Builds the full criteria used by both suggestions and filters. When searchingForItemItself
     * is false, rows are item codes and item fields are reached through "item."; when it is true,
     * rows are the item entity and fields are used directly. The code and name text, code-type,
     * partner-code and preventUsage conditions apply only to code searches. The remaining helpers
     * run for both cases, in the order shown, each ANDing its own condition.
     */
    private static DTOCriteria createItemCodeCriteria(String code, EntityReferenceData customerOrSupplier,
            List<ItemType> types, Purchasable purchasable, Sellable sellable, Manufactured manufactured,
            Returnable returnable, boolean searchingForItemItself, ActionContext context,
            EntityReferenceData freeGroup, EntityReferenceData originDoc, EntityReferenceData fromDoc,
            EntityReferenceData wareHouse, SuggestItemCodeParams p) {
        // Starts from the builder's dummy expression so that every helper can begin its condition
        // with and().
        DTOExpressionBuilder expressionBuilder = DTOCriteriaBuilder.create().dummy();
        if (!searchingForItemItself) {
            expressionBuilder = addCodeAndNameFilter(code, expressionBuilder);
            expressionBuilder = addCodeTypeSearch(expressionBuilder);
            expressionBuilder = addContextReferenceCriteria(customerOrSupplier, expressionBuilder);
            // Excludes codes whose item has preventUsage set to true.
            expressionBuilder = expressionBuilder.and().field("item.preventUsage").equal(Boolean.valueOf(false));
        }
        expressionBuilder = addFreeGroupCriteria(freeGroup, expressionBuilder, context, searchingForItemItself);
        expressionBuilder = addTypesFilter(types, expressionBuilder);
        expressionBuilder = addInvItemProperty(purchasable, expressionBuilder, "purchasable");
        expressionBuilder = addInvItemProperty(sellable, expressionBuilder, "sellable");
        expressionBuilder = addInvItemProperty(manufactured, expressionBuilder, "manufacturable");
        expressionBuilder = addInvItemProperty(returnable, expressionBuilder, "returnable");
        expressionBuilder = addLinkItemsToCustomersSearch(customerOrSupplier, expressionBuilder,
                searchingForItemItself);
        expressionBuilder = addLinkItemsToMultipleCustomersSuppliersSearch(customerOrSupplier, expressionBuilder,
                MultiLinkParams.customer(), searchingForItemItself);
        expressionBuilder = addLinkItemsToSuppliersSearch(customerOrSupplier, expressionBuilder,
                searchingForItemItself);
        expressionBuilder = addLinkItemsToMultipleCustomersSuppliersSearch(customerOrSupplier, expressionBuilder,
                MultiLinkParams.supplier(), searchingForItemItself);
        expressionBuilder = addLimitToItemIdsCriteria(searchingForItemItself, p, expressionBuilder);
        // Term configuration flag, read from the context's cached term fields; only a true value
        // restricts items to those on the origin or from document.
        Boolean showOnlyItemsInOriginDocOrFromDoc = (Boolean) ActionContextUtils.getTermCachedField(context,
                "termConfig.showOnlyItemsInOriginDocOrFromDoc");
        if (ObjectChecker.isTrue(showOnlyItemsInOriginDocOrFromDoc))
            expressionBuilder = addShowOnlyItemsInOriginDoc(code, searchingForItemItself, context, originDoc, fromDoc,
                    wareHouse, expressionBuilder);
        // Raw and CRTN material issues also filter on item classes when the parameter object
        // carries them. When either class id is set, equality conditions on both class fields are
        // added, using the unprefixed names when searching the item itself.
        if (p != null && ObjectChecker.isAnyEqualToFirst(p.getContext().getEntityType(),
                "RawMaterialIssue", "CRTNMaterialIssue")) {
            String c1 = ObjectChecker.isNotEmptyOrNull(p.getItemClass1()) ? p.getItemClass1().getId() : null;
            String c2 = ObjectChecker.isNotEmptyOrNull(p.getItemClass2()) ? p.getItemClass2().getId() : null;
            if (ObjectChecker.isAnyNotEmptyOrNull(new Object[] { c1, c2 }))
                expressionBuilder = expressionBuilder.and()
                        .field(searchingForItemItself ? "itemClass1" : "item.itemClass1")
                        .equal(c1).and()
                        .field(searchingForItemItself ? "itemClass2" : "item.itemClass2")
                        .equal(c2);
        }
        DTOCriteria criteria = expressionBuilder.build();
        // Only code searches mark the criteria as owned by DTOInvItemCode.
        if (!searchingForItemItself)
            criteria.setOwnerType(DTOInvItemCode.class.getName());
        // A criteria passed as the context's special parameter is joined last, after every
        // built-in condition.
        if (context != null && context.getSpecialParameter() instanceof DTOCriteria)
            criteria = criteria.join((DTOCriteria) context.getSpecialParameter());
        return criteria;
    }

    /**
     * Restricts to the ids listed in the parameter object; the condition is on "id" for the item
     * entity and on "item" for code rows. Without a parameter object or with an empty id list,
     * nothing is added.
     */
    private static DTOExpressionBuilder addLimitToItemIdsCriteria(boolean searchingForItemItself,
            SuggestItemCodeParams p, DTOExpressionBuilder expressionBuilder) {
        if (p == null || ObjectChecker.isEmptyOrNull(p.getLimitToItemIds()))
            return expressionBuilder;
        if (searchingForItemItself)
            return expressionBuilder.and().field("id").in(p.getLimitToItemIds());
        return expressionBuilder.and().field("item").in(p.getLimitToItemIds());
    }

    /**
     * Restricts items to those on the lines the document would copy from the origin document, or
     * from fromDoc when there is no origin. createDocFromDoc builds those lines from the
     * warehouse, the typed code and the field. Each empty step returns the builder unchanged, so a
     * missing document, a failed copy or a copy without items drops the restriction instead of
     * showing no items.
     */
    private static DTOExpressionBuilder addShowOnlyItemsInOriginDoc(String code, boolean searchingForItemItself,
            ActionContext context, EntityReferenceData originDoc, EntityReferenceData fromDoc,
            EntityReferenceData wareHouse, DTOExpressionBuilder expressionBuilder) {
        EntityReferenceData doc = ObjectChecker.getFirstNotEmptyObj(originDoc, fromDoc);
        if (ObjectChecker.isEmptyOrNull(doc))
            return expressionBuilder;
        DTOCreateSCDocFromDocResult docFromDoc = BasicSCDocumentPostActions.createDocFromDoc(context, context.getTerm(),
                wareHouse,
                code, context.getFieldId(),
                context.getEntityType(), new ListOfGenericValues(),
                true, true, null, doc);
        if (docFromDoc == null || docFromDoc.getDetails() == null)
            return expressionBuilder;
        List<DTOBasicSCDocumentLine> copiedLines = FlatObjectUtilies
                .toRealList(docFromDoc.getDetails());
        if (ObjectChecker.isEmptyOrNull(copiedLines))
            return expressionBuilder;
        // Collects the distinct item ids of the copied lines; lines without an item are ignored.
        List<String> list = copiedLines.stream()
                .filter(l -> (l.fetchItem() != null))
                .map(l -> l.fetchItem().getId())
                .distinct().collect(Collectors.toList());
        if (ObjectChecker.isEmptyOrNull(list))
            return expressionBuilder;
        // The id field is "id" when searching the item itself and "item.id" for code rows.
        String idField = "id";
        if (!searchingForItemItself)
            idField = "item.id";
        // For InvoiceReceiptDoc, the id condition opens a bracket that is closed after the
        // classification loop. Each classification entity type in the loop becomes a field name
        // with a lower-case first letter under the same prefix.
        if (ObjectChecker.areEqual(context.getEntityType(), "InvoiceReceiptDoc")) {
            List<EntityReferenceData> classifications = new ArrayList<>();
            expressionBuilder = expressionBuilder.and().openBraket().field(idField).in(list);
            Map<String, List<EntityReferenceData>> classificationsByType = CollectionsUtility.mapList(classifications,
                    EntityReferenceData::getEntityType);
            for (Map.Entry<String, List<EntityReferenceData>> packageItemClassificationLine : classificationsByType
                    .entrySet()) {
                String prefix = ObjectChecker.isTrue(Boolean.valueOf(searchingForItemItself)) ? "" : "item.";
                expressionBuilder = expressionBuilder
                        .field(prefix + StringUtils.firstLetterLower(packageItemClassificationLine.getKey()))
                        .in(packageItemClassificationLine.getValue().stream()
                                .map(EntityReferenceData::getId).collect(Collectors.toList()));
            }
            expressionBuilder = expressionBuilder.closeBraket();
        } else {
            expressionBuilder = expressionBuilder.and().field(idField).in(list);
        }
        return expressionBuilder;
    }

    /**
     * Switches the multi-link search between the customer and supplier variants: the expected
     * entity type, the two configuration flags and the link field id.
     */
    private static class MultiLinkParams {
        private boolean forCustomers;

        public static MultiLinkParams customer() {
            return new MultiLinkParams(true);
        }

        public static MultiLinkParams supplier() {
            return new MultiLinkParams(false);
        }

        public MultiLinkParams(boolean forCustomers) {
            this.forCustomers = forCustomers;
        }

        public String getEntityType() {
            return this.forCustomers ? "Customer" : "Supplier";
        }

        /**
         * Returns the customer setting for customers and the supplier setting for suppliers;
         * addLinkItemsToMultipleCustomersSuppliersSearch adds nothing unless this reads true.
         */
        public Boolean getLinkItemsToMultipleSuppliersOrSuppliers(DTOSupplyChainConfigurations module) {
            return this.forCustomers ? module.getLinkItemsToMultipleCustomers()
                    : module.getLinkItemsToMultipleSuppliers();
        }

        public String getFieldId() {
            return this.forCustomers ? "customerLink" : "supplierLink";
        }

        /**
         * Returns the without-nulls setting for the selected side; it decides whether items with
         * an empty link field are still offered.
         */
        public Boolean getLinkItemsToMultipleSuppliersOrSuppliersWithoutNulls(DTOSupplyChainConfigurations module) {
            return this.forCustomers ? module.getLinkItemsToMultipleCustomersWithoutNulls()
                    : module.getLinkItemsToMultipleSuppliersWithoutNulls();
        }
    }

    /**
     * Applies only when the reference's entity type matches the side and the multi-link setting is
     * on. It matches the link field against the partner id, its group and its class ids. When the
     * without-nulls setting is false, items with an empty link are also admitted. Example:
     * supplier "ab-12" in group "g-1" gives (supplierLink is null OR contains "ab12" OR contains
     * "g1"); hyphens are always removed before matching.
     */
    private static DTOExpressionBuilder addLinkItemsToMultipleCustomersSuppliersSearch(
            EntityReferenceData customerOrSupplier, DTOExpressionBuilder expressionBuilder, MultiLinkParams params,
            Boolean searchingForItemItself) {
        if (ObjectChecker.isEmptyOrNull(customerOrSupplier))
            return expressionBuilder;
        if (ObjectChecker.areNotEqual(customerOrSupplier.getEntityType(), params.getEntityType()))
            return expressionBuilder;
        DTOSupplyChainConfigurations module = ActionContextUtils
                .fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
        if (ObjectChecker.isFalseOrNull(params.getLinkItemsToMultipleSuppliersOrSuppliers(module)))
            return expressionBuilder;
        // An empty prefix when searching the item itself, otherwise "item." for code rows.
        String prefix = ObjectChecker.isTrue(searchingForItemItself) ? ""
                : "item.";
        List<String> ids = new ArrayList<>();
        ids.add(customerOrSupplier.getId());
        // Group and class ids come from extra values carried on the reference; missing ones are
        // skipped. Both supplier and customer class keys are checked whatever the side.
        String groupId = (String) customerOrSupplier.get("group");
        if (ObjectChecker.isNotEmptyOrNull(groupId))
            ids.add(groupId);
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("supplierClass")))
            ids.add((String) customerOrSupplier.get("supplierClass"));
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("customerClass")))
            ids.add((String) customerOrSupplier.get("customerClass"));
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("customerClass1")))
            ids.add((String) customerOrSupplier.get("customerClass1"));
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("customerClass2")))
            ids.add((String) customerOrSupplier.get("customerClass2"));
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("customerClass3")))
            ids.add((String) customerOrSupplier.get("customerClass3"));
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("customerClass4")))
            ids.add((String) customerOrSupplier.get("customerClass4"));
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier.get("customerClass5")))
            ids.add((String) customerOrSupplier.get("customerClass5"));
        if (ObjectChecker.isNotEmptyOrNull(ids)) {
            expressionBuilder = expressionBuilder.and().openBraket();
            // The null-link condition is added only when ObjectChecker.isFalse holds for the
            // without-nulls setting.
            if (ObjectChecker.isFalse(params.getLinkItemsToMultipleSuppliersOrSuppliersWithoutNulls(module)))
                expressionBuilder = expressionBuilder.and().field(prefix + params.getFieldId()).isNull();
            for (String id : ids)
                expressionBuilder = expressionBuilder.or().field(prefix + params.getFieldId())
                        .contains(id.replace("-", ""));
            expressionBuilder = expressionBuilder.closeBraket();
        }
        return expressionBuilder;
    }

    /**
     * Restricts to the items listed in the free item group's detail lines, loading the group
     * through the context. A null group adds nothing.
     */
    private static DTOExpressionBuilder addFreeGroupCriteria(EntityReferenceData freeGroup,
            DTOExpressionBuilder expressionBuilder, ActionContext context, boolean searchingForItemItself) {
        if (ObjectChecker.isEmptyOrNull(freeGroup))
            return expressionBuilder;
        DTOFreeItemGroup freeItemGroup = (DTOFreeItemGroup) ActionContextUtils.getReference(context,
                freeGroup);
        // Each detail line must carry an item; the ids are gathered in line order, and duplicates
        // are kept.
        List<String> itemIds = freeItemGroup.getDetails().stream().map(l -> l.getItem().getId())
                .collect(Collectors.toList());
        if (searchingForItemItself)
            expressionBuilder = expressionBuilder.and().field("id").in(itemIds);
        else
            expressionBuilder = expressionBuilder.and().field("item").in(itemIds);
        return expressionBuilder;
    }

    /**
     * When customer linking is on and the reference is a Customer, items are limited to those
     * whose limitToCustomer is this customer, its group or one of its classes, or is empty.
     * Example: customer "C1" in group "G1" gives (limitToCustomer.id in [C1, G1] OR
     * limitToCustomer.id is null).
     */
    private static DTOExpressionBuilder addLinkItemsToCustomersSearch(EntityReferenceData customer,
            DTOExpressionBuilder expressionBuilder, Boolean searchingForItemItself) {
        if (ObjectChecker.isEmptyOrNull(customer))
            return expressionBuilder;
        if (ObjectChecker.areNotEqual(customer.getEntityType(), "Customer"))
            return expressionBuilder;
        DTOSupplyChainConfigurations module = ActionContextUtils
                .fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
        // A null or false linkItemsToCustomers setting leaves the builder unchanged.
        if (ObjectChecker.isFalseOrNull(module.getLinkItemsToCustomers()))
            return expressionBuilder;
        String prefix = ObjectChecker.isTrue(searchingForItemItself) ? ""
                : "item.";
        List<String> ids = new ArrayList<>();
        ids.add(customer.getId());
        String groupId = (String) customer.get("group");
        if (ObjectChecker.isNotEmptyOrNull(groupId))
            ids.add(groupId);
        if (ObjectChecker.isNotEmptyOrNull(customer.get("customerClass")))
            ids.add((String) customer.get("customerClass"));
        if (ObjectChecker.isNotEmptyOrNull(customer.get("customerClass1")))
            ids.add((String) customer.get("customerClass1"));
        if (ObjectChecker.isNotEmptyOrNull(customer.get("customerClass2")))
            ids.add((String) customer.get("customerClass2"));
        if (ObjectChecker.isNotEmptyOrNull(customer.get("customerClass3")))
            ids.add((String) customer.get("customerClass3"));
        if (ObjectChecker.isNotEmptyOrNull(customer.get("customerClass4")))
            ids.add((String) customer.get("customerClass4"));
        if (ObjectChecker.isNotEmptyOrNull(customer.get("customerClass5")))
            ids.add((String) customer.get("customerClass5"));
        expressionBuilder = expressionBuilder.and().openBraket()
                .field(prefix + "limitToCustomer.id").in(ids)
                .or().field(prefix + "limitToCustomer.id").isNull()
                .closeBraket();
        return expressionBuilder;
    }

    /**
     * Supplier counterpart of the customer link search: ids are the supplier, its group and its
     * supplier class, and items with no limitToSupplier are also allowed. The null test is on
     * limitToSupplier itself, not on its id.
     */
    private static DTOExpressionBuilder addLinkItemsToSuppliersSearch(EntityReferenceData supplier,
            DTOExpressionBuilder expressionBuilder, Boolean searchingForItemItself) {
        if (ObjectChecker.isEmptyOrNull(supplier))
            return expressionBuilder;
        if (ObjectChecker.areNotEqual(supplier.getEntityType(), "Supplier"))
            return expressionBuilder;
        DTOSupplyChainConfigurations module = ActionContextUtils
                .fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
        if (ObjectChecker.isFalseOrNull(module.getLinkItemsToSuppliers()))
            return expressionBuilder;
        String prefix = ObjectChecker.isTrue(searchingForItemItself) ? ""
                : "item.";
        List<String> ids = new ArrayList<>();
        ids.add(supplier.getId());
        String groupId = (String) supplier.get("group");
        String supplierClassId = (String) supplier.get("supplierClass");
        if (ObjectChecker.isNotEmptyOrNull(groupId))
            ids.add(groupId);
        if (ObjectChecker.isNotEmptyOrNull(supplierClassId))
            ids.add(supplierClassId);
        expressionBuilder = expressionBuilder.and().openBraket()
                .field(prefix + "limitToSupplier.id").in(ids)
                .or().field(prefix + "limitToSupplier").isNull().closeBraket();
        return expressionBuilder;
    }

    /**
     * Removes code types from suggestions according to the supplychain settings. Alternative codes
     * are dropped only when stopUsingAltCodeInItems is true. Revision and size-and-colour codes
     * are dropped unless their suggest setting is explicitly true, so a null setting hides them.
     */
    private static DTOExpressionBuilder addCodeTypeSearch(DTOExpressionBuilder expressionBuilder) {
        DTOSupplyChainConfigurations module = ActionContextUtils
                .fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
        if (ObjectChecker.isTrue(module.getStopUsingAltCodeInItems()))
            expressionBuilder = expressionBuilder.and().field("type").notEqual(InvItemCodeType.AltCode.toString());
        if (ObjectChecker.isFalseOrNull(module.getSuggestCodesForRevs()))
            expressionBuilder = expressionBuilder.and().field("type")
                    .notEqual(InvItemCodeType.Revision.toString());
        if (ObjectChecker.isFalseOrNull(module.getSuggestCodesForSizAndColor()))
            expressionBuilder = expressionBuilder.and().field("type")
                    .notEqual(InvItemCodeType.SizeAndColor.toString());
        return expressionBuilder;
    }

    /**
     * Adds an itemType condition holding each type's string form; an empty or null list adds
     * nothing.
     */
    private static DTOExpressionBuilder addTypesFilter(List<ItemType> types, DTOExpressionBuilder expressionBuilder) {
        if (ObjectChecker.isNotEmptyOrNull(types))
            expressionBuilder.and().field("itemType")
                    .in(CollectionsUtility.convert(types, Converter.TOSTRING_CONVERTER));
        return expressionBuilder;
    }

    /**
     * Matches the same text against code, name1 and name2, joined by OR inside one bracket. Each
     * field uses its own operator from the global basic configuration. Unless
     * searchWithConnectedNamesInRefs is true, spaces become '%', so "red pen" is searched as
     * "red%pen". The code must not be null when that replacement runs.
     */
    private static DTOExpressionBuilder addCodeAndNameFilter(String code, DTOExpressionBuilder expressionBuilder) {
        DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic",
                DTOGlobalConfig.class);
        boolean ignoreWordOrder = ObjectChecker.isTrue(config.getInfo().getIgnoreWordOrderInSearch());
        String codeOperator = itemSearchOperator(config.getInfo().getCodeSearchOperator(), ignoreWordOrder);
        String name1Operator = itemSearchOperator(config.getInfo().getName1SearchOperator(), ignoreWordOrder);
        String name2Operator = itemSearchOperator(config.getInfo().getName2SearchOperator(), ignoreWordOrder);
        if (ObjectChecker.isFalseOrNull(config.getInfo().getSearchWithConnectedNamesInRefs()))
            code = code.replace(' ', '%');
        expressionBuilder = expressionBuilder.and().openBraket()
                .field("code").contains(code).operator(codeOperator)
                .or().field("name1").contains(code).operator(name1Operator)
                .or().field("name2").contains(code).operator(name2Operator)
                .closeBraket();
        return expressionBuilder;
    }

    /**
     * Uses the configured operator, or Contains when none is set, and lets applyIgnoreWordOrder
     * adapt it when the ignore-word-order setting is on.
     */
    private static String itemSearchOperator(String globalOperator, boolean ignoreWordOrder) {
        return CustomizedFieldsInfo.applyIgnoreWordOrder(
                ObjectChecker.getFirstNotEmptyObj(globalOperator, Operator.Contains.name()),
                ignoreWordOrder);

    }

    /**
     * For a Customer or Supplier reference, limits code rows to the general code types plus the
     * codes owned by that partner or its group. For a supplier in group G this yields (type in
     * general types OR ((ownerId = supplier AND type ManfCode) OR (ownerId = G AND type
     * ManfGroupCode))). Codes owned by other partners are excluded. Any other reference adds no
     * type condition.
     */
    private static DTOExpressionBuilder addContextReferenceCriteria(EntityReferenceData customerOrSupplier,
            DTOExpressionBuilder expressionBuilder) {
        if (ObjectChecker.isNotEmptyOrNull(customerOrSupplier)
                && ObjectChecker.isAnyEqualToFirst(customerOrSupplier.getEntityType(),
                        new String[] { "Customer", "Supplier" })) {
            expressionBuilder = expressionBuilder.and().openBraket()
                    .field("type")
                    .in(new String[] { InvItemCodeType.Revision.toString(), InvItemCodeType.UOM.toString(),
                            InvItemCodeType.SizeAndColor.toString(),
                            InvItemCodeType.Code.toString(), InvItemCodeType.AltCode.toString() });
            if (ObjectChecker.areEqual(customerOrSupplier.getEntityType(), "Supplier")) {
                String groupId = (String) customerOrSupplier.get("group");
                expressionBuilder = expressionBuilder.or().openBraket();
                // The extra bracket opened only when a group exists wraps the owner and group
                // alternatives, and the group branch closes it. Without a group, only the owner
                // condition sits in the inner bracket.
                if (ObjectChecker.isNotEmptyOrNull(groupId))
                    expressionBuilder = expressionBuilder.openBraket();
                expressionBuilder = expressionBuilder.field("ownerId").equal(customerOrSupplier.getId())
                        .and()
                        .field("type").equal(InvItemCodeType.ManfCode.toString())
                        .closeBraket();
                if (ObjectChecker.isNotEmptyOrNull(groupId))
                    expressionBuilder = expressionBuilder.or().openBraket().field("ownerId").equal(groupId)
                            .and()
                            .field("type")
                            .equal(InvItemCodeType.ManfGroupCode.toString())
                            .closeBraket().closeBraket();
            } else if (ObjectChecker.areEqual(customerOrSupplier.getEntityType(), "Customer")) {
                // The customer branch mirrors the supplier one with CustomerCode and
                // CustomerGroupCode.
                String groupId = (String) customerOrSupplier.get("group");
                expressionBuilder = expressionBuilder.or().openBraket();
                if (ObjectChecker.isNotEmptyOrNull(groupId))
                    expressionBuilder = expressionBuilder.openBraket();
                expressionBuilder = expressionBuilder.field("ownerId").equal(customerOrSupplier.getId())
                        .and()
                        .field("type").equal(InvItemCodeType.CustomerCode.toString())
                        .closeBraket();
                if (ObjectChecker.isNotEmptyOrNull(groupId))
                    expressionBuilder = expressionBuilder.or().openBraket().field("ownerId").equal(groupId)
                            .and()
                            .field("type")
                            .equal(InvItemCodeType.CustomerGroupCode.toString())
                            .closeBraket().closeBraket();
            }
            // Closes the outer bracket opened before the general type list.
            expressionBuilder = expressionBuilder.closeBraket();
        }
        return expressionBuilder;
    }

    /**
     * Adds an equality on the property field unless the flag is Any; Yes becomes "true" and any
     * other value becomes "false", compared as text.
     */
    private static DTOExpressionBuilder addInvItemProperty(Enum<?> property, DTOExpressionBuilder expressionBuilder,
            String fieldId) {
        if (ObjectChecker.areNotEqual(property, "Any"))
            expressionBuilder = expressionBuilder.and().field(fieldId)
                    .equal(toBoolean(property).toString());
        return expressionBuilder;
    }

    private static Boolean toBoolean(Enum<?> property) {
        return Boolean.valueOf(ObjectChecker.areEqual(property, "Yes"));
    }

    /**
     * Returns "supplier" for InitialReceipt and an empty string for any other type; the entity
     * type must not be null.
     */
    public static String getSupplierFieldId(String entityType) {
        if (entityType.equals("InitialReceipt"))
            return "supplier";
        return "";
    }

    /**
     * A dimension field is editable only when the line passes canEditNormalProperty and the item
     * has the property. It is then checked with the receipt rule for receipt and purchase types,
     * and with the issue rule otherwise. A null answer at either check gives false.
     */
    public static boolean canEditDimensionProperty(String entityType, String fieldId, String transItemType,
            EntityReferenceData invItem) {
        Boolean enabled = null;
        if (!canEditNormalProperty(transItemType, invItem))
            return false;
        enabled = InvItemRefEncoder.hasTheProperty(invItem, fieldId);
        if (enabled != null && enabled) {
            Boolean editable = null;
            if (isReceiptDocument(entityType))
                editable = InvItemRefEncoder.canReceiptProperty(invItem, fieldId);
            else
                editable = InvItemRefEncoder.canIssueProperty(invItem, fieldId);
            return ObjectChecker.isTrue(editable);
        }
        return false;
    }

    /**
     * True when the type is in either the receipt list or the purchase list.
     */
    public static boolean isReceiptDocument(String entityType) {
        return (InvReceiptDocTypes.contains(entityType) || PurchaseDocTypes.contains(entityType));
    }

    /**
     * Shortest overload; dimensions, header warehouse, locator and unit are null, and the chain
     * continues through the overloads until the prefix is derived from the field id.
     */
    public static SuggestionList suggestPropertyListOfItem(String entityType, EntityReferenceData itemRef,
            String textToSearch, String fieldId, ActionContext actionContext) {
        return suggestPropertyListOfItem(entityType, itemRef, textToSearch, fieldId, null, null, null, null, null,
                actionContext);
    }

    /**
     * Passes doNotAddQty as false to the overload that derives the prefix.
     */
    public static SuggestionList suggestPropertyListOfItem(String entityType, EntityReferenceData itemRef,
            String textToSearch, String fieldId, FlatObject flatGenericDimensions, FlatObject flatItemDimensions,
            EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom,
            ActionContext actionContext) {
        return suggestPropertyListOfItem(entityType, itemRef, textToSearch, fieldId, flatGenericDimensions,
                flatItemDimensions, hdrWarehouse, hdrLocator, uom, false,
                actionContext);
    }

    /**
     * Suggests property values for an item. An empty item gives an empty list; a failed or null
     * service result gives null. When the first row has fewer than two values, the plain list is
     * returned. Otherwise, each suggestion gets fields to update under the prefix for every
     * non-empty dimension, date and, optionally, quantity column of its row.
     */
    public static SuggestionList suggestPropertyListOfItem(String entityType, EntityReferenceData itemRef,
            String textToSearch, String fieldId, FlatObject flatGenericDimensions, FlatObject flatItemDimensions,
            EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom,
            boolean doNotAddQty, ActionContext actionContext, String perfix) {
        if (ObjectChecker.isEmptyOrNull(itemRef))
            return new SuggestionList();

        // Flat dimension objects are converted to their real types, and null ones are replaced
        // with defaults by suggestPropertyListOfItemAsTabularResult.
        DTOGenericDimensions genericDimensions = (DTOGenericDimensions) FlatObjectUtilies
                .toRealObject(flatGenericDimensions, DTOGenericDimensions.class.getName());
        DTOItemSpecificDimensions itemDimensions = (DTOItemSpecificDimensions) FlatObjectUtilies
                .toRealObject(flatItemDimensions, DTOItemSpecificDimensions.class.getName());

        PagedListResult<DTOTabularResult> result = suggestPropertyListOfItemAsTabularResult(entityType, itemRef,
                textToSearch,
                fieldId, hdrWarehouse, hdrLocator, uom, doNotAddQty, actionContext, genericDimensions, itemDimensions);

        if (result != null && result.getResult().isSucceded()) {
            SuggestionList fromTabularResult = SuggestionList.fromTabularResult(result.getPage());
            if (ObjectChecker.isNotEmptyOrNull(result.getPage()))
                if (result.getPage().get(0).getValues().size() < 2)
                    return fromTabularResult;
            // Suggestions and page rows are paired by index, so the page must hold at least as
            // many rows as fromTabularResult produced suggestions.
            for (int i = 0; i < fromTabularResult.getSuggestions().size(); i++) {
                DTOTabularResult tabularResult = result.getPage().get(i);
                SuggestionProvidedItem suggestion = fromTabularResult.getSuggestions().get(i);
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.box")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.box",
                            tabularResult.get("dimensions.specificDimensions.box")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.lotId")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.lotId",
                            tabularResult.get("dimensions.specificDimensions.lotId")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("expiryDate")))
                    suggestion.addFieldToUpdate(
                            new GenericValue(perfix + ".expiryDate", tabularResult.get("expiryDate")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("retestDate")))
                    suggestion.addFieldToUpdate(
                            new GenericValue(perfix + ".retestDate", tabularResult.get("retestDate")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("productionDate")))
                    suggestion.addFieldToUpdate(
                            new GenericValue(perfix + ".productionDate", tabularResult.get("productionDate")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.size")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.size",
                            tabularResult.get("dimensions.specificDimensions.size")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.locator")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.locator",
                            tabularResult.get("dimensions.specificDimensions.locator")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.warehouse")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.warehouse",
                            tabularResult.get("dimensions.specificDimensions.warehouse")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.color")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.color",
                            tabularResult.get("dimensions.specificDimensions.color")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.revisionId")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.revisionId",
                            tabularResult.get("dimensions.specificDimensions.revisionId")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.serialNumber")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.serialNumber",
                            tabularResult.get("dimensions.specificDimensions.serialNumber")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.secondSerial")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.secondSerial",
                            tabularResult.get("dimensions.specificDimensions.secondSerial")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.activePerc")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.activePerc",
                            tabularResult.get("dimensions.specificDimensions.activePerc")));
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.inactivePerc")))
                    suggestion.addFieldToUpdate(new GenericValue(
                            perfix + ".specificDimensions.inactivePerc",
                            tabularResult.get("dimensions.specificDimensions.inactivePerc")));
                DTOSupplyChainConfigurations config = ActionContextUtils
                        .fetchModuleConfig("supplychain", DTOSupplyChainConfigurations.class);
                // Only when addTotalQtyWithPropertyChange is true are the row's net and second net
                // quantities copied into the line's prime and second quantities.
                if (ObjectChecker.isTrue(config.getAddTotalQtyWithPropertyChange())) {
                    if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("data.net")))
                        suggestion.addFieldToUpdate(new GenericValue(
                                perfix + ".quantity.quantity.primeQty.value",
                                tabularResult.get("data.net")));
                    if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("data.secondNet")))
                        suggestion.addFieldToUpdate(new GenericValue(
                                perfix + ".quantity.quantity.secondQty.value",
                                tabularResult.get("data.secondNet")));
                }
                // Measures arrive as text split on a literal '*', quoted because '*' is a regex
                // metacharacter. "2*3*4" gives length 2, width 3 and height 4, while "5" gives
                // only a length, with null width and height. Any non-numeric part makes new
                // BigDecimal throw.
                if (ObjectChecker.isNotEmptyOrNull(tabularResult.get("dimensions.specificDimensions.measures"))) {
                    String measures = (String) tabularResult.get("dimensions.specificDimensions.measures");
                    String[] parts = measures.split(Pattern.quote("*"));
                    BigDecimal l = null, w = null, h = null;
                    if (parts.length > 0)
                        l = new BigDecimal(parts[0]);
                    if (parts.length > 1)
                        w = new BigDecimal(parts[1]);
                    if (parts.length > 2)
                        h = new BigDecimal(parts[2]);
                    // Issue-measure fields are always written under "details.issueMeasures", while
                    // quantity measures follow the prefix.
                    if (isIssueMeasures(actionContext)) {
                        suggestion.addFieldToUpdate(new GenericValue("details.issueMeasures.length", l));
                        suggestion.addFieldToUpdate(new GenericValue("details.issueMeasures.width", w));
                        suggestion.addFieldToUpdate(new GenericValue("details.issueMeasures.height", h));
                    } else {
                        suggestion.addFieldToUpdate(new GenericValue(perfix + ".quantity.measures.length", l));
                        suggestion.addFieldToUpdate(new GenericValue(perfix + ".quantity.measures.width", w));
                        suggestion.addFieldToUpdate(new GenericValue(perfix + ".quantity.measures.height", h));
                    }
                    // When the edited field is one of the measure fields, the suggestion code
                    // becomes that single measure and the names are prefixed with the measures
                    // text.
                    boolean appendDimToNames = false;
                    if (ObjectChecker.isAnyEqualToFirst(actionContext.getFieldId(),
                            perfix + ".quantity.measures.length", "details.issueMeasures.length")) {
                        suggestion.getText().setCode(ObjectChecker.toStringOrEmpty(l));
                        appendDimToNames = true;
                    } else if (ObjectChecker.isAnyEqualToFirst(actionContext.getFieldId(),
                            perfix + ".quantity.measures.width", "details.issueMeasures.width")) {
                        suggestion.getText().setCode(ObjectChecker.toStringOrEmpty(w));
                        appendDimToNames = true;
                    } else if (ObjectChecker.isAnyEqualToFirst(actionContext.getFieldId(),
                            perfix + ".quantity.measures.height", "details.issueMeasures.height")) {
                        suggestion.getText().setCode(ObjectChecker.toStringOrEmpty(h));
                        appendDimToNames = true;
                    }
                    // Prefixes the names with the count of pieces. With net 48, measures "2*3*4"
                    // and a measures factor of 1, the divisor is 2*3*4*1 = 24, so the text becomes
                    // "2 * 2*3*4" and name1 becomes "2 * 2*3*4 , " plus the old name. A zero or
                    // missing net keeps the plain measures text.
                    if (appendDimToNames) {
                        BigDecimal totalQty = (BigDecimal) tabularResult.getValues().get("data.net");
                        if (ObjectChecker.isNotEmptyOrZero(totalQty))
                            measures = ((NaMaMath.divide(totalQty,
                                    l.multiply(ObjectChecker.toOneIfZero(w)).multiply(ObjectChecker.toOneIfZero(h))
                                            .multiply(ObjectChecker.toOneIfZero(config.getMeasuresFactor())),
                                    0)).intValue() + " * " + measures);
                        suggestion.getText().setName1(measures + " , " + suggestion.getText().getName1());
                        suggestion.getText().setName2(measures + " , " + suggestion.getText().getName2());
                    }
                }
            }
            return fromTabularResult;
        }
        return null;
    }

    /**
     * Sends the property search to the supplychain utility service. Null dimension objects become
     * empty ones, and generic dimensions are filled from the context where null. The header
     * warehouse and locator are used only when the line has none of its own. The value and
     * creation dates come from the context.
     */
    public static PagedListResult<DTOTabularResult> suggestPropertyListOfItemAsTabularResult(String entityType,
            EntityReferenceData itemRef, String textToSearch, String fieldId, EntityReferenceData hdrWarehouse,
            EntityReferenceData hdrLocator, EntityReferenceData uom, boolean doNotAddQty, ActionContext actionContext,
            DTOGenericDimensions genericDimensions, DTOItemSpecificDimensions itemDimensions) {

        if (genericDimensions == null)
            genericDimensions = new DTOGenericDimensions();
        if (itemDimensions == null)
            itemDimensions = new DTOItemSpecificDimensions();

        // Must run before the request is built so that the search sees the context's dimensions
        // wherever the line left them empty.
        genericDimensions.updateDimensionsIfNull(actionContext);

        if (itemDimensions.getWarehouse() == null)
            itemDimensions.setWarehouse(hdrWarehouse);
        if (itemDimensions.getLocator() == null)
            itemDimensions.setLocator(hdrLocator);

        SearchForItemPropertyDTO request = new SearchForItemPropertyDTO(entityType, itemRef, textToSearch, fieldId,
                genericDimensions, itemDimensions, uom,
                doNotAddQty).valueDate(actionContext.getValueDate()).creationDate(actionContext.getCreationDate());

        SupplyChainUtilityWS scUtilWS = ServiceUtility
                .getUtilityServiceClient(SupplyChainUtilityWS.class,
                        "supplychain");
        PagedListResult<DTOTabularResult> result = scUtilWS
                .suggestPropertyListOfItem(new SendRequest<SearchForItemPropertyDTO>(request));
        return result;
    }

    /**
     * True for any field id under "details.issueMeasures"; the context field id must not be null.
     */
    private static boolean isIssueMeasures(ActionContext actionContext) {
        return actionContext.getFieldId().startsWith("details.issueMeasures");
    }

    /**
     * Derives the prefix from the part of the context field id before the first dot; for example,
     * "details.specificDimensions.lotId" gives "details", so updated fields go to the same grid.
     */
    public static SuggestionList suggestPropertyListOfItem(String entityType, EntityReferenceData itemRef,
            String textToSearch, String fieldId, FlatObject flatGenericDimensions, FlatObject flatItemDimensions,
            EntityReferenceData hdrWarehouse, EntityReferenceData hdrLocator, EntityReferenceData uom,
            boolean doNotAddQty, ActionContext actionContext) {
        return suggestPropertyListOfItem(entityType, itemRef, textToSearch, fieldId, flatGenericDimensions,
                flatItemDimensions,
                hdrWarehouse, hdrLocator, uom, doNotAddQty, actionContext,
                StringUtils.substringBefore(actionContext.getFieldId(), "."));
    }

}
