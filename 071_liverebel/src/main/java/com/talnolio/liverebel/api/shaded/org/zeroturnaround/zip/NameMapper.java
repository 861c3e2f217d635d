package com.talnolio.liverebel.api.shaded.org.zeroturnaround.zip;

/**
 * Used to manipulate zip entry names
 * for folder structures and tricky modifications.
 */
public interface NameMapper {

  /**
   * Maps given name to another string.
   * May return <code>null</code> in case of filtering.
   *
   * @param name
   *          The name of the zip entry
   * @return Mapped name String
   */
  String map(String name);

}
