/*
 * Card id value whose only factory, create, rejects null, empty or whitespace-only ids with
 * IllegalArgumentException.
 */
package info.sysavel.attachment.domain.model.workingcard;

import lombok.*;
import lombok.experimental.Accessors;
import org.springframework.util.Assert;

@Value
@Accessors(fluent = true)
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public final class WorkingCardId {

	String id;

	public static WorkingCardId create(String id) {

		Assert.hasText(id, "workingCardId is required");

		return new WorkingCardId(id);
	}
}
