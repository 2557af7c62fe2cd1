/*
 * Turns an IllegalArgumentException into status 400 with its message as a plain-text body.
 */
package info.sysavel.attachment.presentation;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;

public class IllegalArgumentExceptionMapper implements ExceptionMapper<IllegalArgumentException> {

	@Override
	public Response toResponse(IllegalArgumentException exception) {

		return Response.status(400).type("text/plain").entity(exception.getMessage()).build();
	}
}
