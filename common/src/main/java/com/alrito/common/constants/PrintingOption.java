package com.alrito.common.constants;

/** How a report is printed; the names come in the report launcher's "prntopt" parameter. */
public enum PrintingOption {
}
