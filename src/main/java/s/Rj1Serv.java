/*
 * Exposes JAX-RS endpoints under /Rj1S. Each one calls a j1Bib method, appends the name of the
 * HTTP method, and streams the resulting text back. Each handler builds its string as soon as it
 * is invoked. It then returns a StreamingOutput whose write callback, run later by the framework,
 * passes that string to writeResponse. The upcase and add operations can each be reached two ways:
 * from a query or path string, or from form or path integers.
 */
package s;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

@Path("/Rj1S")
public class Rj1Serv {

  @GET
  @Path("ping")
  @Produces("application/xml")
  public StreamingOutput ping() {
    // The result is computed before the StreamingOutput is returned, so j1Bib runs during the
    // request and an exception from it escapes before any output is written.
    String res = j1Bib.ping()+" method GET";
   return new StreamingOutput() {
        @Override
        public void write(OutputStream output) throws IOException, WebApplicationException {
            writeResponse(output, res);
        }
   };
  }
  @GET
  @Path("upcase")
  @Produces("application/xml")
  @Consumes("application/xml")
  public StreamingOutput upcaseQ(@QueryParam("s") String s) {
	String res = j1Bib.upcase(s)+" method GET";
    return new StreamingOutput() {
    		@Override
		    public void write(OutputStream output) throws IOException, WebApplicationException {
		        writeResponse(output, res);
		    }
    };
  }
  @POST
  @Path("upcase/{s}")
  @Produces("application/xml")
  @Consumes("application/xml")
  public StreamingOutput upcaseP(@PathParam("s") String s) {
	String res = j1Bib.upcase(s)+" method POST";
    return new StreamingOutput() {
    		@Override
		    public void write(OutputStream output) throws IOException, WebApplicationException {
		        writeResponse(output, res);
		    }
    };
  }
  @PUT
  @Path("add")
  @Produces("application/xml")
  @Consumes("application/x-www-form-urlencoded")
  public StreamingOutput addF(@FormParam("a") int a, @FormParam("b") int b) {
	String res = ""+j1Bib.add(a,b)+" method PUT";
	return new StreamingOutput() {
			@Override
		    public void write(OutputStream output) throws IOException, WebApplicationException {
		        writeResponse(output, res);
		    }
	};
  }
  @DELETE
  @Path("add/{a}/{b}")
  @Produces("application/xml")
  @Consumes("application/xml")
  public StreamingOutput addP(@PathParam("a") int a, @PathParam("b") int b) {
	String res = ""+j1Bib.add(a,b)+" method DELETE";
	return new StreamingOutput() {
			@Override
			public void write(OutputStream output) throws IOException, WebApplicationException {
		        writeResponse(output, res);
		    }
    };
  }
  
  /**
   * Writes the string with a line terminator and then closes the PrintStream, which flushes it and
   * also closes the framework's response stream.
   */
  protected void writeResponse(OutputStream os, String res) {
      PrintStream writer = new PrintStream(os);
      writer.println(res);
      writer.close();
  }
}
