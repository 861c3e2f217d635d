package com.alrito.erp.kitchen;

import com.alrito.erp.kitchen.security.KitchenCustomerTokenInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The kitchen app's back-end: customer, employee and payment controllers. Customer and payment
 * routes need a valid Customer-Token, except the anonymous ones. Runs in its own JVM, as it sets
 * the static login hook of ServiceRequest.
 */
@SpringBootApplication
public class KitchenNetApplication implements WebMvcConfigurer {

	private final KitchenCustomerTokenInterceptor customerTokenInterceptor;

	public KitchenNetApplication(KitchenCustomerTokenInterceptor customerTokenInterceptor) {
		this.customerTokenInterceptor = customerTokenInterceptor;
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		registry.addInterceptor(customerTokenInterceptor).addPathPatterns("/api/customer/**", "/api/payment/**")
				.excludePathPatterns(KitchenCustomerTokenInterceptor.ANONYMOUS_PATHS);
	}

	public static void main(String[] args) {
		SpringApplication.run(KitchenNetApplication.class, args);
	}
}
