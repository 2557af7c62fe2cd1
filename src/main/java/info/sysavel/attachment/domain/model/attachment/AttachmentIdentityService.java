/*
 * Declares a single method that yields an AttachmentId from no input.
 */
package info.sysavel.attachment.domain.model.attachment;

public interface AttachmentIdentityService {

	AttachmentId generate();
}
