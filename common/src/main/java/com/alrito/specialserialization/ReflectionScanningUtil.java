package com.alrito.specialserialization;

/** A class that sets itself up from the program's classes when the layer starts (doSetup), in order. */
public interface ReflectionScanningUtil {

	void doSetup();

	default int order() {
		return 0;
	}
}
