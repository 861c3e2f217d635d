package com.evvivo.dexprotector;

/** The base of the tool's settings beans. */
public class FilteredParams
{
}
