/*
 * Server-side GUI actions for the NamaPosUISettings entity: suggestion providers that offer field
 * ids for grid cells, and a button action that fills the customer display window grids with
 * default rows. Each suggestion provider gets candidate ids from POSClassFields.fetchFieldsFor and
 * adds each id with its Arabic and English labels from TranslationUtil. It then narrows the list
 * to what the user has typed. The default action builds one DTO list per grid for three POS
 * document types and flattens each with FlatObjectUtilies.processCollection before returning it as
 * updated values. The class has no fields, so calls share no state and need no particular order.
 */
package com.alrito.namapos.postactions;

import com.alrito.common.constants.Language;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utils.translation.TranslationUtil;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.SuggestionList;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.SuggestionProvider;
import com.alrito.erp.gui.actions.annotations.SuggestionProviders;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.namapos.contracts.details.DTONamaPOSCustomerDisplayWindowFooterField;
import com.alrito.modules.namapos.contracts.details.DTONamaPOSCustomerDisplayWindowHeaderField;
import com.alrito.modules.namapos.contracts.details.DTONamaPOSCustomerDisplayWindowTableColumn;
import com.alrito.modules.namapos.enums.PosSalesGridField;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActionsClass(entityTypes = "NamaPosUISettings")
public class NamaPosUISettingsPostActions {

    /**
     * One provider serves five grid columns; for each, the annotation names the same row's
     * entityType field as context, and that entity type arrives as referenceType to pick whose
     * fields are listed.
     */
    @SuggestionProviders(value = {
            @SuggestionProvider(fieldId = "searchDialogueColumns.fieldId", contextFields = "searchDialogueColumns.entityType"),
            @SuggestionProvider(fieldId = "searchDialogueFilters.fieldId", contextFields = "searchDialogueFilters.entityType"),
            @SuggestionProvider(fieldId = "searchDialogueConfigLines.searchDialogOrderByField", contextFields = "searchDialogueConfigLines.entityType"),
            @SuggestionProvider(fieldId = "customerDisplayWindowHeaderFields.fieldId", contextFields = "customerDisplayWindowHeaderFields.entityType"),
            @SuggestionProvider(fieldId = "customerDisplayWindowFooterFields.fieldId", contextFields = "customerDisplayWindowFooterFields.entityType")})
    public SuggestionList suggestSource(ActionContext context, String referenceType) {
        List<String> fields = POSClassFields.fetchFieldsFor(referenceType);
        // The null check must come before the copy; only ids whose fieldId contains
        // "customerDisplay" get three extra entries, for example
        // "customerDisplayWindowHeaderFields.fieldId" does while "searchDialogueColumns.fieldId"
        // does not.
        if (fields != null && context.getFieldId().contains("customerDisplay")) {
            // The ids are appended to a new list, leaving the list that fetchFieldsFor returned
            // unchanged.
            fields = new ArrayList<>(fields);
            fields.addAll(Arrays.asList("customerCode", "phoneNumber", "rewardPoints"));
        }
        SuggestionList list = new SuggestionList();
        // An unknown type yields an empty, unfiltered list rather than an error.
        if (fields == null) {
            return list;
        }
        for (String field : fields) {
            list.addItem(new SuggestionProvidedItem(field,
                    TranslationUtil.translate(NaMaText.resource(field), Language.Arabic),
                    TranslationUtil.translate(NaMaText.resource(field), Language.English)));
        }
        // Narrows the suggestions to match the text currently in the edited cell.
        return list.filter(context.fieldValueStr());
    }

    /**
     * Builds the default rows for the three customer display grids in the order invoice, return,
     * replacement. This gives 6 header rows (2 per type), 15 table columns (5 per type) and 9
     * footer rows (3 per type).
     */
    @GUIAction(id = "customerDisplayWindowDefaultSettings")
    public GUIActionResult setCustomerDisplayWindowDefaultSettings(ActionContext context) {
        GUIActionResult result = new GUIActionResult();

        // Customer display header
        List<DTONamaPOSCustomerDisplayWindowHeaderField> headerFields = new ArrayList<>();
        headerFields.addAll(createHeaderFieldLineForType("NamaPOSSalesInvoice"));
        headerFields.addAll(createHeaderFieldLineForType("NamaPOSSalesReturn"));
        headerFields.addAll(createHeaderFieldLineForType("NamaPOSSalesReplacement"));
        // The grid name is passed both to processCollection and as the updated-value key, so the
        // two strings must change together.
        result.addUpdatedValues("customerDisplayWindowHeaderFields",
                FlatObjectUtilies.processCollection(headerFields, "customerDisplayWindowHeaderFields"));

        // Customer display items
        List<DTONamaPOSCustomerDisplayWindowTableColumn> tableCols = new ArrayList<>();
        tableCols.addAll(createTableColumnLineForType("NamaPOSSalesInvoice"));
        tableCols.addAll(createTableColumnLineForType("NamaPOSSalesReturn"));
        tableCols.addAll(createTableColumnLineForType("NamaPOSSalesReplacement"));
        // Same flatten-and-return pattern as the header grid, keyed by the table columns grid
        // name.
        result.addUpdatedValues("customerDisplayWindowTableColumns",
                FlatObjectUtilies.processCollection(tableCols, "customerDisplayWindowTableColumns"));

        // Customer display footer
        List<DTONamaPOSCustomerDisplayWindowFooterField> footerFields = new ArrayList<>();
        footerFields.addAll(createFooterFieldLineForType("NamaPOSSalesInvoice"));
        footerFields.addAll(createFooterFieldLineForType("NamaPOSSalesReturn"));
        footerFields.addAll(createFooterFieldLineForType("NamaPOSSalesReplacement"));
        // Same pattern for the footer grid; the three grids are independent, so their order here
        // does not matter.
        result.addUpdatedValues("customerDisplayWindowFooterFields",
                FlatObjectUtilies.processCollection(footerFields, "customerDisplayWindowFooterFields"));
        return result;
    }

    /**
     * Returns two header rows for one entity type: the customer field, then rewardPoints. The list
     * from Arrays.asList is fixed-size, which is fine because callers only copy it with addAll.
     */
    private static List<DTONamaPOSCustomerDisplayWindowHeaderField> createHeaderFieldLineForType(String entityType) {
        DTONamaPOSCustomerDisplayWindowHeaderField headerFieldLine1 = new DTONamaPOSCustomerDisplayWindowHeaderField();
        headerFieldLine1.setEntityType(entityType);
        headerFieldLine1.setFieldId("customer");
        DTONamaPOSCustomerDisplayWindowHeaderField headerFieldLine2 = new DTONamaPOSCustomerDisplayWindowHeaderField();
        headerFieldLine2.setEntityType(entityType);
        headerFieldLine2.setFieldId("rewardPoints");
        return Arrays.asList(headerFieldLine1, headerFieldLine2);
    }

    /**
     * Table column rows store enum constant names, so renaming a PosSalesGridField constant
     * changes the stored value. The columns are Item, Quantity, UOM, UnitPrice and NetPrice, in
     * that order.
     */
    private static List<DTONamaPOSCustomerDisplayWindowTableColumn> createTableColumnLineForType(String entityType) {
        DTONamaPOSCustomerDisplayWindowTableColumn headerFieldLine1 = new DTONamaPOSCustomerDisplayWindowTableColumn();
        headerFieldLine1.setEntityType(entityType);
        headerFieldLine1.setField(PosSalesGridField.Item.name());
        DTONamaPOSCustomerDisplayWindowTableColumn headerFieldLine2 = new DTONamaPOSCustomerDisplayWindowTableColumn();
        headerFieldLine2.setEntityType(entityType);
        headerFieldLine2.setField(PosSalesGridField.Quantity.name());
        DTONamaPOSCustomerDisplayWindowTableColumn headerFieldLine3 = new DTONamaPOSCustomerDisplayWindowTableColumn();
        headerFieldLine3.setEntityType(entityType);
        headerFieldLine3.setField(PosSalesGridField.UOM.name());
        DTONamaPOSCustomerDisplayWindowTableColumn headerFieldLine4 = new DTONamaPOSCustomerDisplayWindowTableColumn();
        headerFieldLine4.setEntityType(entityType);
        headerFieldLine4.setField(PosSalesGridField.UnitPrice.name());
        DTONamaPOSCustomerDisplayWindowTableColumn headerFieldLine5 = new DTONamaPOSCustomerDisplayWindowTableColumn();
        headerFieldLine5.setEntityType(entityType);
        headerFieldLine5.setField(PosSalesGridField.NetPrice.name());

        return Arrays.asList(headerFieldLine1, headerFieldLine2, headerFieldLine3, headerFieldLine4, headerFieldLine5);
    }

    /**
     * Returns the three footer rows for one entity type, in display order: netPrice,
     * discountValue, totalPrice.
     */
    private static List<DTONamaPOSCustomerDisplayWindowFooterField> createFooterFieldLineForType(String entityType) {
        DTONamaPOSCustomerDisplayWindowFooterField headerFieldLine1 = new DTONamaPOSCustomerDisplayWindowFooterField();
        headerFieldLine1.setEntityType(entityType);
        headerFieldLine1.setFieldId("netPrice");
        DTONamaPOSCustomerDisplayWindowFooterField headerFieldLine2 = new DTONamaPOSCustomerDisplayWindowFooterField();
        headerFieldLine2.setEntityType(entityType);
        headerFieldLine2.setFieldId("discountValue");
        DTONamaPOSCustomerDisplayWindowFooterField headerFieldLine3 = new DTONamaPOSCustomerDisplayWindowFooterField();
        headerFieldLine3.setEntityType(entityType);
        headerFieldLine3.setFieldId("totalPrice");

        return Arrays.asList(headerFieldLine1, headerFieldLine2, headerFieldLine3);
    }

    /**
     * Always lists fields of the Customer type, whatever the row holds, with the same translation
     * and filtering as suggestSource.
     */
    @SuggestionProvider(fieldId = "customerFields.field")
    public SuggestionList suggestCustomerFields(ActionContext context) {
        List<String> fields = POSClassFields.fetchFieldsFor("Customer");
        SuggestionList list = new SuggestionList();
        // Unlike suggestSource, there is no null check here, so this loop assumes fetchFieldsFor
        // returns a list for "Customer".
        for (String field : fields) {
            list.addItem(new SuggestionProvidedItem(field,
                    TranslationUtil.translate(NaMaText.resource(field), Language.Arabic),
                    TranslationUtil.translate(NaMaText.resource(field), Language.English)));
        }
        return list.filter(context.fieldValueStr());
    }
}
