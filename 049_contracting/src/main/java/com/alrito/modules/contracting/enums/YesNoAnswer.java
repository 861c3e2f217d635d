/*
 * A two-valued answer: Yes has ordinal zero and No has ordinal one.
 */
package com.alrito.modules.contracting.enums;

public enum YesNoAnswer {
	Yes, No
}
