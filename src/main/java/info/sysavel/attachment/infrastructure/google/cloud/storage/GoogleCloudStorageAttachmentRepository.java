/*
 * Keeps each attachment as one blob in the configured bucket, named by its id. The content goes in
 * as blob data, the content type as the blob's type, and the filename, card id and published flag
 * as string metadata. findById rebuilds the aggregate from such a blob through
 * BlobAttachmentAdapter. One class serves three ports: repository, id generator and publish step.
 */
package info.sysavel.attachment.infrastructure.google.cloud.storage;

import com.google.cloud.storage.*;

import info.sysavel.attachment.application.AttachmentUnitOfWorkService;
import info.sysavel.attachment.domain.model.attachment.*;

import java.util.*;

import lombok.*;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class GoogleCloudStorageAttachmentRepository implements AttachmentRepository, AttachmentIdentityService, AttachmentUnitOfWorkService {

	private final Storage storage;
	private final BlobAttachmentAdapter blobAttachmentAdapter;

	@Value("${attachment.bucket}")
	private String bucket;

	@Override
	@SneakyThrows
	public void add(Attachment attachment) {

		// Writing to an existing name replaces that object, and saveAttachmentAsPublished relies
		// on this; an IOException from createFrom is rethrown unchecked.
		storage.createFrom(BlobInfo.newBuilder(bucket, attachment.attachmentId().id())
				.setContentType(attachment.contentType())
				.setMetadata(Map.of(
						"filename", attachment.filename(),
						"workingCardId", attachment.workingCardId().id(),
						"published", String.valueOf(attachment.published())))
				.build(), attachment.inputStream());
	}

	@Override
	public Optional<Attachment> findById(AttachmentId attachmentId) {

		// Storage.get returns null for a missing blob, which becomes an empty Optional.
		return Optional.ofNullable(storage.get(bucket, attachmentId.id())).map(blobAttachmentAdapter::reconstituteAggregate);
	}

	@Override
	public void remove(AttachmentId attachmentId) {

		storage.delete(bucket, attachmentId.id());
	}

	@Override
	public AttachmentId generate() {

		return AttachmentId.create(UUID.randomUUID().toString());
	}

	@Override
	public void saveAttachmentAsPublished(Attachment attachment) {

		attachment.publish();
		// Rewrites the whole blob, data included, from the attachment's stream; publish must come
		// first so the metadata says true.
		add(attachment);
	}
}
