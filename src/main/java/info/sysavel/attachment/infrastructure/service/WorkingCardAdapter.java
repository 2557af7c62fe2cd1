/*
 * Declares conversions from domain ids into card attachment values, either a working card id alone
 * or paired with an attachment id.
 */
package info.sysavel.attachment.infrastructure.service;

import info.sysavel.attachment.domain.model.attachment.AttachmentId;
import info.sysavel.attachment.domain.model.workingcard.CardAttachment;
import info.sysavel.attachment.domain.model.workingcard.PublishedCardAttachment;
import info.sysavel.attachment.domain.model.workingcard.WorkingCardId;

public interface WorkingCardAdapter {

	/**
	 * Pairs the two ids into the published form.
	 */
	PublishedCardAttachment toPublishedCardAttachment(WorkingCardId workingCardId, AttachmentId attachmentId);
	/**
	 * Needs only the working card id.
	 */
	CardAttachment toCardAttachment(WorkingCardId workingCardId);
}
