package com.jalsator.free.cleaner.cacheclean.model

/**
 * Equality covers all four fields, so entries for one function with different icons are not equal.
 */
data class PushInfo(val function: PushFunction, val name: String, val normalIcon: Int, val selectedIcon: Int)
