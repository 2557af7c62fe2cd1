/*
 * Spring configuration that publishes the command and query API services as one Apache CXF JAX-RS
 * server at the bus root. The server bean combines Jackson JSON handling, an exception mapper for
 * IllegalArgumentException and an OpenAPI feature that also serves a Swagger UI. Its dependencies
 * are injected through the constructor Lombok generates.
 */
package info.sysavel.attachment.infrastructure.jaxrs.cxf;

import com.fasterxml.jackson.jakarta.rs.json.JacksonJsonProvider;

import info.sysavel.attachment.presentation.AttachmentCommandApiService;
import info.sysavel.attachment.presentation.AttachmentQueryApiService;
import info.sysavel.attachment.presentation.IllegalArgumentExceptionMapper;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import org.apache.cxf.Bus;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.apache.cxf.jaxrs.openapi.OpenApiCustomizer;
import org.apache.cxf.jaxrs.openapi.OpenApiFeature;
import org.apache.cxf.jaxrs.swagger.ui.SwaggerUiConfig;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@AllArgsConstructor
public class WebServiceConfiguration {

	private final Bus bus;
	private final AttachmentCommandApiService attachmentCommandApiService;
	private final AttachmentQueryApiService attachmentQueryApiService;
	private final JacksonJsonProvider jacksonJsonProvider;

	@Bean
	public Server rsServer() {

		JAXRSServerFactoryBean endpoint = new JAXRSServerFactoryBean();

		endpoint.setBus(bus);
		endpoint.setAddress("/");
		endpoint.setServiceBeans(Arrays.asList(attachmentCommandApiService, attachmentQueryApiService));
		// Calling illegalArgumentExceptionMapper() inside a @Configuration class goes through
		// Spring's proxy, so the server receives the same singleton as the bean.
		endpoint.setProviders(Arrays.asList(jacksonJsonProvider, illegalArgumentExceptionMapper()));
		// Likewise createOpenApiFeature() returns the feature bean, not a second copy.
		endpoint.setFeatures(Arrays.asList(createOpenApiFeature()));

		// create() builds the server and, with default settings, starts it.
		return endpoint.create();
	}

	@Bean
	public OpenApiFeature createOpenApiFeature() {

		OpenApiFeature openApiFeature = new OpenApiFeature();

		openApiFeature.setPrettyPrint(true);
		openApiFeature.setTitle("sample.example attachment api");
		openApiFeature.setContactName("Jane Doe");
		openApiFeature.setDescription("api for managing attachments on the sample.example site");
		openApiFeature.setVersion("1.0.0");
		// Swagger UI loads the spec from openapi.json relative to its page, and configuration
		// through the query string is turned off.
		openApiFeature.setSwaggerUiConfig(new SwaggerUiConfig().url("openapi.json").queryConfigEnabled(false));

		OpenApiCustomizer openApiCustomizer = new OpenApiCustomizer();

		// A dynamic base path makes the spec's server URL follow each incoming request's address
		// instead of a fixed one.
		openApiCustomizer.setDynamicBasePath(true);

		openApiFeature.setCustomizer(openApiCustomizer);

		return openApiFeature;
	}

	@Bean
	public IllegalArgumentExceptionMapper illegalArgumentExceptionMapper() {

		return new IllegalArgumentExceptionMapper();
	}
}
