/*
 * Adapts the command REST interface to the application service. create unpacks a CXF multipart
 * part into its Content-Disposition filename, content type and data stream, then returns the new
 * id. publish and delete pass their commands through unchanged.
 */
package info.sysavel.attachment.presentation;

import info.sysavel.attachment.application.*;

import lombok.*;
import org.apache.cxf.jaxrs.ext.multipart.Attachment;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AttachmentCommandApiService implements AttachmentCommandApi {

	private final AttachmentApplicationService attachmentApplicationService;

	@Override
	@SneakyThrows
	public String create(Attachment attachment, String workingCardId) {

		// getInputStream may throw IOException, which SneakyThrows rethrows unchecked.
		return attachmentApplicationService.create(workingCardId, attachment.getContentDisposition().getFilename(),
				attachment.getContentType().toString(), attachment.getDataHandler().getInputStream());
	}

	@Override
	public void publish(PublishCommand publishCommand) {

		attachmentApplicationService.publish(publishCommand);
	}

	@Override
	public void delete(DeleteCommand deleteCommand) {

		attachmentApplicationService.delete(deleteCommand);
	}
}
