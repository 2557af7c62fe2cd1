/*
 * Maps a draft card JSON representation to a CardAttachment by copying only its working card id
 * string.
 */
package info.sysavel.attachment.infrastructure.service;

import info.sysavel.attachment.domain.model.workingcard.CardAttachment;
import info.sysavel.content.presentation.data.DraftCardJsonDto;

import org.springframework.stereotype.Component;

@Component
public class CardAttachmentTranslator {

	/**
	 * No other dto field is read; the id string goes unchanged to CardAttachment.create.
	 */
	public CardAttachment toCardAttachmentFromRepresentation(DraftCardJsonDto draftCardJsonDto) {

		return CardAttachment.create(draftCardJsonDto.getWorkingCardId());
	}
}
