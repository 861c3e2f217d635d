/*
 * Exposes nine static methods named for tax-authority code lists: country, unit, weight unit,
 * payment method, currency, activity, taxable, non-taxable and sub-tax types. All take a boolean
 * except currencyCodesLink, and each returns null.
 */
package com.alrito.common.constants.taxauthority;

public class TaxAuthorityTypesCodeLinks {

    public static String countryCodesLink(boolean arg0) {
        return null;
    }

    public static String unitTypesLink(boolean arg0) {
        return null;
    }

    public static String weightUnitTypesLink(boolean arg0) {
        return null;
    }

    public static String paymentMethodsLink(boolean arg0) {
        return null;
    }

    public static String currencyCodesLink() {
        return null;
    }

    public static String activityTypesLink(boolean arg0) {
        return null;
    }

    public static String taxableTypesLink(boolean arg0) {
        return null;
    }

    public static String nonTaxableTypesLink(boolean arg0) {
        return null;
    }

    public static String subTaxTypesLink(boolean arg0) {
        return null;
    }
}
