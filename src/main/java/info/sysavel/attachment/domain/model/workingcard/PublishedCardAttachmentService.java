/*
 * Declares how a PublishedCardAttachment is obtained from a working card id and an attachment id.
 */
package info.sysavel.attachment.domain.model.workingcard;

import info.sysavel.attachment.domain.model.attachment.AttachmentId;

public interface PublishedCardAttachmentService {

	PublishedCardAttachment publishedCardAttachmentFrom(WorkingCardId workingCardId, AttachmentId attachmentId);
}
