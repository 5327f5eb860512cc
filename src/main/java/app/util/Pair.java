/*
 * Holds two values of one type, set together through set, with equality and hashing based on both
 * elements.
 */
package app.util;

public class Pair<T> {

  T first;
  T second;

  private static boolean objectsEqual(Object left, Object right) {
    return (left == right) || (left != null && left.equals(right));
  }

  public void set(T first, T second) {
    this.first = first;
    this.second = second;
  }

  // Equal only to another Pair holding equal elements.
  @Override
  public boolean equals(Object other) {

    if (!(other instanceof Pair)) return false;

    Pair<?> pair = (Pair<?>) other;
    return (objectsEqual(pair.first, first) && objectsEqual(pair.second, second));
  }

  @Override
  public int hashCode() {
    // XOR ignores order, so set(a, b) and set(b, a) hash alike, and a pair whose two elements
    // share a hash gets 0.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
