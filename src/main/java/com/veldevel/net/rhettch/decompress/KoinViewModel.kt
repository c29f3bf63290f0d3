/*
 * Declares the Koin dependency-injection modules for the app. viewModelModule registers a factory
 * for every view model class imported above. Each factory calls a no-argument constructor, so
 * every resolution builds a fresh instance. The other three modules hold no definitions, and
 * appModule collects all four into one list so they can be handed over together.
 */
package com.veldevel.net.rhettch.decompress

import com.veldevel.net.rhettch.decompress.club.viewmodel.IntegralProductViewModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.ScoreDetailViewModel
import com.veldevel.net.rhettch.decompress.club.viewmodel.ShareFriendViewModel
import com.veldevel.net.rhettch.decompress.document.viewmodel.BatchManagerViewModel
import com.veldevel.net.rhettch.decompress.document.viewmodel.FileMoveViewModel
import com.veldevel.net.rhettch.decompress.document.viewmodel.SelectFileViewModel
import com.veldevel.net.rhettch.decompress.guide.viewmodel.GuidePageViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsAllViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsAudioViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsDocumentViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsFloderViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsOtherViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsPicViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsVideoViewModel
import com.veldevel.net.rhettch.decompress.main.document.viewmodel.DocsZIPViewModel
import com.veldevel.net.rhettch.decompress.main.viewmodel.ImportViewModel
import com.veldevel.net.rhettch.decompress.main.viewmodel.MainViewModel
import com.veldevel.net.rhettch.decompress.main.viewmodel.MineViewModel
import com.veldevel.net.rhettch.decompress.main.viewmodel.SearchViewModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.MemberCenterViewModel
import com.veldevel.net.rhettch.decompress.mine.viewmodel.SettingViewModel
import com.veldevel.net.rhettch.decompress.splash.viewmodel.SplashViewModel

import org.koin.dsl.module.module

/**
 *  @Description: 管理所有VM实例化
 */
val viewModelModule = module {
    // A factory, unlike single, gives each injection site its own object, so state held in one
    // view model instance is never seen by another requester of the same type.
    factory { SplashViewModel() }
    factory { MainViewModel() }
    factory { GuidePageViewModel() }
    factory { MineViewModel() }
    factory { SelectFileViewModel() }
    factory { SearchViewModel() }
    factory { BatchManagerViewModel() }
    factory { ImportViewModel() }
    factory { DocsAllViewModel() }
    factory { DocsFloderViewModel() }
    factory { DocsZIPViewModel() }
    factory { DocsVideoViewModel() }
    factory { DocsDocumentViewModel() }
    factory { DocsAudioViewModel() }
    factory { DocsPicViewModel() }
    factory { DocsOtherViewModel() }
    factory { FileMoveViewModel() }
    factory { SettingViewModel() }
    //会员相关页面vm
    factory { MemberCenterViewModel() }
    factory { ScoreDetailViewModel() }
    factory { ShareFriendViewModel() }
    factory { IntegralProductViewModel() }
}

/**
 * This module is empty and contributes no definitions, but it is still listed in appModule
 * alongside the others, as are the two below.
 */
val localModule = module {}

val remoteModule = module {}

val repoModule = module {}

/**
 * The list order cannot change which definition serves a type here, since no two modules define
 * the same class.
 */
val appModule = listOf(viewModelModule, localModule, repoModule, remoteModule)
