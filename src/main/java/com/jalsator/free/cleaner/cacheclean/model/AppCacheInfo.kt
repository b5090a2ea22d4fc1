/*
 * Holds a package name and its list of cache files, and the list can be replaced later.
 */
package com.jalsator.free.cleaner.cacheclean.model

data class AppCacheInfo (
    val pkg:String,
    var cacheFiles:List<String>
)
