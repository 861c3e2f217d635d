package com.alrito.specialserialization;

public class ScanningUtils {
}
