/*
 * Extension property that gives the object Java class for a KClass: non-primitive classes pass
 * through, and primitive ones are mapped by name to their wrapper class.
 */
package classmap

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public inline val <T : Any> KClass<T>.javaObjectType: Class<T>
    @JvmName("getJavaObjectType")
    get() {
        // The receiver is cast to ClassBasedDeclarationContainer to reach its Java class; for
        // example Int::class has jClass int, which maps to java.lang.Integer, while String::class
        // comes back unchanged.
        val jClass = (this as ClassBasedDeclarationContainer).jClass
        if (!jClass.isPrimitive) return jClass as Class<T>
        // Map primitive classes to their boxed wrapper classes
        return when (jClass.name) {
            "boolean" -> java.lang.Boolean::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "float" -> java.lang.Float::class.java
            "long" -> java.lang.Long::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java
            else -> jClass
        } as Class<T>
    }
