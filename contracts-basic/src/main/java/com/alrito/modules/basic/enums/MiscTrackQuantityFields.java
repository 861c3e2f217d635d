/*
 * Single constant TrackInFirst; valueOf throws IllegalArgumentException for any other name.
 */
package com.alrito.modules.basic.enums;

public enum MiscTrackQuantityFields {
	TrackInFirst
}
