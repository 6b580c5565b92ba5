/*
 * Adds to the inherited tests a check that an id never created makes PhoneBook.get answer 404.
 */
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Assert;
import org.junit.Test;

/**
 * Runs PhoneBookTest's own request sequence against the web app that the build starts in Jetty.
 */
public class PhoneBookIT extends PhoneBookTest {
  @Test
  public void unknownIdIsNotFound() throws IOException {
    URL url = new URL("http://localhost:8080/resteasy/rest-services/phonebook/999");
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // This holds only while fewer than 999 entries exist, since ids count up from 1.
    Assert.assertEquals(HttpURLConnection.HTTP_NOT_FOUND, connection.getResponseCode());
    connection.disconnect();
  }
}
