/*
 * Holds an installed package's name, a size, and a selection flag that starts unselected.
 */
package com.jalsator.free.cleaner.cacheclean.model

data class InstallAppInfo (
    var pkg:String,
    var size:Long,
    var isSelect:Boolean = false
)
