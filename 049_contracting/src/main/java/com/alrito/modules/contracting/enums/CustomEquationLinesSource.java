/*
 * Which extract lines feed a custom equation: current, previous, both, or current with a fallback
 * to previous.
 */
package com.alrito.modules.contracting.enums;

public enum CustomEquationLinesSource {
	CurrentExtractLines, PreviousExtractsLines, CurrentAndPrevExtractsLines,
	CurrentExtractLinesOrPrevExtractLinesIfNoCurrentQty
}
