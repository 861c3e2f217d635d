/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.alrito.contracts.common.dtos.config.valueobjects;

public class DTOEntryDimensions {
}
