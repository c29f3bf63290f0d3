// Stand-in for Koin 1.x's Android start (org.koin.android.ext.android.startKoin).
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>) {
    // androidContext is ignored, while Koin makes it injectable.
    StandAloneContext.startKoin(modules)
}
