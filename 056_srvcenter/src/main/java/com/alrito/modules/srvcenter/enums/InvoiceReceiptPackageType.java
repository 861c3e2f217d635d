/*
 * Seven numbered package constants, Package1 through Package7, with ordinals zero to six.
 */
package com.alrito.modules.srvcenter.enums;

public enum InvoiceReceiptPackageType {

	Package1, Package2, Package3, Package4, Package5, Package6, Package7;
}
