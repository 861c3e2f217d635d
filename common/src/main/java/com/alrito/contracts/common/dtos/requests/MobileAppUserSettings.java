/*
 * Bundles a mobile user's settings, mostly as untyped Object values, plus translation tables for
 * two languages. There are only getters, so nothing in this class assigns the fields. Every value
 * stays null unless it is filled from outside the class.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.Map;

public class MobileAppUserSettings extends ServiceRequest {
    private Object mobileFieldCriteria;
    private Object userDefaultPaymentMethod;
    private Object loadedModules;
    private Object canCreateCustomer;
    private Object screenModifiers;
    private Object menuDefinition;
    private Object textFieldsAllowedValues;
    /**
     * Both translation maps are keyed and valued by String. The getters return the maps
     * themselves, so changes a caller makes through them change this object.
     */
    private Map<String,String> arabicTranslations;
    private Map<String,String> englishTranslations;

    public Object getMobileFieldCriteria() {
        return mobileFieldCriteria;
    }

    public Object getUserDefaultPaymentMethod() {
        return userDefaultPaymentMethod;
    }

    public Object getLoadedModules() {
        return loadedModules;
    }

    public Object getCanCreateCustomer() {
        return canCreateCustomer;
    }

    public Object getScreenModifiers() {
        return screenModifiers;
    }

    public Object getMenuDefinition() {
        return menuDefinition;
    }

    public Object getTextFieldsAllowedValues() {
        return textFieldsAllowedValues;
    }

    public Map<String,String> getArabicTranslations() {
        return arabicTranslations;
    }

    public Map<String,String> getEnglishTranslations() {
        return englishTranslations;
    }
}
