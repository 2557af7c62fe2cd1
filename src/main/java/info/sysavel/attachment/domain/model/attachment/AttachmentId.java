/*
 * Immutable value wrapping an attachment id string, built via create.
 */
package info.sysavel.attachment.domain.model.attachment;

import lombok.Value;
import lombok.experimental.Accessors;

@Value(staticConstructor = "create")
@Accessors(fluent = true)
public final class AttachmentId {

	String id;
}
