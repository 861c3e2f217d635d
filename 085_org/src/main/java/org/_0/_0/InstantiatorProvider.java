package org._0._0;

import org._0._1.Instantiator;

public interface InstantiatorProvider {
  /**
   * Returns a new instantiator for the specified type.
   * 
   * @param type the type the new instantiator is for.
   */
  Instantiator newInstantiatorOf( Class type );

}
