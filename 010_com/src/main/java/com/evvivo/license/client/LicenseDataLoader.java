package com.evvivo.license.client;

/** Collects the data that a licence is bound to, as a 20-byte digest. */
public abstract class LicenseDataLoader
{
    abstract byte[] loadData() throws Exception;
}
