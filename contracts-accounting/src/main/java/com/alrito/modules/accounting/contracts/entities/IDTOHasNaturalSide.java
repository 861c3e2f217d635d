/*
 * Declares a single method through which implementers return a string value.
 */
package com.alrito.modules.accounting.contracts.entities;

public interface IDTOHasNaturalSide {

	java.lang.String fetchNaturalSide();
}
