package com.alrito.common.utilities;

import com.alrito.common.flatobjects.EntityReferenceData;

/**
 * Dimensions (legal entity, branch, sector, department, analysis set). The record coded PUBLIC of each
 * dimension stands for "no dimension": like an empty reference it narrows nothing.
 */
public class DimensionsUtil {

	public static final String PUBLIC_CODE = "PUBLIC";

	public static boolean isNullDimension(EntityReferenceData dimension) {
		return ObjectChecker.isEmptyOrNull(dimension) || PUBLIC_CODE.equals(dimension.getCode());
	}

	public static boolean isNotNullDimension(EntityReferenceData dimension) {
		return !isNullDimension(dimension);
	}
}
