/*
 * Three constants, NotSent, Succeeded and Failed, with no fields or methods.
 */
package com.alrito.modules.integrations.enums;

public enum EltezamSendState {

	NotSent,
	Succeeded,
	Failed,

}
