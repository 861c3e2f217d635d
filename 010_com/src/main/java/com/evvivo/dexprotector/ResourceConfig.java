package com.evvivo.dexprotector;

import java.io.File;

/** Settings read from a file when made; the loader keeps the file's bytes. */
public abstract class ResourceConfig
{
  protected byte[] data;

  public ResourceConfig(final File file)
  {
    load(file);
  }

  protected abstract void load(File file);

  public abstract void save();
}
