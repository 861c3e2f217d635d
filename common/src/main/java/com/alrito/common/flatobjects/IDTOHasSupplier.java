/*
 * A document that exposes a supplier reference, with no setter here.
 */
package com.alrito.common.flatobjects;

public interface IDTOHasSupplier {
    EntityReferenceData getSupplier();
}
