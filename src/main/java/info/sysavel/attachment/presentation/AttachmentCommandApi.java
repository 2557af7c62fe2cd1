/*
 * Declares the command-side REST endpoints under /attachment/command/, which CXF binds to an
 * implementation of this interface. The create endpoint takes a multipart upload plus a
 * workingCardId query parameter and answers with plain text. The publish and delete endpoints take
 * JSON command bodies and return no content. The OpenAPI annotations describe the multipart body
 * through a small schema class, because the CXF Attachment parameter itself is hidden from the
 * generated docs.
 */
package info.sysavel.attachment.presentation;

import info.sysavel.attachment.application.DeleteCommand;
import info.sysavel.attachment.application.PublishCommand;
import info.sysavel.presentation.CxfServiceApi;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Encoding;
import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.apache.cxf.jaxrs.ext.multipart.Attachment;

@Tag(name = "attachment")
@Path("/attachment/command/")
public interface AttachmentCommandApi extends CxfServiceApi {

    @POST
    @Path("/create")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.TEXT_PLAIN)
    @Operation(
            requestBody = @RequestBody(
                    content = @Content(
                            mediaType = MediaType.MULTIPART_FORM_DATA,
                            schema = @Schema(implementation = CreateAttachmentRequest.class),
                            encoding = @Encoding(name = "file", contentType = MediaType.WILDCARD)
                    )
            ))
    String create(
            @Parameter(hidden = true) Attachment attachment,
            @QueryParam("workingCardId") String workingCardId
    );

    @POST
    @Path("/publish")
    @Consumes(MediaType.APPLICATION_JSON)
    void publish(PublishCommand publishCommand);

    @POST
    @Path("/delete")
    @Consumes(MediaType.APPLICATION_JSON)
    void delete(DeleteCommand deleteCommand);

    /**
     * Gives OpenAPI a form shape for the upload: a String with binary format is rendered as a file
     * field.
     */
    class CreateAttachmentRequest {
        @Schema(format = "binary")
        public String file;
    }
}
