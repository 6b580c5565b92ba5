/*
 * Static helpers that return a fixed alive text, an upper-cased string, and the int sum of two
 * numbers.
 */
package s;

/**
 * The work behind Rj1Serv's calls.
 */
public class j1Bib {
  public static String ping() {
    return "Rj1S is alive";
  }
  /**
   * A missing s (null) gives the empty text, so the request is still answered.
   */
  public static String upcase(String s) {
    return s == null ? "" : s.toUpperCase();
  }
  public static int add(int a, int b) {
    return a + b;
  }
}
