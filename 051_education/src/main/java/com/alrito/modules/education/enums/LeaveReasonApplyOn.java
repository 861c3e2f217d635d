/*
 * Enum of six constants, Vacation through Mission; declaration order fixes their ordinals.
 */
package com.alrito.modules.education.enums;

public enum LeaveReasonApplyOn {
    Vacation,
    Leave,
    Reward,
    Penalty,
    Suspension,
    Mission;
}
