/*
 * Five evaluation kinds; name() returns each spelling exactly as declared, for example Upper.
 */
package com.alrito.modules.humanresource.enums;

public enum EvaluationType {
	External, Lower, Peer, Self, Upper
}
