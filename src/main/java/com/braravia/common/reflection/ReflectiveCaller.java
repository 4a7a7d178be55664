package com.braravia.common.reflection;

import java.lang.reflect.InvocationTargetException;

/**
 * Calls a public method by its name, e.g. a getter or setter of a bound model property.
 */
public final class ReflectiveCaller {

	private ReflectiveCaller() {
	}

	/**
	 * Calls className's public method methodName with exactly paramTypes on target (null for a
	 * static method).
	 *
	 * @return what the method returns (null for void)
	 * @throws IllegalArgumentException if there is no such class or method
	 * @throws RuntimeException what the method throws, wrapped unless it is unchecked
	 */
	public static Object invokeMethod(Object target, String className, String methodName,
			Class<?>[] paramTypes, Object[] args) {
		try {
			// The target's own class is used when its name matches; otherwise Class.forName loads
			// the class with this class's loader.
			Class<?> clas = target != null && target.getClass().getName().equals(className)
					? target.getClass() : Class.forName(className);
			// getMethod finds public methods only, inherited ones too; paramTypes must match
			// exactly, e.g. int.class and not Integer.class.
			return clas.getMethod(methodName, paramTypes).invoke(target, args);
		} catch (InvocationTargetException e) {
			// Unchecked exceptions of the method are thrown as they are; checked exceptions and
			// Errors are wrapped.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot call " + className + "." + methodName, e);
		}
	}
}
