/*
 * Holds a fixed list of POS sales screen field names. It is built on the first request, and every
 * later call hands out that same list.
 */
package com.alrito.namapos.postactions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class POSSalesScreenFields {
    /**
     * Null until the first getFields call, and filled only by initFields.
     */
    private static List<String> fields;

    /**
     * Returns the shared mutable list itself, not a copy. A caller that adds or removes names
     * changes what every later caller sees.
     */
    public static List<String> getFields() {
        if (fields == null) {
            initFields();
        }
        return fields;
    }

    /**
     * Builds the list in two batches. The order of the names across both batches is the order
     * callers iterate in.
     */
    private static void initFields() {
        fields = new ArrayList<>();
        fields.addAll(Arrays.asList("salesTable", "addCustomerBtn",
                "editCustomerBtn", "discountPercentTextField", "discountValTextField", "totalPriceTextField",
                "salesReturnCodeTextField", "currencyName", "currencyRate", "warehouse", "location", "toLocation",
                "itemCodeField", "invoiceClassification", "customerCodeTextField", "customerAddress",
                "salesManCodeTextField", "addressRegion", "driver", "reservation", "table",
                "itemsValue", "discsValue", "taxsValue", "docCategory", "fromWarehouse", "toWarehouse",
                "priceClassifier1", "priceClassifier2", "priceClassifier3", "priceClassifier4", "priceClassifier5",
                "discount2ValTextField", "searchInvoiceExternally", "posTableFilterField", "newInvoiceBtn",
                "showPaymentsDetails", "returnReason", "receiptSrcCombo",
                "scrapSrcCombo", "shortfallsSrcCombo", "receiptSrc", "scrapSrc", "shortfallsSrc",
                "remainingAmount", "n1", "n2", "n3", "n4", "n5", "description1", "description2", "description3",
                "description4", "description5", "date1", "date2", "date3", "date4", "date5"));
        fields.addAll(Arrays.asList("remarks", "deliveryDate", "deliveryTime", "fromTime", "toTime", "reservationDate", "reservationAmount",
                "deductionPercent", "deductionValue", "netValue"));
    }


}
