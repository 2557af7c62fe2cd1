/*
 * Immutable value wrapping one WorkingCardId, with a fluent workingCardId() accessor from Lombok.
 */
package info.sysavel.attachment.domain.model.workingcard;

import lombok.Value;
import lombok.experimental.Accessors;

@Value
@Accessors(fluent = true)
public final class CardAttachment {

	WorkingCardId workingCardId;

	/**
	 * Converts the raw string through WorkingCardId.create; the private constructor makes this
	 * factory the only way to build one.
	 */
	public static CardAttachment create(String workingCardId) {

		return new CardAttachment(WorkingCardId.create(workingCardId));
	}

	private CardAttachment(WorkingCardId workingCardId) {

		this.workingCardId = workingCardId;
	}
}
