package com.veldevel.net.rhettch.decompress.base_lib.global.event

/**
 * Des:事件
 * */
object OperationEvent {
}
