/*
 * Serves an in-memory phone book over JAX-RS. POST to C stores an XML person under the next id.
 * GET by id returns that person or answers 404. PUT by id stores a person under that id. The
 * static map and counter are shared by every request, so entries last until the server stops.
 */
package s;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("/phonebook")
public class PhoneBook {
  // A new instance serves each request, so the entries are kept for the server's life here.
  private static final Map<Integer, Person> entries = new ConcurrentHashMap<>();
  private static final AtomicInteger lastId = new AtomicInteger();

  @POST
  @Path("C")
  @Consumes("application/xml")
  public Response create(Person person) {
    // Ids start at 1, because the counter begins at 0 and is raised before use.
    int id = lastId.incrementAndGet();
    entries.put(id, person);
    // A relative location is resolved against the application's base URI.
    return Response.created(URI.create("phonebook/" + id)).build();
  }
  @GET
  @Path("{id}")
  @Produces("application/xml")
  public Person get(@PathParam("id") int id) {
    Person person = entries.get(id);
    if (person == null) {
      throw new NotFoundException();
    }
    return person;
  }
  @PUT
  @Path("{id}")
  @Consumes("application/xml")
  public void update(@PathParam("id") int id, Person person) {
    entries.put(id, person);
  }
}
