/*
 * Fallback reflection factory: class and package lookups wrap the Java class, while function and
 * property references are handed back as they are, so no separate reflected object exists.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty2;

/** Reflection factory. */
public class w_2 {
    public KClass b(Class jClass) {
        return new ClassReference(jClass);
    }

    public KDeclarationContainer c(Class jClass, String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    // renders the lambda's function interface without the kotlin.jvm.functions prefix
    public String f(FunctionBase lambda) {
        // Reads the first generic interface the lambda's class implements, so a class with none
        // throws; a type such as kotlin.jvm.functions.Function1<...> comes back as Function1<...>.
        String signature = lambda.getClass().getGenericInterfaces()[0].toString();
        String FUNCTION_PREFIX = "kotlin.jvm.functions.";
        return signature.startsWith(FUNCTION_PREFIX) ? signature.substring(FUNCTION_PREFIX.length()) : signature;
    }

    public String g(Lambda lambda) {
        return f(lambda);
    }

    public KFunction a(FunctionReference f) {
        return f;
    }

    public KProperty0 d(n_2 p) {
        return p;
    }

    public KProperty2 e(p_2 p) {
        return p;
    }
}
