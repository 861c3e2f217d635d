package com.alrito.common.constants;

public enum TimePeriodType {
}
