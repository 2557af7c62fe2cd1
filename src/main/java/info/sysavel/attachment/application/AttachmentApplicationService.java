/*
 * Runs the attachment use cases on top of storage, id and content-service ports. create checks
 * that the working card exists as a draft before it stores the upload under a freshly generated id
 * with published false. publish loads every listed id and marks each one published. delete removes
 * ids without checking them. The published read needs the card to exist as published and the
 * stored attachment to be both flagged and owned by that card.
 */
package info.sysavel.attachment.application;

import info.sysavel.attachment.domain.model.attachment.*;
import info.sysavel.attachment.domain.model.workingcard.*;

import java.io.InputStream;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AttachmentApplicationService {

	private final AttachmentRepository attachmentRepository;
	private final AttachmentIdentityService attachmentIdentityService;
	private final AttachmentUnitOfWorkService attachmentUnitOfWorkService;
	private final CardAttachmentService cardAttachmentService;
	private final PublishedCardAttachmentService publishedCardAttachmentService;

	public String create(String workingCardId, String filename, String contentType, InputStream inputStream) {

		// Failures become IllegalArgumentException, which IllegalArgumentExceptionMapper turns
		// into a 400: a blank card id fails in WorkingCardId.create, and a card the content
		// service does not know as a draft fails in the draft lookup.
		Attachment attachment = Attachment.create(attachmentIdentityService.generate(), filename,
				cardAttachmentService.cardAttachmentFrom(WorkingCardId.create(workingCardId)).workingCardId(), false, contentType, inputStream);

		attachmentRepository.add(attachment);

		return attachment.attachmentId().id();
	}

	public void publish(PublishCommand publishCommand) {

		// toList forces every lookup before any save, so one unknown id fails the whole command
		// with nothing published.
		publishCommand.getAttachmentIds().stream()
				.map(attachmentId -> attachment(attachmentId).orElseThrow(() -> new IllegalArgumentException("unknown attachment " + attachmentId)))
				.toList()
				.forEach(attachmentUnitOfWorkService::saveAttachmentAsPublished);
	}

	public void delete(DeleteCommand deleteCommand) {

		// A missing id is not an error; Storage.delete just returns false for it.
		deleteCommand.getAttachmentIds().forEach(attachmentId -> attachmentRepository.remove(AttachmentId.create(attachmentId)));
	}

	public Optional<Attachment> attachment(String attachmentId) {

		return attachmentRepository.findById(AttachmentId.create(attachmentId));
	}

	public Optional<Attachment> publishedAttachment(String attachmentId, String workingCardId) {

		PublishedCardAttachment publishedCardAttachment = publishedCardAttachmentService.publishedCardAttachmentFrom(WorkingCardId.create(workingCardId), AttachmentId.create(attachmentId));

		// An attachment that is unpublished or belongs to another card gives an empty result,
		// which the query API answers with 404.
		return attachmentRepository.findById(publishedCardAttachment.attachmentId())
				.filter(attachment -> attachment.published() && attachment.workingCardId().equals(publishedCardAttachment.workingCardId()));
	}
}
