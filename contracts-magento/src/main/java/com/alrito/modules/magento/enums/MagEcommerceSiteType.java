/*
 * Six site kinds; inserting a constant shifts the ordinals of those after it.
 */
package com.alrito.modules.magento.enums;

public enum MagEcommerceSiteType {
	SallaCommerce, ZidCommerceSite, ShopifySite, AmazonSPAPI, AmazonSandboxAPI, Salasa
}
