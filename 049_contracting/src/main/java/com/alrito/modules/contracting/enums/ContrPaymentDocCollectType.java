/*
 * When payment documents are collected: never, with every extract, or with the final extract only.
 */
package com.alrito.modules.contracting.enums;

public enum ContrPaymentDocCollectType {

	Without, WithEveryExtract, WithFinalExtractOnly

}
