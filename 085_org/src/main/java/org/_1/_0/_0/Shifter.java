package org._1._0._0;

public class Shifter<T> {

  private T first;
  private T second;

  public Shifter( T first, T second ) {
    this.first = first;
    this.second = second;
  }

  // Returns the first value once, then the second value on every later call
  public T shift() {
    T result = this.first;
    this.first = this.second;
    return result;
  }

}
