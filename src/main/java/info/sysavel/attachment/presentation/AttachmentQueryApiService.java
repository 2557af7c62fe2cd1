/*
 * Serves downloads: each get loads an attachment, either plainly or as published for a card, and
 * response turns it into 200 with the stream and content type, or into 404. Overloads without a
 * filename pass null, which skips the name check.
 */
package info.sysavel.attachment.presentation;

import info.sysavel.attachment.application.AttachmentApplicationService;
import info.sysavel.attachment.domain.model.attachment.Attachment;

import jakarta.ws.rs.core.Response;

import java.util.Optional;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AttachmentQueryApiService implements AttachmentQueryApi {

	private final AttachmentApplicationService attachmentApplicationService;

	@Override
	public Response get(String attachmentId) {

		return get(attachmentId, null);
	}

	@Override
	public Response get(String attachmentId, String filename) {

		return response(attachmentApplicationService.attachment(attachmentId), filename);
	}

	@Override
	public Response getPublished(String attachmentId, String workingCardId) {

		return getPublished(attachmentId, null, workingCardId);
	}

	@Override
	public Response getPublished(String attachmentId, String filename, String workingCardId) {

		return response(attachmentApplicationService.publishedAttachment(attachmentId, workingCardId), filename);
	}

	private Response response(Optional<Attachment> attachment, String filename) {

		return attachment.filter(found -> filename == null || found.filename().equals(filename))
				.map(found -> Response.ok(found.inputStream(), found.contentType()).header("Content-Disposition", "attachment").build())
				.orElse(Response.status(404).build());
	}
}
