/*
 * Declares one operation that stores a given Attachment marked as published.
 */
package info.sysavel.attachment.application;

import info.sysavel.attachment.domain.model.attachment.Attachment;

public interface AttachmentUnitOfWorkService {

	void saveAttachmentAsPublished(Attachment attachment);
}
