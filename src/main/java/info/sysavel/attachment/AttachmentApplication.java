/*
 * Boots the Spring application, registers Jackson's JAX-RS JSON provider as a bean for the
 * content-service client, and, outside the stub profile, supplies the default Google Cloud Storage
 * client.
 */
package info.sysavel.attachment;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;
import com.google.cloud.storage.*;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.*;

@SpringBootApplication
@Import(JacksonJsonProvider.class)
public class AttachmentApplication {

	public static void main(String[] args) {

		SpringApplication.run(AttachmentApplication.class, args);
	}

	@Bean
	@Profile("!stub")
	public Storage storage() {

		return StorageOptions.getDefaultInstance().getService();
	}
}
