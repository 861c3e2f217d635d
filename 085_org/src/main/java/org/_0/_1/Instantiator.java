package org._0._1;

public interface Instantiator {

  /**
   * Returns a new instance.
   * 
   * @return a new instance
   */
  Object newInstance();

}
