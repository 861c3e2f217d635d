package com.alrito.erp.unitedpharma;

import com.alrito.erp.unitedpharma.security.PharmaCustomerTokenInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The pharmacy app's back-end. Its customer routes need a valid Customer-Token, except the
 * anonymous ones. Runs in its own JVM, as it sets the static login hook of ServiceRequest.
 */
@SpringBootApplication
public class UnitedPharmaApplication implements WebMvcConfigurer {

	private final PharmaCustomerTokenInterceptor customerTokenInterceptor;

	public UnitedPharmaApplication(PharmaCustomerTokenInterceptor customerTokenInterceptor) {
		this.customerTokenInterceptor = customerTokenInterceptor;
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(customerTokenInterceptor).addPathPatterns(PharmaCustomerTokenInterceptor.PROTECTED_PATHS)
				.excludePathPatterns(PharmaCustomerTokenInterceptor.ANONYMOUS_PATHS);
	}

	public static void main(String[] args) {
		SpringApplication.run(UnitedPharmaApplication.class, args);
	}
}
