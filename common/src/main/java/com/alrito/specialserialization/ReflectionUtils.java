package com.alrito.specialserialization;

public class ReflectionUtils {
}
