/*
 * Static entry points for reflection objects, each forwarding to one shared factory chosen once
 * when the class loads.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty2;

public class v_2 {
    private static final w_2 a;

    // uses the full reflection implementation when it is on the classpath
    static {
        w_2 factoryImpl = null;
        try {
            // Loads the full reflection implementation by name; if it is absent, is not a w_2, or
            // cannot be instantiated, the caught exception leaves the local null and the basic w_2
            // factory is used instead.
            factoryImpl =
                    (w_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        a = factoryImpl != null ? factoryImpl : new w_2();
    }

    private static final KClass[] b = new KClass[0];

    public static KFunction a(FunctionReference f) {
        return a.a(f);
    }

    public static KClass b(Class jClass) {
        return a.b(jClass);
    }

    public static KDeclarationContainer c(Class jClass) {
        return a.c(jClass, "");
    }

    public static KProperty0 d(n_2 p) {
        return a.d(p);
    }

    public static KProperty2 e(p_2 p) {
        return a.e(p);
    }

    public static String f(FunctionBase lambda) {
        return a.f(lambda);
    }

    public static String g(Lambda lambda) {
        return a.g(lambda);
    }
}
