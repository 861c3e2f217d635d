/*
 * A class with an empty body, so instances carry no configuration values.
 */
package com.alrito.contracts.common.dtos.config;

public class DTOAccountDimensionConfigurations {
}
