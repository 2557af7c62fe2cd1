/*
 * Holds a set of attachment id strings, with accessors and equality generated by Lombok.
 */
package info.sysavel.attachment.application;

import lombok.Data;

import java.util.Set;

@Data
public class DeleteCommand {

	private Set<String> attachmentIds;
}
