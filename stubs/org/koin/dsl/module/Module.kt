// Stand-in for Koin 1.x's module DSL (org.koin.dsl.module.module / factory): 1.x is not served.
package org.koin.dsl.module

import kotlin.reflect.KClass

/** The definitions of one module: each type with the function that builds a new instance of it. */
class Module {
    val definitions = LinkedHashMap<KClass<*>, () -> Any>()

    /** A new instance on every lookup. */
    inline fun <reified T : Any> factory(noinline definition: () -> T) {
        definitions[T::class] = definition
    }
}

fun module(definition: Module.() -> Unit): Module = Module().apply(definition)
