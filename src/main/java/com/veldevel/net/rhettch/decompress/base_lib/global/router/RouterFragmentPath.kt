package com.veldevel.net.rhettch.decompress.base_lib.global.router

/**
 * des：Fragment路由管理
 * */
class RouterFragmentPath {
}
