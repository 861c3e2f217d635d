/*
 * One constant; its name matches a MagEcommerceSiteType constant, but the types differ.
 */
package com.alrito.modules.magento.enums;

public enum ShippingSiteType {
	Salasa
}
