// Stand-in for Koin 1.x's global context (org.koin.standalone): the registry startKoin fills.
package org.koin.standalone

import org.koin.dsl.module.Module
import kotlin.reflect.KClass

object StandAloneContext {
    private val definitions = HashMap<KClass<*>, () -> Any>()

    fun startKoin(modules: List<Module>) {
        modules.forEach { definitions.putAll(it.definitions) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(clazz: KClass<T>): T {
        // A missing definition throws IllegalStateException here, while Koin throws
        // NoBeanDefFoundException.
        val definition = definitions[clazz]
            ?: throw IllegalStateException("No definition found for ${clazz.qualifiedName}: is Koin started with its module?")
        return definition() as T
    }
}
