// Stand-in for the B4A "Reflection" library (agraham): calls a method on Target by java reflection, written from the
// callers (RunMethod2 with one argument given as text and its type name, e.g. "java.lang.boolean").
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** Calls Target.Method(Arg) where Arg is the text Arg converted to the type named by Type. */
	public Object RunMethod2(String Method, String Arg, String Type) throws Exception {
		Class<?> t;
		Object v;
		switch (Type) {
			case "java.lang.boolean": t = boolean.class; v = Boolean.parseBoolean(Arg.trim()); break;
			case "java.lang.int": t = int.class; v = (int) Double.parseDouble(Arg); break;
			case "java.lang.long": t = long.class; v = (long) Double.parseDouble(Arg); break;
			case "java.lang.float": t = float.class; v = Float.parseFloat(Arg); break;
			case "java.lang.double": t = double.class; v = Double.parseDouble(Arg); break;
			default: t = Class.forName(Type); v = Arg; break;
		}
		Method m = findMethod(Target.getClass(), Method, t);
		m.setAccessible(true);
		return m.invoke(Target, v);
	}

	private static Method findMethod(Class<?> c, String name, Class<?> type) throws NoSuchMethodException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				return k.getDeclaredMethod(name, type);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		return c.getMethod(name, type);
	}
}
