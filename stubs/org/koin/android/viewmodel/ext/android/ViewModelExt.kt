// Stand-in for Koin 1.x's view-model extensions (org.koin.android.viewmodel.ext.android): the view
// model is built by its Koin definition and kept in the owner's ViewModelStore, as Koin does.
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = viewModelByClass(T::class)

fun <T : ViewModel> LifecycleOwner.viewModelByClass(clazz: KClass<T>): Lazy<T> = lazy {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = modelClass.cast(StandAloneContext.get(clazz))!!
    }
    ViewModelProvider(this as ViewModelStoreOwner, factory).get(clazz.java)
}
