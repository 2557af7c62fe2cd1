/*
 * Immutable value pairing a WorkingCardId with an AttachmentId, with equality and fluent accessors
 * such as attachmentId() generated by Lombok.
 */
package info.sysavel.attachment.domain.model.workingcard;

import info.sysavel.attachment.domain.model.attachment.AttachmentId;
import lombok.Value;
import lombok.experimental.Accessors;

@Value
@Accessors(fluent = true)
public final class PublishedCardAttachment {

	WorkingCardId workingCardId;
	AttachmentId attachmentId;

	/**
	 * Both arguments are plain strings, working card id first and attachment id second, so
	 * swapping them compiles and yields the wrong pairing.
	 */
	public static PublishedCardAttachment create(String workingCardId, String attachmentId) {

		return new PublishedCardAttachment(WorkingCardId.create(workingCardId), AttachmentId.create(attachmentId));
	}

	private PublishedCardAttachment(WorkingCardId workingCardId, AttachmentId attachmentId) {

		this.workingCardId = workingCardId;
		this.attachmentId = attachmentId;
	}
}
