package com.alrito.common;

public class NamaSingleValue {

}
