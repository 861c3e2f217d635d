/*
 * Two message service provider constants, declared with ordinals zero and one.
 */
package com.alrito.modules.basic.enums;

public enum WhatsAppMessageServiceProvider {
	Morasalaty, WaSender
}
