package com.obvivia.common.open;

/**
 * How encrypted bytes are written out as text.
 */
public enum EncodeType {
	HEX
}
