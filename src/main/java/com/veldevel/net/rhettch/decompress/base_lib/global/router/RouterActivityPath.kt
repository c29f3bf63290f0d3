package com.veldevel.net.rhettch.decompress.base_lib.global.router

/**
 * des：全局ARouter 路由
 * */
class RouterActivityPath {
}
