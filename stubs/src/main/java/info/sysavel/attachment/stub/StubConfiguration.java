// Stand-ins in the profile "stub": an in-memory Google Cloud Storage, and a content service knowing the cards of stub.cards.
package info.sysavel.attachment.stub;

import com.google.cloud.storage.Storage;
import com.google.cloud.storage.contrib.nio.testing.LocalStorageHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.*;

@Configuration
@Profile("stub")
public class StubConfiguration {

	@Bean
	public Storage storage() {

		// Keeps blobs in memory for this process only, unlike the default Storage service, which
		// writes to Google Cloud Storage buckets.
		return LocalStorageHelper.getOptions().getService();
	}

	@Bean
	public HttpServer contentService(@Value("${content.url}") URI contentUrl, @Value("#{${stub.cards}}") Map<String, List<String>> cards) throws IOException {

		HttpServer server = HttpServer.create(new InetSocketAddress(contentUrl.getHost(), contentUrl.getPort()), 0);

		cards.forEach((state, workingCardIds) -> workingCardIds.forEach(workingCardId -> server.createContext("/content/query/" + state + "/" + workingCardId, exchange -> {
			byte[] body = ("{\"workingCardId\":\"" + workingCardId + "\"}").getBytes();

			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		})));
		server.start();

		return server;
	}
}
