package com.alrito.common.constants;

/** What a grid action answers: a line inserted, a line deleted, or columns to prevalidate. */
public enum GridAction {
	InsertLine, DeleteLine, PrevalidateColumns
}
