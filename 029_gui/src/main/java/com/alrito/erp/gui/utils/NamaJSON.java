/*
 * Builds and caches Jackson ObjectMapper instances set up for the application's JSON. Static
 * helpers read objects and lists from strings, streams and files and write objects back as text.
 * createMapper holds all configuration: lenient reading, a fixed date pattern, custom date and
 * number handlers, omission of nulls, and property names taken from accessor names. instance and
 * instanceWithFormat each lazily create one shared mapper, and the second indents its output.
 * Every read helper uses the compact one.
 */
package com.alrito.erp.gui.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.alrito.common.constants.DateWrapper;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.utilities.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NamaJSON extends ObjectMapper {

	/**
	 * Leaves field names as declared and names accessors by dropping the get, set or is prefix.
	 * For getLoginId the remainder LoginId is passed to StringUtils.firstLetterLower, and names
	 * without these prefixes fall back to Jackson's default.
	 */
	private static class NamaCustomCaseStrategy extends PropertyNamingStrategies.NamingBase {

		@Override
		public String translate(String propertyName) {
			return propertyName ;
		}

		@Override
		public String nameForSetterMethod(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
			String methodName = method.getName();
			if (methodName.startsWith("set"))
				return StringUtils.firstLetterLower(methodName.substring(3));
			return super.nameForSetterMethod(config, method, defaultName);
		}

		@Override
		public String nameForGetterMethod(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
			String methodName = method.getName();
			if (methodName.startsWith("get"))
				return StringUtils.firstLetterLower(methodName.substring(3));
			// The get prefix is tested first, so getIsActive keeps its Is part: its remainder is
			// IsActive.
			if (methodName.startsWith("is"))
				return StringUtils.firstLetterLower(methodName.substring(2));
			return super.nameForGetterMethod(config, method, defaultName);
		}

	}

	/**
	 * Created on first use and then reused; two separate fields let indentation be enabled on one
	 * mapper while the other's output stays compact.
	 */
	private static NamaJSON mapper;
	private static NamaJSON mapperWithFormat;

	public static NamaJSON instance() {
		if (mapper == null)
			mapper = createMapper();
		return mapper;
	}

	public static NamaJSON instanceWithFormat() {
		if (mapperWithFormat == null) {
			mapperWithFormat = createMapper();
			mapperWithFormat.enable(SerializationFeature.INDENT_OUTPUT);
		}
		return mapperWithFormat;
	}

	public static NamaJSON createMapper() {
		NamaJSON mapper = new NamaJSON();
		// JSON fields with no matching property are skipped instead of failing the read, and
		// objects with no serializable properties are written as {} instead of throwing.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		// The mapper's date format, with millisecond precision.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		mapper.setDateFormat(df);

		SimpleModule customSerializers = new SimpleModule();
		customSerializers.addSerializer(DateWrapper.class, new DateWrapperSerializer());
		customSerializers.addSerializer(Date.class, new ConditionalDateSerializer());
		customSerializers.addDeserializer(Date.class, new ConditionalDateDeserializer());
		customSerializers.addDeserializer(Long.class, new LenientLongDeserializer());
		customSerializers.addDeserializer(Integer.class, new LenientIntegerDeserializer());
		customSerializers.addDeserializer(BigDecimal.class, new LenientBigDecimalDeserializer());

		mapper.registerModule(customSerializers);

		// Properties whose value is null are left out of the written JSON entirely.
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

		mapper.setPropertyNamingStrategy(new NamaCustomCaseStrategy());

		return mapper;
	}

   public static <T> T read(String json, Class<T> klass) throws IOException {
      // A null source gives null instead of an exception, and each read helper below does the
      // same.
      if (json == null)
         return null;
      return instance().readValue(json, klass);
   }

   public static <T> T read(InputStream json, Class<T> klass) throws IOException {
      if (json == null)
         return null;
      return instance().readValue(json, klass);
   }

   public static <T> T read(File file, Class<T> klass) throws IOException {
      if (file == null)
         return null;
      return instance().readValue(file, klass);
   }

	@SuppressWarnings("all")
	public static <T> List<T> readList(String json, Class<T> klass) throws IOException {
		if (json == null)
			return null;
		// The element type is passed as a JavaType because List<T>.class cannot be written; with a
		// raw List the elements would be read as maps instead of klass instances.
		JavaType type = instance().getTypeFactory().constructCollectionType(List.class, klass);
		return instance().readValue(json, type);
	}

	@SuppressWarnings("all")
	public static <T> List<T> readList(File json, Class<T> klass) throws IOException {
		if (json == null)
			return null;
		JavaType type = instance().getTypeFactory().constructCollectionType(List.class, klass);
		return instance().readValue(json, type);
	}

	@SuppressWarnings("all")
	public static <T> List<T> readList(InputStream json, Class<T> klass) throws IOException {
		if (json == null)
			return null;
		JavaType type = instance().getTypeFactory().constructCollectionType(List.class, klass);
		return instance().readValue(json, type);
	}

	public static String toString(Object o) {
		try {
			// JsonProcessingException is rethrown unchecked as NaMaServiceExcepption, so callers
			// need no throws clause.
			return instance().writeValueAsString(o);
		} catch (JsonProcessingException e) {
			throw new NaMaServiceExcepption(e);
		}
	}

	public static String toStringWithFormat(Object o) {
		try {
			// Same as toString, but uses the indenting mapper, so the text spans several lines.
			return instanceWithFormat().writeValueAsString(o);
		} catch (JsonProcessingException e) {
			throw new NaMaServiceExcepption(e);
		}
	}
}
