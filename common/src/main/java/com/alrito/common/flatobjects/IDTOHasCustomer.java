/*
 * A document whose customer reference can be read and replaced.
 */
package com.alrito.common.flatobjects;

public interface IDTOHasCustomer {

    EntityReferenceData getCustomer();

    void setCustomer(EntityReferenceData customer);
}
