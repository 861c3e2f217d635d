/*
 * Four constants whose ordinals rise from Initial (0) to Canceled (3).
 */
package com.alrito.modules.travel.enums;

public enum TRTourStatus {
	
	Initial,InProgress,Finished,Canceled;

}
