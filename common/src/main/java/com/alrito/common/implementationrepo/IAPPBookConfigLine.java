package com.alrito.common.implementationrepo;

public class IAPPBookConfigLine {
}
