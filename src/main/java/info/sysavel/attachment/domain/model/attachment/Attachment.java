/*
 * Holds one attachment: a fixed id plus filename, owning card, published flag, content type and
 * content stream. The generated static create takes all six in field order, and publish only sets
 * the flag in memory.
 */
package info.sysavel.attachment.domain.model.attachment;

import info.sysavel.attachment.domain.model.workingcard.WorkingCardId;

import java.io.InputStream;

import lombok.*;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@AllArgsConstructor(staticName = "create")
public class Attachment {

	private final AttachmentId attachmentId;
	private String filename;
	private WorkingCardId workingCardId;
	private boolean published;
	private String contentType;
	private InputStream inputStream;

	private Attachment(AttachmentId attachmentId) {

		this.attachmentId = attachmentId;
	}

	public void publish() {

		published = true;
	}
}
