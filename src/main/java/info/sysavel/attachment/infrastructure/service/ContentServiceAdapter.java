/*
 * Asks the content service over HTTP whether a working card exists in a state: draft for uploads,
 * published for downloads. Any status other than 200 becomes IllegalArgumentException. For a
 * draft, the returned card JSON is translated into a CardAttachment. For a published card, only
 * existence is checked, and the result is built from the ids passed in.
 */
package info.sysavel.attachment.infrastructure.service;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import info.sysavel.attachment.domain.model.attachment.AttachmentId;
import info.sysavel.attachment.domain.model.workingcard.*;
import info.sysavel.content.presentation.data.DraftCardJsonDto;

import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.apache.cxf.jaxrs.client.WebClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class ContentServiceAdapter implements CardAttachmentService, PublishedCardAttachmentService {

	private final CardAttachmentTranslator cardAttachmentTranslator;
	private final JacksonJsonProvider jacksonJsonProvider;

	@Value("${content.url}")
	private String contentUrl;

	@Override
	public CardAttachment cardAttachmentFrom(WorkingCardId workingCardId) {

		return cardAttachmentTranslator.toCardAttachmentFromRepresentation(query("draft", workingCardId).readEntity(DraftCardJsonDto.class));
	}

	@Override
	public PublishedCardAttachment publishedCardAttachmentFrom(WorkingCardId workingCardId, AttachmentId attachmentId) {

		// Called only for its status check; the body is never read.
		query("published", workingCardId);

		return PublishedCardAttachment.create(workingCardId.id(), attachmentId.id());
	}

	private Response query(String state, WorkingCardId workingCardId) {

		// Builds a new client on each call; path fills the template in order, so state published
		// with id card-1 gives content/query/published/card-1 under content.url.
		Response response = WebClient.create(contentUrl, List.of(jacksonJsonProvider)).path("content/query/{state}/{id}", state, workingCardId.id()).get();

		if (response.getStatus() != 200) {
			throw new IllegalArgumentException("unknown " + state + " working card " + workingCardId.id());
		}
		return response;
	}
}
