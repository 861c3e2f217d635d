/*
 * Rewrites a job execution id into a date-first form, and passes through unchanged any id that
 * lacks the "execution-" prefix.
 */
package com.alvero.contracts.boomi;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class BoomiUtils {
	public static final String BOOMI_FIELD_EXECUTION = "execution-";

	private BoomiUtils() {

	}

	public static String parseId(String executionId) {
		if (executionId == null || executionId.isEmpty()) {
			throw new IllegalArgumentException("Execution ID cannot be null or empty");
		}
		if (!executionId.startsWith(BOOMI_FIELD_EXECUTION)) {
			return executionId;
		}

		// replaceAll drops every "execution-" in the id, then the rest is split on dashes:
		// "execution-a1-b2-c3.d4" gives [a1, b2, c3.d4], so the last piece becomes "c3_d4" and the
		// result is "c3_d4_a1-b2".
		final List<String> split = new LinkedList<>(
				Arrays.asList(executionId.replaceAll(BOOMI_FIELD_EXECUTION, StringUtils.EMPTY).split("\\-")));
		String date = split.get(split.size() - 1);
		date = date.replaceAll("\\.", "_");
		split.remove(split.size() - 1);
		return date + "_" + StringUtils.join(split, "-");
	}
}
