/*
 * Declares storage of attachments keyed by AttachmentId, with lookup returning an Optional.
 */
package info.sysavel.attachment.domain.model.attachment;

import java.util.Optional;

public interface AttachmentRepository {

	void add(Attachment attachment);
	Optional<Attachment> findById(AttachmentId attachmentId);
	void remove(AttachmentId attachmentId);
}
