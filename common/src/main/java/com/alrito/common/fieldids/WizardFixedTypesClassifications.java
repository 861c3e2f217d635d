/*
 * Declares a class with no members and no behaviour.
 */
package com.alrito.common.fieldids;

public class WizardFixedTypesClassifications {
}
