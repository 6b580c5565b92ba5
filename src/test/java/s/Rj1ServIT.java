/*
 * Integration tests that drive each Rj1S operation through call, which sends one HTTP request and
 * reduces the reply to a string. Every expected reply is the result, then " method ", then the
 * verb. A wrong verb or route therefore shows up as a mismatch or as a status code.
 */
package s;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Assert;
import org.junit.Test;

/**
 * Calls /Rj1S over HTTP, as the web app that the build starts in Jetty serves it.
 */
public class Rj1ServIT {
  /**
   * Gives the first line of the reply on a 200, else the status code as text.
   */
  private static String call(String method, String path, String form) throws IOException {
    URL url = new URL("http://localhost:8080/resteasy/rest-services/Rj1S/" + path);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setRequestMethod(method);
    // A body is sent only when a form is given, and setDoOutput must be set before the output
    // stream can be opened.
    if (form != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      connection.getOutputStream().write(form.getBytes());
    }
    // getResponseCode completes the request, sending any written body first.
    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
      return "" + connection.getResponseCode();
    }
    return new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine();
  }

  @Test
  public void ping() throws IOException {
    Assert.assertEquals("Rj1S is alive method GET", call("GET", "ping", null));
  }
  @Test
  public void upcaseByQuery() throws IOException {
    Assert.assertEquals("ABC method GET", call("GET", "upcase?s=abc", null));
    // With no s, upcase yields the empty text, so only the suffix remains, starting with a space.
    Assert.assertEquals(" method GET", call("GET", "upcase", null));
  }
  @Test
  public void upcaseByPath() throws IOException {
    Assert.assertEquals("HELLO method POST", call("POST", "upcase/hello", null));
  }
  @Test
  public void addByForm() throws IOException {
    Assert.assertEquals("5 method PUT", call("PUT", "add", "a=2&b=3"));
    // With b left out, the sum is expected to be a alone, 2.
    Assert.assertEquals("2 method PUT", call("PUT", "add", "a=2"));
  }
  @Test
  public void addByPath() throws IOException {
    Assert.assertEquals("9 method DELETE", call("DELETE", "add/4/5", null));
    // A segment that is not a number is expected to match no route, giving 404.
    Assert.assertEquals("404", call("DELETE", "add/4/x", null));
  }
}
