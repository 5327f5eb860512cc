package kotlin.jvm.internal;

import s6.c_2;
import s6.d_2;
import s6.e_2;
import s6.f_2;
import s6.g_2;

/**
 * Static entry point that forwards every call to one factory, chosen once when the class loads.
 */
public class v_2 {
    private static final w_2 a;

    // uses the full reflection implementation when it is on the classpath
    static {
        w_2 factoryImpl = null;
        try {
            // Only these four exceptions fall back to w_2. Any other exception thrown while
            // loading or constructing the full factory propagates out of class initialization.
            factoryImpl =
                    (w_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        a = factoryImpl != null ? factoryImpl : new w_2();
    }

    private static final c_2[] b = new c_2[0];

    public static e_2 a(FunctionReference f) {
        return a.a(f);
    }

    public static c_2 b(Class jClass) {
        return a.b(jClass);
    }

    public static d_2 c(Class jClass) {
        // Package references made here always carry an empty module name.
        return a.c(jClass, "");
    }

    public static f_2 d(n_2 p) {
        return a.d(p);
    }

    public static g_2 e(p_2 p) {
        return a.e(p);
    }

    public static String f(FunctionBase lambda) {
        return a.f(lambda);
    }

    public static String g(Lambda lambda) {
        return a.g(lambda);
    }
}
