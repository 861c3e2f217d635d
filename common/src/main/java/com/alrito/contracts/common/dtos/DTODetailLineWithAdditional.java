package com.alrito.contracts.common.dtos;

/** A detail line of a generated record type (the lines that carry additional fields). */
public class DTODetailLineWithAdditional extends DTODetailLine {

	private static final long serialVersionUID = 1L;
}
