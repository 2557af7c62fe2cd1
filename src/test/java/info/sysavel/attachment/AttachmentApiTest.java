/*
 * End-to-end tests against the running app on its configured port under the stub profile, so
 * storage is in memory and card lookups go to the content service from StubConfiguration. Each
 * upload's body is its own filename, so reads check content by comparing the body with the name.
 */
package info.sysavel.attachment;

import io.restassured.response.ValidatableResponse;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

import static io.restassured.RestAssured.get;
import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.*;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ActiveProfiles("stub")
class AttachmentApiTest {

	@Test
	void describesTheApi() {

		get("/services/openapi.json").then().body("info.title", equalTo("sample.example attachment api"),
				"paths.keySet()", hasItem("/attachment/query/published/{attachmentId}"));
	}

	@Test
	void createsAttachmentsAndReadsThemBack() {

		String notes = create("card-1", "notes.txt", 200);
		String data = create("card-2", "data.json", 200);

		read(notes, 200).contentType("text/plain").header("Content-Disposition", "attachment").body(equalTo("notes.txt"));
		read(data + "/data.json", 200).contentType("application/json").body(equalTo("data.json"));
	}

	@Test
	void publishesAttachments() {

		String notes = create("card-1", "notes.txt", 200);
		String data = create("card-1", "data.json", 200);
		String draft = create("card-1", "draft.txt", 200);

		command("publish", notes, data).statusCode(204);
		read("published/" + notes + "?workingCardId=card-1", 200).contentType("text/plain").body(equalTo("notes.txt"));
		read("published/" + data + "/data.json?workingCardId=card-1", 200).body(equalTo("data.json"));
		// draft.txt was never published, so the published filter yields empty and the answer is
		// 404, not 400.
		read("published/" + draft + "?workingCardId=card-1", 404);
	}

	@Test
	void deletesAttachments() {

		String notes = create("card-1", "notes.txt", 200);
		String data = create("card-2", "data.json", 200);

		command("delete", notes, data).statusCode(204);
		read(notes, 404);
		read(data, 404);
	}

	@Test
	void answersMistakes() {

		String other = create("card-2", "other.txt", 200);

		create("", "a.txt", 400);
		// The expected 400 means nope is not a draft card there, so the draft lookup fails.
		create("nope", "a.txt", 400);
		read("nope", 404);
		read(other + "/notes.txt", 404);
		// An unknown id fails the lookup before anything is saved.
		command("publish", "nope").statusCode(400);
		command("publish", other).statusCode(204);
		// card-1 passes the published lookup, but the attachment belongs to card-2, so the filter
		// gives 404; card-2 is expected not to be published, so its lookup fails with 400.
		read("published/" + other + "?workingCardId=card-1", 404);
		read("published/" + other + "?workingCardId=card-2", 400);
	}

	private String create(String workingCardId, String filename, int status) {

		// Content type follows the extension: .json gives application/json, anything else
		// text/plain.
		return given().multiPart("file", filename, filename.getBytes(), filename.endsWith(".json") ? "application/json" : "text/plain").post("/services/attachment/command/create?workingCardId=" + workingCardId)
				.then().statusCode(status).extract().asString();
	}

	private ValidatableResponse read(String path, int status) {

		return get("/services/attachment/query/" + path).then().statusCode(status);
	}

	private ValidatableResponse command(String name, String... attachmentIds) {

		return given().contentType("application/json").body(Map.of("attachmentIds", attachmentIds)).post("/services/attachment/command/" + name).then();
	}
}
