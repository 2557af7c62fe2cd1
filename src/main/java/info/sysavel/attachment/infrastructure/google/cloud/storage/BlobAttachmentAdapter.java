/*
 * Rebuilds an Attachment aggregate from a Google Cloud Storage blob without using its public API.
 * It creates the instance through a constructor taking only an AttachmentId, reached by
 * reflection, then writes the other private fields directly from the blob's object name, metadata,
 * content type and a reader.
 */
package info.sysavel.attachment.infrastructure.google.cloud.storage;

import com.google.cloud.storage.Blob;

import info.sysavel.attachment.domain.model.attachment.Attachment;
import info.sysavel.attachment.domain.model.attachment.AttachmentId;
import info.sysavel.attachment.domain.model.workingcard.WorkingCardId;

import java.nio.channels.Channels;

import org.springframework.stereotype.Component;

import static info.sysavel.attachment.infrastructure.reflection.ReflectionHelpers.accessibleConstructor;
import static info.sysavel.attachment.infrastructure.reflection.ReflectionHelpers.newInstance;
import static info.sysavel.attachment.infrastructure.reflection.ReflectionHelpers.setField;
import static java.lang.Boolean.TRUE;

@Component
public class BlobAttachmentAdapter {

	public Attachment reconstituteAggregate(Blob blob) {

		// The blob's object name becomes the attachment id.
		Attachment attachment = newInstance(
				accessibleConstructor(Attachment.class, AttachmentId.class),
				AttachmentId.create(blob.getBlobId().getName())
		);

		// Field names are passed as strings, so renaming a field in Attachment breaks these calls
		// only at runtime.
		setField(attachment, "filename", blob.getMetadata().get("filename"));
		setField(attachment, "workingCardId", WorkingCardId.create(blob.getMetadata().get("workingCardId")));
		// Published is true only when the metadata value equals "true" exactly, case included; the
		// key must be present because equals is called on its value.
		setField(attachment, "published", blob.getMetadata().get("published").equals(TRUE.toString()));
		setField(attachment, "contentType", blob.getContentType());
		// The stream reads from the blob lazily through its read channel, and closing it closes
		// that channel.
		setField(attachment, "inputStream", Channels.newInputStream(blob.reader()));

		return attachment;
	}
}
