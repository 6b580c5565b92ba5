/*
 * Drives a phone-book REST service running on localhost:8080 through a create, read, update, read
 * sequence over HTTP, checking each status code with JUnit assertions. One XML person document is
 * POSTed, entry 1 is fetched and printed, a second document replaces it by PUT, and entry 1 is
 * fetched again. Each step opens its own HttpURLConnection in its own block and disconnects it.
 * The steps share only the contact string and must run in this order, because the reads and the
 * update target the entry the POST is expected to have created.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.Assert;

import org.junit.Test;

public class PhoneBookTest {
  /**
   * Lets the sequence run as a plain program without a JUnit runner; a failed assertion surfaces
   * as an error thrown from main.
   */
  public static void main(String[] args) throws Exception {
    new PhoneBookTest().testPhoneBookResource();
  }

  @Test
  public void testPhoneBookResource() throws IOException {
    String contact = "<person><name>Joe Bloggs</name><number>0123456789</number></person>";
    {
      URL url = new URL("http://localhost:8080/resteasy/rest-services/phonebook/C");
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setDoOutput(true);
      // Redirects are not followed, so the 201 status and the Location header come from the POST
      // response itself.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/xml");

      // Writing to this stream sends the request body; getResponseCode below then reads the
      // server's answer.
      OutputStream os = connection.getOutputStream();
      os.write(contact.getBytes());
      os.flush();

      Assert.assertEquals(HttpURLConnection.HTTP_CREATED, connection.getResponseCode());

      System.out.println("Location: " + connection.getHeaderField("Location"));

      connection.disconnect();
    }


    {
      URL getUrl = new URL("http://localhost:8080/resteasy/rest-services/phonebook/1");
      HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
      connection.setRequestMethod("GET");

      // For an error status, getInputStream throws IOException, so a failed GET stops here before
      // the assertion is reached.
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        System.out.println(line);
      }

      Assert.assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());

      connection.disconnect();
    }

    {
      contact = "<person><name>Jane Bloggs</name><number>9876543210</number></person>";

      URL putUrl = new URL("http://localhost:8080/resteasy/rest-services/phonebook/1");
      HttpURLConnection connection = (HttpURLConnection) putUrl.openConnection();
      connection.setDoOutput(true);
      connection.setRequestMethod("PUT");
      connection.setRequestProperty("Content-Type", "application/xml");

      OutputStream os = connection.getOutputStream();
      os.write(contact.getBytes());
      os.flush();

      // The PUT is expected to answer 204 with no body, so no response is read.
      Assert.assertEquals(HttpURLConnection.HTTP_NO_CONTENT, connection.getResponseCode());

      connection.disconnect();
    }
    {
      URL getUrl = new URL("http://localhost:8080/resteasy/rest-services/phonebook/1");
      HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
      connection.setRequestMethod("GET");

      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        System.out.println(line);
      }

      Assert.assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());

      connection.disconnect();
    }
  }
}
