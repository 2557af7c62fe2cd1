// Stand-in for the content service's draft card, with the field read here.
package info.sysavel.content.presentation.data;

import lombok.Data;

@Data
public class DraftCardJsonDto {

	private String workingCardId;
}
