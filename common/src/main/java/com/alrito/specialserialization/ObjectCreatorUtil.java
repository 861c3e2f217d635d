package com.alrito.specialserialization;

public class ObjectCreatorUtil {
}
