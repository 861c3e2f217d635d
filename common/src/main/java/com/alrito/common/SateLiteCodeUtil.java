package com.alrito.common;

public class SateLiteCodeUtil {
}
