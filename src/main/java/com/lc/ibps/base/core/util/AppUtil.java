/*
 * Static access point to the Spring context and to configuration. The file app.properties is read
 * once, as UTF-8, when the class is initialized. Spring injects the context through
 * setApplicationContext, and this must happen before any getBean call, because the context field
 * is null until then.
 */
package com.lc.ibps.base.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 持有Spring上下文，读取配置文件app.properties（同名-D系统属性优先）
 */
public class AppUtil implements ApplicationContextAware {
	/**
	 * Shared for the lifetime of the JVM and filled only by the static block.
	 */
	private static final Properties PROPERTIES = new Properties();
	private static ApplicationContext context;

	static {
		try (InputStream in = AppUtil.class.getResourceAsStream("/app.properties")) {
			PROPERTIES.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		// Stored in a static field so the static getBean methods can reach the context.
		context = applicationContext;
	}

	/** 没有该类型的bean时返回null */
	public static <T> T getBean(Class<T> cls) {
		// getIfAvailable returns null when there is no bean of the type, rather than throwing.
		return context.getBeanProvider(cls).getIfAvailable();
	}

	public static Object getBean(String name) {
		return context.getBean(name);
	}

	public static String getProperty(String key) {
		// A -D system property with the same key wins; otherwise the value from the file is used,
		// and the result is null if neither exists.
		return System.getProperty(key, PROPERTIES.getProperty(key));
	}

	public static String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		// Only null falls back to the default; an empty string from either source is returned as
		// it is.
		return value == null ? defaultValue : value;
	}
}
