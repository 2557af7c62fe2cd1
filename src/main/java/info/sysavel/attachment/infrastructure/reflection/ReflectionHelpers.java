/*
 * Static shortcuts for reflection: accessibleConstructor finds a constructor, even a private one,
 * and makes it callable; newInstance invokes it; setField writes a field directly instead of
 * through setters. Checked exceptions escape unchecked through SneakyThrows.
 */
package info.sysavel.attachment.infrastructure.reflection;

import java.lang.reflect.Constructor;

import lombok.SneakyThrows;
import org.springframework.beans.DirectFieldAccessor;
import org.springframework.util.ReflectionUtils;

public final class ReflectionHelpers {

	@SneakyThrows
	public static <T> Constructor<T> accessibleConstructor(Class<T> type, Class<?>... parameterTypes) {

		return ReflectionUtils.accessibleConstructor(type, parameterTypes);
	}

	@SneakyThrows
	public static <T> T newInstance(Constructor<T> constructor, Object... arguments) {

		return constructor.newInstance(arguments);
	}

	public static void setField(Object target, String name, Object value) {

		new DirectFieldAccessor(target).setPropertyValue(name, value);
	}
}
