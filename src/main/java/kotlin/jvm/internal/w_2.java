package kotlin.jvm.internal;

import s6.c_2;
import s6.d_2;
import s6.e_2;
import s6.f_2;
import s6.g_2;

/** Reflection factory. */
public class w_2 {
    /**
     * Fallback factory. Class and package references are built directly, and function and property
     * references are returned unchanged.
     */
    public c_2 b(Class jClass) {
        return new ClassReference(jClass);
    }

    public d_2 c(Class jClass, String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    // renders the lambda's function interface without the kotlin.jvm.functions prefix
    public String f(FunctionBase lambda) {
        // Uses the first generic interface, and throws ArrayIndexOutOfBoundsException if the
        // lambda class implements none. For example, "kotlin.jvm.functions.Function1<A, B>"
        // becomes "Function1<A, B>".
        String signature = lambda.getClass().getGenericInterfaces()[0].toString();
        String FUNCTION_PREFIX = "kotlin.jvm.functions.";
        return signature.startsWith(FUNCTION_PREFIX) ? signature.substring(FUNCTION_PREFIX.length()) : signature;
    }

    public String g(Lambda lambda) {
        return f(lambda);
    }

    public e_2 a(FunctionReference f) {
        return f;
    }

    public f_2 d(n_2 p) {
        return p;
    }

    public g_2 e(p_2 p) {
        return p;
    }
}
