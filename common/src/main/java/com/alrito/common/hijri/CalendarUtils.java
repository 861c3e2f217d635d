package com.alrito.common.hijri;

public class CalendarUtils {
}
