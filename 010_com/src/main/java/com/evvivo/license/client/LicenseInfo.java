package com.evvivo.license.client;

/** The licence state that the activation client fills in (its setters are called through hidden call sites). */
public class LicenseInfo
{
}
