package com.obvivia.common.open;

/**
 * Units of a file size, each 1024 times the one before.
 */
public enum FileSizeType {
	B, KB, MB, GB, TB, PB
}
