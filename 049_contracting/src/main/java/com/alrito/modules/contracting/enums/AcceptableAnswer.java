/*
 * Three answers: acceptable, acceptable with comments, or not acceptable.
 */
package com.alrito.modules.contracting.enums;

public enum AcceptableAnswer {
	Acceptable, AcceptableWithComments, NotAcceptable
}
