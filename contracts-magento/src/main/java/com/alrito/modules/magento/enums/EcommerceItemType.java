/*
 * Two item kinds; JAXB and valueOf map each constant by its exact name.
 */
package com.alrito.modules.magento.enums;

public enum EcommerceItemType {
	Simple, Configurable
}
