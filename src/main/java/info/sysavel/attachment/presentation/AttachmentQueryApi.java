/*
 * Declares the read-side endpoints under /attachment/query/, each returning a raw Response with a
 * wildcard media type, so the implementation chooses the content type. Both lookups come in two
 * forms: by attachment id alone, or with an extra filename path segment. The published variants
 * also take a workingCardId query parameter.
 */
package info.sysavel.attachment.presentation;

import info.sysavel.presentation.CxfServiceApi;

import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

@Tag(name = "attachment")
@Path("/attachment/query/")
public interface AttachmentQueryApi extends CxfServiceApi {

    @GET
    @Path("/{attachmentId}")
    @Produces(MediaType.WILDCARD)
    Response get(
            @PathParam("attachmentId") String attachmentId
    );

    @GET
    @Path("{attachmentId}/{filename}")
    @Produces(MediaType.WILDCARD)
    Response get(
            @PathParam("attachmentId") String attachmentId,
            @PathParam("filename") String filename
    );

    /**
     * JAX-RS matching prefers more literal characters, so /published/x reaches this method rather
     * than the {attachmentId}/{filename} one.
     */
    @GET
    @Path("/published/{attachmentId}")
    @Produces(MediaType.WILDCARD)
    Response getPublished(
            @PathParam("attachmentId") String attachmentId,
            @QueryParam("workingCardId") String workingCardId
    );

    @GET
    @Path("/published/{attachmentId}/{filename}")
    @Produces(MediaType.WILDCARD)
    Response getPublished(
            @PathParam("attachmentId") String attachmentId,
            @PathParam("filename") String filename,
            @QueryParam("workingCardId") String workingCardId
    );
}
