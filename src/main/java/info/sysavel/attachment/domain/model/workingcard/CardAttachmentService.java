/*
 * Declares how a CardAttachment is obtained from a WorkingCardId.
 */
package info.sysavel.attachment.domain.model.workingcard;

public interface CardAttachmentService {

	CardAttachment cardAttachmentFrom(WorkingCardId workingCardId);
}
