package com.alrito.common.constants;

public class NamaAppVersionDTO {

}
